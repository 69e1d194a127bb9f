/*
 * Binds the wallet row. It picks a wallet image from the stored city code and shows the bank card
 * and coupon counts. The counts come from setCount and start at 0, so the row shows 0 until
 * setCount is called and the row is rebound.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserInfoCount;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 我的钱包
 */
public class Fm4WalletAdapter extends NormalViewAdapter {

    private int cardCount = 0;
    private int couponCount = 0;

    public Fm4WalletAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 137 keeps this row's holders apart from those of the other adapters.
        return 137;
    }

    /**
     * Only stores the counts; the texts change on the next bind.
     */
    public void setCount(UserInfoCount userInfoCount) {
        cardCount = userInfoCount.getBankCardCounts();
        couponCount = userInfoCount.getCouponCounts();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String city = PreferenceUtils.getCity();
        // Each listed code selects its own drawable, and NA uses the nh image. Any code not listed
        // falls back to the FS image.
        switch (city) {
            case "FS":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_fs);
                break;
            case "CC":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_cc);
                break;
            case "GM":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_gm);
                break;
            case "SD":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_sd);
                break;
            case "NA":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_nh);
                break;
            case "SS":
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_ss);
                break;
            default:
                holder.getImageView(R.id.pic_my_wallet).setImageResource(R.drawable.ic_fm4_wallet_fs);
                break;
        }
        // 银行卡数量
        holder.setText2(R.id.tv_bank_card_count, cardCount + "");
        // 优惠券数量
        holder.setText2(R.id.tv_coupon_count, couponCount + "");

    }
}
