/*
 * Shows health-service entries as a title and an icon, where the model's image field carries a
 * drawable resource id as text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import com.jess.arms.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel;

import java.util.List;

public class HealthBusinessAdapter extends DefaultAdapter<BannerModel> {


    public HealthBusinessAdapter(List infos) {
        super(infos);
    }

    @Override
    public void bindData(BaseHolder holder, int position, BannerModel item) {
        holder.setText2(R.id.tv_title, item.getTitle());
        // The image string is parsed as an int resource id; text that is not a whole number makes
        // parseInt throw.
        holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.im_icon, Integer.parseInt(item.getImageUrl()));

    }

    @Override
    public int getLayoutId(int viewType) {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_health_business;
    }
}
