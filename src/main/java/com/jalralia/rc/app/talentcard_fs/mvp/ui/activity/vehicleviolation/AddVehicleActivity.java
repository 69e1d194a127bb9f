/*
 * Screen for adding a vehicle. The user picks a plate prefix from a grid dialog, types the rest of
 * the plate plus the engine number, frame number and phone number, and may choose a vehicle type
 * from a popup. initData installs input filters and, in test mode, prefills the fields;
 * setupActivityComponent fetches the repository manager. The save button runs submitAddVehicle,
 * which validates the fields in order, sends an addMyCar request, and on a 200 response posts
 * UpdateVehicleInfoEvent and closes the screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.inputfilter.TurnCapitalInputFilter;
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.AppStaticConfig;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.UpdateVehicleInfoEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VehicleTypePopupwindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.DialogUtils;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

public class AddVehicleActivity extends StatusActivity {
    private static final String TAG = "AddVehicleActivity";

    @BindView(R.id.tv_traffic_addvehicle_selectcarnum)
    TextView mTvTrafficAddvehicleSelectcarnum;
    @BindView(R.id.et_traffic_addvehicle_selectcarnum)
    EditText mEtTrafficAddvehicleSelectcarnum;
    @BindView(R.id.et_traffic_addvehicle_enginenum)
    EditText mEtTrafficAddvehicleEnginenum;
    @BindView(R.id.et_traffic_addvehicle_bodynum)
    EditText mEtTrafficAddvehicleBodynum;
    @BindView(R.id.et_traffic_phone_no)
    EditText mEtTrafficPhoneNo;
    @BindView(R.id.tv_vehicle_type)
    TextView mTvVehicleType;
    @BindView(R.id.iv_traffic_addvehicle_enginenum)
    ImageView mIvTrafficAddvehicleEnginenum;
    @BindView(R.id.iv_traffic_addvehicle_bodynum)
    ImageView mIvTrafficAddvehicleBodynum;

    private IRepositoryManager repositoryManager;
    /**
     * This is the code sent as vehicleType; it keeps this default unless the user picks an entry
     * in the type popup.
     */
    private String vehicleType = "02";

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("添加车辆");
        return R.layout.activity_addvehicle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setInputFilters();
        // The prefill runs after the filters are installed, so the prefilled text passes through
        // them too.
        if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
            fillTestData();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Takes the repository manager from the application's component instead of the passed
        // appComponent; submitAddVehicle needs this field to be set before any save.
        repositoryManager = BaseApplication.getInstance().getAppComponent().repositoryManager();

    }

    /**
     * One handler serves all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_traffic_addvehicle_save, R.id.iv_traffic_addvehicle_enginenum, R.id.iv_traffic_addvehicle_bodynum, R.id.tv_traffic_addvehicle_selectcarnum, R.id.tv_vehicle_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_traffic_addvehicle_enginenum:
                DialogUtils.showImageDialog(this, R.layout.dialog_vehicle_travel, mIvTrafficAddvehicleEnginenum, R.drawable.ic_traffic_penalty_help_show, R.drawable.ic_traffic_penalty_help_hide);
                break;
            case R.id.iv_traffic_addvehicle_bodynum:
                DialogUtils.showImageDialog(this, R.layout.dialog_vehicle_traveltwo, mIvTrafficAddvehicleBodynum, R.drawable.ic_traffic_penalty_help_show, R.drawable.ic_traffic_penalty_help_hide);
                break;
            case R.id.tv_traffic_addvehicle_selectcarnum:
                // The chosen prefix only updates the label. At submit time it is read back from
                // that label and joined with the typed remainder.
                DialogUtils.showGridDialog(this, AppStaticConfig.PLATENUMBERSHAVE, new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id, String item) {
                        mTvTrafficAddvehicleSelectcarnum.setText(item);
                    }
                });
                break;
            case R.id.btn_traffic_addvehicle_save:
                //保存 添加车辆
                submitAddVehicle();
                break;
            case R.id.tv_vehicle_type://选择车辆类型
                // The popup is anchored to the type label, and its callback updates both the
                // visible name and the vehicleType code sent on save.
                VehicleTypePopupwindow popupwindow = VehicleTypePopupwindow.getInstance(this, mTvVehicleType);
                popupwindow.addItemClickListener(new VehicleTypePopupwindow.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String typeCode, String typeName) {
                        mTvVehicleType.setText(typeName);
                        vehicleType = typeCode;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 添加车辆
     */
    private void submitAddVehicle() {
        // Spaces are stripped from every field before the checks, so input made only of spaces
        // counts as empty.
        String carplate = mEtTrafficAddvehicleSelectcarnum.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(carplate)) {
            UiUtils.snackbarText("车牌号不能为空");
            return;
        }
        String platePrefix = mTvTrafficAddvehicleSelectcarnum.getText().toString().replace(" ", "");
        // The plate is checked as prefix plus typed part; for example, the label text followed by
        // B057MA is passed to isCarPlate as one string.
        if (!CheckFormatUtils.isCarPlate(platePrefix + carplate)) {
            UiUtils.snackbarText("请输入正确的车牌号");
            return;
        }
        String engineNo = mEtTrafficAddvehicleEnginenum.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(engineNo)) {
            UiUtils.snackbarText("发动机号不能为空");
            return;
        }
        // Together with the six-character LengthFilter, this check means the engine number must be
        // exactly six characters: 080489 passes, but 08048 is rejected.
        if (engineNo.length() < 6) {
            UiUtils.snackbarText("请输入发动机号后六位");
            return;
        }
        String frame = mEtTrafficAddvehicleBodynum.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(frame)) {
            UiUtils.snackbarText("车身架号不能为空");
            return;
        }
        // The frame number follows the same rule as the engine number: exactly six characters
        // after spaces are removed.
        if (frame.length() < 6) {
            UiUtils.snackbarText("请输入车身架号后六位");
            return;
        }
        String telephone = mEtTrafficPhoneNo.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(telephone)) {
            UiUtils.snackbarText("预留手机号不能为空");
            return;
        }
        // The format check comes after the empty check, so an empty field gets the more specific
        // message.
        if (!CheckFormatUtils.isMobilePhone(telephone)) {
            UiUtils.snackbarText("手机号格式不正确");
            return;
        }

        // A TreeMap keeps the parameters sorted by key when they are handed to NetUtils.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("method", "addMyCar");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("engineNo", engineNo);
        map.put("frameNo", frame);
        map.put("telePhone", telephone);
        try {
            // Only the plate is URL-encoded, as UTF-8. If the encoding threw, the vehicle key
            // would be left out and the request would still be sent.
            map.put("vehicle", URLEncoder.encode(platePrefix + "" + carplate, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("vehicleType", vehicleType);
        // The response is bound to the activity's lifecycle and delivered on the main thread, so
        // the callbacks can update views and call finish.
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, map, BaseJson.class)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // The loading indicator is shown here and hidden in both onError and
                        // onComplete, so a request that ends either way closes it.
                        NetUtils.showLoading();
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson baseJson) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message and leaves the form open for correction.
                        if (baseJson.getCode() == 200) {
                            // The event is posted before finish, so subscribers to
                            // UpdateVehicleInfoEvent learn of the added vehicle.
                            EventBus.getDefault().post(new UpdateVehicleInfoEvent());
                            UiUtils.makeText(AddVehicleActivity.this, "添加车辆成功");
                            finish();
                        } else {
                            UiUtils.snackbarText(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        NetUtils.hideLoading();
                        if (e != null)
                            UiUtils.snackbarText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        NetUtils.hideLoading();
                    }
                });
    }

    /**
     * Used only when IS_TEST_MODE is set. Each value fits the six-character limits, and the phone
     * number is eleven digits.
     */
    private void fillTestData() {
        mEtTrafficAddvehicleSelectcarnum.setText("B057MA");
        mEtTrafficAddvehicleEnginenum.setText("080489");
        mEtTrafficAddvehicleBodynum.setText("068450");
        mEtTrafficPhoneNo.setText("13000000000");
    }


    /**
     * 设置输入框过滤器
     */
    private void setInputFilters() {
        // Filters run in array order: TurnCapitalInputFilter first, then AllCaps upper-cases the
        // text, then LengthFilter caps the plate remainder at six characters. The prefix lives in
        // a separate label.
        mEtTrafficAddvehicleSelectcarnum.setFilters(new InputFilter[]{new TurnCapitalInputFilter(0, true), new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
        // The engine and frame fields share this filter set, which differs from the plate's only
        // in TurnCapitalInputFilter's second argument.
        mEtTrafficAddvehicleEnginenum.setFilters(new InputFilter[]{new TurnCapitalInputFilter(0, false), new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
        mEtTrafficAddvehicleBodynum.setFilters(new InputFilter[]{new TurnCapitalInputFilter(0, false), new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
    }
}
