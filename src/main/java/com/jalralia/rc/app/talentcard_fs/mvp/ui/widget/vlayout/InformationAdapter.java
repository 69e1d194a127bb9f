/*
 * Binds a list of sub-items into vlayout rows built from the tab_information layout, one row per
 * entry of the base class's mInfos list. Each row shows the item's image and name, and both the
 * image and the tv_more label send the same item to ActivityUtils.handleFm1Click.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.R;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class InformationAdapter extends BaseVLayoutAdapter<Fm1Vo.MoudleListBean.SubListBean> {
    public InformationAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> items) {
        super(layoutHelper, items);
    }

    @Override
    public int getCount() {
        // Row count follows mInfos, so an empty list yields no rows.
        return mInfos.size();
    }

    @Override
    public void bindData(BaseHolder holder, int position, Fm1Vo.MoudleListBean.SubListBean item) {
        // An empty or null module name is shown as an empty title instead of being passed on.
        holder.loadImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, item.getImgUrl())
                .setText2(R.id.tv_title, TextUtils.isEmpty(item.getModuleName()) ? "" : item.getModuleName());
        holder.getView(com.jalralia.rc.app.modulesupport.R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.INSTANCE.handleFm1Click(item);
            }
        });
        // tv_more is made visible on every bind, whatever state it had in the layout or in a
        // recycled view.
        holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_more).setVisibility(View.VISIBLE);
        holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.INSTANCE.handleFm1Click(item);
            }
        });
    }

    @Override
    public int getLayoutId(int position) {
        return com.jalralia.rc.app.talentcard_fs.R.layout.tab_information;
    }

    /**
     * Every position reports the same fixed type, 108, which differs from the types the other
     * adapters here return.
     */
    @Override
    public int getItemViewType(int position) {
        return 108;
    }

}
