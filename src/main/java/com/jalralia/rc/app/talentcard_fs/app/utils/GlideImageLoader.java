/*
 * Adapts Glide, through GlideArms, to the image picker's ImageLoader interface, and every load is
 * cached on disk with DiskCacheStrategy.ALL. The width and height arguments are ignored, and
 * clearMemoryCache does nothing.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import ando.file.core.FileUri;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lzy.imagepicker.loader.ImageLoader;
import com.jalralia.rc.app.talentcard_fs.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView,int width, int height) {
        // Paths starting with "http" load as URLs, and anything else goes through FileUri.Companion.getUriByPath. The
        // placeholder and the error image are the same drawable.
        GlideArms.with(activity).load(path.startsWith("http") ? path : FileUri.Companion.getUriByPath(path))
                .error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView,int width, int height) {
        // A null or empty path leaves the view untouched, with no placeholder set.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A path containing "http" anywhere loads as a URL; other paths are treated as local files
        // and wrapped with Uri.fromFile. Unlike displayImage, no placeholder or error image is
        // set.
        if(!path.contains("http")){
            GlideArms.with(activity).load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }else{
            GlideArms.with(activity).load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
    }
}
