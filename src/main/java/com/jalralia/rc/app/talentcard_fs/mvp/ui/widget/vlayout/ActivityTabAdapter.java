/*
 * Renders a run of dated activity cards inside a vlayout DelegateAdapter, one card per entry of
 * the list handed to the constructor, which is kept by reference. onCreateViewHolder inflates the
 * tab_activity_time card into a BaseHolder. onBindViewHolder fills the card's image, title, day
 * and month from the entry. A tap on the card calls ActivityUtils with the entry's login flag,
 * click type, click target and subtitle.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import java.util.List;

public class ActivityTabAdapter extends DelegateAdapter.Adapter<BaseHolder<Fm1Vo.MoudleListBean.SubListBean>> {
    private BaseHolder mHolder;
    protected int mLayoutId;
    protected LayoutHelper mLayoutHelper;
    private List<Fm1Vo.MoudleListBean.SubListBean> mInfos;
    private View container;

    public ActivityTabAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> bannerInfos) {
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = R.layout.tab_activity_time;
        this.mInfos = bannerInfos;
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list directly, so changes the caller makes to that list
        // show up only after the adapter is notified.
        return mInfos.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<Fm1Vo.MoudleListBean.SubListBean> holder, int position) {
        try {
            container = holder.getView(R.id.rl_container);
            Fm1Vo.MoudleListBean.SubListBean bean = mInfos.get(position);
            holder.loadPlaceholderImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, bean.getImgUrl())
                    .setText2(R.id.title, bean.getModuleTitle());
            // Day and month are formatted separately from the same createTime with the patterns
            // "dd" and "MM"; the day keeps its leading zero, so the 5th shows as "05".
            String day = UiUtils.getDateString(bean.getCreateTime(), "dd");
            String month1 = UiUtils.getDateString(bean.getCreateTime(), "MM");
            // 去掉月份前导的 0
            String month = (month1.startsWith("0") ? month1.replace("0", "") : month1) + "月";
            holder.setText2(R.id.tv_day, day).setText2(R.id.tv_month, month);
            holder.getView(R.id.rl_container).setOnClickListener(v -> ActivityUtils.INSTANCE.handleClickWithTitle(bean.getNeedLogin(), bean.getClickType(), bean.getClickTarget(), bean.getModuleSubTitle()));
        } catch (Exception e) {
            Logger.e(e,"");
        }
    }

    @NonNull
    @Override
    public BaseHolder<Fm1Vo.MoudleListBean.SubListBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        this.mHolder = new BaseHolder<Fm1Vo.MoudleListBean.SubListBean>(view);
        return mHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders by view type; 0x65 differs from the 0x66 to 0x69 types
        // used by the other adapters here, so this card's holders are not reused for their rows.
        return 0x65;
    }
}
