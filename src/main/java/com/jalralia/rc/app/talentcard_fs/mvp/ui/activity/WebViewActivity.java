/*
 * Shows a URL or a raw HTML fragment in an H5 container web view and links that page to native
 * screens. initData builds the web view through initView, which creates the page, its clients and
 * the JavaScript bridge. handleIntent then reads the extras and either loads a URL with user query
 * parameters appended or wraps HTML in a mobile layout. Pages call WebJsBridge methods, and their
 * scheme strings pass through urlSubject into handleScheme, which starts activities, shares, runs
 * proxies or loads other URLs. Results from network calls, the contact picker and face checks go
 * back to the page as javascript: URLs such as faceCallBack and getReturnNum.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uc.webview.export.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.ExperienceUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MedicarePerson;
import com.jalralia.rc.app.talentcard_fs.app.utils.UrlAnalyzeUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ShareWebItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health.HealthProduct;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshCouponEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshWebViewEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.FreeFlowProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.ReIdentificationProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.SDReIdentificationProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.SecretaryProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.ApplyCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.utils.DialogUtils;
import me.jessyan.armscomponent.commonres.utils.PermissionUtil;
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo;
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Reached through the router path shown. Callers pass EXTRA_URL or EXTRA_HTML, or set
 * EXTRA_IS_SHARE with a ShareWebItem under "data"; the extras "needAddUser" and "isCognizance" are
 * also read.
 */
@Route(path = "/app/WebViewActivity")
public class WebViewActivity extends StatusActivity implements OnRefreshListener {
    public static final int DEFAULT_REQUEST_CODE = 300;
    /**
     * Request code used when the "login" scheme opens LoginActivity for a result.
     */
    public static final int LOGIN_REQUEST_CODE = 32;
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_HTML = "html";
    public static final String EXTRA_HTML_TITLE = "html_title";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IS_SHARE = "isShare";
    public static final String SPEECH_HELPER_TYPE = "speechHelper";
    public static String EXTRA_IS_IMAGE_PREVIEW = "isImagePreview";
    /**
     * Appended to getFilesDir() to name the app cache directory that clearWebCache removes.
     */
    private static final String WEB_CACHE_DIR = "/webcache";
    @BindView(com.jess.arms.R.id.container)
    AutoLinearLayout mContainer;
    @BindView(R.id.toolbar_right_icon)
    ImageView mToolbarRightIcon;
    @BindView(R.id.webView_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @BindView(R.id.iv_left_logo)
    ImageView mIvLeftLogo;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.web_top_title)
    AutoFrameLayout web_top_title;
    /**
     * Set by initView only when the H5 service lookup succeeds; webView is the container's web
     * view taken from this page.
     */
    private H5Page page;
    private H5WebView webView;
    private String loadUrl;
    private String loadHtml;
    private String pageTitle;
    private String pageType;
    private IRepositoryManager repositoryManager;
    /**
     * Pending file-chooser callbacks. When set, each one is answered once by pickImage with the
     * picked file or by filterPickResult with null, and then nulled so it is never answered twice.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;
    private ValueCallback fileCallback;
    /**
     * Created in initView and nulled in onDestroy; WebJsBridge.jumpActvity pushes into it only
     * while it is non-null.
     */
    PublishSubject<String> urlSubject;
    /**
     * A message with what equal to 2 shows a toast, what equal to 1 is ignored, and any other
     * value falls through the switch with no effect.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "联网授权失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private TwoBtnDialog cardDialog;
    private boolean reloadRequested = false;
    private ExperienceUtils.TYPE shareType;
    RxErrorHandler errorHandler;
    /**
     * Read from the "needAddUser" extra, with true as the default; when false, appendRequestParams
     * returns the trimmed URL with nothing appended.
     */
    private boolean needAddUser = true;
    /**
     * Product cache replaced by setHealthProducts. WebJsBridge.healthBusiness fetches it from the
     * server only while it is empty.
     */
    List<HealthProduct> healthProducts = new ArrayList<>();
    private boolean isShare = false;
    /**
     * Controls both the img click script injected when a page finishes loading and the
     * "imagelistener" interface that handleIntent adds for HTML content.
     */
    private boolean injectImageListener = true;
    /**
     * Taken from the query string of a healthPackageUI URL in handleIntent; couponId is what the
     * "HealthyGiftBagShare" scheme sends to checkActivityUserStatus.
     */
    private String healthMealId = "";
    private String couponId = "";
    private String webTitle = "";
    private AppManager appManager;

    @SuppressLint("CheckResult")
    private void bindUrlSubject(PublishSubject<String> subject) {
        // Debounce keeps only the last scheme of a burst: two jumpActvity calls 100 ms apart run
        // handleScheme once, with the second string, 500 ms after it. The lifecycle binding ends
        // the subscription together with the activity.
        subject.debounce(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(WebViewActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((scheme) -> handleScheme(scheme));
    }

    /**
     * Deletes the two web view databases, then the webviewCache directory under the cache dir and
     * the webcache directory under the files dir. Database errors are only printed, so the
     * directory cleanup still runs.
     */
    public void clearWebCache() {
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + WEB_CACHE_DIR);
        Log.e(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
        if (webviewCacheDir.exists()) {
            deleteFileRecursive(webviewCacheDir);
        }
        if (appCacheDir.exists()) {
            deleteFileRecursive(appCacheDir);
        }

    }

    /**
     * Depth-first: a directory's children are deleted before the directory itself, because
     * File.delete does not remove a non-empty directory. A path that does not exist is only
     * logged.
     */
    public void deleteFileRecursive(File fileOrDirectory) {
        String log = "delete file path=" + fileOrDirectory.getAbsolutePath();
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFileRecursive(files[i]);
                }
            }
            fileOrDirectory.delete();
        } else {
            Log.e(TAG, "delete file no exists " + fileOrDirectory.getAbsolutePath());
        }
    }

    @Subscriber
    public void reloadWebView(LoginEvent event) {
        // Rebuilding from loadUrl appends the now logged-in user's name and id, which were left
        // out while the user was logged out.
        if (event.isLoggedIn() && !TextUtils.isEmpty(loadUrl)) { // HTML content has no url to reload
            // Set here and cleared nowhere in this class.
            reloadRequested = true;
            webView.loadUrl(appendRequestParams(loadUrl));
        }
    }

    @Subscriber
    public void setRefresh(RefreshWebViewEvent event) {
        // Re-runs handleIntent on the current intent, which loads the page again from its extras.
        handleIntent(getIntent());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // pageType decides in handleIntent whether the toolbar text reads as a refresh action.
        pageType = getIntent().getStringExtra(EXTRA_TYPE);
        appManager = appComponent.appManager();
        repositoryManager = appComponent.repositoryManager();
        // errorHandler is package-visible because WebJsBridge uses it for its upload subscriber.
        errorHandler = BaseApplication.getInstance().getAppComponent().rxErrorHandler();
        context = this;
    }

    public void checkFaceApiStatus() {
        // Asks the server config for the key faceApiOpenStatusAndroid. A reply of "1" calls
        // onFaceVerified; any other reply, or a failure, calls the page's faceCallBack('1') after
        // a 500 ms timer on the main thread.
        Map<String, String> map = new TreeMap<>();
        map.put("keyWord", "faceApiOpenStatusAndroid");
        NetUtils.getRequestForTSpringPost(repositoryManager, ApiConfiguration.Method.QUERY_CONFIG, map, String.class)
                .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String responseBody) {
                        NetUtils.hideLoading();
                        if (responseBody.equals("1"))
                            onFaceVerified();
                        else
                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    webView.loadUrl("javascript:faceCallBack('1')");
                                }
                            });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        NetUtils.hideLoading();
                        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {

                                webView.loadUrl("javascript:faceCallBack('1')");
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onFaceVerified() {

    }

    public String faceToken;
    public String faceCertifyId;

    /**
     * Registered as "jsInterface" in initView; its methods reach back into this activity through
     * the package-private members.
     */
    public Object jsBridge = new WebJsBridge(this);

    private void setTitleText(String text) {
        // Skips empty titles and "about:blank", so a blank or untitled page keeps the title
        // already shown.
        if (!TextUtils.isEmpty(text) && !DataHelper.isEqual(text, "about:blank")) {
            mToolbarTitle.setText(text);
        }
    }

    /**
     * Uses the same single-image picker settings as WebJsBridge.uploadImage. Here the chosen file
     * goes to the pending file-chooser callbacks instead of being uploaded, and filterPickResult
     * answers them with null when the pick does not succeed.
     */
    private void pickImage() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        Intent intent = new Intent(WebViewActivity.this, ImageGridActivity.class);
        new AvoidOnResult(WebViewActivity.this)
                .startForResult(intent, 55)
                .filter(this::filterPickResult).flatMap(new Function<ActivityResultInfo, ObservableSource<ArrayList<ImageItem>>>() {

            @Override
            public ObservableSource<ArrayList<ImageItem>> apply(ActivityResultInfo activityResultInfo) throws Exception {
                Intent data = activityResultInfo.getData();
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                return Observable.just(result);
            }
        }).subscribe(new Consumer<ArrayList<ImageItem>>() {
            @Override
            public void accept(ArrayList<ImageItem> images) throws Exception {
                if (images.size() > 0) {
                    ImageItem item = images.get(0);
                    String imagePath = item.path;
                    if (!TextUtils.isEmpty(imagePath)) {
                        File file = new File(imagePath);
                        Uri uri = Uri.fromFile(file);
                        // Asks the media scanner to index the picked file before its file URI is
                        // handed to the callbacks.
                        Intent stabilly = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(stabilly);
                        Uri fileUri = Uri.fromFile(file);
                        // Each callback is nulled right after it receives the value, so a later
                        // result cannot reach the same callback.
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(fileUri);
                            filePathCallback = null;
                        }
                        if (filePathsCallback != null) {
                            filePathsCallback.onReceiveValue(new Uri[]{fileUri});
                            filePathsCallback = null;
                        }
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(new Uri[]{fileUri});
                            fileCallback = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps a body fragment in a page with a device-width viewport, zoom disabled, and the content
     * in a div with 20px padding; the onload script gives every img a 100% max width and auto
     * height. For example getHtmlData("<p>x</p>") ends with <div
     * style='padding:20px'><p>x</p></div></body></html>.
     */
    public static String getHtmlData(String bodyHTML) {

        String head = "<script type='text/javascript'> window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.maxWidth = '100%'; $img[p].style.height ='auto'}}</script>";
        String html = head + "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1,user-scalable=no\"> </head><body style=\"margin:0 auto;\">" + "<div style='padding:20px'>" + bodyHTML + "</div>" + "</body></html>";
        return html;
    }

    private void initView() {
        // The subject is subscribed here, before handleIntent loads any content that could call
        // jumpActvity.
        urlSubject = PublishSubject.create();
        bindUrlSubject(urlSubject);
        mIvLeftLogo.setImageResource(R.drawable.ic_close);
        // Looks up the H5 service through the framework's micro-application context; if the lookup
        // returns null, no page or web view is created.
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle h5Bundle = new H5Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("appId", "appId");
        // initData calls this method before handleIntent, so loadUrl is still null at this point.
        // The content actually shown arrives through the later loadUrl or loadDataWithBaseURL
        // calls.
        bundle.putString("url", loadUrl);
        h5Bundle.setParams(bundle);
        if (h5Service != null) {
            page = h5Service.createPage(this, h5Bundle);
            View view = page.getContentView();
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mContainer.addView(view);
            webView = (H5WebView) page.getWebView();
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new H5WebViewClient((H5PageImpl) page) {
                @Override
                public void onPageFinished(APWebView webView, String url, long startTime) {
                    super.onPageFinished(webView, url, startTime);
                    setTitleText(webView.getTitle());
                    // loadingNewPage stops pageLoaded from being set on one finish event and is
                    // then reset; every other finish sets pageLoaded.
                    if (!loadingNewPage)
                        pageLoaded = true;
                    loadingNewPage = false;
                    LoadingUtils.dismiss();
                    if (WebViewActivity.this.webView != null) {
                        if (injectImageListener) {
                            // After each page finishes, sets an onclick on every img element that
                            // calls window.imagelistener.openImage with the image's src.
                            // handleIntent adds that interface only for HTML content.
                            webView.loadUrl("javascript:(function(){" +
                                    "var objs = document.getElementsByTagName(\"img\"); " +
                                    "for(var i=0;i<objs.length;i++)  " +
                                    "{    objs[i].onclick=function()      " +
                                    "{          window.imagelistener.openImage(this.src);      }  }})()");
                        }
                    }
                }

                @Override
                public void onPageStarted(APWebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    // Each page start shows the loading dialog, and onPageFinished dismisses it.
                    LoadingUtils.show(context);
                    if (mStateLayout != null)
                        mStateLayout.showContentView();
                    if (url.startsWith("http://bindsuccess")) {
                        finish();
                    }
                }

                @Override
                public void onReceivedSslError(APWebView webView, APSslErrorHandler sslErrorHandler,
                                               SslError error) {
                    // Cancelling stops any load that has a certificate error instead of continuing
                    // to it.
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(APWebView webView, String url) {
                    if (url == null) {
                        return false;
                    }
                    try {
                        if (url.startsWith("will://")) {
                            Intent intent = new Intent(WebViewActivity.this,
                                    DeepLinkActivity.class);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("http:") || url.startsWith("https:")) {
                            LoadingUtils.show(context);
                            LogUtils.e(TAG, url);
                            webView.loadUrl(url);
                            return true;
                        } else if (url.startsWith("baidumap://") && backToBaidumap) {
                            WebViewActivity.this.finish();
                            return true;
                        } else if (url.startsWith("http://bindSuccess")) {
                            WebViewActivity.this.finish();
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Other schemes, a null-free URL that matched no branch, and any exception
                    // thrown above all fall back to the container client's default handling.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            });
            webView.setWebChromeClient(new H5WebChromeClient((H5PageImpl) page) {
                @Override
                public void onReceivedTitle(APWebView webView, String title) {
                    // Updates the toolbar title as soon as the page reports one; onPageFinished
                    // sets it again from the final title.
                    super.onReceivedTitle(webView, title);
                    setTitleText(title);
                    Logger.d(title);
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Makes the bridge available to pages as window.jsInterface, but only on API level 19
            // and above.
            webView.addJavascriptInterface(jsBridge, "jsInterface");
        }
    }

    private void checkActivityUserStatus(String couponId) {
        // Returns at once without a coupon id. Otherwise it asks the gateway for the user's status
        // on that coupon, and any emitted reply opens a share of the health package page reported
        // through shareListener.
        if (TextUtils.isEmpty(couponId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("method", "checkActivityUserStatus");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("couponId", couponId);
        NetUtils.getRequestForT(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.GATEWAY_URL,
                map, BaseJson.class).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator starts when the request is subscribed and is hidden in
                // onComplete.
                NetUtils.showLoading();
            }

            @Override
            public void onNext(BaseJson value) {
                // The reply body is not inspected; any emitted value leads to the share.
                ShareUtils.ShareWebWx(
                        appManager.getCurrentActivity(),
                        ApiConfiguration.Domain.H5_BASE_URL + "/h5/view/healthPackage/healthPackageUI",
                        "大家帮我点下，免费健康礼包就到手了", "首次参与立享49元健康礼包，快来领取",
                        R.drawable.ic_share_health, shareListener);
            }

            @Override
            public void onError(Throwable e) {
                // NetUtils ends the loading of each reply; with no reply (no network, HTTP error) it is ended here
                if (e instanceof IOException || e instanceof retrofit2.HttpException)
                    NetUtils.hideLoading();
                ArmsUtils.snackbarText(e.getMessage());
            }

            @Override
            public void onComplete() {
                NetUtils.hideLoading();
            }
        });
    }

    interface StringResultCallback {
        void onResult(String url);
    }

    private StringResultCallback stringCallback;

    public static File compressBitmapToFile(Bitmap bitmap, int qulity, int fileLimitSize) {
        // Starts at the given JPEG quality and lowers it by 5 until the size in whole kilobytes,
        // counted with integer division, is at most fileLimitSize. For example, with a limit of
        // 500, 512,100 bytes gives 512100/1024 = 500, which passes, while 513,024 bytes gives 501
        // and triggers another pass at a lower quality.
        int quality = qulity;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int length = baos.toByteArray().length;
        while (length / 1024 > fileLimitSize) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            length = baos.toByteArray().length;
        }
        FileOutputStream fos = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The name is the current time to the second, so two calls within the same second write to
        // the same file in the external storage root.
        String filename = sdf.format(date) + ".png";
        File fileSrc = new File(Environment.getExternalStorageDirectory(), filename);
        try {
            fos = new FileOutputStream(fileSrc);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                // A write failure is only printed, and the File is still returned.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Recycles the input bitmap, so callers must not use it after this call.
        recycleBitmaps(bitmap);
        return fileSrc;
    }

    /**
     * A null array returns at once; null entries and bitmaps that are already recycled are
     * skipped.
     */
    public static void recycleBitmaps(Bitmap... bmps) {
        if (bmps == null) {
            return;
        }
        for (Bitmap bmp : bmps) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    final void loadHealthProducts(final String mealTypeId) {
        // Fetches every health package for the current user. onNext replaces the cache and opens
        // the service for mealTypeId.
        NetUtils.showLoading();
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getAllHealthMealList");
        map.put("userId", PreferenceUtils.getUserId2());
        NetUtils.getRequestForTList(repositoryManager, ApiConfiguration.Domain.GATEWAY_URL, map,
                HealthProduct.class).compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HealthProduct>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<HealthProduct> healthProducts) {
                        setHealthProducts(healthProducts, mealTypeId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As in checkActivityUserStatus, the loading indicator is hidden here only
                        // for network and HTTP failures; other errors go to the handler factory.
                        if (e instanceof IOException || e instanceof retrofit2.HttpException)
                            NetUtils.hideLoading();
                        errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setHealthProducts(final List<HealthProduct> list, String mealTypeId) {
        // Clearing first keeps repeated loads from adding the same packages twice.
        healthProducts.clear();
        healthProducts.addAll(list);
        openHealthService(mealTypeId);
    }

    // opens the service's page for the first insured person whose package covers it
    void openHealthService(String mealTypeId) {
        for (HealthProduct product : healthProducts) {
            // Each business list is wrapped in commas before the search so that ids match whole.
            // For example ",1,3,6," contains ",3,", while ",11," does not contain ",1,".
            if (!("," + product.getHealthMealBusiness() + ",").contains("," + mealTypeId + ",")) continue;
            // Looks up the insured persons of the matching package for this service type.
            NetUtils.queryMedicarePerson(repositoryManager, PreferenceUtils.getUserId2(), mealTypeId, product.getHealthMealCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<MedicarePerson>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull List<MedicarePerson> persons) {
                            // Only the first person returned is used; an empty list shows a notice
                            // instead of opening a page.
                            if (!persons.isEmpty()) loadMedicareUrl(persons.get(0).getPersonName(), persons.get(0).getPersonIdentificationNum(), mealTypeId);
                            else UiUtils.snackbarText("您的健康套餐还未包含该项服务");
                        }
                    });
            // Returns after the first matching package, so at most one query runs. If no package
            // matches, nothing happens and no message is shown.
            return;
        }
    }

    private void loadMedicareUrl(String name, String idCard, String targetType) {
        // Asks the gateway for the service page for this person and type and loads it into this
        // web view; an empty URL leaves the current page as it is.
        NetUtils.showLoading();
        Map<String, String> map = new TreeMap<>();
        map.put("method", "queryMedicareUrl");
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("targetType", targetType);
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.GATEWAY_URL, map,
                String.class).compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(@NonNull String url) {
                        if (!TextUtils.isEmpty(url))
                            webView.loadUrl(url);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof IOException || e instanceof retrofit2.HttpException)
                            NetUtils.hideLoading();
                        // The super call lets the error handler report the failure after the
                        // loading indicator has been hidden for network or HTTP errors.
                        super.onError(e);
                    }
                });
    }

    /**
     * Set only in share mode; the share actions and makeShareExperience read it.
     */
    private ShareWebItem shareWebItem;

    private void handleIntent(Intent intent) {
        // Runs at start and again on each new intent or refresh. Share mode sets only one of
        // loadHtml and loadUrl, so the other keeps any value from an earlier call.
        isShare = intent.getBooleanExtra(EXTRA_IS_SHARE, false);
        if (isShare) {
            try {
                // With no item under "data" the activity closes. An extra of another type throws
                // into the catch below and is only logged.
                shareWebItem = (ShareWebItem) intent.getSerializableExtra("data");
                if (shareWebItem == null) {
                    finish();
                    return;
                }
                // Share HTML takes precedence over the share URL.
                if (!TextUtils.isEmpty(shareWebItem.getHtml())) {
                    loadHtml = shareWebItem.getHtml();
                } else {
                    loadUrl = shareWebItem.getUrl();
                }
                if (shareWebItem != null) {
                    // Share type "08" shows the icon, which starts the share without a panel. An
                    // empty share type shows the text action "分享". Any other type adds no share
                    // action.
                    if ("08".equals(shareWebItem.getShareType())){
                        mToolbarRightText.setVisibility(View.GONE);
                        mToolbarRightIcon.setVisibility(View.VISIBLE);
                        mToolbarRightIcon.setOnClickListener(this::shareNoPanel);
                    }else{
                        if (TextUtils.isEmpty(shareWebItem.getShareType())) {
                            mToolbarRightText.setText("分享");
                            mToolbarRightText.setOnClickListener(this::shareArticle);
                        }
                    }
                    if (!TextUtils.isEmpty(shareWebItem.getArticleId())) {
                        // Opening a shared article records a read-article experience for its id.
                        ExperienceUtils.INSTANCE.makeExpericence(ExperienceUtils.TYPE.READARTICLE, shareWebItem.getArticleId());
                    }
                }
            } catch (Exception e) {
                Logger.e(e, "");
            }
        } else {
            loadUrl = intent.getStringExtra(EXTRA_URL);
            loadHtml = intent.getStringExtra(EXTRA_HTML);
            // The speech-helper type gets no refresh label, and its click does nothing; every
            // other type reloads the page on click.
            if (TextUtils.isEmpty(pageType) || !pageType.equals(SPEECH_HELPER_TYPE))
                mToolbarRightText.setText("刷新");
            mToolbarRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(pageType) || !pageType.equals(SPEECH_HELPER_TYPE))
                        webView.reload();
                }
            });
        }
        // Read before the URL is loaded, because appendRequestParams checks it.
        needAddUser = intent.getBooleanExtra("needAddUser", true);
        // A URL starting with "http" takes precedence over HTML. For example, a normal intent
        // carrying both extras loads only the URL, with parameters appended.
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.startsWith("http")) {
            prefetchUrl(loadUrl);
            webView.loadUrl(appendRequestParams(loadUrl));
        } else if (!TextUtils.isEmpty(loadHtml)) {
            // The title extra is applied first, and a non-empty share item title then replaces it.
            pageTitle = intent.getStringExtra(EXTRA_HTML_TITLE);
            if (!TextUtils.isEmpty(pageTitle)){
                setTitleText(pageTitle);
            }
            if (shareWebItem != null){
                pageTitle = shareWebItem.getTitle();
                if (!TextUtils.isEmpty(pageTitle)){
                    setTitleText(pageTitle);
                }
            }
            // The wrapped HTML is loaded with no base URL, so it has no page origin to resolve
            // relative links against.
            webView.loadDataWithBaseURL(null, getHtmlData(loadHtml), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("healthPackageUI")) {
            // For healthPackageUI pages, the health package id and coupon id are read from the
            // query string for the gift-bag schemes.
            Map<String, String> params = UrlAnalyzeUtils.URLRequest(loadUrl);
            healthMealId = params.get("healthMealId");
            couponId = params.get("couponId");
        }
        // Gives the click script injected in onPageFinished an "imagelistener" interface that
        // holds the image URLs extracted from this HTML. It is added only when HTML content is
        // present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && injectImageListener
                && !TextUtils.isEmpty(loadHtml))
            webView.addJavascriptInterface(new UiUtils.MJavascriptInterface(this,
                    UiUtils.returnImageUrlsFromHtml(loadHtml)), "imagelistener");
    }

    private boolean backToBaidumap;
    private Context context;

    private void prefetchUrl(String loadUrl) {
    }

    private boolean loadingNewPage = false;
    private boolean pageLoaded = false;

    // Appends the user, level and terminal query parameters to the url
    private String appendRequestParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        // With needAddUser false nothing is appended, not even terminalType.
        if (!needAddUser) {
            Logger.e(url);
            return url;
        }
        // User parameters are skipped when the URL already has username= or the user is logged
        // out; userLevel is added only together with them.
        if (!TextUtils.isEmpty(url) && !url.contains("username=") && PreferenceUtils.isLoggedIn()) {
            String format = (url.contains("?") ? "&username=%1$s&userId=%2$s" : "?username=" +
                    "%1$s&userId=%2$s");
            url += String.format(format, PreferenceUtils.getUsername2(), PreferenceUtils
                    .getUserId2());
            try {
                if (!url.contains("userLevel=")) {
                    url += String.format(url.contains("?") ? "&userLevel=%s" : "?userLevel=%s",
                            PreferenceUtils.getVipLevel2());
                }

            } catch (Exception e) {
                Logger.e(e, "");
            }
        }
        // leadFlowUI pages also get userType=0, whether or not the user is logged in.
        if (url.contains("leadFlowUI")) {
            url += String.format(url.contains("?") ? "&userType=%s" : "?userType" +
                    "=%s", "0");
        }
        // The check keeps terminalType from being added twice when a URL that was already
        // processed is passed through again.
        if (!url.contains("terminalType=")) {
            url += (url.contains("?") ? "&terminalType=androidClient" : "?terminalType=androidClient");
        }

        Logger.e(url);
        return url;
    }

    private void shareArticle(View view) {
        // shareType is set before sharing so that shareCallback.onResult records the right
        // experience type.
        shareType = ExperienceUtils.TYPE.SHAREARTICLE;
        ShareUtils.ShareWeb(this, shareWebItem.getShareUrl(), shareWebItem.getShareTitle(),
                shareWebItem.getShareContent(), shareWebItem.getCover(), shareCallback);
    }

    private void shareNoPanel(View view) {
        shareType = ExperienceUtils.TYPE.SHAREARTICLE;
        // reloadPage is passed as the string callback. It ignores its URL argument and reloads the
        // current page.
        ShareUtils.ShareNoPanelWeb(this,view, shareWebItem.getShareUrl(), shareWebItem.getShareTitle(),
                shareWebItem.getShareContent(), shareWebItem.getCover(), shareCallback, this::reloadPage);
    }

    private void reloadPage(String url){
        webView.reload();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh re-reads the current intent, so the page reloads from its extras
        // rather than from its current history entry.
        handleIntent(getIntent());
    }

    public void refreshPage() {
        // Guards against the case where initView never created the web view.
        if (webView != null)
            webView.reload();
    }

    public void makeShareExperience() {
        // Uses the article id when the shared item has one, and an empty id otherwise; shareType
        // comes from the last share action that was started.
        if (shareWebItem != null && !TextUtils.isEmpty(shareWebItem.getArticleId())) {
            ExperienceUtils.INSTANCE.makeExpericence(shareType, shareWebItem.getArticleId());
        } else {
            ExperienceUtils.INSTANCE.makeExpericence(shareType, "");
        }

    }

    private void handleScheme(String scheme) throws Exception {
        // The prefix branches are checked in order before the exact-name switch, so a scheme that
        // matches a prefix never reaches the switch.
        LogUtils.e(TAG, scheme);
        if (scheme.startsWith("orderNo=")) {
            // Example: "orderNo=123" opens the payment screen for order "123", marked as coming
            // from the web view.
            String orderNo = scheme.replace("orderNo=", "");
            Intent topay = new Intent(WebViewActivity.this, PayOrderActivity.class);
            topay.putExtra(PayOrderActivity.Companion.getOrderNoKey(), orderNo);
            topay.putExtra("isFromWebView", true);
            startActivity(topay);
        } else if (scheme.startsWith("identification") || scheme.startsWith("level8Auth")) {
            // A logged-out user is sent to login, and this page stays open.
            if (PreferenceUtils.isLoggedIn()) {
                try {
                    String param = "";
                    if (scheme.startsWith("identification")) {
                        // "identification&isNeedApplyCard=true" stores true. Any other remainder,
                        // including a bare "identification", stores false.
                        param = scheme.replace("identification&isNeedApplyCard=", "");
                    } else if (scheme.startsWith("level8Auth")) {
                        param = scheme.replace("level8Auth&isNeedApplyCard=", "");
                    }
                    if (param.equals("true")) {
                        PreferenceUtils.putBooleanValue("isNeedApplyCard", true);
                    } else {
                        PreferenceUtils.putBooleanValue("isNeedApplyCard", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first &-separated part picks the city: "identification" sets FS, and
                // "identificationNH" in any letter case sets NA. A level8Auth scheme opens neither
                // screen but still finishes the activity. matches is a whole-string regex and acts
                // as equals here.
                String[] datas = scheme.split("&");
                if (datas[0].matches("identification")) {
                    PreferenceUtils.saveCognizanceOfCity("FS");
                    UiUtils.startActivity(CheckInfoActivity.class);
                } else if (datas[0].equalsIgnoreCase("identificationNH")) {
                    PreferenceUtils.saveCognizanceOfCity("NA");
                    UiUtils.startActivity(CheckInfoActivity.class);
                }
                finish();
            } else {
                UiUtils.startActivity(LoginActivity.class);
            }
        } else if (scheme.startsWith("clickType=")) {
            try {
                // "clickType=a&clickTarget=b" passes a and b with "00" as the first argument. The
                // limit of 2 keeps any further & inside the target. A missing target throws, and
                // the error is swallowed.
                String[] datas = scheme.split("&", 2);
                String clickType = datas[0].replace("clickType=", "");
                String clickTarget = datas[1].replace("clickTarget=", "");
                ActivityUtils.INSTANCE.handleClick("00", clickType, clickTarget);
            } catch (Exception e) {
            }
        } else if (scheme.startsWith("needBindCard")) {
            try {
                String param = "";
                // "needBindCard&msg" shows msg in a dialog with a bind action. A bare
                // "needBindCard", or one with more than one &, opens card input directly.
                String[] params = scheme.split("&");
                if (params.length == 2)
                    param = params[1];

                if (!TextUtils.isEmpty(param)) {
                    cardDialog = new TwoBtnDialog(this).title(param).confirmAction("去绑定", this::onConfirmBindCard).cancelAction("返回", v -> {
                    });
                    cardDialog.show();
                } else
                    ArmsUtils.startActivity(InputCardAndNameActivity.class);
            } catch (Exception e) {
            }

        } else if (scheme.startsWith("callNumber&")) {
            try {
                // "callNumber&<number>" opens the dialer with that number; a missing number throws
                // and is printed.
                String[] data = scheme.split("&");
                String mobileNumber = data[1];
                DeviceUtils.openDial(this, mobileNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (scheme.startsWith("shareContent&")) {
            try {
                // Everything after the first & is parsed as a ShareWebItem, so the JSON itself may
                // contain &.
                String[] data = scheme.split("&", 2);
                String shareMessage = data[1];
                ShareWebItem shareItem = FastJsonUtils.INSTANCE.parseObject2(shareMessage, ShareWebItem.class);
                shareType = ExperienceUtils.TYPE.SHAREARTICLE;
                ShareUtils.ShareWeb(WebViewActivity.this, shareItem.getShareUrl(), shareItem
                        .getShareTitle(), shareItem.getShareContent(), shareItem.getCover(),
                        shareCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (scheme.startsWith("floorView&")) {
            try {
                // "floorView&key&value" splits into three parts at most, so & characters inside
                // the value are kept.
                String[] data = scheme.split("&", 3);
                String paramsKey = data[1];
                String paramsValue = data[2];
                ActivityUtils.INSTANCE.startFloorActivity(paramsKey, paramsValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            switch (scheme) {
                case "finish":
                    finish();
                    break;
                case "login":
                    Intent logintToLogin = new Intent(WebViewActivity.this, LoginActivity.class);
                    // The result for this request reaches onActivityResult, which only forwards it
                    // to the share SDK; a LoginEvent, if one is posted, reloads the page through
                    // reloadWebView.
                    startActivityForResult(logintToLogin, LOGIN_REQUEST_CODE);
                    break;
                case "signSuccess":
                    UiUtils.snackbarText("签到成功");
                    EventBus.getDefault().post(new UpdateInfoEvent());
                    break;
                case "addAddressSuccess":
                    // Setting RESULT_OK before finishing tells a caller that started this page for
                    // a result that the step succeeded.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case "ApplyCard":
                    UiUtils.startActivityNeedLogin(ApplyCardActivity.class);
                    // Finishes whichever activity the app manager holds as current after starting
                    // the apply screen.
                    appManager.getCurrentActivity().finish();
                    break;
                case "ApplyTalentCard":
                    ArmsUtils.startActivity(FoBankListActivity.class);
                    break;
                case "contact":
                    getPhoneNumFromContacts();
                    break;
                case "share":
                    ShareUtils.ShareWeb(appManager.getCurrentActivity(), ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/mPage/indexUI", "优粤佛山卡上线啦，分享有豪礼！", "赶紧注册，新人优惠不断", R.mipmap.ic_launcher, shareCallback);
                    // shareType is assigned right after the share starts and is read when
                    // shareCallback reports success.
                    shareType = ExperienceUtils.TYPE.SHAREFRIENDS;
                    break;
                case "signUp":
                    ActivityUtils.INSTANCE.handleClick("01", "01", "signUp");
                    break;
                case "HealthyGiftBag":
                    if (PreferenceUtils.isLoggedIn()) {
                        // This page is loaded without appendRequestParams, so no user or terminal
                        // parameters are added.
                        webView.loadUrl(ApiConfiguration.Domain.H5_BASE_URL + "/h5/view/healthPackage/healthShareUI");
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                    break;
                case "HealthyGiftBagShare":
                    // couponId is filled only for healthPackageUI URLs; when it is empty,
                    // checkActivityUserStatus returns without a request.
                    checkActivityUserStatus(couponId);
                    break;
                case "getCouponForUser":
                    // The activity registers with EventBus here, before posting; onDestroy
                    // unregisters it.
                    EventBus.getDefault().register(this);
                    EventBus.getDefault().post(new RefreshCouponEvent());
                    break;
                case "invite":
                    webView.loadUrl(ApiConfiguration.Domain.INVITE_URL);
                    break;
                case "inviteImmediately":
                    ShareUtils.ShareWeb(appManager.getCurrentActivity(), ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/beInvitedUI" + "?" +
                            "recommendUsername=" + PreferenceUtils.getUsername2(), "优粤佛山卡上线啦，新人注册送豪礼！", "赶紧注册，新人优惠不断",
                            R.mipmap.ic_launcher, shareCallback);
                    shareType = ExperienceUtils.TYPE.INVITEFRIENDS;
                    break;
                case "developing":
                    DialogUtils.showImageViewDialog(this, R.drawable.state_working2);
                    break;
                case "freeFlow":
                    new FreeFlowProxy(this).execute();
                    break;
                case "secretary":
                    new SecretaryProxy(this).execute();
                    break;
                case "personIdentification":
                    PreferenceUtils.saveCognizanceOfCity("FS");
                    new ReIdentificationProxy(this).execute();
                    break;
                case "personIdentificationCC":
                    PreferenceUtils.saveCognizanceOfCity("CC");
                    new ReIdentificationProxy(this).execute();
                    break;
                case "personIdentificationNH":
                    PreferenceUtils.saveCognizanceOfCity("NA");
                    new ReIdentificationProxy(this).execute();
                    break;
                case "personIdentificationSD":
                    PreferenceUtils.saveCognizanceOfCity("SD");
                    new SDReIdentificationProxy(this).execute();
                    break;
                case "goToBankCardList":
                    UiUtils.startActivityNeedLogin(BankCardActivity.class);
                    break;
                case "feedback":
                    UiUtils.startActivity(FeedbackActivity.class);
                    break;
                case "identification":
                    PreferenceUtils.saveCognizanceOfCity("FS");
                    UiUtils.startActivityNeedLogin(CheckInfoActivity.class);
                    finish();
                    break;
                case "identificationNh":
                    PreferenceUtils.saveCognizanceOfCity("NA");
                    UiUtils.startActivityNeedLogin(CheckInfoActivity.class);
                    finish();
                    break;
                case "pushNHCognizance":
                    webView.loadUrl(appendRequestParams(PreferenceUtils.getNhH52() + "?level="
                            + PreferenceUtils.getNhTalentLevel()));
                    break;
                case "pushFSCognizance":
                    webView.loadUrl(appendRequestParams(PreferenceUtils.getFsH52() + "?level="
                            + PreferenceUtils.getFsTalentLevel()));
                    break;
                default:
                    // Any name not listed above shows a placeholder message on the current
                    // activity.
                    UiUtils.makeText(appManager.getCurrentActivity(), "更多应用，敬请期待...");
                    break;
            }
        }

    }

    private void onConfirmBindCard(View view) {
        ArmsUtils.startActivity(InputCardAndNameActivity.class);
        // Dismisses the dialog created in the needBindCard branch after opening card input.
        cardDialog.dismiss();
    }

    private boolean filterPickResult(ActivityResultInfo activityResultInfo) throws Exception {
        // Passes only result code 1004 with data for request 55. Any other result answers each
        // pending file callback with null and clears it, so the page's chooser receives an empty
        // answer.
        if (activityResultInfo.getResultCode() == 1004
                && activityResultInfo.getData() != null
                && activityResultInfo.getRequestCode() == 55)
            return true;
        else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            return false;
        }

    }

    public Observable<List<String>> uploadImages(List<File> imageFiles) {

        // Uploads the files with upload type "commonImg"; WebJsBridge.uploadImage subscribes and
        // keeps the first returned URL.
        Map<String, String> map = new TreeMap<>();
        map.put("uploadType", "commonImg");
        return NetUtils.upLoadFileForListSpring(repositoryManager, ApiConfiguration.Method.UPLOAD_FILE_LIST,
                map, imageFiles);
    }

    /**
     * Used for the health package share: it shows loading on start and hides it on every outcome,
     * without recording experience.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            NetUtils.showLoading();
            LogUtils.e(TAG, "onStart " + platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            NetUtils.hideLoading();
            LogUtils.e(TAG, "onResult " + platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NetUtils.hideLoading();
            UiUtils.makeText(WebViewActivity.this, "分享失败");
            LogUtils.e(TAG, "onError " + platform.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NetUtils.hideLoading();
        }
    };

    /**
     * Used by the article, invite and app shares; only a successful share records experience
     * through makeShareExperience.
     */
    private UMShareListener shareCallback = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {

            NetUtils.hideLoading();
            UiUtils.makeText(WebViewActivity.this, "分享成功");
            LogUtils.e(TAG, "onResult " + platform.toString());
            makeShareExperience();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NetUtils.hideLoading();
            UiUtils.makeText(WebViewActivity.this, "分享失败");
            LogUtils.e(TAG, "onError " + platform.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NetUtils.hideLoading();
            UiUtils.makeText(WebViewActivity.this, "分享取消");
            LogUtils.e(TAG, "onCancel " + platform.toString());
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e(TAG, "onStart " + platform.toString());
        }
    };

    public void getPhoneNumFromContacts() {
        // Once contacts permission is granted, it opens the contact picker with request code 1300,
        // which onActivityResult handles; a denial does nothing.
        PermissionUtil.INSTANCE.requestWithPermissionX(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1300);
            }

            @Override
            public void onRequestPermissionFailure() {

            }

        }, Manifest.permission.READ_CONTACTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the share SDK first, so share flows can finish before the contact
        // result is handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1300) {
            if (null != intent && resultCode == RESULT_OK) {
                try {

                    // Entries in the second returned list are the numbers sent to the page's
                    // getReturnNum.
                    List<List<String>> phoneIdAndPhoneNum = RechargeActivity.readContact(this, intent.getData
                            ());
                    String ss = "";
                    ss += "onActivityResult: " + phoneIdAndPhoneNum.size();
                    if (phoneIdAndPhoneNum != null && phoneIdAndPhoneNum.size() > 0 && phoneIdAndPhoneNum.get(1).size() > 0) {
                        int size = phoneIdAndPhoneNum.get(1).size();
                        // A single number goes to the page after 500 ms on the main thread.
                        // Several numbers open a chooser, and the picked one is sent right away.
                        if (size == 1) {
                            String script = "javascript:getReturnNum('" + phoneIdAndPhoneNum.get(1).get(0) + "');void(0);";
                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>
                                    () {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    webView.loadUrl(script);
                                }
                            });
                        } else {
                            DialogUtils.showToolbarListDialog(this, "请选择",
                                    phoneIdAndPhoneNum.get(1).toArray(new String[size]), new OnOperItemClickL() {
                                        @Override
                                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id, String target) {
                                            String script = "javascript:getReturnNum('" + target + "');void(0);";
                                            webView.loadUrl(script);
                                        }
                                    });
                        }

                    } else
                        Toast.makeText(this, "联系人手机号不存在", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception, including a result with only one list so that index 1 is
                    // missing, shows the same no-number toast.
                    Toast.makeText(this, "联系人手机号不存在", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            backToBaidumap = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (!(v instanceof WebView)) return;
        WebView webView = (WebView) v;
        WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result) return;
        int type = result.getType();
        // image or image link
        if (type == 5 || type == 8) {
            // 提示信息中包含图片的url

            final String extra = result.getExtra();
            menu.setHeaderTitle("下载提示");
            // The save action opens the image URL in a browsable activity rather than writing the
            // file here.
            menu.add(0, v.getId(), 0, "保存图片到手机").setOnMenuItemClickListener(
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            Uri content_url = Uri.parse(extra);
                            intent.setData(content_url);
                            startActivity(intent);
                            return false;
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            LoadingUtils.clear();
            UMShareAPI.get(this).release();
            if (webView != null) {
                // Loading an empty document and clearing history stops the current page. Nulling
                // urlSubject makes later bridge calls to jumpActvity do nothing.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
            }
            EventBus.getDefault().unregister(this);
            urlSubject = null;
            if (page != null) {
                page = null;
            }

        } catch (Exception e) {
            // Any teardown exception is logged, so it never escapes onDestroy.
            LoggerFactory.getTraceLogger().error("", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity reloads from the new intent's extras.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is turned back on at each resume because onStop turns it off. File URLs
        // cannot reach other file or cross-origin content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns JavaScript off while the activity is not visible; onResume turns it back on.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id to the base class; the no-argument initView builds the web view.
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title comes from the stored city, or from the cognizance city when "isCognizance" is
        // set.
        webTitle = PreferenceUtils.getCity();
        if (getIntent().getBooleanExtra("isCognizance", false)) {
            webTitle = PreferenceUtils.getCognizanceOfCity();
        }
        // Must run before handleIntent, which loads content into the web view that initView
        // creates.
        initView();
        handleIntent(getIntent());
    }

    public void submitFaceResult(String name, String idCardNum, String code, String
            encodeStr1, String encodeStr2) {
        // Sends the face-check code and the two encoded images with the user's id and phone.
        // Success calls faceCallBack('1'). Failure shows the error message and calls
        // faceCallBack('0'). Both callbacks run after a 500 ms timer on the main thread.
        Map<String, String> map = new TreeMap<>();
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("telephone", PreferenceUtils.getUsername2());
        map.put("name", name);
        map.put("idcard", idCardNum);
        map.put("delta", code);
        map.put("imageBest", encodeStr1);
        map.put("imageEnv", encodeStr2);
        NetUtils.getRequestForTSpringPost(repositoryManager, ApiConfiguration.Method.FACE_RECOGNITION,
                map, BaseJson.class).compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseJson info) {
                        NetUtils.hideLoading();
                        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                webView.loadUrl("javascript:faceCallBack('1')");
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        NetUtils.hideLoading();
                        Toast.makeText(WebViewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                webView.loadUrl("javascript:faceCallBack('0')");
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
