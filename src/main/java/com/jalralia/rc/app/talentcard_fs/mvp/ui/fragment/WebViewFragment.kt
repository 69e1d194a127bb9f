/*
 * Shows either a remote page or a raw HTML fragment in a WebView built at runtime, optionally
 * followed by a grid of recommendation items. The factory methods store the target, the mode flags
 * and the list in the arguments Bundle. The overriding initData(Bundle) calls initWebView first,
 * which builds the WebView, wires its clients and JavaScript bridge and adds it to the container,
 * and then the private initData, which loads the content. onDestroy blanks, detaches and destroys
 * the WebView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LoadingUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.android.ActivityEvent
import com.umeng.socialize.UMShareAPI
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RecommendVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.StopProgressEvent
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.GoodsRecommendationAdapter
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.EventBus

/**
 * Has no presenter; setupFragmentComponent and setData are intentionally empty.
 */
class WebViewFragment : BaseFragment<IPresenter>() {

    // The target, its mode and the recommendations are kept in the arguments Bundle, so a fragment
    // the system recreates still loads them.
    private var recommendList: List<RecommendVo>?
        get() = arguments?.getString("recommendList")?.let { FastJsonUtils.parseList(it, RecommendVo::class.java) }
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("recommendList", value?.let { FastJsonUtils.toJsonString(it) }) } }
    /**
     * Created only in initWebView and cleared in onDestroy, so every use checks it for null first.
     */
    private var webView: WebView? = null
    private var url: String?
        get() = arguments?.getString("url")
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("url", value) } }
    private var isHtml: Boolean
        get() = arguments?.getBoolean("isHtml") ?: false
        set(value) { arguments = (arguments ?: Bundle()).apply { putBoolean("isHtml", value) } }
    private var isSpecialMode: Boolean
        get() = arguments?.getBoolean("isSpecialMode") ?: false
        set(value) { arguments = (arguments ?: Bundle()).apply { putBoolean("isSpecialMode", value) } }
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    companion object {

        private val WEB_CACHE_DIR = "/webcache"

        /**
         * Wraps a body fragment in a page sized to the device width with user zoom off, images
         * capped at full width and iframes stretched across it; for example "<p>x</p>" ends up
         * inside a div with 20px padding.
         */
        fun wrapHtml(bodyHTML: String): String {
            return ("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} "
                    + "iframe{width: 100% !important; height:auto; }</style>"
                    + "</head>"
                    + "<body style=\"margin:0 auto;\"><div style='padding:20px'>"
                    + bodyHTML + "</div></body></html>")
        }

        /**
         * When isHtml is false, target is a URL; when true, it is the HTML body itself; a null or
         * empty list adds no recommendations, and special mode stays false.
         */
        fun newInstance(target: String, isHtml: Boolean, list: List<RecommendVo>?= null): WebViewFragment {
            val webViewFragment = WebViewFragment()
            webViewFragment.url = target
            webViewFragment.isHtml = isHtml
            webViewFragment.recommendList = list
            return webViewFragment
        }

        /**
         * Same as newInstance but sets the mode flag handed to UiUtils.configWebView, and stores
         * no recommendations.
         */
        fun newInstanceWithSpecialMode(target: String, isHtml: Boolean, isSpecialMode: Boolean): WebViewFragment {
            val webViewFragment = WebViewFragment()
            webViewFragment.url = target
            webViewFragment.isHtml = isHtml
            webViewFragment.isSpecialMode = isSpecialMode
            return webViewFragment
        }
    }

    var jsInterface: Any = object: Any() {

        @JavascriptInterface
        fun jumpActvity(jumpType: String) {
            LogUtils.e(TAG, jumpType)
            // Moves the value to the main thread and binds it to the current activity's DESTROY
            // event; the cast requires that activity to implement ActivityLifecycleable. Only
            // "isNeedApplyCard" triggers a toast; any other value is just logged.
            Observable.just(jumpType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindUntilEvent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity() as ActivityLifecycleable, ActivityEvent.DESTROY)).subscribe{data ->
                if (data == "isNeedApplyCard") {
                    UiUtils.makeText(activity, "isNeedApplyCard")
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        // Appended after whatever the container already holds, so the recommendation list added
        // further down sits below the page.
        webView = UiUtils.configWebView(activity, isSpecialMode)
        val linearLayout = view?.findViewById<AutoLinearLayout>(R.id.container)
        linearLayout?.addView(webView)
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.setBuiltInZoomControls(false)
        // Returning false lets the WebView still handle every event; the parent is only barred
        // from intercepting while scrollY is above 0.
        webView?.setOnTouchListener { view, event ->
            Log.e(TAG, "onTouch: " + webView?.scrollY + "       " + webView?.scrollY)
            // Keep the parent from stealing the gesture once the page has been scrolled down
            webView?.let {
                val scrollTop = it.getScrollY()
                it.requestDisallowInterceptTouchEvent(scrollTop > 0)
            }
            return@setOnTouchListener false
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {

                if(webView != null && view != null) {
                    // Runs after every load: the WebView's paddingTop goes through dp2px, so at
                    // density 3.0 a padding of 10 sets the body's paddingTop to 30px. "void 0"
                    // keeps the javascript: URL from replacing the page with a result.
                    view.loadUrl(String.format(Locale.CHINA,
                            "javascript:document.body.style.paddingTop='%dpx'; void 0",
                            AutoSizeUtils.dp2px(requireActivity(), webView!!.paddingTop.toFloat())))
                }

                // Posted on the default EventBus after every finished load, before the image click
                // handlers are attached.
                EventBus.getDefault().post(StopProgressEvent())

                UiUtils.addImageClickListener(view!!)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel()
            }

            // http and https links load in this same WebView and return true; a null URL returns
            // false, and other schemes fall back to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        LogUtils.e(TAG, url)
                        view?.loadUrl(url)
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Logger.d("onJsAlert url=$url;message=$message")
                // The alert becomes a dialog with an empty confirm action, and the result is
                // confirmed at once, so the script resumes without waiting for the user.
                TwoBtnDialog(activity).title(message).confirmAction("好的") { this.onAlertConfirmed(it) }.show()
                result?.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                Logger.d(title)
            }

            private fun onAlertConfirmed(view: View) {
            }
        }

        // Below API 19 the bridge is never registered and jumpActvity cannot be called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView?.addJavascriptInterface(jsInterface, "jsInterface")
        }

        // Skipped for a null or empty list; a single item gets a plain vertical list, and two or
        // more get a 2-column grid.
        recommendList?.let {
            if (it.isNotEmpty()) {
                val recyclerView = RecyclerView(activity!!)
                recyclerView.setLayoutParams(LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                requireView().findViewById<AutoLinearLayout>(R.id.container)!!.addView(recyclerView)

                val layoutManager = GridLayoutManager(activity, 2)

                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                        // 边界处理
                        if (itemPosition % 2 == 0) {
                            outRect.left = AutoSizeUtils.pt2px(activity, 18f)
                            outRect.right = AutoSizeUtils.pt2px(activity, 9f)
                            outRect.bottom = AutoSizeUtils.pt2px(activity, 9f)
                            outRect.top = AutoSizeUtils.pt2px(activity, 9f)
                        } else {
                            outRect.left = AutoSizeUtils.pt2px(activity, 9f)
                            outRect.right = AutoSizeUtils.pt2px(activity, 18f)
                            outRect.bottom = AutoSizeUtils.pt2px(activity, 9f)
                            outRect.top = AutoSizeUtils.pt2px(activity, 9f)
                        }
                    }
                })


                if (recommendList!!.size == 1) {
                    //只有一条推荐，不需要网格布局
                    ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(activity))
                } else {
                    ArmsUtils.configRecyclerView(recyclerView, layoutManager)
                }

                recyclerView.setAdapter(GoodsRecommendationAdapter(recommendList!!.toMutableList()))
                // Keeps the list from taking part in nested scrolling with its parent.
                recyclerView.setNestedScrollingEnabled(false)
            }
        }
    }

    private fun appendParams(param: String): String {
        var param: String? = param

        if (!TextUtils.isEmpty(param)) {
            param = param!!.trim { it <= ' ' }
        }
        if (!TextUtils.isEmpty(param) && !param!!.contains("username=") && PreferenceUtils.isLoggedIn()) {
            val ex = java.lang.String.format(if (param.contains("?")) "&username=%1\$s&userId=%2\$s" else "?username=%1\$s&userId=%2\$s",
                    PreferenceUtils.getUsername2(),
                    PreferenceUtils.getUserId2())
            param += ex
        }

        // The "?" check is repeated after the user parameters are appended, so terminalType is
        // joined with "&" whenever they were added.
        if (!param!!.contains("terminalType=")) {
            param += if (param!!.contains("?")) "&terminalType=androidClient" else "?terminalType=androidClient"
        }

        Logger.e(param)
        return param
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview, container, false)

    }

    override fun initData(savedInstanceState: Bundle?) {

        // Order matters: the private initData does nothing while webView is still null.
        initWebView()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun setData(message: Any?) {}

    override fun onDestroy() {
        LoadingUtils.clear()
        // Requires the fragment to still be attached, since activity!! throws otherwise.
        UMShareAPI.get(activity!!).release()

        if (webView != null) {
            // Blanks the page and history, then removes the WebView from its parent before
            // destroy() so a destroyed view is never left in the layout.
            webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView!!.clearHistory()

            val parent = webView!!.getParent() as ViewGroup
            parent.removeView(webView)
            webView!!.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null or empty url loads nothing. In HTML mode the content loads with a null base URL.
     */
    private fun initData() {
        if (!TextUtils.isEmpty(url)) {
            if (!isHtml) {
                if (webView != null) {
                    webView!!.loadUrl(appendParams(url!!))
                }
            } else {
                if (webView != null) {
                    webView!!.loadDataWithBaseURL(null, wrapHtml(url!!), "text/html", "utf-8", null)
                }
                if (webView != null) {
                    // Registers a second bridge, "imagelistener", built with the image URLs found
                    // in the HTML; an object added this way is only visible to script after the
                    // next page load.
                    webView!!.addJavascriptInterface(UiUtils.MJavascriptInterface(activity,
                            UiUtils.returnImageUrlsFromHtml(url)), "imagelistener")
                }
            }
        }
    }
}
