/*
 * Binds one RecyclerView item. The constructor takes the image loader from the App's AppComponent,
 * makes the holder the item's click listener, and runs layout scaling and view binding. Child
 * views are looked up by id through a per-holder SparseArray cache, and the chainable setters and
 * image loaders all go through that cache. Most image loaders append their target ImageView to
 * imageViews so that clearImageMemory can later hand those views to the ImageLoader for release.
 * loadScaledImage keeps the last URL requested for each view id so that late bitmap callbacks can
 * be dropped.
 */
package com.jess.arms.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ThirdViewUtil;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的 ViewHolder 基类, 缓存子控件并提供图片加载等便捷方法
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Image views that the load methods have given images to. The list is created lazily and
     * appended on every load call, so the same view can appear more than once. clearImageMemory
     * reads it.
     */
    private List<ImageView> imageViews;
    /**
     * Maps a view id to the view found under it; findCachedView fills it lazily.
     */
    private SparseArray<View> viewCache;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    protected OnViewClickListener clickListener = null;
    private View rootView;
    /**
     * Latest URL requested for each view id by loadScaledImage, empty ones included. The bitmap
     * callback compares against it so that a result for an older URL is ignored after the holder
     * is rebound.
     */
    private final SparseArray<String> scaledImageUrls = new SparseArray<>();


    public BaseHolder(View itemView) {
        super(itemView);
        // The application context must be the App class, otherwise this cast throws
        // ClassCastException. The component supplies imageLoader now and appManager later for
        // clearImageMemory.
        appComponent = ((App) (itemView.getContext().getApplicationContext())).getAppComponent();
        imageLoader = appComponent.imageLoader();
        viewCache = new SparseArray<>();
        rootView = itemView;
        // The whole item forwards its clicks to onClick, which reports them together with the
        // adapter position.
        rootView.setOnClickListener(this);
        AutoUtils.autoSize(itemView);//适配 Item 布局尺寸
        ThirdViewUtil.bindTarget(this, itemView);//绑定 View
    }


    /**
     * 通过id查找View, 并缓存结果
     *
     * @param tag
     * @param <V>
     * @return
     */
    private <V extends View> V findCachedView(int tag) {
        // A null entry, from an id never looked up or one that findViewById did not find, starts a
        // fresh search, so misses are not remembered.
        View view = viewCache.get(tag);
        if (view == null) {
            view = itemView.findViewById(tag);
            viewCache.put(tag, view);
        }
        // The cast is unchecked, so a view of another type fails with ClassCastException at the
        // caller's assignment, not here.
        return (V) view;
    }

    /**
     * 获取Button控件
     *
     * @param viewID
     * @return
     */
    public Button getButton(int viewID) {
        return (Button) getView(viewID);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 获取EditText控件
     *
     * @param viewID
     * @return
     */
    public EditText getEditText(int viewID) {
        return (EditText) getView(viewID);
    }

    /**
     * 获取ImageButton控件
     *
     * @param viewID
     * @return
     */
    public ImageButton getImageButton(int viewID) {
        return (ImageButton) getView(viewID);
    }

    /**
     * 获取ImageView控件
     *
     * @param viewID
     * @return
     */
    public ImageView getImageView(int viewID) {
        return (ImageView) getView(viewID);
    }

    /**
     * Creates the list on first use, so callers can add views that clearImageMemory should
     * release.
     */
    public List<ImageView> getImageViews() {
        if (imageViews == null)
            imageViews = new ArrayList<>();
        return imageViews;
    }

    /**
     * 获取TextView控件
     *
     * @param viewID
     * @return
     */
    public TextView getTextView(int viewID) {
        return (TextView) getView(viewID);
    }

    /**
     * 获取view，
     *
     * @param resId
     * @return
     */
    public View getView(int resId) {
        // All the typed getters route through here, so they share the cache and cast its result;
        // asking for the wrong type throws ClassCastException.
        return findCachedView(resId);
    }


    /**
     * 回收操作,这个BaseHolder必须要释放对图片的对象的引用
     */
    protected void clearImageMemory() {
        // Nothing is cleared until some load method has recorded a view.
        if (imageViews != null && imageViews.size() > 0) {
            // Uses the current activity as the context for clearing and falls back to the
            // application when no activity is tracked.
            ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
            imageLoader.clear(mContext, ImageConfigImpl.builder()
                    .isClearMemory(true)
                    .imageViews(imageViews.toArray(new ImageView[imageViews.size()]))
                    .build());
        }
    }


    /**
     * 设置控件的图片资源
     *
     * @param viewId
     * @param imgResId
     * @return
     */
    public BaseHolder setBackgroundResource2(int viewId, int imgResId) {
        View viewMid = findCachedView(viewId);
        viewMid.setBackgroundResource(imgResId);
        return BaseHolder.this;
    }

    /**
     * load image
     *
     * @param viewId
     * @param imageurl
     */
    public BaseHolder loadPlaceholderImage(final int viewId, final String imageurl) {

        try {
            // Uses the item's context, or the application if that is null. The final copy below is
            // captured by the anonymous bitmap target.
            Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();
            final Context appContext = mContext;
            // An empty or null URL shows the loading drawable and returns without recording the
            // view in imageViews.
            if (TextUtils.isEmpty(imageurl)) {
                GlideArms.with(mContext).load(com.jess.arms.R.drawable.loading)//指定为加载中的图片
                        .priority(Priority.NORMAL).into(getImageView(viewId));
                return BaseHolder.this;
            }
            if (imageViews == null)
                imageViews = new ArrayList<>();
            imageViews.add(getImageView(viewId));
            // The extension test is case-insensitive, so "A.GIF" is also loaded as an animated
            // gif.
            if (imageurl.toLowerCase().endsWith(".gif")) {
                GlideArms.with(mContext).asGif() //强制显示 gif
                        .load(imageurl).priority(Priority.HIGH).into(getImageView(viewId));
            } else {
                // Other URLs are decoded as a center-cropped bitmap with the loading placeholder.
                // setResource then wraps the bitmap in a circular RoundedBitmapDrawable instead of
                // setting it directly.
                GlideArms.with(mContext)
                        .asBitmap()
                        .load(imageurl).centerCrop()
                        .placeholder(com.jess.arms.R.drawable.loading)//指定为加载中的图片
                        .into(new BitmapImageViewTarget(getImageView(viewId)) {
                                  @Override
                                  protected void setResource(Bitmap resource) {
                                      RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(appContext.getResources(), resource);
                                      //设置RoundedBitmapDrawable是否显示圆角, 注意,半径大于宽或高的一半时, 显示效果是圆形
                                      circularBitmapDrawable.setCircular(true);
                                      getImageView(viewId).setImageDrawable(circularBitmapDrawable);
                                  }
                              }
                        );
            }
        } catch (Exception e) {
            // A failure while starting the request is printed, and the holder is still returned
            // for chaining.
            e.printStackTrace();
        }
        return BaseHolder.this;
    }

    /**
     * 设置控件的点击事件
     *
     * @param viewId
     * @param clickListener
     * @return
     */
    public BaseHolder setOnClickListener2(int viewId, View.OnClickListener clickListener) {
        View viewMid = findCachedView(viewId);
        viewMid.setOnClickListener(clickListener);
        return BaseHolder.this;
    }

    /**
     * load image
     *
     * @param viewId
     * @param imageurl
     */
    public BaseHolder loadImage(int viewId, String imageurl) {
        // Unlike loadPlaceholderImage, an empty URL leaves the view untouched, so it keeps
        // whatever it showed before.
        if (TextUtils.isEmpty(imageurl))
            return BaseHolder.this;
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        try {
            Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();

            if (imageurl.toLowerCase().endsWith(".gif")) {
                GlideArms.with(mContext).asGif() //强制显示 gif
                        .load(imageurl).priority(Priority.HIGH).into(getImageView(viewId));
            } else {
                // Non-gif URLs use Glide's default decoding at normal priority.
                GlideArms.with(mContext).load(imageurl).priority(Priority.NORMAL).into(getImageView(viewId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseHolder.this;
    }

    /**
     * 有错误异常
     *
     * @param viewId
     * @param imageurl
     * @param resId
     * @return
     */
    public BaseHolder loadImageWithError(int viewId, String imageurl, int resId) {


        // The view is recorded before whatever URL is given gets loaded. resId is the drawable
        // Glide shows if the request fails.
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        try {
            Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();
            GlideArms.with(mContext).load(imageurl).priority(Priority.NORMAL)
                    .error(resId)
                    .into(getImageView(viewId));
        } catch (Exception e) {

            e.printStackTrace();
        }


        return BaseHolder.this;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's position
        // is unknown, and that value is passed on unchanged.
        if (clickListener != null) {
            clickListener.onViewClick(v, getAdapterPosition());
        }
    }

    /**
     * Follows the same flow as loadImage, but both gif and bitmap requests run at HIGH priority
     * and failures are logged through Logger.
     */
    public BaseHolder loadHighPriorityImage(int viewId, String imageurl) {
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        try {
            Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();

            if (imageurl.toLowerCase().endsWith(".gif")) {
                GlideArms.with(mContext).asGif() //强制显示 gif
                        .load(imageurl).priority(Priority.HIGH).into(getImageView(viewId));
            } else {
                GlideArms.with(mContext).load(imageurl).priority(Priority.HIGH).into(getImageView(viewId));
            }
        } catch (Exception e) {
            Logger.e(e, "");
        }
        return BaseHolder.this;
    }

    /**
     * Loads a drawable resource through plain Glide rather than GlideArms, with no priority set.
     * The view is still recorded for clearImageMemory.
     */
    public BaseHolder loadResourceImage(int viewId, int resId) {
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        Glide.with(getRootView().getContext() == null ? appComponent.application() : getRootView().getContext()).load(resId).into((ImageView) getView(viewId));
        return BaseHolder.this;

    }

    /**
     * Passes the URL straight to Glide with no gif test, no priority and no try/catch.
     */
    public BaseHolder loadImageDirect(int viewId, String imageurl) {
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        Glide.with(getRootView().getContext() == null ? appComponent.application() : getRootView().getContext()).load(imageurl).into(getImageView(viewId));

        return BaseHolder.this;
    }

    /**
     * load scaled image
     *
     * @param viewId
     * @param imageurl
     * @return
     */
    public BaseHolder loadScaledImage(final int viewId, final String imageurl) {
        // The URL is recorded before the empty check, so a blank URL also replaces the old entry
        // and any pending callback for the previous URL is discarded.
        scaledImageUrls.put(viewId, imageurl);
        if (TextUtils.isEmpty(imageurl))
            return BaseHolder.this;
        if (imageViews == null)
            imageViews = new ArrayList<>();
        imageViews.add(getImageView(viewId));
        try {
            Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();
            if (imageurl.toLowerCase().endsWith(".gif")) {
                GlideArms.with(mContext).asGif() //强制显示 gif
                        .load(imageurl).priority(Priority.HIGH)
                        .into(getImageView(viewId));
            } else {
                // The bitmap is fetched first only to measure it, so that the view's layout params
                // are set before the image itself is shown.
                final Context appContext = mContext;
                GlideArms.with(mContext).asBitmap()
                        .load(imageurl).priority(Priority.HIGH).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The holder may have been rebound to another URL for this view while the
                        // bitmap loaded; in that case the stale result is skipped.
                        if (!imageurl.equals(scaledImageUrls.get(viewId)))
                            return;
                        final ViewGroup.LayoutParams lp = getImageView(viewId).getLayoutParams();
                        // Images more than twice as tall as they are wide narrow the view.
                        if (resource.getHeight() > 2L * resource.getWidth()) {
                            // 2L makes the comparison use long arithmetic, so doubling a large
                            // width cannot overflow. For example, a 400x900 bitmap gives 900 >
                            // 800, so a view 300 px tall becomes 150 px wide. A 400x700 bitmap
                            // sets the width to -1, which is MATCH_PARENT.
                            lp.width = lp.height / 2;
                        } else {
                            lp.width = -1;
                        }
                        getImageView(viewId).setLayoutParams(lp);
                        // After resizing, the same URL is loaded into the view at NORMAL priority.
                        // The drawable shown comes from this second request, not from the measured
                        // bitmap.
                        GlideArms.with(appContext).load(imageurl).priority(Priority.NORMAL)
                                .into(getImageView(viewId));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseHolder.this;
    }


    public void setOnViewClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BaseHolder<T> setText2(int viewId, String text) {
        final TextView viewMid = findCachedView(viewId);
        // Null and empty text are both shown as an empty string.
        viewMid.setText(TextUtils.isEmpty(text) ? "" : text);
        return BaseHolder.this;
    }

    //自定义的单击事件接口，里面的参数根据实际的情况自定义
    public interface OnViewClickListener {
        /**
         * view被点击后执行
         *
         * @param view
         * @param position
         */
        void onViewClick(View view, int position);
    }

    public BaseHolder loadBackground(final int viewId, final String imgurl) {
        Context mContext = getRootView().getContext() == null ? appComponent.application() : getRootView().getContext();

        // The drawable becomes the view's background. This view is not added to imageViews, so
        // clearImageMemory does not release it.
        GlideArms.with(mContext).load(imgurl).priority(Priority.HIGH).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                getView(viewId).setBackground(resource);
            }
        });
        return BaseHolder.this;
    }
}
