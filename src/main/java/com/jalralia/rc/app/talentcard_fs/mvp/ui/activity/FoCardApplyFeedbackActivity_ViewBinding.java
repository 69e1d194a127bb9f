/*
 * Wires FoCardApplyFeedbackActivity's annotated fields and its click handler to views in the given
 * root view. It also clears them again. The constructor looks up each required id and stores the
 * view in the activity field, and it attaches a debounced listener to btn_next that forwards to
 * onClick. unbind reverses this and may be called only once per binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomButton;

/**
 * 预约反馈
 */

public class FoCardApplyFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks this binding as cleared.
     */
    private FoCardApplyFeedbackActivity boundActivity;
    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View clickView;

    @UiThread
    public FoCardApplyFeedbackActivity_ViewBinding(FoCardApplyFeedbackActivity boundActivity) {
        // With no root view given, the activity's decor view is searched, so the content layout
        // must already be set.
        this(boundActivity, boundActivity.getWindow().getDecorView());
    }

    @UiThread
    public FoCardApplyFeedbackActivity_ViewBinding(final FoCardApplyFeedbackActivity foCardApplyFeedbackActivity, View _boundView) {
        boundActivity = foCardApplyFeedbackActivity;
        // A missing id or a view of the wrong type throws here, with the quoted field name in the
        // message, rather than leaving a null field.
        foCardApplyFeedbackActivity.tv_feedback_2 = Utils.findRequiredViewAsType(_boundView, R.id.tv_feedback_2, "field 'tv_feedback_2'", TextView.class);
        foCardApplyFeedbackActivity.tv_feedback_3 = Utils.findRequiredViewAsType(_boundView, R.id.tv_feedback_3, "field 'tv_feedback_3'", TextView.class);
        foCardApplyFeedbackActivity.tv_feedback_4 = Utils.findRequiredViewAsType(_boundView, R.id.tv_feedback_4, "field 'tv_feedback_4'", TextView.class);
        foCardApplyFeedbackActivity.ll_phone = Utils.findRequiredViewAsType(_boundView, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        View btn_next = Utils.findRequiredView(_boundView, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        foCardApplyFeedbackActivity.btn_next = Utils.castView(btn_next, R.id.btn_next, "field 'btn_next'", CustomButton.class);
        clickView = btn_next;
        // The debouncing listener ignores a click that arrives right after a previous one, so a
        // quick double tap calls onClick only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                foCardApplyFeedbackActivity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoCardApplyFeedbackActivity activity = boundActivity;
        // A second unbind call fails fast, because boundActivity is already null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        boundActivity = null;

        activity.tv_feedback_2 = null;
        activity.tv_feedback_3 = null;
        activity.tv_feedback_4 = null;
        activity.ll_phone = null;
        activity.btn_next = null;

        // The listener is detached so the button no longer refers back to the activity through it.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
