/*
 * Connects UploadIdCardActivity's view fields and click handlers to views in its layout. The
 * constructor looks up each required view under source and assigns the five fields. It attaches
 * debouncing listeners that forward clicks to onViewClicked or onBackClick, and keeps the clicked
 * views so unbind can detach them later. unbind clears every field and listener and can run only
 * once per binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.modulesupport.R;
import com.zhy.autolayout.AutoLinearLayout;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
    private UploadIdCardActivity target;

    private View rlGetFrontView;
    private View rlGetBackView;
    private View submitView;
    private View toolbarBackView;

    @UiThread
    public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
        this.target = target;

        View view;
        // toolbar_title resolves through the modulesupport R class and the other ids through the
        // app's own R; each lookup throws if the view is absent or of the wrong type, with the
        // quoted string naming the field in the message.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mLlFrontLayout = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.ll_front_layout, "field 'mLlFrontLayout'", AutoLinearLayout.class);
        target.mLlBackLayout = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.ll_back_layout, "field 'mLlBackLayout'", AutoLinearLayout.class);
        target.mIvFront = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.iv_front, "field 'mIvFront'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Three views share onViewClicked, which tells them apart by id; the quoted string names
        // the method in the error message if the view is missing.
        view = Utils.findRequiredView(source, com.jalralia.rc.app.talentcard_fs.R.id.rl_get_front, "method 'onViewClicked'");
        rlGetFrontView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.jalralia.rc.app.talentcard_fs.R.id.rl_get_back, "method 'onViewClicked'");
        rlGetBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.jalralia.rc.app.talentcard_fs.R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The toolbar back button maps to onBackClick, which shows the exit dialog rather than
        // closing the page.
        view = Utils.findRequiredView(source, com.jalralia.rc.app.talentcard_fs.R.id.toolbar_back, "method 'onBackClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIdCardActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mLlFrontLayout = null;
        target.mLlBackLayout = null;
        target.mIvFront = null;
        target.mIvBack = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        rlGetFrontView.setOnClickListener(null);
        rlGetFrontView = null;
        rlGetBackView.setOnClickListener(null);
        rlGetBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
