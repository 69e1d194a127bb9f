/*
 * Binds ApplyCardActivity's fields to views found in a source view, which is the window's decor
 * view when none is given. Each lookup is required, so a missing id fails during construction. The
 * choose-money and submit views get debouncing click listeners that call onChooseMoney and
 * onViewClicked. Both views are kept so unbind can detach those listeners.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomLinearLayout;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class ApplyCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a second unbind throws.
   */
  private ApplyCardActivity target;

  private View rlChooseMoneyView;

  private View submitView;

  @UiThread
  public ApplyCardActivity_ViewBinding(ApplyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCardActivity_ViewBinding(final ApplyCardActivity target, View source) {
    this.target = target;

    View view;
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    // Looked up once as a plain View and then cast, so the same object serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.rl_choose_money, "field 'mRlChooseMoney' and method 'onChooseMoney'");
    target.mRlChooseMoney = Utils.castView(view, R.id.rl_choose_money, "field 'mRlChooseMoney'", CustomLinearLayout.class);
    rlChooseMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMoney();
      }
    });
    target.mRlChooseMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rl_choose_money_layout, "field 'mRlChooseMoneyLayout'", CustomRelativeLayout.class);
    target.mCbManager = Utils.findRequiredViewAsType(source, R.id.cb_manager, "field 'mCbManager'", CheckBox.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'mRlManager'", AutoRelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // These two ids come from the modulesupport resources, matching the activity's BindView
    // annotations, which use that R class.
    target.mBtnGetVerifyCode = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", CustomButton.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    ApplyCardActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIdNumber = null;
    target.mRlChooseMoney = null;
    target.mRlChooseMoneyLayout = null;
    target.mCbManager = null;
    target.mTvMoney = null;
    target.mRlManager = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mBtnGetVerifyCode = null;
    target.mEtVerifyCode = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the old activity.
    rlChooseMoneyView.setOnClickListener(null);
    rlChooseMoneyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
