/*
 * A LinearLayout that animates its own height between a recorded full height and a settable
 * retracted height. After its first global layout it stores its measured height as the expanded
 * height. collapse, expand and toggleExpand set the expanded flag and then start a bouncing
 * ValueAnimator, which writes each frame's value into the layout params. The flag must be set
 * before animateHeight runs, because animateHeight reads it to choose the direction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

public class ExpandLayout extends LinearLayout {
    private View contentView;
    private int  expandedHeight;
    private long animationDuration;
    private boolean expanded;
    /**
     * Height the view shrinks to when collapsed. It defaults to 0, which collapses it fully.
     */
    private float  retractHeight = 0;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Writes into the existing layout params, so the view must already have them, which is usually
     * once it has been added to a parent.
     */
    public static void changeViewHeight(View v, int height) {
        v.getLayoutParams().height = height;
        v.requestLayout();
    }

    /**
     * Half the duration is spent as a start delay and half as the animation itself. For example,
     * 1000 waits 500 ms and then animates for 500 ms. The end values are captured here, so a later
     * change to expandedHeight does not affect an animation that is already built.
     */
    private void animateHeight(long duration) {
        ValueAnimator animator;
        if (expanded)
            animator = ValueAnimator.ofFloat(retractHeight, expandedHeight);
        else
            animator = ValueAnimator.ofFloat(expandedHeight, retractHeight);
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The animated float is cast to int, which truncates; for example, 120.9 becomes
                // 120 pixels.
                changeViewHeight(contentView, (int) ((float) animation.getAnimatedValue()));
            }
        });
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    private void initialize() {
        contentView = this;
        expanded = true;
        animationDuration = 1000;
        observeLayout();
    }

    // Records the full height once after the first layout pass.
    private void observeLayout() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener makes this run only once, even though global
                        // layout fires on every pass.
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Leaves in place a positive height that was already recorded.
                        if (expandedHeight <= 0)
                            expandedHeight = contentView.getMeasuredHeight();
                    }
                });
    }

    public void collapse() {
        expanded = false;
        animateHeight(animationDuration);
    }

    public void expand() {
        expanded = true;
        animateHeight(animationDuration);
    }

    /**
     * Sets the state without the normal animation. When false, it collapses through
     * animateHeight(10), which means a 5 ms delay followed by a 5 ms animation. When true, nothing
     * is animated.
     */
    public void initExpand(boolean expand){
        expanded = expand;
        if(!expand){
            // Collapse almost instantly when starting in the collapsed state.
            animateHeight(10);
        }
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * Posting defers the read until after pending layout. Unlike the first-layout listener, this
     * overwrites expandedHeight unconditionally.
     */
    public void reSetViewDimensions() {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                expandedHeight = contentView.getMeasuredHeight();
            }
        });
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }
    public void setRetractHeight(float retractHeight) {
        this.retractHeight = retractHeight;
    }

    /**
     * Always reverses the current state, so calls made while an animation is running start a new
     * animator.
     */
    public void toggleExpand() {
        if (expanded)
            collapse();
        else
            expand();
    }
}
