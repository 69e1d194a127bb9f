/*
 * Looks up each view of AuthenticationActivity by id from a root view and stores it in the
 * matching activity field. It also wires the next button to onViewClicked and the salary row to
 * onChooseMoney through debouncing click listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every view field and removes both listeners; it may run
 * once, and a second call throws IllegalStateException.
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
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Kept so unbind can detach the click listener it set on the next button.
   */
  private View nextButtonView;

  private View chooseMoneyView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field, so
    // layout mismatches surface at bind time.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mCbManager = Utils.findRequiredViewAsType(source, R.id.cb_manager, "field 'mCbManager'", CheckBox.class);
    target.mRlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'mRlManager'", AutoRelativeLayout.class);
    target.mRlChooseMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rl_choose_money_layout, "field 'mRlChooseMoneyLayout'", CustomRelativeLayout.class);
    // toolbar_title, et_verify_code and btn_getVerifyCode come from the modulesupport R class; the
    // other ids come from this module's.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", CustomButton.class);
    nextButtonView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, which guards
    // onViewClicked against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBtnGetVerifyCode = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", CustomButton.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_money, "method 'onChooseMoney'");
    chooseMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mCbManager = null;
    target.mRlManager = null;
    target.mRlChooseMoneyLayout = null;
    target.mToolbarTitle = null;
    target.mEtName = null;
    target.mEtIdNumber = null;
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnNext = null;
    target.mBtnGetVerifyCode = null;

    // Removing the listeners drops their references to the cleared activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    chooseMoneyView.setOnClickListener(null);
    chooseMoneyView = null;
  }
}
