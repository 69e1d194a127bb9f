/*
 * Collects photos of the front and back of an ID card, together with identity details passed in
 * the launching Intent, and hands them to the presenter for submission. initData reads the Intent
 * extras, picks the toolbar title from the type extra, and shows any images that were passed in.
 * It also builds the exit dialog. Tapping either photo area opens the image picker, and
 * onActivityResult stores the chosen path and shows the image. Submit needs both paths and sends
 * the data on one of two presenter routes, depending on type. The presenter then calls back into
 * showUploadedImage or onUploadComplete, which post an UpdateInfoEvent, open SuccessActivity and
 * close this page.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.Preconditions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerUploadIdCardComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.UploadIdCardModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UploadIdCardPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SuccessActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;

import org.simple.eventbus.EventBus;

/**
 * 提交身份证认证信息页面
 */

public class UploadIdCardActivity extends StatusActivity<UploadIdCardPresenter> implements UploadIdCardContract.View {
    //申请卡
    public static final int TYPE_APPLY = 0;
    //实名认证
    public static final int TYPE_REAL_NAME = 1;
    //人才认定
    public static final int TYPE_TALENT = 2;
    /**
     * Intent extra key for the page mode; its value must be one of the TYPE_ constants, or
     * initData finishes the page.
     */
    public static final String TYPE_KEY = "type";
    @BindView(com.jalralia.rc.app.modulesupport.R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_front_layout)
    AutoLinearLayout mLlFrontLayout;
    @BindView(R.id.ll_back_layout)
    AutoLinearLayout mLlBackLayout;
    @BindView(R.id.iv_front)
    ImageView mIvFront;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    //拍摄id
    private static final int REQUEST_FRONT = 99;
    /**
     * Kept distinct from REQUEST_FRONT so onActivityResult can tell which side a picked image
     * belongs to.
     */
    private static final int REQUEST_BACK = 100;
    /**
     * Front photo path, either taken from the "frontImg" extra or set by the picker; submit is
     * refused while it is empty.
     */
    private String frontImagePath;
    //上传的反面照片
    private String backImagePath;
    private String realName;
    private String telephone;
    private String idCard;
    private String salary;
    /**
     * salary and isBoss are read only in apply and talent modes; in real-name mode they stay null
     * and are passed on as null.
     */
    private String isBoss;

    /**
     * Mode read from TYPE_KEY; it chooses the title, which extras are read, and which presenter
     * call submit makes.
     */
    private int type;

    /**
     * Built once at the end of initData and shown by both the back key and the toolbar back
     * button.
     */
    private AlertDialog exitDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUploadIdCardComponent
            .builder()
            .appComponent(appComponent)
            .uploadIdCardModule(new UploadIdCardModule(this))
            .build()
            .injectUploadIdCardActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_upload_id_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The picker is a shared singleton, so this one-image, no-crop setup also applies to later
        // picker launches elsewhere; the limit of one is why onActivityResult reads only index 0.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        imagePicker.setCrop(false);

        realName = getIntent().getStringExtra("realname");
        telephone = getIntent().getStringExtra("telephone");
        idCard = getIntent().getStringExtra("idCard");

        // A missing extra yields -1; finish() does not return from this method, so the setup below
        // still runs.
        type = getIntent().getIntExtra(TYPE_KEY, -1);
        if (type == -1) {
            finish();
        } else if (type == TYPE_APPLY) {
            mToolbarTitle.setText("申请卡");
            salary = getIntent().getStringExtra("salary");
            isBoss = getIntent().getStringExtra("isBoss");
        } else if (type == TYPE_REAL_NAME) {
            mToolbarTitle.setText("实名认证");
        } else if (type == TYPE_TALENT) {
            mToolbarTitle.setText("人才认定");
            salary = getIntent().getStringExtra("salary");
            isBoss = getIntent().getStringExtra("isBoss");
        }

        // Paths passed in are kept as the current values, so submit can succeed without picking
        // again; a non-empty path hides the placeholder layout and loads the image.
        frontImagePath = getIntent().getStringExtra("frontImg");
        backImagePath = getIntent().getStringExtra("backImg");
        if (!TextUtils.isEmpty(frontImagePath)) {
            mLlFrontLayout.setVisibility(View.GONE);
            GlideArms.with(this)
                .load(frontImagePath)
                .priority(Priority.HIGH)
                .into(mIvFront);
        }
        if (!TextUtils.isEmpty(backImagePath)) {
            mLlBackLayout.setVisibility(View.GONE);
            GlideArms.with(this)
                .load(backImagePath)
                .priority(Priority.HIGH)
                .into(mIvBack);
        }
        // The positive button closes the page; the negative listener does nothing, so the button
        // only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
            .setMessage("是否取消本次认证？（之前所有操作将被撤销！）").setPositiveButton("去意已决", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        exitDialog = builder.create();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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


    /**
     * One handler serves three views, chosen by view id.
     */
    @OnClick({R.id.rl_get_front, R.id.rl_get_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_get_front:

                Intent intentFront = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentFront, REQUEST_FRONT);

                break;
            case R.id.rl_get_back:
                Intent intentBack = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentBack, REQUEST_BACK);
                break;
            case R.id.submit:
                // Front is checked before back, so when both are missing the user is asked for the
                // front photo first.
                if (TextUtils.isEmpty(frontImagePath)) {
                    showMessage("请添加身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    showMessage("请添加身份证反面照片");
                    return;
                }
                // Apply mode calls submitIdCardInfo without the type; the other modes call
                // uploadBothSides with the type as text, for example TYPE_TALENT becomes "2".
                if (type == TYPE_APPLY) {
                    mPresenter.submitIdCardInfo(realName, telephone, frontImagePath, backImagePath, idCard, salary,
                        isBoss);
                } else {
                    mPresenter.uploadBothSides(realName, telephone, frontImagePath, backImagePath, idCard, "" + type, salary,
                        isBoss);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result is handled; any other result code leaves the earlier path
        // and image as they were.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (null != data) {
                if (requestCode == REQUEST_FRONT) {
                    // With the select limit of 1, the first item is the picked image; its path
                    // replaces the stored one after it is shown.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    mLlFrontLayout.setVisibility(View.GONE);
                    Glide.with(this)
                        .load(new File(images.get(0).path))
                        .into(mIvFront);
                    frontImagePath = images.get(0).path;
                    Logger.d("front" + images.size());
                } else if (requestCode == REQUEST_BACK) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    mLlBackLayout.setVisibility(View.GONE);
                    Glide.with(this)
                        .load(new File(images.get(0).path))
                        .into(mIvBack);
                    backImagePath = images.get(0).path;
                    Logger.d("back" + images.size());
                }
            } else {
                // Shown when the picker reports items but returns no Intent.
                android.widget.Toast.makeText(this, "没有数据", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onBackClick() {
        // The isShowing check stops a second tap from showing the dialog again while it is already
        // up.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back never closes the page directly; only the
        // dialog's positive button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialog != null && !exitDialog.isShowing()) {
                exitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showUploadedImage(String message) {
        // Posted before the success page opens so listeners can refresh; a message equal to "1"
        // picks the real-name title, and any other value picks the talent title.
        EventBus.getDefault().post(new UpdateInfoEvent(false));
        Intent intent = new Intent(this, SuccessActivity.class);
        intent.putExtra("content_name", "  提交成功，正等待后台审核，请勿重复提交");
        intent.putExtra("title_name", DataHelper.isEqual(message, "1") ? "实名认证" : "人才认定");
        startActivity(intent);
        finish();
    }

    @Override
    public void onUploadComplete() {
        // Unlike showUploadedImage, this also dismisses the LoadingUtils dialog before moving on.
        LoadingUtils.dismiss();
        EventBus.getDefault().post(new UpdateInfoEvent(false));
        Intent intent = new Intent(this, SuccessActivity.class);
        intent.putExtra("content_name", "申请成功");
        intent.putExtra("title_name", "申请卡");
        startActivity(intent);
        finish();
    }

}
