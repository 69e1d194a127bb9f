/*
 * Holds the header state of the personal page: the user record, message and coupon counts, and a
 * helper that formats the wallet balance. Its bind does not touch the holder, and the stored
 * values change only through the setters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserInfoCount;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 我的头部信息
 */
public class Fm4TopAdapter extends NormalViewAdapter {

    private String city;
    ImageView bg_user_info;
    ImageView pic_my_msg;
    AutoRelativeLayout mRlMyWallet;
    AutoRelativeLayout mRlMyInformation;
    private int msgCount = 0;
    private int couponCount = 0;
    private UserInfoPo mUserInfoPo;
    private Context mContext;

    public Fm4TopAdapter(Context context, LayoutHelper layoutHelper, int count, UserInfoPo userInfoPo) {
        super(layoutHelper, count);
        this.mContext = context;
        this.mUserInfoPo = userInfoPo;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 107, distinct from the other adapters in this package.
        return 107;
    }

    /**
     * Returns **** when the walletClose preference is true, which hides the balance. Otherwise the
     * balance is in cents: 2050 becomes 20.5f before MathUtils.getPointTwo formats it.
     */
    private String getBalance(UserInfoPo userInfoPo) {
        if (PreferenceUtils.getBoolean("walletClose", false)) {
            return "****";
        }
        return MathUtils.getPointTwo((float) userInfoPo.getBalance() / 100);
    }

    /**
     * Copies only the message and coupon counts from UserInfoCount.
     */
    public void setUserInfoCount(UserInfoCount userInfoCount) {
        msgCount = userInfoCount.getMsgCounts();
        couponCount = userInfoCount.getCouponCounts();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {

    }

    public void setUserInfoPo(UserInfoPo userInfoPo) {
        mUserInfoPo = userInfoPo;
    }
}
