/*
 * Looks up the six views of an OrderPaySuccessActivity by id, assigns them to its fields and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup is required: findRequiredViewAsType fails, naming the quoted field, if the id is
 * missing or the view has a different type. unbind may run only once; afterwards every field is
 * null and a second call throws.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target, View source) {
    this.target = target;

    target.mLlSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success_layout, "field 'mLlSuccessLayout'", AutoLinearLayout.class);
    target.mLlFailLayout = Utils.findRequiredViewAsType(source, R.id.ll_fail_layout, "field 'mLlFailLayout'", AutoLinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    // The id comes from the base library's resources, so the view carrying it must sit in the same
    // tree as the activity's layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnGoHome = Utils.findRequiredViewAsType(source, R.id.btn_goHome, "field 'mBtnGoHome'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSuccessLayout = null;
    target.mLlFailLayout = null;
    target.mTvAmount = null;
    target.mTvFailTitle = null;
    target.mTvTitle = null;
    target.mBtnGoHome = null;
  }
}
