/*
 * Binds the two pagers and their two containers of AllRightsActivity by id, searching from the
 * window's decor view when no source is given. findRequiredViewAsType throws, naming the field, if
 * an id is missing or its view has another type. unbind nulls those fields and the stored target.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AllRightsActivity_ViewBinding implements Unbinder {
    private AllRightsActivity target;

    @UiThread
    public AllRightsActivity_ViewBinding(AllRightsActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllRightsActivity_ViewBinding(AllRightsActivity target, View source) {
        this.target = target;

        target.mTitleViewpager = Utils.findRequiredViewAsType(source, R.id.title_viewpager, "field 'mTitleViewpager'", ViewPager.class);
        target.mContentViewpager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mContentViewpager'", ViewPager.class);
        target.mTitleViewpagerContainer = Utils.findRequiredViewAsType(source, R.id.title_viewpager_container, "field 'mTitleViewpagerContainer'", AutoLinearLayout.class);
        target.mContentViewpagerContainer = Utils.findRequiredViewAsType(source, R.id.content_viewpager_container, "field 'mContentViewpagerContainer'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllRightsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a second unbind call hits the check above and throws.
        this.target = null;

        target.mTitleViewpager = null;
        target.mContentViewpager = null;
        target.mTitleViewpagerContainer = null;
        target.mContentViewpagerContainer = null;
    }
}
