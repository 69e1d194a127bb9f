/*
 * Binds PaymentActivity's toolbar title, order text views, phone row and pay button from a view
 * tree, and attaches a debounced click listener that calls onViewClicked. Unbinding clears every
 * bound field and that listener. Each lookup is required, so a missing view or a view of the wrong
 * type fails at binding time.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.modulesupport.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View playButtonView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_title resolves through the imported modulesupport R, while the other ids are fully
    // qualified with the talentcard_fs R.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvPaymentPhone = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.tv_payment_phone, "field 'tvPaymentPhone'", TextView.class);
    target.llPaymentPhone = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.ll_payment_phone, "field 'llPaymentPhone'", AutoLinearLayout.class);
    target.tvPaymentNum = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.tv_payment_num, "field 'tvPaymentNum'", TextView.class);
    target.tvPaymentMomey = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.tv_payment_momey, "field 'tvPaymentMomey'", TextView.class);
    // The pay button is found once and serves both the field and the click listener, which is why
    // the error text names both.
    view = Utils.findRequiredView(source, com.jalralia.rc.app.talentcard_fs.R.id.btn_payment_play, "field 'btnPaymentPlay' and method 'onViewClicked'");
    // castView fails if btn_payment_play is not a Button.
    target.btnPaymentPlay = Utils.castView(view, com.jalralia.rc.app.talentcard_fs.R.id.btn_payment_play, "field 'btnPaymentPlay'", Button.class);
    // The reference is kept so that unbind can detach the listener.
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.toolbarTitle = null;
    target.tvPaymentTitle = null;
    target.tvPaymentPhone = null;
    target.llPaymentPhone = null;
    target.tvPaymentNum = null;
    target.tvPaymentMomey = null;
    target.btnPaymentPlay = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
