/*
 * Hosts a WebView screen that loads either a URL or a raw HTML fragment passed in the Intent,
 * adding login and client query parameters to URLs first. initView builds the WebView and attaches
 * its page client, chrome client and JavaScript bridge; handleIntent then reads the extras and
 * starts the load, and it runs again on onNewIntent and on pull-to-refresh. The two clients update
 * the toolbar title, the loading indicator and the state layout, and they pass per-load state
 * through the hasError and pageFinished flags. JavaScript is switched on in onResume and off in
 * onStop. In payment mode, leaving the screen returns RESULT_REFRESH_ORDER with a "type" extra set
 * to "RefreshOrderList".
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LoadingUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import kotlinx.android.synthetic.main.public_activity_webview.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class WebViewActivity : StatusActivity<IPresenter>(), OnRefreshListener {

    /**
     * The toolbar colour follows the city code that initData reads from preferences. If this runs
     * before initData, city is still the empty default, so the superclass colour is used.
     */
    override fun getToolbarBg(): Int {
        return when (city) {
            "FS" -> R.color.colorHomeTabRed
            "NA" -> R.color.colorHomeBlue
            else -> super.getToolbarBg()
        }
    }

    /**
     * The order matters: city is read first, then initView creates the WebView, so that
     * handleIntent has a view to load into.
     */
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()
        initView()
        val intent: Intent = intent
        handleIntent(intent)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.public_activity_webview
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Teardown loads blank content and clears history, then detaches the view from its parent
     * before destroying it. The field is then nulled, so later callbacks that use webView?. do
     * nothing.
     */
    override fun onDestroy() {
        LoadingUtils.clear()
        webView?.let {
            webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView?.clearHistory()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        webView?.let {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
                webView?.goBack()
                backPending = true
                return true
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isPayUrl) {
                    intent.putExtra("type", "RefreshOrderList");
                    this@WebViewActivity.setResult(RESULT_REFRESH_ORDER, intent);
                    this@WebViewActivity.finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-runs the URL or HTML loading with the extras of the newly delivered Intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * JavaScript is enabled here and disabled again in onStop, so scripts only run while the
     * screen is in the foreground.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        webView?.settings?.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        webView?.settings?.javaScriptEnabled = false
    }

    /**
     * type is read only here, not in handleIntent, so an Intent delivered later through
     * onNewIntent does not change it. context is stored for the LoadingUtils.show calls.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        type = intent.getStringExtra(TYPE_KEY)
        appManager = appComponent.appManager()
        repositoryManager = appComponent.repositoryManager()
        errorHandler = BaseApplication.getInstance().appComponent.rxErrorHandler()
        context = this@WebViewActivity
    }

    /**
     * Pull-to-refresh repeats the full intent handling rather than calling reload, so the URL is
     * rebuilt with freshly appended user parameters.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        val intent = intent
        handleIntent(intent)
    }

    /**
     * Deletes the two WebView databases, then recursively removes the cache directories under
     * cacheDir and filesDir. A failure in deleteDatabase is caught and printed, so the directory
     * cleanup still runs.
     */
    fun clearWebCache() {
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (e: Exception) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        val appCacheDir =
            File(filesDir.absolutePath + WEB_CACHE_DIR);
        Log.e(TAG, "appCacheDir path=" + appCacheDir.absolutePath);

        val webviewCacheDir = File(cacheDir.absolutePath + "/webviewCache");
        Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.absolutePath);

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * Works depth-first: a directory's children are deleted before the directory itself, because
     * File.delete fails on a non-empty directory.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                val files = file.listFiles();
                for (i in files.indices) {
                    val appFile = files[i];
                    deleteFile(appFile);
                }
            }
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.absolutePath);
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initView() {
        findViewById<ImageView>(R.id.iv_left_logo).setImageResource(R.drawable.ic_close)
        webView = Uitils.createWebView(this)
        webView!!.webViewClient = object : WebViewClient() {
            // pageFinished becomes true only if no error was reported during this load. hasError
            // is then reset so the next load starts clean, and the loading indicator is dismissed
            // in every case.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setToolbarText(view!!.title)
                if (!hasError) {
                    pageFinished = true
                }
                hasError = false
                LoadingUtils.dismiss()
            }

            // Shows the content view on every page start, so a retry started from the error view
            // hides that error view again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LoadingUtils.show(context)
                stateLayout.showContentView()
            }

            // Marks the load as failed so that onPageFinished will not set pageFinished. The error
            // view's action reloads the current page.
            override fun onReceivedError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceError: WebResourceError?
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                hasError = true
                pageFinished = false
                NetUtils.sendAppMessageFive()
                stateLayout.showErrorView("网络不给力啊")
                stateLayout.setErrorAction(View.OnClickListener {
                    this@WebViewActivity.webView?.reload()
                })
            }

            // Cancels the load on any SSL error, so pages with invalid certificates are never
            // shown.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 证书无效时不加载页面
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false

                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        LoadingUtils.show(context)
                        LogUtils.e(TAG, url)
                        view!!.loadUrl(url)
                        return true
                    } else if (url.startsWith("baidumap://")) {
                        if (backPending) {
                            finish()
                        }
                        return true
                    } else {
                        return true
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }

            }
        }

        webView?.webChromeClient = object : WebChromeClient() {

            // Shows the alert text in a dialog but confirms the result at once, so the page's
            // script does not wait for the button. Tapping the button closes the screen when the
            // page URL contains leadFlowUI.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Logger.d("onJsAlert url=$url;message=$message")
                TwoBtnDialog(this@WebViewActivity)
                    .title(message)
                    .confirmAction("好的") {
                        if (url!!.contains("leadFlowUI")) {
                            finish()
                        }
                    }
                    .show()
                result!!.confirm()
                return true
            }

            // Requests with audio only ask for RECORD_AUDIO; any request that includes video asks
            // for RECORD_AUDIO and CAMERA. On success, the full requested resource list is
            // granted. For example, [AUDIO_CAPTURE] needs only the microphone, [VIDEO_CAPTURE]
            // needs both permissions, and a request with neither is denied at once.
            override fun onPermissionRequest(request: PermissionRequest?) {
                val traceLogger =
                    LoggerFactory.getTraceLogger()
                traceLogger.debug(
                    request!!.origin.toString(),
                    request.resources.toString()
                )
                val resources: Array<String> = request.resources
                if (isAudioOnly(resources)) {
                    PermissionUtil.requestWithPermissionX(
                        this@WebViewActivity,
                        object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailure() {
                                request.deny()
                            }

                            override fun onRequestPermissionSuccess() {
                                request.grant(resources)
                            }
                        },
                        Manifest.permission.RECORD_AUDIO
                    )
                } else if (containsVideoCapture(resources)) {
                    PermissionUtil.requestWithPermissionX(
                        this@WebViewActivity,
                        object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailure() {
                                request.deny()
                            }

                            override fun onRequestPermissionSuccess() {
                                request.grant(resources)
                            }
                        },
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                } else {
                    request.deny()
                }
            }

            // Page titles go through setToolbarText, which drops empty titles and about:blank.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                setToolbarText(title)
                Logger.d(title)
            }
        }
        // Registers the bridge so that pages can call its @JavascriptInterface methods as
        // window.jsInterface; this is done only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView?.addJavascriptInterface(jsBridge, "jsInterface")
        }
        container?.addView(webView)
    }

    /**
     * Extras are read again on every call. A non-empty url takes priority over html, and if both
     * are empty nothing is loaded.
     */
    private fun handleIntent(intent: Intent) {
        isShare = intent.getBooleanExtra(IS_SHARE_KEY, false)
        isPayUrl = intent.getBooleanExtra(IS_PAY_URL_KEY, false)
        url = intent.getStringExtra(URL_KEY)
        html = intent.getStringExtra(HTML_KEY)
        // The label is set for every type except the speechHelper one. The click listener is
        // attached regardless, and payment mode below hides the button and removes the listener.
        if (TextUtils.isEmpty(type) || type != SPEECH_HELPER_KEY) {
            toolbar_right_text.text = "刷新"
        }
        toolbar_right_text.setOnClickListener { reloadWebView() }

        // In payment mode the close icon returns the same result as the back key in onKeyDown.
        if (isPayUrl) {
            toolbar_right_text.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            iv_left_logo.setOnClickListener {
                intent.putExtra("type", "RefreshOrderList");
                this@WebViewActivity.setResult(RESULT_REFRESH_ORDER, intent);
                this@WebViewActivity.finish();
            }
        }
        needAddUser = intent.getBooleanExtra("needAddUser", true)

        // URLs are loaded through appendParams. HTML is wrapped by wrapHtml and loaded with a null
        // base URL; its title comes from HTML_TITLE_KEY rather than from the page.
        if (!TextUtils.isEmpty(url)) {
            LoadingUtils.show(context)
            webView?.loadUrl(appendParams(url))
        } else if (!TextUtils.isEmpty(html)) {
            title = intent.getStringExtra(HTML_TITLE_KEY)
            if (!TextUtils.isEmpty(title)) {
                setToolbarText(title)
            }
            webView?.loadDataWithBaseURL(null, wrapHtml(html!!), "text/html", "utf-8", null)
        }
    }

    private fun appendParams(str: String?): String {
        var newUrl = str
        if (!TextUtils.isEmpty(str)) {
            // 去掉首尾空白字符
            var i = 0
            var len = str!!.length - 1
            var forcePlus = false
            while (i <= len) {
                val not = str[if (forcePlus) len else i] <= ' '
                if (!forcePlus) {
                    if (not) {
                        i++
                    } else {
                        forcePlus = true
                    }
                } else {
                    if (not) {
                        len--
                    } else {
                        break
                    }
                }
            }
            newUrl = str.subSequence(i, len + 1).toString()
        }

        // User parameters are added only for a logged-in user whose URL has no username= yet.
        // userLevel is added after them, so it always joins with '&'. A failure while reading the
        // level is logged, and only that parameter is left out.
        if (!TextUtils.isEmpty(newUrl)) {
            if (!newUrl!!.contains("username=") && PreferenceUtils.isLoggedIn()) {
                val param = if (!newUrl.contains("?")) {
                    String.format(
                        "?username=%1\$s&userId=%2\$s",
                        PreferenceUtils.getUsername2(),
                        PreferenceUtils.getUserId2()
                    )
                } else {
                    String.format(
                        "&username=%1\$s&userId=%2\$s",
                        PreferenceUtils.getUsername2(),
                        PreferenceUtils.getUserId2()
                    )
                }
                newUrl += param
                try {
                    if (!newUrl.contains("userLevel=")) {
                        val userLevel = if (!newUrl.contains("?")) {
                            String.format("?userLevel=%s", PreferenceUtils.getVipLevel2())
                        } else {
                            String.format("&userLevel=%s", PreferenceUtils.getVipLevel2())
                        }
                        newUrl += userLevel
                    }
                } catch (e: Exception) {
                    Logger.e(e, "")
                }

            }
        }
        // Pages whose URL contains leadFlowUI always get userType=0 appended.
        if (newUrl!!.contains("leadFlowUI")) {
            val userType = if (!newUrl.contains("?")) {
                String.format("?userType=%s", "0")
            } else {
                String.format("&userType=%s", "0")
            }
            newUrl += userType
        }
        // terminalType is added only once, so a URL that is rebuilt again keeps a single copy.
        if (!newUrl.contains("terminalType=")) {
            val terminalType =
                if (!newUrl.contains("?")) "?terminalType=androidClient" else "&terminalType=androidClient"
            newUrl += terminalType
        }
        Logger.e(newUrl)
        return newUrl
    }

    /**
     * Registered in initView as jsInterface. WebView calls these methods on a background thread,
     * not the UI thread.
     */
    var jsBridge: Any = object {

        @JavascriptInterface
        fun jumpActvity(called: String) {
            LogUtils.e(TAG, called)

            Observable.just(called)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(
                    RxLifecycleUtils.bindUntilEvent<Any, ActivityEvent>(
                        (BaseApplication.getInstance().appComponent.appManager().getCurrentActivity() as ActivityLifecycleable)
                        , ActivityEvent.DESTROY
                    ) as ObservableTransformer<Any, Any>
                )
                .subscribe { }
        }


        // The page reports a height in CSS pixels, which is scaled by the screen density; the
        // width is set to the full screen width. For example, a height of 300 at density 2.0 gives
        // 600 px. The layout change is posted to the UI thread.
        @JavascriptInterface
        fun resize(height: Float) {
            Logger.e("height$height")
            this@WebViewActivity.runOnUiThread {
                webView?.layoutParams = LinearLayout.LayoutParams(
                    resources.displayMetrics.widthPixels, (height * resources.displayMetrics.density).toInt()
                )
            }
        }
    }


    /**
     * True only when audio is requested without video. onPermissionRequest checks this first, so
     * requests that include video fall to containsVideoCapture. The strings match the
     * PermissionRequest resource constants.
     */
    private fun isAudioOnly(resources: Array<String>): Boolean {
        return (!resources.contains("android.webkit.resource.VIDEO_CAPTURE")) && resources.contains(
            "android.webkit.resource.AUDIO_CAPTURE"
        )
    }

    private fun containsVideoCapture(resources: Array<String>): Boolean {
        return resources.contains("android.webkit.resource.VIDEO_CAPTURE")
    }


    private fun reloadWebView() {
        webView?.reload()
    }

    /**
     * Keeps the current title when given null, an empty string or about:blank.
     */
    private fun setToolbarText(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            if (!DataHelper.isEqual(title, "about:blank"))
                public_toolbar_title.text = title
        }
    }

    /**
     * Intent extra keys that callers must use, plus the result code sent back in payment mode. The
     * getters expose the private keys.
     */
    companion object {
        const val RESULT_REFRESH_ORDER = 105
        const val REQUEST_CODE_OTHER = 777
        private const val defaultFlag = 32

        const val URL_KEY = "url"
        private const val HTML_KEY = "html"
        private const val HTML_TITLE_KEY = "html_title"
        private const val TYPE_KEY = "type"
        private const val IS_SHARE_KEY = "isShare"
        private const val SPEECH_HELPER_KEY = "speechHelper"
        private const val IS_PAY_URL_KEY = "isPayUrl"
        private const val WEB_CACHE_DIR = "/webcache"

        fun getHtmlKey(): String {
            return HTML_KEY
        }

        fun getHtmlTitleKey(): String {
            return HTML_TITLE_KEY
        }

        /**
         * Wraps a body fragment in a complete document with a device-width, non-zoomable viewport.
         * Images are capped at the page width, iframes are made full width, and the content gets
         * 20px of padding.
         */
        fun wrapHtml(bodyHTML: String): String {
            return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} iframe{width: 100% !important; height:auto; }</style></head><body style=\"margin:0 auto;\"><div style='padding:20px'>$bodyHTML</div></body></html>"
        }

        fun getIsPayUrlKey(): String {
            return IS_PAY_URL_KEY
        }

        fun getIsShareKey(): String {
            return IS_SHARE_KEY
        }

        fun getDefaultFlag(): Int {
            return defaultFlag
        }

        fun getSpeechHelperKey(): String {
            return SPEECH_HELPER_KEY
        }

        fun getTypeKey(): String {
            return TYPE_KEY
        }

        fun getUrlKey(): String {
            return URL_KEY
        }
    }

    /**
     * Created in initView and nulled in onDestroy, so most uses go through ?. calls.
     */
    private var webView: WebView? = null
    private var url: String? = null
    private var html: String? = null
    private var title: String? = null
    private var type: String? = null
    private var appManager: AppManager? = null
    private var errorHandler: RxErrorHandler? = null
    private var repositoryManager: IRepositoryManager? = null
    private var backPending = false
    private var needAddUser = true
    private var context: Context? = null
    private var isShare = false
    /**
     * Set from IS_PAY_URL_KEY on each handleIntent call; it controls the toolbar buttons and the
     * result returned on back.
     */
    private var isPayUrl = false

    private var tempUrl: String = ""
    private var tempTitle: String = ""
    /**
     * Per-load flags: onReceivedError sets hasError, and onPageFinished consumes it before setting
     * pageFinished.
     */
    private var pageFinished = false
    private var hasError = false
    /**
     * Filled from PreferenceUtils in initData and used only to choose the toolbar colour.
     */
    private var city: String = ""
}
