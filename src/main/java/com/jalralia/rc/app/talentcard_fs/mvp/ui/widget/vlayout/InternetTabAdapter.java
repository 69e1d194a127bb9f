/*
 * Binds sub-items into vlayout rows in which a tap on the row opens the item through
 * ActivityUtils.handleFm1Click. Rows use tab_pic_title unless a nonzero layout id was given to the
 * three-argument constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class InternetTabAdapter extends BaseVLayoutAdapter<Fm1Vo.MoudleListBean.SubListBean> {

    /**
     * Zero means no custom layout, so getLayoutId falls back to tab_pic_title.
     */
    private int mLayoutId = 0;

    public InternetTabAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> items) {
        super(layoutHelper, items);
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public int getLayoutId(int position) {
        // For example, a layoutId of 0 passed to the three-argument constructor still yields
        // tab_pic_title, because 0 counts as unset.
        if (mLayoutId != 0) {
            return mLayoutId;
        }
        return R.layout.tab_pic_title;
    }

    @Override
    public int getItemViewType(int position) {
        return 109;
    }

    public InternetTabAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> items, int layoutId) {
        super(layoutHelper, items);
        mLayoutId = layoutId;
    }

    @Override
    public void bindData(BaseHolder holder, int position, Fm1Vo.MoudleListBean.SubListBean item) {
        // Any exception while binding is printed and swallowed, so a failing row stays partly
        // bound instead of stopping the list.
        try {
            holder.loadImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, item.getImgUrl())
                    .setText2(com.jess.arms.R.id.tv_title, item.getModuleName());
            // The listener goes on the root view, so a tap anywhere in the row counts, not only on
            // the image or title.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.INSTANCE.handleFm1Click(item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
