/*
 * Looks up the payment result views by id under a root view and stores them in the activity's
 * fields, and unbind clears them again. The one-argument constructor uses the window's decor view
 * as that root, so it needs the content view already set. Each lookup throws if the id is missing
 * or the view has another type.
 */
package com.jalralia.rc.app.talentcard_fs.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mLlSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success_layout, "field 'mLlSuccessLayout'", AutoLinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", CustomButton.class);
    target.mLlFailLayout = Utils.findRequiredViewAsType(source, R.id.ll_fail_layout, "field 'mLlFailLayout'", AutoLinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // This id comes from the com.jess.arms library's resources, so the layout must contain that
    // module's title view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnGoHome = Utils.findRequiredViewAsType(source, R.id.btn_go_home, "field 'mBtnGoHome'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed with the activity's layout.
    target.mImageView = null;
    target.mLlSuccessLayout = null;
    target.mTvFailTitle = null;
    target.mBtnRetry = null;
    target.mLlFailLayout = null;
    target.mTvAmount = null;
    target.mTvTitle = null;
    target.mBtnGoHome = null;
  }
}
