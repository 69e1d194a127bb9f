/*
 * Shows advertisement entries from HotDetailsVo as image rows. The DefaultAdapter base holds the
 * list, each row inflates item_article_details, and setData swaps the whole list in place.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo;

import java.util.List;

public class ArticleDetailsAdapter extends DefaultAdapter<HotDetailsVo.AdvertisementsBean> {

    public ArticleDetailsAdapter(List<HotDetailsVo.AdvertisementsBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_article_details;
    }

    @Override
    public void bindData(@NonNull BaseHolder holder, int position, HotDetailsVo.AdvertisementsBean item) {
        // Loads the cover URL into iv_bg, with the launcher icon shown if the load fails.
        holder.loadImageWithError(R.id.iv_bg,item.getAdvertisementCover(), R.mipmap.ic_launcher);
    }

    /**
     * Clears and refills the base list, so the adapter keeps whatever list object the base was
     * given.
     */
    public void setData(List<HotDetailsVo.AdvertisementsBean> data) {
        mInfos.clear();
        mInfos.addAll(data);
        notifyDataSetChanged();
    }

}
