/*
 * Binds the two benefit rows of MyRightsActivity to its useDataCoupon and useSignCard methods. The
 * constructor finds each view under the root and attaches a debouncing listener to it. unbind
 * detaches both listeners and releases the views. The class is not final, and unbind is marked
 * @CallSuper, so a subclass that overrides unbind must call this one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class MyRightsActivity_ViewBinding implements Unbinder {
  private MyRightsActivity target;

  private View dataCouponView;

  private View signCardView;

  @UiThread
  public MyRightsActivity_ViewBinding(MyRightsActivity target) {
    // Uses the decor view as the lookup root, which only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRightsActivity_ViewBinding(final MyRightsActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no rl_data_coupon, this throws an exception that names the method
    // useDataCoupon.
    view = Utils.findRequiredView(source, R.id.rl_data_coupon, "method 'useDataCoupon'");
    dataCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useDataCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_card, "method 'useSignCard'");
    signCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useSignCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw, so the listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dataCouponView.setOnClickListener(null);
    dataCouponView = null;
    signCardView.setOnClickListener(null);
    signCardView = null;
  }
}
