/*
 * Wires four rows of the security screen to SecurityActivity. Three rows share onViewClicked and
 * receive the clicked view, and the phone-number row calls onModifyPhoneClicked with no argument.
 * Only listeners are attached; no activity fields are assigned. unbind detaches all four and can
 * run only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public final class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View payPasswordView;

  private View changeLoginView;

  private View wechatView;

  private View modifyPhoneView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Binding from the decor view requires the content view to be set first; otherwise the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "method 'onViewClicked'");
    payPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives the shared onViewClicked handler the clicked view, which is its only
        // way to tell the password, login and WeChat rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_login, "method 'onViewClicked'");
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row uses a different handler with no view argument, so it is not routed through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_modify_phone_num, "method 'onModifyPhoneClicked'");
    modifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPhoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The guard makes a second unbind fail before it reaches listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    payPasswordView.setOnClickListener(null);
    payPasswordView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
  }
}
