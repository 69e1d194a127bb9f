/*
 * Drives a user profile screen. Each update method sends a TreeMap of one field plus the stored
 * username through the model's updateMyInformation and, on success, hands the sent value to a view
 * method. The avatar goes in two steps: uploadImage compresses files of 512 KB or more with Luban,
 * then uploadHeadImage uploads the file, takes the first returned URL and posts it as headImg.
 * Apply status and car authentication status are loaded separately; the car request goes through
 * NetUtils instead of the model and handles HTTP errors itself. All streams are bound to the
 * view's lifecycle and deliver on the main thread, and onDestroy clears the injected
 * collaborators.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.HttpException;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyStatus;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CarAuthenticationVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity scope means one presenter is shared by all injections within the same activity
 * component.
 */
@ActivityScope
public class MyInformationPresenter extends BasePresenter<MyInformationContract.Model, MyInformationContract.View> {
    /**
     * Static, so it is shared by every instance in the process; once set it is never reset, so the
     * progress listener is registered at most once, even after this presenter is destroyed.
     */
    private static boolean progressListenerAdded;
    private IRepositoryManager repositoryManager;
    /**
     * These three are set in the constructor and cleared in onDestroy, so requests should not be
     * started after onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public MyInformationPresenter(MyInformationContract.Model model, MyInformationContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * 上传当前用户头像
     */
    private void uploadHeadImage(File newPicFile, final String picName) {
        // Step one uploads the file; bindToLifecycle disposes the request when the view's
        // lifecycle ends, and observeOn moves results to the main thread for the view calls.
        mModel.uploadInformationImage(newPicFile, picName)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull final List<String> imageUrl) {
                        //第二步。上报给服务器
                        Map map = new TreeMap();
                        // Only the first URL is used, so the upload must return at least one;
                        // extra URLs are ignored.
                        map.put("headImg", imageUrl.get(0));
                        // The stored username tells the server which user to update; every update
                        // method here adds it.
                        map.put("username", PreferenceUtils.getUsername2());
                        // Nested inside onNext, so the profile update starts only once the upload
                        // has produced a URL; a failed upload goes to errorHandler and the update
                        // never runs.
                        mModel.updateMyInformation(map)
                                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                                    @Override
                                    public void onNext(@NonNull BaseJson data) {
                                        // The view gets the uploaded URL captured from the outer
                                        // callback, not data from this response.
                                        mRootView.showInformationResult(imageUrl.get(0));
                                    }
                                });
                    }

                });
    }

    /**
     * Sends no parameters from here and passes the returned ApplyStatus to the view unchanged.
     */
    public void loadApplyStatus() {
        mModel.loadApplyStatus()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ApplyStatus>(errorHandler) {
                    @Override
                    public void onNext(@NonNull ApplyStatus data) {
                        mRootView.showApplyStatus(data);
                    }
                });
    }

    public void updateCompanyName(final String companyName) {
        // A TreeMap keeps keys in sorted order; here companyName comes before username.
        Map<String, String> map = new TreeMap<>();
        map.put("companyName", companyName);
        map.put("username", PreferenceUtils.getUsername2());
        mModel.updateMyInformation(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson data) {
                        // On success the view receives the value that was sent, not anything read
                        // from the response.
                        mRootView.showInformationUrl(companyName);
                    }
                });
    }

    public void updateSignName(final String signName) {
        Map<String, String> map = new TreeMap<>();
        map.put("mySignName", signName);
        map.put("username", PreferenceUtils.getUsername2());
        mModel.updateMyInformation(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson data) {
                        mRootView.showInformationNotice(signName);
                    }

                });
    }

    public void updateNickname(final String nickname) {
        Map<String, String> map = new TreeMap<>();
        map.put("nickname", nickname);
        map.put("username", PreferenceUtils.getUsername2());
        mModel.updateMyInformation(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson data) {
                        // The nickname that was sent is passed to showUploadedImage once the
                        // server accepts it.
                        mRootView.showUploadedImage(nickname);
                    }

                });
    }

    public void updateGender(final String gender) {
        Map<String, String> map = new TreeMap<>();
        map.put("gender", gender);
        map.put("username", PreferenceUtils.getUsername2());
        mModel.updateMyInformation(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson data) {
                        // The view is called only on success, with the gender value that was sent;
                        // a failure goes to errorHandler.
                        mRootView.showInformationError(gender);
                    }

                });
    }


    /**
     * 上传图片更新到服务器
     */
    public void uploadImage(final String path, final String picName) {


        //获取进度信息
        if (!progressListenerAdded) {
            // The flag is set before registering, so a later call on any instance skips
            // registration.
            progressListenerAdded = true;
            // The listener watches requests under AUTH_DOMAIN through the ProgressManager
            // singleton.
            ProgressManager.getInstance().addRequestListener(ApiConfiguration.Domain.AUTH_DOMAIN, newProgressListener(TAG));
        }
        {
            File newFile = new File(path);
            // A missing path or a directory does nothing: no upload, no view callback and no
            // error.
            if (newFile.exists() && newFile.isFile()) {
                //不小于 512KB 时先用鲁班压缩再上传
                if (newFile.length() >= 512 * 1024) {
                    // Reached for files of 524288 bytes (512 × 1024) or more; a 600000-byte photo
                    // is compressed first, while a 300000-byte one goes straight to
                    // uploadHeadImage.
                    Luban.with(BaseApplication.getInstance())
                            .load(newFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file, not the original, is uploaded under the
                                    // same picName.
                                    uploadHeadImage(file, picName);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure is only logged; nothing is uploaded
                                    // and the view is not told.
                                    Logger.e("", e);
                                }
                            }).launch();
                } else {
                    uploadHeadImage(newFile, picName);
                }
            }
        }
    }

    /**
     * Static, so the listener captures only logTag and holds no reference to a presenter, even
     * though it is registered with the process-wide ProgressManager.
     */
    private static ProgressListener newProgressListener(final String logTag) {
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                String tag = logTag;
                String message = "onProgress: " + progressInfo.getPercent();
            }

            @Override
            public void onError(long id, Exception e) {
            }
        };
    }

    /**
     * 获取车辆信息
     */
    public void loadCarAuthStatus() {
        // NetUtils.instance is a shared singleton; sendAppMessageFour runs before the request is
        // built and sendAppMessageFive after it terminates.
        NetUtils netUtils = NetUtils.instance;
        netUtils.sendAppMessageFour();
        // Parameters go as a raw map: the method name vehicleVerifyStatus and the stored user id.
        HashMap hashMap = new HashMap();
        hashMap.put("method", "vehicleVerifyStatus");
        hashMap.put("userId", PreferenceUtils.getUserId2());

        // Unlike the other methods this bypasses mModel, taking the repository manager from the
        // application component, and subscribeOn(io) runs the request off the main thread.
        netUtils.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.AUTH_DOMAIN, hashMap, CarAuthenticationVo.class)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                    // Runs after completion or an error, but not when the lifecycle binding
                    // disposes the stream, so in that case this closing call is skipped.
                    netUtils.sendAppMessageFive();

                })
                .subscribe(new ErrorHandleSubscriber<CarAuthenticationVo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull CarAuthenticationVo data) {
                        //车俩认证
                        mRootView.showCarAuthentication(data);
                    }

                    // Because onError is overridden, errorHandler sees only the failures from this
                    // request that are not an HttpException. An HttpException with code 201 is
                    // silent, and any other code shows its message.
                    @Override
                    public void onError(Throwable t) {
                        if (!(t instanceof HttpException)) {
                            super.onError(t);
                            return;
                        }
                        // The try guards the cast and the snackbar call; any exception there is
                        // printed and swallowed, so onError never throws.
                        try {
                            HttpException throwable = (HttpException) t;
                            if (throwable.getCode() != 201) {

                                ArmsUtils.snackbarText(throwable.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * super.onDestroy runs first, then the references held by this presenter are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
