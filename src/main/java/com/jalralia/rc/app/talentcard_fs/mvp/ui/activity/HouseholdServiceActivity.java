/*
 * Runs the application form for one of three card services, chosen by the "type" extra ("2003",
 * "2004" or "2005"), and collects an address, a region and groups of attachment images. initData
 * asks the presenter for the holder's info. showTalentInfo then loads either the saved record
 * (modify mode) or a draft, and the showHousehold* callbacks rebuild serviceUpList. That list is
 * shared with the adapter, and the activity changes it directly on image picks, group adds and
 * removals. Save and submit both start with uploadServiceImages, and submitFlag decides whether
 * showHouseholdSubmitResult stops there or goes on to cancelService or submitService.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerHouseholdServiceComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.HouseholdServiceModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HouseholdServiceVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ImageUrlVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ServiceUpVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HouseholdServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ServiceUpAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoader;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

/**
 * 户口&子女&购房服务
 */
@Route(path = "/app/HouseholdServiceActivity")
public class HouseholdServiceActivity extends StatusActivity<HouseholdServicePresenter> implements HouseholdServiceContract.View, ServiceUpAdapter.OnClickListener {

    /**
     * Tapping this tip opens the process page for the current service type in WebViewActivity.
     */
    @BindView(R.id.tip_service_process)
    TextView mTipServiceProcess;
    /**
     * Serves as the save-draft button; its text is set in initData.
     */
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    /**
     * The trimmed text is passed to buildServiceJson and must be non-empty before a "2003" or
     * "2004" submit.
     */
    @BindView(R.id.service_address)
    EditText mServiceAddress;
    @BindView(R.id.region_name)
    TextView region_name;
    /**
     * Filled from the region dialog opened by clicking it; its trimmed text must be non-empty
     * before a "2003" or "2004" submit.
     */
    @BindView(R.id.service_address_region)
    EditText service_address_region;
    /**
     * Lists one row per ServiceUpVo in serviceUpList, through serviceUpAdapter.
     */
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    /**
     * Each click appends an empty attachment group; hidden for "2005".
     */
    @BindView(R.id.add_msg)
    LinearLayout addMsg;
    /**
     * Hidden together with addMsg for "2005", so that service never collects an address or region.
     */
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_add_name)
    TextView tv_add_name;
    //    所列服务
    @BindView(R.id.tv_realname)
    TextView tv_realname;       //姓名
    @BindView(R.id.tv_card_level)
    TextView tv_card_level;     //人才卡等级
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;         // 身份证信息
    @BindView(R.id.tv_quarter)
    TextView tv_quarter;        //  入库季度 -- 申请日期

    //    上传数据集合
    private List<ServiceUpVo> serviceUpList;
    //    上传数据适配器
    private ServiceUpAdapter serviceUpAdapter;
    /**
     * Read once in initView; it drives the title, labels and validation, and it is also passed to
     * the adapter, the presenter calls and the process URL.
     */
    private String serviceType = "";    //具体的服务
    private boolean isModify = false;   //是否是修改进入
    /**
     * Only set in modify mode; it picks the record to load and the record to cancel after a
     * resubmit.
     */
    private String recordId = "";       //当前修改的服务的记录ID
    /**
     * Set by the region dialog or by showHouseholdService; showHouseholdMessage leaves it
     * unchanged. For "2005" it stays "" and is still passed to buildServiceJson.
     */
    private String areaName = "";       //户口服务  -- 存放区域名字
    /**
     * Always changes together with areaName, from the same array position in the dialog.
     */
    private String areaCode = "";       //户口服务  -- 存放区域id
    /**
     * Set false by save and true by submit, just before the upload starts;
     * showHouseholdSubmitResult reads it once the form has been sent.
     */
    private boolean submitFlag = false; //提交流程标识

    /**
     * Builds the Dagger component with a module holding this view, which injects mPresenter
     * through HouseholdServiceActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHouseholdServiceComponent
                .builder()
                .appComponent(appComponent)
                .householdServiceModule(new HouseholdServiceModule(this))
                .build()
                .injectHouseholdServiceActivity(this);
    }

    @Override
    public int getToolbarBg() {
        return R.color.colorPrimaryDark;
    }

    /**
     * The "type" extra must be present, because equals is called on it directly; the method
     * returns the layout id for the base activity.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        isModify = getIntent().getBooleanExtra("isModify", false);
//        判断是否是修改界面，如果是则获取它的id
        if (isModify) {
            recordId = getIntent().getStringExtra("id");
        }
        serviceType = getIntent().getStringExtra("type");
        // "2003", "2004" and "2005" each map to their own title; any other type gives an empty
        // title.
        setTitle(serviceType.equals("2003") ? "优粤佛山卡入户服务" :
                serviceType.equals("2004") ? "优粤佛山卡子女入学服务" :
                        serviceType.equals("2005") ? "优粤佛山卡购房服务" : "");
        return R.layout.activity_household_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The spinner stays up through the whole load chain and is hidden in showHouseholdService
        // or showHouseholdMessage.
        NetUtils.showLoading();
        mPresenter.loadTalentInfo();
        toolbar_right_text.setText("暂存");
        mTipServiceProcess.setText(Html.fromHtml("温馨提示：请按《" +
                "<font color=\"#D52314\">" + "服务流程" + "</font>" +
                "》要求上传相关佐证材料。"));
        // The list starts with one empty group, so the form always offers an attachment slot. For
        // "2004", the size check in iv_send counts this group, so at least one more must be added.
        serviceUpList = new ArrayList<ServiceUpVo>();
        ServiceUpVo vo = new ServiceUpVo();
        serviceUpList.add(vo);
        // The adapter gets serviceType, and removal clicks on its rows come back to
        // removeServiceUp.
        serviceUpAdapter = new ServiceUpAdapter(this, serviceType);
        serviceUpAdapter.setOnRemoveListener(this);
        // From here on the activity edits serviceUpList itself and calls notifyDataSetChanged
        // after each change.
        serviceUpAdapter.setList(serviceUpList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_top.setLayoutManager(manager);
        rv_top.setAdapter(serviceUpAdapter);
        serviceUpAdapter.notifyDataSetChanged();

        // "2004" and "2003" only relabel the add button and the region fields; "2005" hides both
        // sections; any other type keeps the layout defaults.
        switch (serviceType) {
            case "2004":
                tv_add_name.setText("添加入学子女信息");
                region_name.setText("申请入学区域");
                service_address_region.setHint("请选择入学区域");
                break;
            case "2003":
                tv_add_name.setText("添加随迁人信息");
                region_name.setText("申请入户区域");
                service_address_region.setHint("请选择入户区域");
                break;
            case "2005":
                addMsg.setVisibility(View.GONE);
                ll_address.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    public void showTalentInfo(TalentInfo talentInfo) {
        // Fills the header from the holder's info, then starts the second load, so the service
        // data is only requested after this callback.
        tv_realname.setText(talentInfo.getRealName());
        tv_card_level.setText(IdentificationUtils.getLevelName(talentInfo.getLevel()));
        tv_idcard.setText(RxDataToolUtils.formatIdCard(talentInfo.getIdCardNoView()));
        tv_quarter.setText(talentInfo.getApplyTime());
        // 用户信息展示完之后再加载服务数据
        if (isModify) {
            // In modify mode the existing record is fetched by id and arrives in
            // showHouseholdService.
            mPresenter.loadServiceDetail(recordId);
        } else {
            // For a new application a stored draft is fetched by type; a JSON result arrives in
            // showHouseholdMessage, and showHouseholdEmpty leads to submitApply.
            mPresenter.loadAndShowString(serviceType);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // HouseholdServiceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Left empty; feedback in this class goes through Toasts and finish() instead.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showHouseholdService(HouseholdServiceVo householdServiceVo) {
        // Replaces the whole list with the saved record's groups, dropping the initial empty slot.
        // If attachmentDataList is null or empty, the list ends with no groups.
        NetUtils.hideLoading();
        serviceUpList.clear();
        mServiceAddress.setText(householdServiceVo.address);
        // The saved region is copied so that a resubmit without reopening the dialog still sends
        // it.
        areaName = householdServiceVo.areaName;
        areaCode = householdServiceVo.areaCode;
        service_address_region.setText(areaName);
        List<ImageUrlVo> list = householdServiceVo.attachmentDataList;
        if (list != null && list.size() > 0) {
            // Each ImageUrlVo becomes one group, and each of its url strings becomes an ImageBean.
            // For example, entries with 3 urls and 1 url give two groups holding 3 and 1 images.
            // Each url list must be non-null.
            for (int i = 0; i < list.size(); i++) {
                List<String> sl = list.get(i).url;
                ServiceUpVo svo = new ServiceUpVo();
                for (int j = 0; j < sl.size(); j++) {
                    svo.url.add(new ImageBean(sl.get(j)));
                }
                // These identifiers go into the group object, which is what buildServiceJson later
                // receives.
                svo.processInstanceId = list.get(i).processInstanceId;
                svo.talentFamilyMenberId = list.get(i).talentFamilyMenberId;
                //名字
                svo.attachmentTypeName = list.get(i).attachmentTypeName;
                //id
                svo.id = list.get(i).id;
                //记录id
                svo.policyApplyId = list.get(i).policyApplyId;
                //人才信息
                svo.userId = list.get(i).userId;
                //添加
                serviceUpList.add(svo);
            }
        }
        serviceUpAdapter.notifyDataSetChanged();
    }

    //    加载对应的政策申请记录
    @Override
    public void showHouseholdMessage(String str) {
        NetUtils.hideLoading();
        // Parses the draft JSON with Gson and rebuilds the groups in the same way as
        // showHouseholdService, except that attachmentId is copied as well and areaName and
        // areaCode are left as they are.
        Logger.d("onLoadPolicyApplyTemp:" + str);
        serviceUpList.clear();
        HouseholdServiceVo householdServiceVo = new Gson().fromJson(str, HouseholdServiceVo.class);
        mServiceAddress.setText(householdServiceVo.address);
        List<ImageUrlVo> list = householdServiceVo.attachmentDataList;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List<String> sl = list.get(i).url;
                ServiceUpVo svo = new ServiceUpVo();
                for (int j = 0; j < sl.size(); j++) {
                    svo.url.add(new ImageBean(sl.get(j)));
                }
                svo.talentFamilyMenberId = list.get(i).talentFamilyMenberId;
                svo.attachmentId = list.get(i).attachmentId;
                svo.processInstanceId = list.get(i).processInstanceId;
                //名字
                svo.attachmentTypeName = list.get(i).attachmentTypeName;
                //id
                svo.id = list.get(i).id;
                //记录id
                svo.policyApplyId = list.get(i).policyApplyId;
                //人才信息
                svo.userId = list.get(i).userId;
                //添加
                serviceUpList.add(svo);
            }
        }
        serviceUpAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHouseholdEmpty() {
        // Building and sending the form is started from this presenter callback, not directly from
        // the click handler.
        submitApply();
    }
    //    发起申请

    private void submitApply() {
        // onNext hands the built JSON to submitForm. onError hides loading and shows a toast.
        // onComplete disposes the subscription.
        Observer<String> observer = new Observer<String>() {
            // Kept so that onComplete can dispose the subscription it was handed.
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String vo) {
                mPresenter.submitForm(serviceType, vo);
            }

            @Override
            public void onError(Throwable e) {
                // Build failures end the flow here with a failure toast; submitForm is never
                // called.
                NetUtils.hideLoading();
                e.printStackTrace();
                Toast.makeText(HouseholdServiceActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Only runs after a successful emission, so the error path never disposes here.
                disposable.dispose();
            }
        };
        // The JSON is built on the io scheduler and delivered on the main thread, because onNext
        // calls the presenter and onError shows a Toast. It uses the current list, the trimmed
        // address and the stored region.
        mPresenter.buildServiceJson(serviceUpList, serviceType, mServiceAddress.getText().toString().trim(), areaCode, areaName)
                .subscribeOn(Schedulers.io()) //指定发射的线程
                .observeOn(AndroidSchedulers.mainThread()) //指定消费的线程
                .subscribe(observer);//观察者订阅

    }

    //    提交表单成功后的结果展示
    @Override
    public void showHouseholdSubmitResult(BaseJson result) {
        // For a save (submitFlag false) the flow ends here. For a submit in modify mode the old
        // record is cancelled, and for a new application the presenter's submitService starts the
        // next step, with the spinner still showing.
        if (submitFlag) {
            if (isModify) {
                mPresenter.cancelService(recordId);
            } else {
//            点了提交，如果不是修改过来的，则直接发起下一步流程
                mPresenter.submitService(serviceType);
            }
        } else {
            NetUtils.hideLoading();
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showHouseholdUpdateResult(BaseJson result) {
        // Ends a submitted application: hides the spinner, confirms and closes the screen.
        NetUtils.hideLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showHouseholdCancelResult(BaseJson result) {
        // Reached after cancelService in the modify path; it confirms and closes without calling
        // NetUtils.hideLoading.
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 1004 are handled. requestCode is used as the index of the
        // group, so the picker must be launched with that group's position; for example,
        // requestCode 2 with 3 picked images adds 3 images to the third group.
        if (resultCode == 1004) {
            if (data != null) {
                // The picked items are read from the "extra_result_items" extra and turned into
                // ImageBeans by their local path.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//返回图片元素的
                List<ImageBean> list = new ArrayList<ImageBean>();
                for (int i = 0; i < images.size(); i++) {
                    ImageBean bean = new ImageBean(images.get(i).path);
                    list.add(bean);
                }

//                为了防止移除对应的图片url为空，现在判断，如果url集合为空或者url集合的长度小于一则重新new对象赋值
                if (serviceUpList.get(requestCode).url == null || serviceUpList.get(requestCode).url.size() <= 0) {
                    serviceUpList.get(requestCode).url = new ArrayList<ImageBean>(list);
                } else {
                    serviceUpList.get(requestCode).url.addAll(list);
                }
                serviceUpAdapter.notifyDataSetChanged();
                Logger.d("front" + images.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @OnClick({R.id.tip_service_process, R.id.toolbar_right_text, R.id.service_address_region, R.id.add_msg, R.id.iv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_service_process:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The service type is appended directly to ApiConfiguration.Domain.moduleUrl.
                intent.putExtra("url", ApiConfiguration.Domain.moduleUrl + serviceType);
                ArmsUtils.startActivity(intent);
                break;
//            暂存
            case R.id.toolbar_right_text:
                // Saving skips all validation, and submitFlag false makes the flow stop after the
                // form is stored.
                submitFlag = false;
                NetUtils.showLoading();
                mPresenter.uploadServiceImages(serviceUpList);
                break;
            case R.id.service_address_region:
                // items and ids are parallel arrays, so the tapped index selects the name and the
                // code from the same position; keep their order and length matched.
                final String[] items = new String[]{"南海区", "禅城区", "顺德区", "三水区", "高明区"};
                final String[] ids = new String[]{"440605000000", "440604", "440606", "440607", "440608"};
                new AlertDialog.Builder(this)
                        .setTitle("请选择入户区域")
                        .setIcon(R.mipmap.ic_launcher)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //which表示点击了哪个条目，0代表第一条，1代表第二条，以此类推
                                areaName = items[which];
                                areaCode = ids[which];
                                service_address_region.setText(areaName);
                            }
                        })
                        .create()
                        .show();
                break;
            //            添加随迁人
            case R.id.add_msg:
                // Adds an empty group; it fails the attachment check on submit until images are
                // picked or it is removed.
                ServiceUpVo vo = new ServiceUpVo();
                serviceUpList.add(vo);
                serviceUpAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_send:
                // Checks run in order (address, region, child count, attachments), and the first
                // failure shows a toast and returns before submitFlag or the spinner changes.
                if (serviceType.equals("2003") || serviceType.equals("2004")) {
                    if (mServiceAddress.getText().toString().trim().equals("")) {
                        Toast.makeText(HouseholdServiceActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (service_address_region.getText().toString().trim().equals("")) {
                        Toast.makeText(HouseholdServiceActivity.this, "请选择入户区域", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (serviceType.equals("2004")) {
                    // With the initial slot counted, a "2004" form with only that one group is
                    // rejected, and two groups pass.
                    if (serviceUpList.size() < 2) {
                        Toast.makeText(HouseholdServiceActivity.this, "至少得添加一名子女信息才可提交", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                for (int i = 0; i < serviceUpList.size(); i++) {
                    // Every group needs at least one image; this reads url without a null check.
                    if (serviceUpList.get(i).url.size() < 1) {
                        Toast.makeText(HouseholdServiceActivity.this, "请添加附件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Setting the flag before the upload tells showHouseholdSubmitResult to go on to
                // the submit or cancel step.
                submitFlag = true;
                NetUtils.showLoading();
                mPresenter.uploadServiceImages(serviceUpList);
                break;
        }
    }

    @Override
    public void removeServiceUp(int i) {
        // Called by the adapter with the row position; the index must be inside serviceUpList.
        serviceUpList.remove(i);
        serviceUpAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an image either from a path or URL loaded by Glide, or from a drawable resource id set
     * directly.
     */
    class Loader extends ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            GlideArms.with(context).load(path).into(imageView);
        }

        @Override
        public void displayImage(Context context, Integer resId, ImageView imageView) {
            imageView.setImageResource(resId);
        }
    }


    /**
     * Left empty because loading is shown and hidden through NetUtils.showLoading and
     * NetUtils.hideLoading.
     */
    @Override
    public void showLoading() {
        //显示进度条
    }

    @Override
    public void hideLoading() {
        //隐藏进度条
    }
}
