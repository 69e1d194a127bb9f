/*
 * Shows a card appointment form for one bank, fills it from the user's talent profile, and sends
 * it to the server. initData reads the bank from the launching Intent and seeds an ApplyCardInfo
 * with its code and name. It starts loadTalentInfo only when getFsTalentLevel() is non-empty; that
 * response fills the profile views and decides which handling modes are offered. User choices
 * build up in the shared applyCardInfo: the radio group sets handleType, the branch picker result
 * sets the branch fields, and the date picker sets handleTime. The next button checks the form in
 * a fixed order and only then calls submitCardApply, which posts the request and shows a
 * confirmation dialog that leads to the bank card screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFoCardApplyComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.FoCardApplyModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyCardInfo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FoBankVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoCardApplyPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.UpRoundImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker;
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

/**
 * 优粤佛山卡预约申请
 */
public class FoCardApplyActivity extends StatusActivity<FoCardApplyPresenter> implements FoCardApplyContract.View, CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener {

    /**
     * Both network calls in this class pass this to NetUtils directly instead of going through the
     * presenter; it is set by the injection built in setupActivityComponent.
     */
    @Inject
    IRepositoryManager repositoryManager;

    @BindView(R.id.iv_bg)
    UpRoundImageView iv_bg;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_work_address)
    TextView tv_work_address;
    @BindView(R.id.idCardNo)
    TextView idCardNo;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level_nh)
    TextView tv_level_nh;
    @BindView(R.id.phone_num)
    EditText phone_num;

    //经办机构
    @BindView(R.id.ly_handling_mode)
    LinearLayout ly_handling_mode;
    @BindView(R.id.rg_handling_mode)
    RadioGroup rg_handling_mode;
    @BindView(R.id.radioButton0)
    RadioButton radioButton0 ;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1 ;

    @BindView(R.id.ll_processing_outlets)
    LinearLayout ll_processing_outlets ;//选择经办网点
    @BindView(R.id.ll_unit_address)
    LinearLayout ll_unit_address ;//输入单位地址
    @BindView(R.id.ll_send)
    LinearLayout ll_send ;//邮寄提示


    @BindView(R.id.ll_fs_level)
    LinearLayout ll_fs_level;
    @BindView(R.id.ll_nh_level)
    LinearLayout ll_nh_level;

    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.check_dot)
    EditText check_dot;//网点选择

    @BindView(R.id.work_address)
    EditText work_address;
    @BindView(R.id.remark)
    EditText remark ;//备注


    @BindView(R.id.btn_next)
    CustomButton btn_next;

    @BindView(R.id.checkBox_agree)
    CheckBox checkBox_agree;

    /**
     * Bank chosen before this screen, read from the "bankItem" extra; its image is shown in iv_bg
     * and its id goes to the branch list.
     */
    private FoBankVo bankVo;
    /**
     * Request being assembled: filled step by step by the listeners and pickers, then read field
     * by field in submitCardApply.
     */
    private ApplyCardInfo applyCardInfo;
    /**
     * Holds the code from PreferenceUtils.getCity(); compared with "FS" and "NA" to pick the
     * toolbar color and button style.
     */
    private String themeCode = "";

    /**
     * Level from the latest talent-info response; decides whether one or both handling modes are
     * offered.
     */
    String talentLevel = "";
    String talentLevelNh = "";

    private boolean agreeChecked=false;
    private boolean dataLoaded = false;

    /**
     * Maps the stored city code to a toolbar color: "FS" gives red, "NA" gives blue, any other
     * code gives transparent.
     */
    @Override
    public int getToolbarBg() {
        themeCode=PreferenceUtils.getCity();
        if(themeCode.equals("FS")){
            return R.color.colorHomeTabRed;
        }else if(themeCode.equals("NA")){
            return R.color.colorHomeBlue;
        }
        return R.color.transparent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("优粤佛山卡预约申请");
        // The returned id is the layout for this screen, so every bound view id must exist in it.
        return R.layout.activity_fo_card_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Same city check as getToolbarBg so the button matches the toolbar; any other code keeps
        // the layout's default button background.
        themeCode=PreferenceUtils.getCity();
        if(themeCode.equals("FS")){
            btn_next.setBackgroundResource(R.drawable.button);
        }else if(themeCode.equals("NA")){
            btn_next.setBackgroundResource(R.drawable.button_blue);
        }


        // This extra is a precondition: bankVo is dereferenced on the next lines, so the screen
        // cannot start without a FoBankVo under "bankItem".
        bankVo = (FoBankVo) getIntent().getSerializableExtra("bankItem");

        // A new request object per screen, so nothing carries over from an earlier application.
        applyCardInfo = new ApplyCardInfo();
        applyCardInfo.bankCode = bankVo.bankCode;
        applyCardInfo.bankName = bankVo.bankName;
        GlideArms.with(this)
                .load(bankVo.smallImg)
                .priority(Priority.NORMAL).into(iv_bg);


        // Null levels are turned into "" so the equals checks below cannot throw.
        String fsLevel = PreferenceUtils.getCurrentUser().getFsTalentLevel();
        if (fsLevel == null) fsLevel = "";
        String nhLevel = PreferenceUtils.getCurrentUser().getNhTalentLevel();
        if (nhLevel == null) nhLevel = "";
        // Only a non-empty first level triggers the profile request; otherwise the profile views
        // keep their layout contents.
        if (!fsLevel.equals("")) {//优先显示佛山人才
            loadTalentInfo();
        } else if (!nhLevel.equals("")) {
        }

        // Registered before the profile response arrives, so radioButton0.setChecked(true) in that
        // response also runs this listener and sets handleType to "0".
        rg_handling_mode.setOnCheckedChangeListener(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFoCardApplyComponent.builder()
                .appComponent(appComponent)
                .foCardApplyModule(new FoCardApplyModule(this))
                .build()
                .injectFoCardApplyActivity(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Refuses a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Receives the branch picked in BankBranchListActivity, which onClick starts with request code
     * 99.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier branch text and fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    String openBankId = data.getStringExtra("openBankId");
                    String openBankName = data.getStringExtra("openBankName");

                    // The shown name is what validation checks; the same name is stored as both
                    // branchName and outlets, with the id as branchCode.
                    check_dot.setText(openBankName);
                    applyCardInfo.branchCode = openBankId;
                    applyCardInfo.branchName = openBankName;
                    applyCardInfo.outlets = openBankName;

                    break;
            }
        }
    }


    /**
     * Fetches the user's TalentInfo by user id and fills the form on the main thread; the
     * subscription ends at DESTROY so a late reply does not touch a finished screen. The loading
     * indicator is shown on subscribe and hidden on complete or error.
     */
    private void loadTalentInfo() {

        String url = ApiConfiguration.Method.GET_TALENT_INFO;

        Map<String, String> params = new TreeMap<>();
        params.put("userId", PreferenceUtils.getUserId2());

        NetUtils.getRequestForTSpring(repositoryManager
                , url
                , params
                , TalentInfo.class)
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TalentInfo>() {
                    @Override
                    public void onNext(@NonNull TalentInfo info) {
                        tv_name.setText(info.getRealName());
                        tv_work_address.setText(info.getCompanyName());

                        work_address.setText(info.getAddress());

                        // Shown formatted here, but the unformatted value is what goes into
                        // applyCardInfo.idCard below.
                        idCardNo.setText(RxDataToolUtils.formatIdCardNo(info.getIdCardNoView()));
                        // This local shadows the field of the same name; the field is set a few
                        // lines later.
                        String talentLevel = info.getLevel();
                        // An empty level hides the first level row; otherwise the row shows the
                        // name IdentificationUtils gives for that level.
                        if (talentLevel.equals("")) {
                            ll_fs_level.setVisibility(View.GONE);
                        } else {
                            ll_fs_level.setVisibility(View.VISIBLE);
                            tv_level.setText(IdentificationUtils.getCardHolderName(talentLevel));
                        }

                        FoCardApplyActivity.this.talentLevel=info.getLevel();
                        phone_num.setText(info.getTelephone());
                        // Copied for the record, but submitCardApply sends the current text of
                        // phone_num, so a number the user edits later is what gets sent.
                        applyCardInfo.phone=info.getTelephone();

                        // Appending "" turns the certificate type into text for the string-only
                        // request map.
                        applyCardInfo.certType = info.getCertificateType()+"";// 证件类型
                        applyCardInfo.idCard = info.getIdCardNoView();//证件号

                        // Levels "1" and "2" get both modes with neither selected; any other level
                        // sees only radioButton0, already checked, so the outlet picker appears at
                        // once.
                        if(FoCardApplyActivity.this.talentLevel.equals("1") || FoCardApplyActivity.this.talentLevel.equals("2")){//一级、二级人才
                            ly_handling_mode.setVisibility(View.VISIBLE);
                            radioButton0.setVisibility(View.VISIBLE);
                            radioButton1.setVisibility(View.VISIBLE);
                        }else{
                            ly_handling_mode.setVisibility(View.VISIBLE);
                            radioButton0.setVisibility(View.VISIBLE);
                            radioButton0.setChecked(true);
                            radioButton1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Shows the loading indicator from the moment the request is subscribed.
                        NetUtils.showLoading();
                    }


                    @Override
                    public void onComplete() {
                        NetUtils.hideLoading();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The indicator is hidden on failure too, since onComplete does not run
                        // after an error.
                        NetUtils.hideLoading();
                        Toast.makeText(FoCardApplyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Switches the form between the branch route and the door-to-door route and records the choice
     * as handleType "0" or "1", the value submitCardApply sends.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton0:
                if (radioButton0.isChecked()) {//选择网点办理
                    ll_processing_outlets.setVisibility(View.VISIBLE);
                    // Only one of the two input rows is visible at a time; ll_send is shown on
                    // both routes.
                    ll_unit_address.setVisibility(View.GONE);
                    ll_send.setVisibility(View.VISIBLE);
                    applyCardInfo.handleType="0";//经办类型  0经办网点办理  1商户上门办理
                }
                break;
            case R.id.radioButton1:
                if (radioButton1.isChecked()) {//商户上门办理
                    ll_processing_outlets.setVisibility(View.GONE);
                    ll_unit_address.setVisibility(View.VISIBLE);
                    ll_send.setVisibility(View.VISIBLE);

                    applyCardInfo.handleType="1";//经办类型  0经办网点办理  1商户上门办理
                }
                break;
        }

    }


    @OnClick({R.id.user_agreement, R.id.check_dot,R.id.et_date,R.id.btn_next})
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            // The checks run in this order and stop at the first failure with a toast: phone,
            // mode, branch for mode 0, address for mode 1, date, agreement. Nothing is sent unless
            // all pass.
            case R.id.btn_next:
                //-------------------------------------------各种数据校验
                if(phone_num.getText().toString().trim().equals("")){
                    Toast.makeText(FoCardApplyActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Possible only for levels "1" and "2", where neither button is preselected.
                if(!radioButton0.isChecked()&&!radioButton1.isChecked()){
                    Toast.makeText(FoCardApplyActivity.this, "请选择办理方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(radioButton0.isChecked()&&check_dot.getText().toString().trim().equals("")){
                    Toast.makeText(FoCardApplyActivity.this, "请选择办理网点", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The address is copied into applyCardInfo only on the door-to-door route; on the
                // branch route it keeps whatever value it had.
                if(radioButton1.isChecked()){ //如果选中了送上门
                    if(work_address.getText().toString().trim().equals("")){
                        Toast.makeText(FoCardApplyActivity.this, "请输入单位地址", Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        applyCardInfo.address = work_address.getText().toString().trim();
                    }

                }

                if(et_date.getText().toString().trim().equals("")){
                    Toast.makeText(FoCardApplyActivity.this, "请选择办理时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!checkBox_agree.isChecked()){
                    Toast.makeText(FoCardApplyActivity.this, "请勾选同意《用户协议》", Toast.LENGTH_SHORT).show();
                    return;
                }


                // May be empty; submitCardApply then leaves remark out of the request.
                applyCardInfo.remark = remark.getText().toString().trim();
                //--------------------------------------------数据校验结束


                submitCardApply();

                break;
            case R.id.user_agreement: {
                Intent intent = new Intent(FoCardApplyActivity.this,WebViewActivity.class);
                // The agreement page opens in WebViewActivity at the URL from ApiConfiguration.
                intent.putExtra("url", ApiConfiguration.Domain.USER_AGREEMENT_URL);
                startActivity(intent);
                break;
            }
            case R.id.check_dot: {//选择网点
                Intent intent = new Intent(FoCardApplyActivity.this, BankBranchListActivity.class);
                // The bank id limits the branch list to this bank; the pick comes back through
                // onActivityResult with code 99.
                intent.putExtra("bankId", bankVo.id);
                startActivityForResult(intent, 99);
                break;
            }
            case R.id.et_date:{//点击时间

                // The range runs from tomorrow to the same day next month. Calendar.MONTH counts
                // from 0, hence the +1, so January becomes 1. If today is January 31, start is
                // February 1 and the end is clamped to February 28, or 29 in a leap year.
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.add(Calendar.DATE, 1);

                int startYear = currentCalendar.get(Calendar.YEAR);
                int startMonth = currentCalendar.get(Calendar.MONTH) + 1;
                int startDate = currentCalendar.get(Calendar.DAY_OF_MONTH);

                Calendar nextMonthCalendar = Calendar.getInstance();
                nextMonthCalendar.add(Calendar.MONTH, 1);

                int endYear = nextMonthCalendar.get(Calendar.YEAR);
                int endMonth = nextMonthCalendar.get(Calendar.MONTH)+1;
                int endDate = nextMonthCalendar.get(Calendar.DAY_OF_MONTH);

                DatePicker picker = new DatePicker(FoCardApplyActivity.this, 0);
                picker.setRangeStart(startYear,startMonth,startDate);
                picker.setRangeEnd(endYear, endMonth, endDate);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with "-"; et_date
                        // holds the text the check reads, and handleTime holds the value that is
                        // sent.
                        String date = year+"-"+month+"-"+day;
                        et_date.setText(date);
                        applyCardInfo.handleTime=date;
                    }
                });
                picker.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 提交申请卡
     */
    private void submitCardApply() {

        // Required keys are always added; branchCode and branchName are added only when set, and
        // outlets, address and remark only when not empty.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("bankName", applyCardInfo.bankName);
        params.put("bankCode", applyCardInfo.bankCode);

        // Branch fields are checked for null too, since they are set only after a branch has been
        // picked.
        if (applyCardInfo.branchCode != null && !applyCardInfo.branchCode.equals("")) {
            params.put("branchCode", applyCardInfo.branchCode);
        }

        if (applyCardInfo.branchName != null && !applyCardInfo.branchName.equals("")) {
            params.put("branchName", applyCardInfo.branchName);
        }

        params.put("certType", applyCardInfo.certType);
        params.put("idCard", applyCardInfo.idCard);

        if (!applyCardInfo.outlets.equals("")) {
            params.put("outlets", applyCardInfo.outlets);
        }
        // Read from the field at send time, not from applyCardInfo.phone.
        params.put("phone", phone_num.getText().toString().trim());
        if (!applyCardInfo.address.equals("")){
            params.put("address", applyCardInfo.address);
        }
        params.put("handleType", applyCardInfo.handleType);
        params.put("handleTime", applyCardInfo.handleTime);

        if (!applyCardInfo.remark.equals("")){
            params.put("remark", applyCardInfo.remark);
        }

        // Uses the same request helper as loadTalentInfo; any BaseJson emitted counts as success,
        // because its content is not inspected before the dialog appears.
        NetUtils.getRequestForTSpring(repositoryManager
                , ApiConfiguration.Method.SUBMIT_FO_CARD_APPLY
                , params
                , BaseJson.class)
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        //"温馨提示"，"您的申请已提交！银行将会在3个工作日内联系您，请耐心等待！如选择网点办理可直接前往该网点办理。"
                        CommomDialog commomDialog=new CommomDialog(FoCardApplyActivity.this);
                        commomDialog.setTitle("温馨提示");
                        commomDialog.setContent("您的申请已提交！银行将会在3个工作日内联系您，请耐心等待！如选择网点办理可直接前往该网点办理。");
                        commomDialog.clearCancelListener(8);
                        commomDialog.setConfirmText("确定");
                        // Confirming opens BankCardActivity with FLAG_ACTIVITY_NEW_TASK; this
                        // activity is not finished here.
                        commomDialog.setConfirmCallback(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick() {
                                //跳到银行卡页面
                                Intent intent = new Intent();
                                intent.setClass(FoCardApplyActivity.this, BankCardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                        commomDialog.show();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        NetUtils.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        NetUtils.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        NetUtils.hideLoading();
                        // Appending "" makes a null message appear as the text "null".
                        Toast.makeText(FoCardApplyActivity.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
