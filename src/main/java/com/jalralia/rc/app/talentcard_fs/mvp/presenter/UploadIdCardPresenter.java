/*
 * Uploads the two sides of an identity card and then sends the card details to the server, in two
 * variants that share the same upload stage. For each side, a value containing "http" in any case
 * counts as already uploaded and is wrapped as a one-element list. Any other value is treated as a
 * local file path. That file is compressed with Luban on an IO thread when it is larger than 2 MB,
 * then uploaded through the model, which emits a list of URLs. The two side streams are zipped
 * into one [front, back] list, which is passed to the model's info request; the result then goes
 * back to the view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import top.zibin.luban.Luban;

/**
 * 上传认证信息
 */
@ActivityScope
public class UploadIdCardPresenter extends BasePresenter<UploadIdCardContract.Model, UploadIdCardContract.View> {
    /**
     * Injected collaborators, held until onDestroy clears them; appManager supplies the current
     * activity for the loading dialog and for Luban's context.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView; the other
     * three values are kept in this class's fields.
     */
    @Inject
    public UploadIdCardPresenter(UploadIdCardContract.Model model, UploadIdCardContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Uploads both sides and, when both resulting URLs pass the "null" text check, calls doUpload
     * with the front URL first and the back URL second. A null or empty frontUrl or backUrl falls
     * through to the file branch, and a null value makes new File throw NullPointerException while
     * the chain is still being built, before any subscription; this method has no catch for it.
     */
    public void uploadBothSides(final String accessToken, final String userId, final String frontUrl, final String backUrl, final String name, final String gender, final String address, final String validity) {
        // The loading dialog is shown over whatever activity AppManager reports as current, before
        // any upload starts.
        LoadingUtils.show(appManager.getCurrentActivity());
        Observable<List<String>> frontObservable, backObservable;
        if (!TextUtils.isEmpty(frontUrl) && frontUrl.toLowerCase().contains("http")) {
            // A mutable list is needed because the zip step appends the back URL to it.
            List<String> frontList = new ArrayList<>(1);
            frontList.add(frontUrl);
            frontObservable = Observable.just(frontList);
        } else {
            // Local path branch: subscribeOn(Schedulers.io()) puts the file length read, the
            // compression and the upload request on an IO thread, off the main thread.
            frontObservable = Observable.just(new File(frontUrl))
                    .map(new Function<File, List<File>>() {
                        @Override
                        public List<File> apply(File file) throws Exception {
                            // 2 * 1024 * 1024 = 2,097,152 bytes. A 3 MB photo goes through
                            // Luban.get(), which compresses synchronously and returns the
                            // resulting files, while a 1.5 MB file is passed on as it is.
                            if (file.length() > 2 * 1024 * 1024) {
                                return Luban.with(appManager.getCurrentActivity()).load(file).get();
                            }

                            // Wraps the original file so both branches yield a List<File> for the
                            // flatMap below.
                            List<File> files = new ArrayList<>();
                            files.add(file);
                            return files;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                        @Override
                        public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                            // Only the first file is uploaded, and the zip step reads only element
                            // 0 of the list the model emits.
                            return mModel.uploadIdCardImage(files.get(0));
                        }
                    });
        }
        // The back side follows the same rules as the front side above.
        if (!TextUtils.isEmpty(backUrl) && backUrl.toLowerCase().contains("http")) {
            List<String> backList = new ArrayList<>(1);
            backList.add(backUrl);
            backObservable = Observable.just(backList);
        } else {
            backObservable = Observable.just(new File(backUrl))
                    .map(new Function<File, List<File>>() {
                        @Override
                        public List<File> apply(File file) throws Exception {
                            if (file.length() > 2 * 1024 * 1024) {
                                return Luban.with(appManager.getCurrentActivity()).load(file).get();
                            }

                            List<File> files = new ArrayList<>();
                            files.add(file);
                            return files;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                        @Override
                        public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                            return mModel.uploadIdCardImage(files.get(0));
                        }
                    });
        }
        // 把反面地址追加到正面列表中
        Observable.zip(frontObservable, backObservable, (List<String> frontList, List<String> backList) -> {
                    // Mutates and returns the front list, so index 0 is always the front URL and
                    // index 1 the back URL; for example, front ["f"] and back ["b"] give ["f",
                    // "b"]. If either side errors, the zipped stream errors and this function is
                    // not called.
                    frontList.add(backList.get(0));
                    return frontList;
                })
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    // Errors from either upload go to RxErrorHandler through
                    // ErrorHandleSubscriber, not to onNext.
                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        boolean flag = true;
                        for (String str : strings) {
                            if (str.contains("null")) {
                                flag = false;
                                break;
                            }
                        }
                        if (!flag) {
                            UiUtils.snackbarText("上传失败，请稍后再试");
                            return;
                        }
                        // strings.get(0) is the front URL and strings.get(1) is the back URL,
                        // following the zip order above.
                        doUpload(accessToken, userId, strings.get(0), strings.get(1), name, gender, address, validity);
                    }
                });
    }

    /**
     * Sends the uploaded image URLs with the card details to the model. The request is bound to
     * the view's lifecycle, and on success the view receives the same gender string that was
     * submitted.
     */
    private void doUpload(String accessToken, String userId, String frontUrl, String backUrl, String name, String gender, String address, String validity) {
        mModel.uploadIdCardInfo(accessToken, userId, frontUrl, backUrl, name, gender, address, validity)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showUploadedImage(gender);
                    }
                });
    }

    /**
     * Runs the same upload stage as uploadBothSides, but the zipped result is retried and
     * delivered on the main thread. The URLs go straight to model.submitIdCardInfo with no "null"
     * check, and success ends with the view's onUploadComplete. RetryWithDelay(2, 3) resubscribes
     * the whole zip, so both side chains are rebuilt and any local file is uploaded again, up to
     * two more times, three seconds apart.
     */
    public void submitIdCardInfo(final String accessToken, final String userId, String frontUrl,
                                 String backUrl, final String name, final String gender, final String address) {
        // The try covers only building and subscribing the chain: synchronous failures, such as
        // new File(null) for a null path, land in the catch, while errors emitted later go to the
        // ErrorHandleSubscribers.
        try {
            LoadingUtils.show(appManager.getCurrentActivity());
            Observable<List<String>> frontObservable, backObservable;
            if (!TextUtils.isEmpty(frontUrl) && frontUrl.toLowerCase().contains("http")) {
                List<String> frontList = new ArrayList<>(1);
                frontList.add(frontUrl);
                frontObservable = Observable.just(frontList);
            } else {
                frontObservable = Observable.just(new File(frontUrl))
                        .map(new Function<File, List<File>>() {
                            @Override
                            public List<File> apply(File file) throws Exception {
                                if (file.length() > 2 * 1024 * 1024) {
                                    return Luban.with(appManager.getCurrentActivity()).load(file).get();
                                }

                                List<File> files = new ArrayList<>();
                                files.add(file);
                                return files;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                            @Override
                            public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                                return mModel.uploadIdCardImage(files.get(0));
                            }
                        });
            }
            if (!TextUtils.isEmpty(backUrl) && backUrl.toLowerCase().contains("http")) {
                List<String> backList = new ArrayList<>(1);
                backList.add(backUrl);
                backObservable = Observable.just(backList);
            } else {
                backObservable = Observable.just(new File(backUrl))
                        .map(new Function<File, List<File>>() {
                            @Override
                            public List<File> apply(File file) throws Exception {
                                if (file.length() > 2 * 1024 * 1024) {
                                    return Luban.with(appManager.getCurrentActivity()).load(file).get();
                                }

                                List<File> files = new ArrayList<>();
                                files.add(file);
                                return files;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                            @Override
                            public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                                return mModel.uploadIdCardImage(files.get(0));
                            }
                        });
            }
            // 把反面地址追加到正面列表中
            Observable.zip(frontObservable, backObservable, (List<String> frontList, List<String> backList) -> {
                        // Same order rule as in uploadBothSides: index 0 is the front URL and
                        // index 1 the back URL, read by onNext below.
                        frontList.add(backList.get(0));
                        return frontList;
                    })
                    .retryWhen(new RetryWithDelay(2, 3))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull List<String> list) {
                            // These locals shadow the method parameters; from here on frontUrl and
                            // backUrl hold the uploaded URLs, not the original inputs.
                            String frontUrl = list.get(0);
                            String backUrl = list.get(1);
                            // This nested request starts only after both uploads have succeeded,
                            // and it is bound to the view lifecycle while the upload stage above
                            // is not.
                            mModel.submitIdCardInfo(accessToken, userId, frontUrl, backUrl, name, gender, address)
                                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                                        @Override
                                        public void onNext(@NonNull BaseJson data) {
                                            mRootView.onUploadComplete();
                                        }
                                    });
                        }
                    });
        } catch (Exception e) {
            // getMessage() may be null or empty, and then a fixed server-busy text is shown
            // instead.
            mRootView.showMessage(TextUtils.isEmpty(e.getMessage()) ? "服务器繁忙，请稍后再试" : e.getMessage());
        }
    }

    /**
     * Runs BasePresenter cleanup first, then drops the injected references; code that reads
     * appManager or errorHandler must not run after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
