// Stand-in for MVPArms' GlideImageLoaderStrategy: the image loader strategy on Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    /**
     * Cancels the loads of the config's image views and frees what they hold; clears Glide's memory cache when asked.
     */
    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        if (config.getImageViews() != null) {
            for (ImageView imageView : config.getImageViews()) {
                // through the application's manager, which also reaches loads of an activity that is already gone
                Glide.with(ctx.getApplicationContext()).clear(imageView);
            }
        }
        if (config.isClearMemory()) {
            Glide.get(ctx).clearMemory();
        }
    }
}
