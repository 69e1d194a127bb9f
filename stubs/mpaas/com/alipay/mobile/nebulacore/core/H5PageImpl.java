// Stand-in for Nebula's H5PageImpl: a WebView page that runs the registered plugins and a small JavaScript bridge (AlipayJSBridge.call).
package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.api.H5WebContentImpl;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5PageImpl implements H5Page {
    private static final String TAG = "H5PageImpl";
    /** Defines AlipayJSBridge.call(action, params, callback) over the native "__nebulaBridge" object. */
    private static final String BRIDGE_JS = "(function(){if(window.AlipayJSBridge)return;var cbs={},n=0;"
            + "window.AlipayJSBridge={call:function(a,p,cb){if(typeof p==='function'){cb=p;p={};}"
            + "var id='cb'+(++n);if(cb)cbs[id]=cb;__nebulaBridge.call(a,JSON.stringify(p||{}),id);},"
            + "_callback:function(id,r){var cb=cbs[id];if(cb)cb(r);}};"
            + "var e=document.createEvent('Events');e.initEvent('AlipayJSBridgeReady',false,false);"
            + "document.dispatchEvent(e);})();";
    /** Plugins of scope "app": one per class for the process. */
    private static final Map<String, PluginEntry> APP_PLUGINS = new HashMap<>();

    private final Activity activity;
    private final Bundle params;
    private final H5Service service;
    private final H5WebView webView;
    private final H5WebContentView webContent;
    private final List<PluginEntry> plugins = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private H5TitleView titleBar;
    private boolean released;

    public H5PageImpl(Activity activity, Bundle params, H5Service service) {
        this.activity = activity;
        this.params = params == null ? new Bundle() : new Bundle(params);
        this.service = service;
        webView = new H5WebView(activity, this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        Object ua = service.getProviderManager().getProvider(H5UaProvider.class.getName());
        if (ua instanceof H5UaProvider) {
            settings.setUserAgentString(((H5UaProvider) ua).getUa(settings.getUserAgentString()));
        }
        H5ViewProvider viewProvider = (H5ViewProvider) service.getProviderManager().getProvider(H5ViewProvider.class.getName());
        H5WebContentView content = viewProvider == null ? null : viewProvider.createWebContentView(activity);
        webContent = content != null ? content : new H5WebContentImpl(activity);
        webContent.getContentView().addView(webView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5WebChromeClient(this));
        webView.addJavascriptInterface(new JsBridge(), "__nebulaBridge");
        service.onPageCreated(this);
        for (H5PluginConfig config : service.getPluginConfigs()) {
            PluginEntry entry = pluginFor(config);
            if (entry != null) {
                plugins.add(entry);
            }
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new ReleaseOnDestroy());
    }

    private PluginEntry pluginFor(H5PluginConfig config) {
        boolean appScope = "app".equals(config.scope);
        synchronized (APP_PLUGINS) {
            if (appScope && APP_PLUGINS.containsKey(config.className)) {
                return APP_PLUGINS.get(config.className);
            }
            try {
                H5SimplePlugin plugin = (H5SimplePlugin) Class.forName(config.className).getDeclaredConstructor().newInstance();
                PluginEntry entry = new PluginEntry(plugin, appScope);
                plugin.onPrepare(entry.filter);
                plugin.onInitialize(this);
                if (appScope) {
                    APP_PLUGINS.put(config.className, entry);
                }
                return entry;
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "cannot create plugin " + config.className, e);
                return null;
            }
        }
    }

    @Override
    public boolean sendEvent(String action, JSONObject param, H5BridgeContext context) {
        if (released || TextUtils.isEmpty(action)) {
            return false;
        }
        H5Event event = new H5Event(action, param == null ? new JSONObject() : param, activity, this);
        H5BridgeContext ctx = context != null ? context : new JsBridgeContext(null);
        List<PluginEntry> current = new ArrayList<>(plugins);
        for (PluginEntry e : current) {
            if (e.filter.hasAction(action) && e.plugin.interceptEvent(event, ctx)) {
                return true;
            }
        }
        for (PluginEntry e : current) {
            if (e.filter.hasAction(action) && e.plugin.handleEvent(event, ctx)) {
                return true;
            }
        }
        // An action that no loaded plugin declares ends here with false, and the page's callback
        // never fires. Nebula differs: its built-in plugins also serve common JSAPIs such as
        // setTitle or toast, while this stub loads only the plugins registered through
        // addPluginConfig.
        return false;
    }

    /** Told by the web view before it loads a url. */
    public void onShouldLoadUrl(String url) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        sendEvent("h5PageShouldLoadUrl", param, null);
    }

    /** Told by H5WebViewClient when a load ends: installs the bridge script, then tells the plugins. */
    public void onPageFinished(String url) {
        webView.evaluateJavascript(BRIDGE_JS, null);
        JSONObject param = new JSONObject();
        param.put("url", url);
        sendEvent("h5PageFinishedSync", param, null);
    }

    public void setTitle(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setProgress(int progress) {
        ProgressBar bar = webContent.getProgress();
        if (bar != null) {
            bar.setProgress(progress);
            bar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    public void setH5TitleBar(H5TitleView titleBar) {
        this.titleBar = titleBar;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Releases the page's plugins (those of scope "page") and forgets the page. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        for (PluginEntry e : plugins) {
            if (!e.appScope) {
                e.plugin.onRelease();
            }
        }
        plugins.clear();
        service.onPageReleased(this);
    }

    @Override
    public View getContentView() {
        return webContent.getContentView();
    }

    @Override
    public APWebView getWebView() {
        return webView;
    }

    @Override
    public H5TitleView getH5TitleBar() {
        return titleBar;
    }

    @Override
    public H5Bridge getBridge() {
        return new H5Bridge() {
            @Override
            public void sendDataWarpToWeb(String name, JSONObject data, H5CallBack callback) {
                String script = "(function(){var e=document.createEvent('Events');e.initEvent(" + JSON.toJSONString(name)
                        + ",false,false);e.data=" + JSON.toJSONString(data) + ";document.dispatchEvent(e);})();";
                runJs(script);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            }
        };
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public boolean isTinyApp() {
        return !TextUtils.isEmpty(params.getString("appId"));
    }

    private void runJs(final String script) {
        mainHandler.post(() -> {
            if (!released) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private static final class PluginEntry {
        final H5SimplePlugin plugin;
        final H5EventFilter filter = new H5EventFilter();
        final boolean appScope;

        PluginEntry(H5SimplePlugin plugin, boolean appScope) {
            this.plugin = plugin;
            this.appScope = appScope;
        }
    }

    /** Answers one call of AlipayJSBridge.call through its callback; with no callback id the result is dropped. */
    private final class JsBridgeContext implements H5BridgeContext {
        private final String callbackId;

        JsBridgeContext(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public boolean sendBridgeResult(JSONObject result) {
            if (callbackId == null) {
                return false;
            }
            runJs("AlipayJSBridge._callback(" + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(result) + ");");
            return true;
        }

        @Override
        public boolean sendBridgeResult(String key, String value) {
            JSONObject result = new JSONObject();
            result.put(key, value);
            return sendBridgeResult(result);
        }
    }

    /** The object the bridge script calls; it hands each call to the plugins on the main thread. */
    public final class JsBridge {
        @JavascriptInterface
        public void call(final String action, final String params, final String callbackId) {
            mainHandler.post(() -> {
                JSONObject param;
                try {
                    param = JSON.parseObject(params);
                } catch (RuntimeException e) {
                    param = null;
                }
                sendEvent(action, param, new JsBridgeContext(callbackId));
            });
        }
    }

    private final class ReleaseOnDestroy implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                release();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }
    }
}
