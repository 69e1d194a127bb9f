/*
 * Screen where the user enters a name, an ID-card number and a phone verification code before
 * moving on to ID-card upload; for the talent type the user also picks a salary band. initData
 * reads the type from the launching Intent, asks the presenter for saved certification info, and
 * prefills and locks the phone field. That info comes back through showCertificationInfo, which
 * locks the name and ID fields. The verify-code button fetches a code through NetUtils and stores
 * the response. onViewClicked checks every field against that response and hands phone, code id
 * and code to the presenter. The presenter's success callback, showAuthenticationSuccess, forwards
 * all values to UploadIdCardActivity and closes this screen.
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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerAuthenticationComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.AuthenticationModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AuthenticationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.DialogListAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NormalListDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 填写实名认证信息  页面
 */
public class AuthenticationActivity extends StatusActivity<AuthenticationPresenter> implements AuthenticationContract.View {
    /**
     * Values of the type extra read in initData; requestVerifyCode and onViewClicked also branch
     * on them.
     */
    public static final int TYPE_REAL_NAME = 1;//1是实名认证  2是人才认定
    public static final int TYPE_TALENT = 2;
    /**
     * Intent extra key under which callers pass TYPE_REAL_NAME or TYPE_TALENT.
     */
    public static final String TYPE_KEY = "type";
    public static final String MESSAGE_KEY = "message";

    /**
     * All view fields are filled when ButterKnife.bind runs in onCreate. Ids come from two R
     * classes: this module's, written out in full, and the shared modulesupport one, which is the
     * bare R import.
     */
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_money)
    TextView mTvMoney;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.cb_manager)
    CheckBox mCbManager;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.rl_manager)
    AutoRelativeLayout mRlManager;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.rl_choose_money_layout)
    CustomRelativeLayout mRlChooseMoneyLayout;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_name)
    EditText mEtName;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.btn_next)
    CustomButton mBtnNext;
    @BindView(R.id.btn_getVerifyCode)
    CustomButton mBtnGetVerifyCode;

    /**
     * Injected through setupActivityComponent; in this class it is used only for the verify-code
     * request.
     */
    @Inject
    IRepositoryManager repositoryManager;

    /**
     * Trimmed inputs captured in onViewClicked and later copied into the next screen's Intent;
     * idNumber is also refreshed whenever the ID field loses focus.
     */
    private String realname, phone, verifyCode, idNumber;
    private String reserved;
    /**
     * Latest verify-code response; while it is null, submission is refused.
     */
    private VerifyCode verifyCodeInfo;
    private int type;
    /**
     * Title of the chosen salary band, null until the dialog is used; onViewClicked requires it
     * only for TYPE_TALENT.
     */
    private String salary;
    /**
     * Saved certification data from the presenter and possibly null; when present it supplies the
     * front and back image extras.
     */
    private CertificationInfo certificationInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter and repositoryManager, which initData and requestVerifyCode rely on.
        DaggerAuthenticationComponent.builder().appComponent(appComponent).authenticationModule(new AuthenticationModule(this)).build().inject(this);
    }

    private void requestVerifyCode(View v) {
        String str = mEtPhone.getText().toString().trim();
        // The field is prefilled from preferences and disabled, so this length check is what stops
        // a request. For example, a 10-digit stored number shows the prompt instead of calling the
        // network.
        if (str.length() == 11) {
            NetUtils.showLoading();
            // Type 1 sends one scene code and every other type sends the other. The request ends
            // at the DESTROY event of the activity behind v.getContext(), which must implement
            // ActivityLifecycleable. Results are observed on the main thread so the callbacks can
            // touch views.
            NetUtils.getVerifyCode(repositoryManager,str.toString(), type == 1 ? "12" : "13", VerifyCode.class)
                    .compose(RxLifecycleUtils.bindUntilEvent((ActivityLifecycleable) v.getContext(), ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VerifyCode>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull VerifyCode verifyCode) {
                            // The countdown starts only once a response has arrived; the response
                            // is then stored for the submit check.
                            mBtnGetVerifyCode.start();
                            handleVerifyCode(verifyCode);
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            try {
                                // Falls back to a fixed text when the error has no message; any
                                // exception thrown while showing it is swallowed inside the
                                // callback.
                                showMessage(e.getMessage() != null ? e.getMessage() : "获取验证码失败");
                            } catch (Exception E) {
                            }

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            showMessage("请输入11位手机号码");
        }
    }

    private void validateIdNumber(View v, boolean hasFocus) {
        // Validation runs only when the field loses focus. An invalid number gets the error
        // background and a shake, and a valid one gets the normal background back.
        if (!hasFocus) {
            idNumber = mEtIdNumber.getText().toString().trim();
            if (!CheckFormatUtils.isIdCard(idNumber)) {
                showMessage("请输入正确的身份证");
                mEtIdNumber.setBackground(UiUtils.getDrawablebyResource(this,com.jalralia.rc.app.talentcard_fs.R.drawable.edittext_error));
                UiUtils.shake(this,mEtIdNumber);
            } else mEtIdNumber.setBackground(UiUtils.getDrawablebyResource(this,com.jalralia.rc.app.talentcard_fs.R.drawable.edittext_bg));
        }
    }

    @Override
    public void showCertificationInfo(CertificationInfo loginData) {
        // Stored even when null, so showAuthenticationSuccess can tell whether the image extras
        // exist.
        this.certificationInfo = loginData;
        if (loginData!=null){
            UiUtils.setTextNoEdit(mEtIdNumber,loginData.getIdCard());
            UiUtils.setTextNoEdit(mEtName,loginData.getRealname());
        }
    }

    @Override
    public void showAuthenticationSuccess() {
        // Carries the values captured in onViewClicked to the next screen. isBoss is "1" only when
        // the manager box is checked, and onChooseMoney shows that box only for the top salary
        // band.
        Intent intent = new Intent(this, UploadIdCardActivity.class);
        intent.putExtra("realname", realname);
        intent.putExtra("telephone", phone);
        intent.putExtra("idCard", idNumber);
        intent.putExtra("type", type);
        intent.putExtra("salary", salary);
        intent.putExtra("isBoss", mCbManager.isChecked() ? "1" : "0");
        if (certificationInfo!=null) {
            intent.putExtra("frontImg",certificationInfo.getAfrontImg());
            intent.putExtra("backImg",certificationInfo.getBehindImg());
        }
        startActivity(intent);
        finish();
    }

    public void handleVerifyCode(VerifyCode verifyCode) {
        this.verifyCodeInfo = verifyCode;
        // in test mode the received code is filled in automatically
        if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
            mEtVerifyCode.setText(verifyCode.getCode());
        }
    }

    @Override
    public int initView(Bundle bundle) {
        return com.jalralia.rc.app.talentcard_fs.R.layout.activity_four_authenticate;
    }

    @Override
    public void initData(Bundle bundle) {
        // The load starts before type is read; its result arrives later through
        // showCertificationInfo.
        mPresenter.loadCertificationInfo();
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        if (type == TYPE_TALENT) {//人才认定
            mToolbarTitle.setText("人才认定");
            mRlChooseMoneyLayout.setVisibility(View.VISIBLE);
        } else if (type == TYPE_REAL_NAME) {//实名认证
            mToolbarTitle.setText("实名认证");
            mRlChooseMoneyLayout.setVisibility(View.GONE);
        } else {
            // Unknown types, e.g. 0 when the extra is missing, close the screen, though the rest
            // of this method still runs.
            finish();
        }
        // The phone comes from the stored user name and the field is locked, so the code request
        // and submission both use that number.
        UiUtils.setText(mEtPhone, PreferenceUtils.getUsername2());
        mEtPhone.setEnabled(false);
        mBtnGetVerifyCode.setOnClickListener((v) -> {
            requestVerifyCode(v);
        });
        mEtIdNumber.setOnFocusChangeListener((v, hasFocus) -> validateIdNumber(v, hasFocus));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({com.jalralia.rc.app.talentcard_fs.R.id.rl_choose_money})
    public void onChooseMoney() {
        // Three fixed bands; the chosen title string itself becomes salary and is passed on to the
        // next screen.
        List<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("12万以下"));
        list.add(new DialogListItem("12万-36万"));
        list.add(new DialogListItem("36万以上"));
        NormalListDialog dialog = new NormalListDialog(this, list).title("请选择年薪范围");
        dialog.setItemClickListener(new DialogListAdapter.onChooseItemListener() {
            @Override
            public void onItemChosen(DialogListItem item) {
                dialog.dismiss();
                salary=item.getTitle();
                mTvMoney.setText(item.getTitle());
                // Only the top band shows the manager box. Any other band hides it and unchecks
                // it, so an isBoss of "1" cannot outlive a band change.
                if (salary.contains("36万以上"))
                    mRlManager.setVisibility(View.VISIBLE);
                else{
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
        // Binds the annotated fields and click handlers through
        // AuthenticationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.btn_next)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure, showing a message: name present,
        // phone of 11 characters, a code response for this same phone, a 6-character code, a valid
        // ID number and, for TYPE_TALENT, a chosen salary.
        realname = mEtName.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        verifyCode = mEtVerifyCode.getText().toString().trim();
        idNumber = mEtIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            showMessage("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showMessage("请输入11位有效手机号码");
            return;
        }
        // Submission is refused until a code response has been received. Its telephone is also
        // compared with the current phone through DataHelper.isEqual.
        if (verifyCodeInfo == null || !DataHelper.isEqual(verifyCodeInfo.getTelephone(), phone)) {
            showMessage("请先获取手机验证码");
            return;
        }
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            showMessage("请先获取手机验证码");
            return;
        }
        if (!CheckFormatUtils.isIdCard(idNumber)){
            showMessage("请输入正确的身份证");
            return;
        }
        if (type==TYPE_TALENT&&TextUtils.isEmpty(salary)){
            showMessage("请输入年薪范围");
            return;
        }
        // Only phone, the response's code id and the typed code go to the presenter; the other
        // captured fields stay here until showAuthenticationSuccess.
        mPresenter.submitAuthentication(phone, verifyCodeInfo.getCodeId(), verifyCode);
    }

}
