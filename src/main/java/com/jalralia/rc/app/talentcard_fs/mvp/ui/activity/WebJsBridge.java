/*
 * Exposes methods that page JavaScript can call on the hosting web activity: they return the
 * stored token and user, pass face-check values on, route health-service requests and scheme
 * strings to the host, and pick and upload one image. Most methods either write host fields and
 * call a host method, or push a string into the host's urlSubject, which drops calls made while
 * that subject is null. uploadImage starts the picker on the UI thread and then holds the calling
 * thread until an AtomicBoolean is cleared by the pick or upload outcome, then returns the stored
 * URL or null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo;
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Keeps the activity that created it in its jsBridge field and drives that activity's
 * package-private fields and methods.
 */
class WebJsBridge
{
    final WebViewActivity host;

    WebJsBridge(final WebViewActivity host)
    {
        this.host = host;
        // Each uploadImage call resets this to null before waiting, so this empty initial value is
        // never what that method returns.
        this.uploadResult = "";
    }

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void faceAuthorization(String token, String certifyId)
    {
        // The token and certify id are stored on the host before checkFaceApiStatus runs; that
        // call queries a server switch and, unless it answers "1", calls the page's
        // faceCallBack('1') after 500 ms.
        host.faceToken = token;
        host.faceCertifyId = certifyId;
        host.checkFaceApiStatus();
    }

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public String getToken()
    {
        return PreferenceUtils.getToken();
    }

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public UserInfoPo getUserInfo()
    {
        return PreferenceUtils.getCurrentUser();
    }

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void healthBusiness(String type)
    {
        // An unknown label leaves serverId empty, and the empty id is still passed on. For example
        // "预约挂号" maps to "1" and "重疾绿通" to "6".
        String serverId = "";
        // Switching on a null string throws NullPointerException, so a null type from the page
        // never reaches the host.
        switch (type)
        {
            case "预约挂号":
                serverId = "1";
                break;
            case "问诊开药":
                serverId = "2";
                break;
            case "专家问诊":
                serverId = "3";
                break;
            case "私人医生":
                serverId = "4";
                break;
            case "二次诊疗":
                serverId = "5";
                break;
            case "重疾绿通":
                serverId = "6";
                break;
        }
        // With an empty cache the host first loads the product list, stores it and then opens the
        // service. Later calls reuse the cached list and skip the request.
        if (host.healthProducts.size() <= 0) host.loadHealthProducts(serverId);
        else host.openHealthService(serverId);
    }

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void jumpActvity(String url)
    {
        // The host debounces this subject by 500 ms and runs handleScheme on the main thread, so
        // several calls in quick succession lead to one action for the last string.
        if (host.urlSubject != null)
            host.urlSubject.onNext(url);
    }

    /**
     * Written by the upload success callback on the UI thread and read by uploadImage on its own
     * thread once the wait loop ends.
     */
    private String uploadResult;

    /**
     * 上传图片：选择一张图片并上传，阻塞直到得到上传结果
     *
     * @return 上传后的图片地址
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public String uploadImage()
    {
        // Stays true until a pick or upload callback below clears it; while it is true, the loop
        // at the end keeps this thread waiting.
        final AtomicBoolean waitingForImageUrl = new AtomicBoolean(true);
        uploadResult = null;
        // Picker setup and the activity-result chain are posted to the UI thread, while the
        // calling thread goes on to the wait loop.
        host.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // Single selection without cropping, so the result list is expected to hold at
                // most one image, and only its first item is used.
                imagePicker.setSelectLimit(1);
                imagePicker.setCrop(false);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(host, ImageGridActivity.class);
                new AvoidOnResult(host)
                        .startForResult(intent, 55)
                        .doOnNext(activityResultInfo -> {
                            // A result for request 55 that is not result code 1004, or that has no
                            // data, ends the wait with uploadResult still null. Results that pass
                            // go on to the filter below.
                            if (activityResultInfo.getRequestCode() == 55
                                    && (activityResultInfo.getResultCode() != 1004 || activityResultInfo.getData() == null))
                                waitingForImageUrl.set(false);
                        })
                        .filter(activityResultInfo -> activityResultInfo.getResultCode() == 1004
                                && activityResultInfo.getData() != null
                                && activityResultInfo.getRequestCode() == 55)
                        .flatMap(new Function<ActivityResultInfo, ObservableSource<ArrayList<ImageItem>>>()
                {

                    @Override
                    public ObservableSource<ArrayList<ImageItem>> apply(ActivityResultInfo activityResultInfo) throws Exception
                    {
                        Intent data = activityResultInfo.getData();
                        ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        return Observable.just(result);
                    }
                }).subscribe(new Consumer<ArrayList<ImageItem>>()
                {
                    @Override
                    public void accept(ArrayList<ImageItem> images) throws Exception
                    {
                        // An empty selection or an empty path ends the wait with a null result;
                        // otherwise the upload callbacks end it.
                        if (images.size() <= 0 || TextUtils.isEmpty(images.get(0).path))
                            waitingForImageUrl.set(false);
                        if (images.size() > 0)
                        {
                            ImageItem item = images.get(0);
                            String imagePath = item.path;
                            if (!TextUtils.isEmpty(imagePath))
                            {
                                NetUtils.showLoading();
                                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                                List<File> files = new ArrayList<>();
                                // Re-encoded as JPEG starting at quality 50 and lowered until it
                                // is at most 500 KB; the decoded bitmap is recycled inside that
                                // call.
                                File file = WebViewActivity.compressBitmapToFile(bm, 50, 500);
                                files.add(file);
                                host.uploadImages(files)
                                        .compose(RxLifecycleUtils.bindUntilEvent(host, ActivityEvent.DESTROY))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ErrorHandleSubscriber<List<String>>(host.errorHandler)
                                        {
                                            @Override
                                            public void onNext(List<String> strings)
                                            {
                                                // Only the first returned URL is kept, matching the
                                                // single file that was uploaded.
                                                uploadResult = strings.get(0);
                                                waitingForImageUrl.set(false);
                                            }

                                            @Override
                                            public void onError(Throwable e)
                                            {
                                                super.onError(e);
                                                waitingForImageUrl.set(false);
                                            }

                                            @Override
                                            public void onComplete()
                                            {
                                                waitingForImageUrl.set(false);
                                            }
                                        });
                            }
                        }
                    }
                });
            }
        });
        // Spins without sleeping until a callback clears the flag or the host starts finishing. A
        // finishing host makes the method return whatever uploadResult holds at that moment.
        while (waitingForImageUrl.get() && !host.isFinishing())
        {

        }
        // Hides the loading indicator shown before the upload; it also runs on paths where no
        // indicator was shown.
        NetUtils.hideLoading();
        return uploadResult;
    }
}
