/*
 * Shows one carousel row in a vlayout list that pages through every entry of the adapter's list,
 * rather than one row per entry. The owner may call setRatio before binding to force the
 * carousel's aspect ratio. updateBanner swaps the entries later. bindData wires up the Banner view
 * and keeps it in a field, so updateBanner can push new data into that same view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

/**
 * 说明：banner
 */
public class BannerAdapter extends BaseVLayoutAdapter<Fm1Vo.MoudleListBean.SubListBean> {
    private Banner banner;
    private ConstraintLayout mConstraintLayout;
    /**
     * A ConstraintLayout dimension ratio string applied to the banner view; when it is null or
     * empty, the ratio from the layout file stays in effect.
     */
    private String ratio;

    public BannerAdapter(LayoutHelper layoutHelper, List<Fm1Vo.MoudleListBean.SubListBean> bannerInfos) {
        super(layoutHelper, bannerInfos);
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * Replaces the contents of the shared list in place. Once a banner has been bound, it is also
     * refreshed with the new entries; before the first bind, only the list changes and bindData
     * picks it up.
     */
    public void updateBanner(List<Fm1Vo.MoudleListBean.SubListBean> bannerInfos) {
        mInfos.clear();
        mInfos.addAll(bannerInfos);
        if (banner != null) {
            try {
                banner.update(bannerInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindData(BaseHolder baseHolder, int position, Fm1Vo.MoudleListBean.SubListBean bannerInfo) {
        try {
            banner = (Banner) baseHolder.getView(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            // The banner is fed the whole list, not the bannerInfo argument, because getCount
            // returns 1 and this single row shows all entries.
            banner.setImages(mInfos);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Entries without a click type are still shown as pages but ignore taps.
                    if (mInfos.get(position).getClickType() == null) {
                        return;
                    }
                    ActivityUtils.INSTANCE.handleFm1Click(mInfos.get(position));
                }
            });
            if (!TextUtils.isEmpty(ratio)) {
                try {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // The root of tab_banner is cast to ConstraintLayout. Clone, then set the
                    // ratio, then apply rewrites only the banner's ratio constraint and keeps
                    // every other constraint from the layout.
                    mConstraintLayout = (ConstraintLayout) baseHolder.getRootView();
                    constraintSet.clone(mConstraintLayout);
                    constraintSet.setDimensionRatio(R.id.banner, ratio);
                    constraintSet.applyTo(mConstraintLayout);
                } catch (Exception e) {
                    Logger.e(e, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.jalralia.rc.app.talentcard_fs.R.layout.tab_banner;
    }

    @Override
    public int getCount() {
        // Exactly one row, whatever the size of the list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0x66 keeps this row's holders apart from those of the sibling adapters in the shared
        // recycling by view type.
        return 0x66;
    }
}
