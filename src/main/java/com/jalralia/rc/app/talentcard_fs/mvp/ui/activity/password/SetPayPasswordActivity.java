/*
 * Pay-password screen implementing SetPayPasswordContract.View. On start, initData reads the type
 * extra, launches CodeSetPasswordActivity or ResetPasswordActivity, and finishes this activity.
 * The class also carries two ButterKnife-bound forms, one for setting and one for changing the
 * password. In each, a get-code button asks the presenter for a phone verification code, which
 * comes back through showVerifyCode and is kept in verifyCode. A confirm button validates the
 * inputs against that stored code before calling submitBankCardChange. The presenter's result
 * callbacks post an UpdateInfoEvent and close the screen, and checkboxes switch password fields
 * between masked and plain text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerSetPayPasswordComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;

import org.simple.eventbus.EventBus;

public class SetPayPasswordActivity
    extends StatusActivity<SetPayPasswordPresenter>
    implements SetPayPasswordContract.View, CompoundButton.OnCheckedChangeListener {

  /**
   * Intent extra key read in initData. A missing value falls back to TYPE_CODE_SET, and any value
   * other than 1 (not only TYPE_RESET) opens ResetPasswordActivity.
   */
  public static final String TYPE_EXTRA = "type";
  public static final int TYPE_CODE_SET = 1;
  public static final int TYPE_RESET = 2;

  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.et_verify_code)
  TextInputEditText mEtVerifyCode;
  @BindView(R.id.btn_getVerifyCode)
  CustomButton mBtnGetVerifyCode;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_userName)
  TextView mEtUserName;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_password)
  TextInputEditText mEtPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_password)
  CheckBox mCbPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_verify_password)
  TextInputEditText mEtVerifyPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_comfirm_password)
  CheckBox mCbVerifyPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_change_userName)
  TextView mEtChangeUserName;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_change_verify_code)
  TextInputEditText mEtChangeVerifyCode;
  @BindView(R.id.btn_change_getVerifyCode)
  CustomButton mBtnChangeGetVerifyCode;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_change_password)
  TextInputEditText mEtChangePassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_change_password)
  CheckBox mCbChangePassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_change_new_password)
  TextInputEditText mEtChangeNewPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_change_new_password)
  CheckBox mCbChangeNewPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_change_verify_password)
  TextInputEditText mEtChangeVerifyPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_change_comfirm_password)
  CheckBox mCbChangeComfirmPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.ll_set_password)
  AutoLinearLayout mLlSetPassword;
  @BindView(com.jalralia.rc.app.talentcard_fs.R.id.ll_change_password)
  AutoLinearLayout mLlChangePassword;
  /**
   * Overwritten by both get-code handlers and both confirm handlers, so it holds whichever phone
   * field was read last.
   */
  private String phone;
  /**
   * Null until the presenter calls showVerifyCode. The confirm handlers reject submission unless
   * its telephone equals the phone currently typed.
   */
  private VerifyCode verifyCode;
  private int mType;

  /**
   * Despite the name, this shows the same success text, posts UpdateInfoEvent(false) for
   * subscribers, and closes the screen.
   */
  @Override
  public void showPasswordError() {
    showMessage("设置成功");
    EventBus.getDefault().post(new UpdateInfoEvent(false));
    finish();
  }

  @Override
  public void onSetPasswordSuccess() {
    EventBus.getDefault().post(new UpdateInfoEvent(false));
    finish();
    // finish() has already run, so this snackbar appears one second after the screen is gone
    // rather than on it.
    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
      @Override
      public void accept(@NonNull Long aLong) throws Exception {
        UiUtils.snackbarText("设置成功");
      }
    });
  }

  @Override
  public void showVerifyCode(VerifyCode verifyCode) {
    // The latest response replaces any earlier one, so only the code from the most recent request
    // can pass the confirm checks.
    this.verifyCode = verifyCode;
  }

  // Forwards to the screen matching the requested type and closes this one
  @Override
  public void initData(Bundle savedInstanceState) {
    // Stored in mType but only used for the branch below.
    mType = getIntent().getIntExtra(TYPE_EXTRA, TYPE_CODE_SET);
    if (mType == TYPE_CODE_SET) {
      Intent intent = new Intent(this, CodeSetPasswordActivity.class);
      // The target screen gets its own type constant, read from its Kotlin companion object,
      // rather than TYPE_CODE_SET.
      intent.putExtra(TYPE_EXTRA, CodeSetPasswordActivity.Companion.getTypeSet());
      startActivity(intent);
    } else {
      startActivity(new Intent(this, ResetPasswordActivity.class));
    }
    finish();
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void launchActivity(@androidx.annotation.NonNull Intent intent) {
    // A null intent throws here before UiUtils is reached.
    Preconditions.checkNotNull(intent);
    UiUtils.startActivity(intent);
  }

  /**
   * A single listener serves all five password checkboxes, told apart by view id; checked shows
   * plain text, unchecked masks it.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case com.jalralia.rc.app.talentcard_fs.R.id.cb_comfirm_password:
        if (isChecked) {
          //                  //显示密码
          mEtVerifyPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //                  //隐藏密码
          mEtVerifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        mEtVerifyPassword.setSelection(mEtVerifyPassword.length());
        break;
      case com.jalralia.rc.app.talentcard_fs.R.id.cb_password:
        if (isChecked) {
          //                  //显示密码
          mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //                  //隐藏密码
          mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtPassword.setSelection(mEtPassword.length());
        break;
      case com.jalralia.rc.app.talentcard_fs.R.id.cb_change_password:
        if (isChecked) {
          //                  //显示密码
          mEtChangePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //                  //隐藏密码
          mEtChangePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtChangePassword.setSelection(mEtChangePassword.length());
        break;
      case com.jalralia.rc.app.talentcard_fs.R.id.cb_change_new_password:
        if (isChecked) {
          //                  //显示密码
          mEtChangeNewPassword
              .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //                  //隐藏密码
          mEtChangeNewPassword
              .setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtChangeNewPassword.setSelection(mEtChangeNewPassword.length());
        break;
      case com.jalralia.rc.app.talentcard_fs.R.id.cb_change_comfirm_password:
        if (isChecked) {
          //                  //显示密码
          mEtChangeVerifyPassword
              .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //                  //隐藏密码
          mEtChangeVerifyPassword
              .setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtChangeVerifyPassword.setSelection(mEtChangeVerifyPassword.length());
        break;
    }
  }

  /**
   * Handles both forms' confirm buttons. Any exception thrown while reading or validating is only
   * printed, and the click then ends with no message.
   */
  @OnClick({com.jess.arms.R.id.btn_confirm, com.jalralia.rc.app.talentcard_fs.R.id.btn_change_confirm})
  public void onComfirmClicked(View view) {
    try {
      switch (view.getId()) {
        case com.jess.arms.R.id.btn_confirm:
          // Kept in the field so the telephone check below and the presenter call both use this
          // value.
          phone = mEtUserName.getText().toString().trim();
          String password = mEtPassword.getText().toString().trim();
          String verifyPassword = mEtVerifyPassword.getText().toString().trim();
          String verifyCodeStr = mEtVerifyCode.getText().toString().trim();
          // The checks run in order and stop at the first failure: an 11-character phone, then a
          // 6-character code with a stored code for this same phone, then a 6-character password,
          // then DataHelper.isEqual on the two entries.
          if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Example: a code requested for 13800000000 is stored; if the user then edits the
            // phone to 13800000001, getTelephone() no longer matches and the get-code message is
            // shown instead of submitting.
            if (!TextUtils.isEmpty(verifyCodeStr) && verifyCodeStr.length() == 6
                && verifyCode != null && !TextUtils.isEmpty(verifyCode.getCode())
                && verifyCode.getTelephone().equals(phone)) {
              if (!TextUtils.isEmpty(password) && password.length() == 6) {
                if (DataHelper.isEqual(password, verifyPassword)) {
                  // Type "1" with a null old password marks a first-time set; the codeId ties the
                  // request to the stored verification response.
                  mPresenter.submitBankCardChange("1", password, null, phone,
                      verifyCode.getCodeId(), verifyCodeStr);
                } else {
                  showMessage("两次输入密码不一致");
                }
              } else {
                showMessage("请输入6位支付密码");
              }
            } else {
              showMessage("请获取手机验证码");
            }
          } else {
            showMessage("请输入11位手机号码");
          }
          break;
        case com.jalralia.rc.app.talentcard_fs.R.id.btn_change_confirm:
          phone = mEtChangeUserName.getText().toString().trim();
          String changePassword = mEtChangePassword.getText().toString().trim();
          String changeNewpassword = mEtChangeNewPassword.getText().toString().trim();
          String changeVerifyPassword = mEtChangeVerifyPassword.getText().toString().trim();
          String changeVerifyCodeStr = mEtChangeVerifyCode.getText().toString().trim();
          // Same order as the set form, plus one more step: phone, code, 6-character old password,
          // 6-character new password, then new equals confirmation.
          if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (!TextUtils.isEmpty(changeVerifyCodeStr) && changeVerifyCodeStr.length() == 6
                && verifyCode != null && !TextUtils.isEmpty(verifyCode.getCode())
                && verifyCode.getTelephone().equals(phone)) {
              if (!TextUtils.isEmpty(changePassword) && changePassword.length() == 6) {
                if (!TextUtils.isEmpty(changeNewpassword) && changeNewpassword.length() == 6) {
                  if (DataHelper.isEqual(changeNewpassword, changeVerifyPassword)) {
                    // Type "2" sends the new password first and the old password second, unlike
                    // the set call's null.
                    mPresenter
                        .submitBankCardChange("2", changeNewpassword, changePassword, phone,
                            verifyCode.getCodeId(), changeVerifyCodeStr);
                  } else {
                    showMessage("两次输入密码不一致");
                  }
                } else {
                  showMessage("请输入6位新支付密码");
                }
              } else {
                showMessage("请输入6位原支付密码");
              }
            } else {
              showMessage("请获取手机验证码");
            }
          } else {
            showMessage("请输入11位手机号码");
          }
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and wires the @OnClick handlers; those fields stay null until
    // this call.
    ButterKnife.bind(this);

  }


  /**
   * Picks the phone field that belongs to the tapped button's form and requests a code for it with
   * type "2".
   */
  @OnClick({R.id.btn_getVerifyCode, R.id.btn_change_getVerifyCode})
  public void onVerifyCode(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.btn_getVerifyCode:
        phone = mEtUserName.getText().toString().trim();
        break;
      case R.id.btn_change_getVerifyCode:
        phone = mEtChangeUserName.getText().toString().trim();
        break;
    }
    // An empty field gives length 0, so it fails this check and shows the 11-digit message.
    if (phone.length() != 11) {
      showMessage("请输入11位手机号码");
      return;
    }
    // start() runs right after the request call, without waiting for showVerifyCode to deliver a
    // result.
    mPresenter.requestVerifyCode(phone, "2");
    ((CustomButton) view).start();
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // Layout resource holding both the set and change forms that ButterKnife binds.
    return com.jalralia.rc.app.talentcard_fs.R.layout.activity_set_password;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the component from the app component and a module wrapping this view, then injects
    // mPresenter, which the click handlers dereference.
    DaggerSetPayPasswordComponent
        .builder()
        .appComponent(appComponent)
        .setPayPasswordModule(new SetPayPasswordModule(this))
        .build()
        .injectSetPayPasswordActivity(this);
  }

  /**
   * Loading indicators are not shown on this screen.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@androidx.annotation.NonNull String message) {
    // A null message throws before the snackbar is shown.
    Preconditions.checkNotNull(message);
    UiUtils.snackbarText(message);
  }

  /**
   * These contract callbacks do nothing on this screen.
   */
  @Override
  public void finishActivity() {
  }

  @Override
  public void showErrorMessage(String errorMessage) {
  }

  @Override
  public void showBankCards(List<BankCardListVo> bankCards, String card) {
  }
}
