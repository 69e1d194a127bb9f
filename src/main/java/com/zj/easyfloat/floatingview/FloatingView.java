/*
 * Keeps one process-wide floating view, with its listener and layout params, and moves it into the
 * content frame of whichever activity calls attach. Each setter stores its value and also applies
 * it when a view is already held, so setView and the other setters work in either order. detach
 * only takes the view off the given activity's content. remove takes it off any parent, calls
 * dismiss and drops it, and attach then does nothing until setView runs again.
 */
package com.zj.easyfloat.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 唯一的悬浮按钮: 挂到当前页面的内容区上, 页面离开时取下
 */
public class FloatingView {
    /**
     * Created eagerly and returned by every with() call, so all activities share one view and one
     * set of settings.
     */
    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView view;
    private MagnetViewListener listener;
    private FrameLayout.LayoutParams layoutParams;

    public static FloatingView with() {
        return INSTANCE;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView setView(FloatingMagnetView view) {
        this.view = view;
        // A null view throws NullPointerException here; a null listener is passed on as is.
        view.setMagnetViewListener(listener);
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
        return this;
    }

    public FloatingView setListener(MagnetViewListener listener) {
        this.listener = listener;
        if (view != null) {
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    public FloatingView setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        // Returns early when there is no view, no content frame, or the view already sits in this
        // frame, so repeated attach calls change nothing.
        if (view == null || container == null || view.getParent() == container) {
            return this;
        }
        // A view can have only one parent, and addView on a view still inside another activity's
        // frame throws IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (layoutParams != null) {
            container.addView(view, layoutParams);
        } else {
            container.addView(view);
        }
        return this;
    }

    public FloatingView detach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        // The parent check stops a late detach from an earlier activity from pulling the view out
        // of the frame it has since moved to.
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        return this;
    }

    /** 取下并丢弃悬浮按钮 */
    public FloatingView remove() {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.dismiss();
            // Cleared so a later attach returns early instead of re-adding a dismissed view.
            view = null;
        }
        return this;
    }
}
