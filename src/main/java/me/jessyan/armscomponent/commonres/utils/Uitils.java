/*
 * Static helpers. Two factories build a full-size WebView, one the system kind and one the UC
 * kind, with the same kinds of settings: JavaScript, zoom, DOM storage, single-column layout and
 * file access. Each also picks its cache mode by network state and stores database and app cache
 * files in a webcache folder under the app's files dir. There is also an MD5 hex helper.
 * sendAppMessage sends a login-less user to LoginActivity and otherwise posts the Intent on
 * EventBus.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import java.security.MessageDigest;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

public class Uitils {
    /**
     * Added to the absolute path of the app's private files directory to give the cache folder.
     */
    private static final String CACHE_DIR_NAME = "/webcache";

    public static WebView createWebView(Context context){
        WebView webView = new WebView(context);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);

        // 设置排版适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setLoadWithOverviewMode(true);// 设置在加载网页时，是否使用“缩小内容使其符合WebView”。设置为true 则代表启用

        //允许媒体无需用户手势即可播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //允许加载本地文件
        webView.getSettings().setAllowFileAccess(true);

        // Online, the normal cache rules apply. Offline, cached copies are used even if stale, and
        // the network is tried only for what is missing.
        if(DeviceUtils.netIsConnected(context)){
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //webview运行混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        // Database and app cache share this one folder.
        String cacheDirPath = context.getFilesDir().getAbsolutePath()+ CACHE_DIR_NAME;
        String TAG = "cacheDirPath=" + cacheDirPath;
        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        //设置Application caches缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        // The params are LinearLayout ones, so they suit a LinearLayout parent and fill it in both
        // directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        return webView;
    }

    public static com.uc.webview.export.WebView createUcWebView(Context context){
        com.uc.webview.export.WebView webView = new com.uc.webview.export.WebView(context);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setLayoutAlgorithm(com.uc.webview.export.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webView.getSettings().setLoadWithOverviewMode(true);// 设置在加载网页时，是否使用“缩小内容使其符合WebView”。设置为true 则代表启用

        //允许加载本地文件
        webView.getSettings().setAllowFileAccess(true);

        // 有网络时默认缓存策略，否则优先使用缓存
        if(DeviceUtils.netIsConnected(context)){
            // Chooses between two numeric cache modes depending on whether the device is online.
            webView.getSettings().setCacheMode(-1);
        }else{
            webView.getSettings().setCacheMode(1);
        }

        //webview运行混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(2);
        }
        //开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = context.getFilesDir().getAbsolutePath()+ CACHE_DIR_NAME;
        String TAG = "cacheDirPath=" + cacheDirPath;
        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        //设置Application caches缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        return webView;
    }

    /**
     * Hashes the UTF-8 bytes of the string with MD5 and returns 32 lowercase hex characters. If
     * hashing throws, the stack trace is printed and the empty hash gives an empty string.
     */
    public static String md5(String string) {
        byte[] hash = {};
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes under 0x10 get a leading zero, so each byte takes two characters. Example:
            // 0x0A becomes "0a", and −1 masks to 255, which becomes "ff".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static void sendAppMessage(Intent message){
        // With no current user, the login screen opens and the message is dropped.
        if (PreferenceUtils.getCurrentUser() == null) {
            ArmsUtils.startActivity(LoginActivity.class);
            return;
        }

        // The Intent is wrapped in a Message with what 5000 and posted under the tag
        // "appmanager_message"; only subscribers registered for that tag receive it.
        Message msg = new Message();
        msg.what = 5000;
        msg.obj = message;
        EventBus.getDefault().post(msg, "appmanager_message");
    }

}
