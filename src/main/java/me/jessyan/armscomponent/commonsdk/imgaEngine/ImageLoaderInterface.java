/*
 * Contract for a loader that creates views of type T and fills them either from a path string or
 * from a drawable resource id.
 */
package me.jessyan.armscomponent.commonsdk.imgaEngine;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * 图片选择控件用来创建并显示图片的加载器
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, String path, T imageView);

    void displayImage(Context context, @DrawableRes Integer resId, T imageView);

    T createImageView(Context context);
}
