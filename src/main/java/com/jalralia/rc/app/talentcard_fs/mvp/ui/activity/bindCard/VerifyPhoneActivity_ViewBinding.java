/*
 * Wires the btn_bind_card view of a VerifyPhoneActivity to its bindCard method and removes that
 * wiring again on unbind. The one-argument constructor searches the window's decor view, so the
 * content layout must already be set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View bindCardView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_bind_card, and its error text names the
    // bindCard method.
    view = Utils.findRequiredView(source, R.id.btn_bind_card, "method 'bindCard'");
    bindCardView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two success screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bindCardView.setOnClickListener(null);
    bindCardView = null;
  }
}
