/*
 * Collects the applicant's name, ID number, salary band and phone verification code, then passes
 * them to the next step of the card application. On create, users who are not logged in, or whose
 * stored apply status is nonzero, are sent elsewhere. The private initView asks the presenter for
 * existing certification info and wires the code button. The presenter answers through
 * showCertificationInfo, showVerifyCode and showApplySuccess. Submission checks the input in a
 * fixed order, sends only the phone and code to the presenter, and on success forwards every
 * collected value to UploadIdCardActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.Preconditions;
import com.lzy.imagepicker.ImagePicker;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerApplyCardComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.ApplyCardModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ApplyCardPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.DialogListAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NormalListDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomLinearLayout;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

/**
 * 申请人才卡：填写个人信息并校验手机验证码
 */
public class ApplyCardActivity extends StatusActivity<ApplyCardPresenter> implements ApplyCardContract.View {

    /**
     * Trimmed form values captured on submit, and for the ID also on focus loss. showApplySuccess
     * later reads them to fill the next screen's extras, so they must be set before the presenter
     * reports success.
     */
    private String idCardInput;
    private String realname;
    private String telephone;
    private String verifyCodeInput;
    /**
     * Set only by the salary dialog, never by typing. A null or empty value blocks submit.
     */
    private String salary;
    private String pendingInput;
    private String pendingExtra;
    private static final int REQUEST_CODE_ID = 100;
    private static final int REQUEST_CODE_CARD = 99;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.rl_choose_money)
    CustomLinearLayout mRlChooseMoney;

    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.rl_choose_money_layout)
    CustomRelativeLayout mRlChooseMoneyLayout;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_manager)
    CheckBox mCbManager;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.rl_manager)
    AutoRelativeLayout mRlManager;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_money)
    TextView mTvMoney;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_name)
    EditText mEtName;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_getVerifyCode)
    CustomButton mBtnGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    /**
     * Null until the presenter delivers a code through showVerifyCode. Submit also requires its
     * telephone to equal the phone field, and its code id is sent to the presenter.
     */
    private VerifyCode verifyCodeInfo;
    /**
     * May stay null. When present, it supplies the ID card image paths that are passed on after
     * success.
     */
    private CertificationInfo certificationInfo;

    /**
     * Calls the private no-argument initView, not the overload below that returns the layout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("申请人才卡");
        return com.jalralia.rc.app.talentcard_fs.R.layout.activity_four_authenticate;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Rejects a null intent before handing the launch to UiUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offers three fixed salary bands. Only the band containing 36万以上 shows the manager row.
     * Picking any other band hides the row and unchecks the box, so an earlier tick cannot reach
     * isBoss. Example: choose 36万以上 and tick the box, then choose 12万-36万, and isBoss becomes 0.
     */
    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.rl_choose_money)
    public void onChooseMoney() {
        List<DialogListItem> itemArrayList = new ArrayList<>();
        itemArrayList.add(new DialogListItem("12万以下"));
        itemArrayList.add(new DialogListItem("12万-36万"));
        itemArrayList.add(new DialogListItem("36万以上"));

        NormalListDialog dialog = new NormalListDialog(ApplyCardActivity.this, itemArrayList).title("请选择年薪范围");
        dialog.setItemClickListener(new DialogListAdapter.onChooseItemListener() {
            @Override
            public void onItemChosen(DialogListItem item) {
                // The dialog is dismissed first. The chosen title then becomes both the stored
                // salary and the label text.
                dialog.dismiss();
                salary = item.getTitle();
                mTvMoney.setText(item.getTitle());
                if (salary.contains("36万以上")) {
                    mRlManager.setVisibility(View.VISIBLE);
                } else {
                    mRlManager.setVisibility(View.GONE);
                    mCbManager.setChecked(false);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Users who are not logged in are sent to login. The return skips the status check and
        // view binding.
        if (!PreferenceUtils.isLoggedIn()) {
            UiUtils.startActivity(LoginActivity.class);
            this.finish();
            return;
        }
        int applyCardStatus = PreferenceUtils.getApplyCardStatus();
        // Any nonzero stored apply status opens the card page under the web base URL instead of
        // this form, and finishes this activity.
        if (applyCardStatus != 0) {
            Intent intent = new Intent(ApplyCardActivity.this, WebViewActivity.class);
            intent.putExtra("url", ApiConfiguration.Domain.WEB_BASE_URL + "card");
            startActivity(intent);
            this.finish();
        }
        ButterKnife.bind(this);
    }

    /**
     * Reads and trims every field, then validates in order: name present, phone exactly 11
     * characters, a code requested for this same phone, a 6-character code, a valid ID, and a
     * chosen salary. The first failure shows a message and stops.
     */
    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.submit)
    public void onViewClicked() {
        realname = mEtName.getText().toString().trim();
        telephone = mEtPhone.getText().toString().trim();
        verifyCodeInput = mEtVerifyCode.getText().toString().trim();
        idCardInput = mEtIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            showMessage("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(telephone) || telephone.length() != 11) {
            showMessage("请输入11位有效手机号码");
            return;
        }

        // A code obtained for another number fails here. For example, a code sent to 13800000000
        // does not pass once the field reads 13900000000.
        if (verifyCodeInfo == null || !DataHelper.isEqual(verifyCodeInfo.getTelephone(), telephone)) {
            showMessage("请先获取手机验证码");
            return;
        }

        // Only the length is checked here, so 12345 is rejected while any six characters go on to
        // the presenter.
        if (TextUtils.isEmpty(verifyCodeInput) || verifyCodeInput.length() != 6) {
            showMessage("请先获取手机验证码");
            return;
        }
        if (!CheckFormatUtils.isIdCard(idCardInput)) {
            showMessage("请输入正确的身份证");
            return;
        }

        if (TextUtils.isEmpty(salary)) {
            showMessage("请输入年薪范围");
            return;
        }

        // Only the phone, code id and typed code are sent. Name, ID and salary stay in fields
        // until showApplySuccess.
        mPresenter.submitBindInfo(telephone, verifyCodeInfo.getCodeId(), verifyCodeInput);
    }

    @Override
    public void showApplySuccess() {
        // Forwards the collected values to the ID upload screen. isBoss is the string 1 or 0 taken
        // from the checkbox, and type is fixed at 0.
        Intent intent1 = new Intent(this, UploadIdCardActivity.class);
        intent1.putExtra("realname", realname);
        intent1.putExtra("telephone", telephone);
        intent1.putExtra("idCard", idCardInput);
        intent1.putExtra("salary", salary);
        intent1.putExtra("isBoss", mCbManager.isChecked() ? "1" : "0");
        intent1.putExtra("type", 0);
        // Image extras are added only when certification info was loaded; otherwise the next
        // screen gets none.
        if(certificationInfo!=null){
            intent1.putExtra("frontImg", certificationInfo.getAfrontImg());
            intent1.putExtra("backImg", certificationInfo.getBehindImg());
        }
        startActivity(intent1);
        ApplyCardActivity.this.finish();
    }

    @Override
    public void showCertificationInfo(CertificationInfo certificationInfo) {
        this.certificationInfo=certificationInfo;
        if(certificationInfo!=null) {
            UiUtils.setTextNoEdit(mEtIdNumber, certificationInfo.getIdCard());
            UiUtils.setTextNoEdit(mEtName, certificationInfo.getRealname());
        }
    }

    @Override
    public void showVerifyCode(VerifyCode verifyCode) {
        // Starts the code button, then keeps the code record that submit checks against the phone
        // field.
        mBtnGetVerifyCode.start();
        this.verifyCodeInfo = verifyCode;
        // In test mode the returned code is written into the input, so the form can be submitted
        // without typing it.
        if(ApiConfiguration.RunnModel.IS_TEST_MODE){
            mEtVerifyCode.setText(verifyCode.getCode());
        }
    }

    /**
     * Requests certification info, shows the salary row and hides btn_next in favour of submit. It
     * also fills the phone from the stored username and disables the field, so code requests and
     * submit use that stored number.
     */
    private void initView() {
        mPresenter.loadCertificationInfo();
        mRlChooseMoneyLayout.setVisibility(View.VISIBLE);
        findViewById(com.jalralia.rc.app.talentcard_fs.R.id.btn_next).setVisibility(View.GONE);
        findViewById(com.jalralia.rc.app.talentcard_fs.R.id.submit).setVisibility(View.VISIBLE);
        UiUtils.setText(mEtPhone, PreferenceUtils.getUsername2());
        mEtPhone.setEnabled(false);
        // Image picking for this flow runs without cropping.
        ImagePicker.getInstance().setCrop(false);
        mBtnGetVerifyCode.setOnClickListener(this::onGetVerifyCodeClick);
        mEtIdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the ID is checked again. A valid ID restores the normal
                // background. An invalid one shows a message, switches to the error background and
                // shakes the field.
                if (!hasFocus) {
                    idCardInput = mEtIdNumber.getText().toString().trim();
                    if (CheckFormatUtils.isIdCard(idCardInput)) {
                        mEtIdNumber.setBackground(UiUtils.getDrawablebyResource(ApplyCardActivity.this, com.jalralia.rc.app.talentcard_fs.R.drawable.edittext_bg));
                    } else {
                        showMessage("请输入正确的身份证");
                        mEtIdNumber.setBackground(UiUtils.getDrawablebyResource(ApplyCardActivity.this, com.jalralia.rc.app.talentcard_fs.R.drawable.edittext_error));
                        UiUtils.shake(ApplyCardActivity.this,mEtIdNumber);
                    }
                }
            }
        });
    }

    /**
     * Checks only that the trimmed phone is 11 characters long before asking the presenter to send
     * a code.
     */
    private void onGetVerifyCodeClick(View view) {
        String phoneTrim = mEtPhone.getText().toString().trim();
        if (phoneTrim.length() == 11) {
            mPresenter.requestVerifyCode(phoneTrim);
        } else {
            showMessage("请输入11位有效手机号码");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view, then injects the presenter
        // into this activity.
        DaggerApplyCardComponent.newBuilder()
                .appComponent(appComponent)
                .applyCardModule(new ApplyCardModule(this))
                .build()
                .inject(this);
    }



    /**
     * Dismisses the loading indicator and posts UpdateInfoEvent(false) on the default EventBus. It
     * then opens the success screen with the content name 申请成功. This activity is not finished
     * here.
     */
    @Override
    public void showSubmitting() {
        LoadingUtils.dismiss();
        EventBus.getDefault().post(new UpdateInfoEvent(false));
        Intent intent = new Intent(ApplyCardActivity.this, SuccessActivity.class);
        intent.putExtra("content_name", "申请成功");
        startActivity(intent);
    }
}
