/*
 * Binds the recycler view and the agreement checkbox of ApplyConfirmActivity, and routes debounced
 * clicks on apply_card to applyCard. unbind clears the fields, detaches the listener and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.SmoothCheckBox;

public class ApplyConfirmActivity_ViewBinding implements Unbinder {
  private ApplyConfirmActivity target;

  private View applyCardView;

  @UiThread
  public ApplyConfirmActivity_ViewBinding(ApplyConfirmActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyConfirmActivity_ViewBinding(final ApplyConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'mCbConfirm'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.apply_card, "method 'applyCard'");
    applyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbConfirm = null;

    applyCardView.setOnClickListener(null);
    applyCardView = null;
  }
}
