/*
 * Static Glide wrappers that load into an ImageView from a URL string, a File or a resource id;
 * the variants differ in placeholder, error image and scaling.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jalralia.rc.app.talentcard_fs.R;

import java.io.File;

/**
 * @describe :    图片加载工具类
 */
public class ImageLoadUtils {

    /**
     * Both fields point at the same drawable, so the placeholder and the failure image look alike.
     * They are public and mutable, so changing them affects every later call that uses them.
     */
    public static int mImageLoadStart = R.drawable.ic_imageload_end;//占位图
    public static int mImageLoadEnd = R.drawable.ic_imageload_end;//加载失败图

    /**
     * 加载网络图片
     */
    public static void imageLoad(Context context, String url, ImageView imageView) {
        GlideArms.with(context)
                .load(url)
                .placeholder(mImageLoadStart)
                .error(mImageLoadEnd)
                .into(imageView);
    }

    /**
     * 加载图片,加载失败使用icon
     */
    public static void imageLoadHand(Context context, String url, ImageView imageView) {
        // Uses the launcher icon as both placeholder and error image, and scales with fitCenter.
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fitCenter()
                .into(imageView);
    }

    public static void imageLoadLocal(Context context, String url, ImageView imageView) {
        // Sets no placeholder or error image, so the view keeps its previous content while loading
        // and on failure.
        GlideArms.with(context)
                .load(url)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 加载本地文件图片
     */
    public static void imageLoad(Context context, File file, ImageView imageView) {
        // The File variant scales with centerCrop, unlike the URL variants.
        GlideArms.with(context)
                .load(file)
                .placeholder(mImageLoadStart)
                .error(mImageLoadEnd)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载本地固定图片
     */
    public static void imageLoad(Context context, int resId, ImageView imageView) {
        // No placeholder is set; a failed resource load shows mImageLoadEnd.
        GlideArms.with(context)
                .load(resId)
                .error(mImageLoadEnd)
                .into(imageView);
    }
}
