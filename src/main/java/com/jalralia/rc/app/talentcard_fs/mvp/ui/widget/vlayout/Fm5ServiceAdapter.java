/*
 * Shows a one-row block that hosts a nested vertical list of recommended modules. Each module has
 * an image, a title, an optional subtitle and a click that ActivityUtils handles. Each bind builds
 * a new inner MenuAdapter and LinearLayoutManager over the list given to the constructor. The last
 * RecyclerView and layout manager are exposed through getters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;

/**
 * 推荐种类
 */
public class Fm5ServiceAdapter extends NormalViewAdapter {

    public LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private List<Fm1Vo.MoudleListBean.SubListBean> mMenuList;

    public Fm5ServiceAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> moudleList) {
        super(layoutHelper, R.layout.activity_fm5_service_adapter);
        mMenuList = moudleList;
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole menu lives in the nested RecyclerView, not in this adapter's
        // rows.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 103;
    }

    /**
     * Null until the first bind and replaced on each later bind, as is the RecyclerView returned
     * below.
     */
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        recyclerView = (RecyclerView) holder.getView(R.id.recycleView);
        MenuAdapter menuAdapter = new MenuAdapter(mMenuList);
        // The context comes from the bound view, since this adapter keeps none.
        layoutManager = new LinearLayoutManager(holder.getRootView().getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(menuAdapter);
        // 禁止RecyleView嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);

    }


    private class MenuAdapter extends DefaultAdapter<Fm1Vo.MoudleListBean.SubListBean> {


        public MenuAdapter(List<Fm1Vo.MoudleListBean.SubListBean> list) {
            super(list);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tab_pic_title_hor;
        }

        @Override
        public void bindData(BaseHolder holder, int position, Fm1Vo.MoudleListBean.SubListBean item) {
            try {
                // An exception while binding one item is printed and leaves that item partly
                // bound; other items are not affected.
                holder.loadImage(R.id.iv_img, item.getImgUrl()).setText2(R.id.tv_title, item.getModuleTitle());
                // The subtitle is hidden with GONE when it is empty or null, so the row collapses
                // to image and title.
                if (!TextUtils.isEmpty(item.getModuleSubTitle())) {
                    holder.getTextView(R.id.tv_subtitle).setVisibility(View.VISIBLE);
                    holder.setText2(R.id.tv_subtitle, item.getModuleSubTitle());
                } else {
                    holder.getTextView(R.id.tv_subtitle).setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled view opens its current
                // item.
                holder.getRootView().setOnClickListener(v -> {
                    ActivityUtils.INSTANCE.handleFm1Click(item);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
