/*
 * Base for loaders whose views are plain ImageViews: each new view is set to CENTER_CROP, so the
 * image fills the view and the overflowing edges are cut.
 */
package me.jessyan.armscomponent.commonsdk.imgaEngine;

import android.content.Context;
import android.widget.ImageView;

/**
 * 以 ImageView 显示的加载器，子类只需实现 displayImage
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
