/*
 * Supplies a one-row section header to a vlayout DelegateAdapter, with the module name as its
 * title. With isHasMore left true, taps on the tv_more label and on rl_container both hand the
 * module bean to ActivityUtils.handleFm1Click; with it false the label is hidden and no click
 * listeners are set. The divider is recolored for three exact titles and keeps the layout's color
 * for any other.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.DataHelper;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

public class MoreTitleAdapter extends DelegateAdapter.Adapter<BaseHolder<Fm1Vo.MoudleListBean>> {

    private Fm1Vo.MoudleListBean mMoudleListBean;

    /**
     * Protected so a subclass can swap the layout; onCreateViewHolder inflates whatever id it
     * holds at that moment.
     */
    protected int mLayoutId = R.layout.tab_title_more;

    protected LayoutHelper mLayoutHelper;

    /**
     * True unless the three-argument constructor passes false.
     */
    private boolean isHasMore = true;


    public MoreTitleAdapter(LayoutHelper layoutHelper, Fm1Vo.MoudleListBean moudleListBean) {
        this.mMoudleListBean = moudleListBean;
        this.mLayoutHelper = layoutHelper;
    }

    public MoreTitleAdapter(LayoutHelper layoutHelper, Fm1Vo.MoudleListBean moudleListBean, boolean isHasMore) {
        this.isHasMore = isHasMore;
        this.mMoudleListBean = moudleListBean;
        this.mLayoutHelper = layoutHelper;
    }

    private BaseHolder mHolder;

    /**
     * 重写父类的getItemViewType()
     *
     * @return 固定的int值
     */
    @Override
    public int getItemViewType(int i) {
        // The single row always reports type 111, distinct from the other adapters here.
        return 111;
    }

    /**
     * 设置不同的layoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which places this section in the vlayout
        // list.
        return mLayoutHelper;
    }


    @Override
    public int getItemCount() {
        // Exactly one header row, whatever the module contains.
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseHolder<Fm1Vo.MoudleListBean> holder, int position) {
        try {
            String subTitle = mMoudleListBean.getModuleName();
            holder.setText2(com.jess.arms.R.id.tv_title, subTitle);
            if (isHasMore) {
                holder.getView(R.id.tv_more).setOnClickListener((v) -> onMoreClick(v));
                holder.getView(R.id.rl_container).setOnClickListener((v) -> onContainerClick(v));
            } else {
                holder.getView(R.id.tv_more).setVisibility(View.GONE);
            }
            // Matching is exact: a title of 电子政务 gives #ff9900, while any other title leaves the
            // divider as it was.
            if (DataHelper.isEqual(subTitle, "热门活动")) {
                holder.getView(R.id.view_divider).setBackgroundColor(Color.parseColor("#ff5763"));
            } else if (DataHelper.isEqual(subTitle, "电子政务")) {
                holder.getView(R.id.view_divider).setBackgroundColor(Color.parseColor("#ff9900"));
            } else if (DataHelper.isEqual(subTitle, "人才资讯")) {
                holder.getView(R.id.view_divider).setBackgroundColor(Color.parseColor("#80c269"));
            }
        } catch (Exception e) {
            // Any failure is logged and ends binding at that step, leaving the later steps undone.
            Logger.e(e, "");
        }
    }

    private void onMoreClick(View view) {
        ActivityUtils.INSTANCE.handleFm1Click((Fm1Vo.MoudleListBean.SubListBean) mMoudleListBean);
    }

    private void onContainerClick(View view) {
        ActivityUtils.INSTANCE.handleFm1Click((Fm1Vo.MoudleListBean.SubListBean) mMoudleListBean);
    }

    @Override
    public BaseHolder<Fm1Vo.MoudleListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params but
        // leaves attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        mHolder = new BaseHolder<>(itemView);
        return mHolder;
    }
}
