/*
 * Asks the server for the latest app version and decides whether and how to offer an update.
 * requestVersionUrl sends the check, binds it to the calling activity's lifecycle until DESTROY,
 * and handles the result on the main thread. The result is cached in preferences under
 * "UpdateInfo", and silenceUpdateApp reads that cache back to build the update dialog. Prompts
 * appear on MySettingActivity; MainActivity gets the update dialog directly, and other screens
 * show nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UpdateInfo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MySettingActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class CheckAppVersionUtils {

    /**
     * 请求app的url
     *
     */
    public static void requestVersionUrl(Context context) {
        //到服务器查询最新版版本
        AppComponent appComponent = ((App) context.getApplicationContext()).getAppComponent();
        appComponent.appManager();
        // The context must be an activity whose application is an App and which implements
        // ActivityLifecycleable, or the casts here and below throw ClassCastException.
        IRepositoryManager mRepositoryManager = appComponent.repositoryManager();
        // TreeMap keeps the request parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        map.put("appType", "00");
        map.put("versionCode", "00");
        NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.CHECK_VERSION, map,UpdateInfo.class)
                .compose(RxLifecycleUtils.bindUntilEvent((ActivityLifecycleable) context, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UpdateInfo updateInfo) {
                        // Cached before the comparison because silenceUpdateApp reads this stored
                        // copy rather than the object passed here. It is removed again below when
                        // no update is needed.
                        PreferenceUtils.putObject("UpdateInfo", updateInfo);
                        //如果服务器上版本号大于本地则弹出对话框
                        if (updateInfo.getVersionCode() > DeviceUtils.getVersionCode(context)) {
                            // The settings screen asks first. Any other screen goes straight to
                            // silenceUpdateApp, which acts only for MainActivity.
                            if (context instanceof MySettingActivity) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("发现版本")
                                        .setMessage("建议在WiFi网络环境下载")
                                        .setNegativeButton("暂不更新", (dialog, which) -> dialog.dismiss())
                                        .setPositiveButton("立即更新", (dialog, which) -> {
                                            dialog.dismiss();
                                            silenceUpdateApp(context, updateInfo.getAppUrl());
                                        });
                                builder.create().show();
                            } else {
                                silenceUpdateApp(context, updateInfo.getAppUrl());
                            }
                        } else {
                            // Clearing the cache keeps a later silenceUpdateApp call from offering
                            // an outdated update.
                            PreferenceUtils.removeValue("UpdateInfo");
                            if (context instanceof MySettingActivity) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("提示")
                                        .setMessage("已是最新版本")
                                        .setPositiveButton("好的", (dialog, which) -> dialog.dismiss());
                                builder.create().show();
                            }
                        }
                    }

                    // Network and parse failures are reported only on the settings screen;
                    // checks from other screens stay silent.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (context instanceof MySettingActivity) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示")
                                    .setMessage("检查更新失败，请稍后重试")
                                    .setPositiveButton("好的", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Both branches build the dialog from the copy cached in onNext, so this must run only after
     * that put. Contexts that are neither screen get nothing.
     */
    private static void silenceUpdateApp(Context context, String url) {
        if (context instanceof MySettingActivity) {
            UpdateInfo updateInfo = (UpdateInfo) PreferenceUtils.getObject("UpdateInfo");
            new AppUpdataDialog(context, updateInfo.getAppUrl(), updateInfo.getVersionName(), updateInfo.getContent()).show();
        } else if (context instanceof MainActivity) {
            UpdateInfo updateInfo = (UpdateInfo) PreferenceUtils.getObject("UpdateInfo");
            new AppUpdataDialog(context, updateInfo.getAppUrl(), updateInfo.getVersionName(), updateInfo.getContent()).show();
        }
    }


}
