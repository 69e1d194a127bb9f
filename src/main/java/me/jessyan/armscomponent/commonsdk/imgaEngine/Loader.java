/*
 * Glide-backed loader: path strings go through Glide, resource ids are set directly, and the
 * isDefault flag chosen at construction decides whether new views keep the parent's crop or show
 * the whole image.
 */
package me.jessyan.armscomponent.commonsdk.imgaEngine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 显示图片；isDefault 为 true 时按原比例完整显示，否则裁剪铺满
 */
public class Loader extends ImageLoader {
    private final boolean isDefault;

    public Loader() {
        this(false);
    }

    public Loader(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayImage(Context context, Integer resId, ImageView imageView) {
        // resId is unboxed here, so a null id throws NullPointerException.
        imageView.setImageResource(resId);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = super.createImageView(context);
        if (isDefault) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return imageView;
    }
}
