/*
 * Loads banner pictures with Glide, choosing what to load by the runtime type of each entry passed
 * to displayImage. Three bean types supply an image URL and show the bg_default placeholder while
 * loading. A plain Integer or String goes straight to Glide with no placeholder. Product-photo
 * entries also make the image clickable, so a photo viewer can be opened through EventBus.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ShowPhotoEvent;
import com.youth.banner.loader.ImageLoader;

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * BANNER加载图片Glide实现类
 * <p>
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Types are tested in this order and the first match wins; an entry of any other type
        // leaves the ImageView unchanged.
        if (path instanceof Fm1Vo.MoudleListBean.SubListBean) {
            Fm1Vo.MoudleListBean.SubListBean image = (Fm1Vo.MoudleListBean.SubListBean) path;
            GlideArms.with(context).load(image.getImgUrl())
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.bg_default).into(imageView);

        } else if (path instanceof Integer || path instanceof String) {
            GlideArms.with(context).load(path)
                    .priority(Priority.HIGH).into(imageView);
        } else if (path instanceof GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean) {
            GlideArms.with(context).load(((GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean) path).getUrl())
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.bg_default).into(imageView);

            // A click posts the bean this image was loaded from to the default EventBus, wrapped
            // in a ShowPhotoEvent.
            imageView.setOnClickListener(v -> EventBus.getDefault().post(new ShowPhotoEvent((GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean)path)));
        } else if (path instanceof CommonTemplate.MoudleListBean) {
            CommonTemplate.MoudleListBean image = (CommonTemplate.MoudleListBean) path;


            GlideArms.with(context).load(image.getImgUrl())
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.bg_default).into(imageView);

        }


    }
}
