/*
 * Binds the eleven views of LevelUpdateActivity by id and wires the back image to
 * onBackViewClicked. When no source is given, lookup starts from the window's decor view. If an id
 * is missing or its view has the wrong type, the required-view lookups throw and name the field.
 * unbind nulls every field and the stored target, then removes the back image's click listener.
 * Because the target is already cleared, a second unbind throws IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.widget.autolayout.AutoAppBarLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.LevelProgressbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class LevelUpdateActivity_ViewBinding implements Unbinder {
    private LevelUpdateActivity target;

    /**
     * The back view is kept apart from mBackIv so unbind can still reach it to remove its listener
     * after the fields are nulled.
     */
    private View backIvView;

    @UiThread
    public LevelUpdateActivity_ViewBinding(LevelUpdateActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelUpdateActivity_ViewBinding(final LevelUpdateActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so its error message names both.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onBackViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        backIvView = view;
        // The debouncing listener ignores clicks that come right after an accepted one, so a fast
        // double tap calls onBackViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackViewClicked();
            }
        });
        target.mIconTip = Utils.findRequiredViewAsType(source, R.id.icon_tip, "field 'mIconTip'", ImageView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbarContent'", Toolbar.class);
        target.mMetalIv = Utils.findRequiredViewAsType(source, R.id.metal_iv, "field 'mMetalIv'", ImageView.class);
        target.mLevelProgressbar = Utils.findRequiredViewAsType(source, R.id.level_progressbar, "field 'mLevelProgressbar'", LevelProgressbar.class);
        target.mBgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'mBgRl'", AutoRelativeLayout.class);
        target.mOrderMenu = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'mOrderMenu'", SlidingTabLayout.class);
        target.mAblBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'mAblBar'", AutoAppBarLayout.class);
        target.mOrderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mOrderViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mIconTip = null;
        target.mTxtTip = null;
        target.mToolbarTitle = null;
        target.mToolbarContent = null;
        target.mMetalIv = null;
        target.mLevelProgressbar = null;
        target.mBgRl = null;
        target.mOrderMenu = null;
        target.mAblBar = null;
        target.mOrderViewpager = null;

        // Uses the separately stored view, because mBackIv was already nulled above.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
