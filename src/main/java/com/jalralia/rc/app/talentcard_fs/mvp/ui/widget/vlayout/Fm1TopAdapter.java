/*
 * Builds the single header row of a home screen: an auto-advancing image banner above a grid of
 * menu shortcuts, both taken from lists passed to the constructor. onBindViewHolder sets up the
 * banner, then an inner RecyclerView with a GridLayoutManager and the nested MenuAdapter. It
 * remembers the bound banner view, so binding that same view again returns early. Taps on a banner
 * page or on a menu cell go to ActivityUtils.handleFm1Click with that entry. Outer code can reach
 * the inner grid and its layout manager through the getters once a bind has completed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;

public class Fm1TopAdapter extends NormalViewAdapter {
    /**
     * The banner view from the last setup; it is compared by identity to detect a rebind of the
     * same row.
     */
    private Banner banner;
    private List<Fm1Vo.MoudleListBean.SubListBean> mBannerList;
    private List<Fm1Vo.MoudleListBean.SubListBean> mMenuList;
    private RecyclerView recyclerView;
    /**
     * Null until the first setup, and replaced whenever a new header view is set up.
     */
    public GridLayoutManager layoutManager;

    public Fm1TopAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> bannerInfos, List<Fm1Vo.MoudleListBean.SubListBean> menuInfos) {
        super(layoutHelper, R.layout.tab_fm1_top_1);
        this.mBannerList = bannerInfos;
        this.mMenuList = menuInfos;
    }

    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // 每个视图只初始化一次
            if (banner != null && banner == holder.getView(com.jalralia.rc.app.modulesupport.R.id.banner)) return;
            // Later binds of the same view keep its banner and grid, so new list contents are not
            // picked up here.
            banner = (Banner) holder.getView(com.jalralia.rc.app.modulesupport.R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(mBannerList);
            // 4000 ms between pages.
            banner.setDelayTime(4000);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Unlike BannerAdapter, this path dispatches every entry without checking its
                    // click type.
                    ActivityUtils.INSTANCE.handleFm1Click(mBannerList.get(position));
                }
            });
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            MenuAdapter menuAdapter = new MenuAdapter(mMenuList);
            // Columns equal the menu size capped at five: 3 items give 3 columns in one row, and 8
            // items give 5 columns over two rows.
            int spanCount = mMenuList.size() <= 5 ? mMenuList.size() : 5;
            layoutManager = new GridLayoutManager(holder.getRootView().getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(menuAdapter);
            // With nested scrolling off, the outer vlayout list handles scrolling while the grid
            // is laid out inside the header.
            recyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            Logger.e(e, "");
        }
    }

    @Override
    public int getItemCount() {
        // Always one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0x67;
    }

    /**
     * Binds each menu entry to an icon and its module name in the tab_pic_title cell, over the
     * same menu list the header was given.
     */
    private class MenuAdapter extends DefaultAdapter<Fm1Vo.MoudleListBean.SubListBean> {

        public MenuAdapter(List<Fm1Vo.MoudleListBean.SubListBean> infos) {
            super(infos);
        }

        @Override
        public void bindData(BaseHolder holder, int position, Fm1Vo.MoudleListBean.SubListBean item) {
            try {
                holder.loadImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, item.getImgUrl())
                        .setText2(com.jess.arms.R.id.tv_title, item.getModuleName());
                // The whole cell is clickable, not only the icon.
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

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tab_pic_title;
        }
    }
}
