// Stand-in for MVPArms' ImageConfigImpl: the Glide strategy's config (which image views to clear, and whether to clear the memory cache).
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * This stub keeps only what clear reads; MVPArms' version also carries load options such as URL
 * and placeholder.
 */
public class ImageConfigImpl extends ImageConfig {
    private final ImageView[] imageViews;
    private final boolean isClearMemory;

    private ImageConfigImpl(Builder builder) {
        this.imageViews = builder.imageViews;
        this.isClearMemory = builder.isClearMemory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public static final class Builder {
        private ImageView[] imageViews;
        private boolean isClearMemory;

        private Builder() {
        }

        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
