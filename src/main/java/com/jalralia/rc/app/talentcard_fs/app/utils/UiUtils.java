/*
 * Static UI helpers: most forward to ArmsUtils, and the rest handle login-gated navigation, double
 * back-press exit, margins, locked input fields, password rules, dates, network error text and
 * tapped web images. Back-press timing lives in one static field that all callers share. For web
 * images, returnImageUrlsFromHtml collects the img sources for MJavascriptInterface, and
 * addImageClickListener injects script that calls window.imagelistener.openImage. The interface
 * therefore has to be exposed to the page under the name imagelistener.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.HttpException;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 界面工具: 提示, 启动页面, 尺寸, 颜色, 输入框, 密码规则与网页图片
 */
public class UiUtils {
    /**
     * Matches any string holding at least one listed ASCII symbol; both password checks use it as
     * their symbol class.
     */
    private static final String SYMBOLS = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";
    /**
     * Time of the last back press that showed the hint; it is reset to zero after an exit, so the
     * next press always starts over.
     */
    private static long lastBackTime;

    public static void snackbarText(String text) {
        ArmsUtils.snackbarText(text);
    }

    public static void makeText(Context context, String text) {
        ArmsUtils.makeText(context, text);
    }

    public static void startActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        ArmsUtils.startActivity(activityClass);
    }

    /**
     * 未登录时先去登录页
     */
    public static void startActivityNeedLogin(Intent intent) {
        // Without login the given intent is dropped and only LoginActivity is started; the intent
        // is not passed along.
        if (PreferenceUtils.isLoggedIn()) {
            startActivity(intent);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    public static void startActivityNeedLogin(Class<?> activityClass) {
        if (PreferenceUtils.isLoggedIn()) {
            startActivity(activityClass);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 连续两次返回键(2 秒内)关闭页面; 其他键不处理
     */
    public static boolean twoExit(Activity activity, int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // If the first press stored T, a press at T+1500 finishes the activity, while one at
        // T+2500 shows the hint again and stores T+2500; a press exactly 2000 ms later still
        // counts as the second press.
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            makeText(activity, "再按一次退出");
        } else {
            lastBackTime = 0;
            activity.finish();
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        return ArmsUtils.dip2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        // Adds 0.5 before truncating to round to the nearest pixel: 13sp at scaledDensity 1.5 is
        // 19.5, which gives 20.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Drawable getDrawablebyResource(Context context, int drawableRes) {
        return ArmsUtils.getDrawablebyResource(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ArmsUtils.getColor(context, colorRes);
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    /**
     * 外边距, isDp 为 true 时数值按 dp 换算
     */
    public static void setViewMargin(View view, boolean isDp, int left, int right, int top, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        Context context = view.getContext();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setMargins takes left, top, right, bottom, unlike this method's left, right, top, bottom
        // order; each value goes through dip2px only when isDp is true.
        params.setMargins(isDp ? dip2px(context, left) : left, isDp ? dip2px(context, top) : top,
                isDp ? dip2px(context, right) : right, isDp ? dip2px(context, bottom) : bottom);
        view.setLayoutParams(params);
    }

    /**
     * 设置文字并把光标移到末尾
     */
    public static void setText(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置文字, 有内容时不可再编辑
     */
    public static void setTextNoEdit(EditText editText, String text) {
        setText(editText, text);
        // The field stays editable only for null or empty text: a prefilled value locks it, and an
        // empty one leaves it open for input.
        boolean editable = TextUtils.isEmpty(text);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setEnabled(editable);
    }

    public static void shake(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, me.jessyan.armscomponent.commonres.R.anim.shake));
    }

    public static String encodeToMD5(String text) {
        return ArmsUtils.encodeToMD5(text);
    }

    public static String handleError(Throwable e) {
        if (e instanceof UnknownHostException) {
            return "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (e instanceof HttpException && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "网络异常，未知错误";
    }

    /**
     * 原密码: 8-20 位, 数字/字母/符号至少两种
     */
    public static boolean checkPaw(String psw) {
        if (psw == null || psw.length() < 8 || psw.length() > 20) {
            return false;
        }
        // Counts which of digits, letters and symbols appear: abcd1234 has two kinds and passes,
        // abcdefgh has one and fails.
        int kinds = (psw.matches(".*\\d+.*") ? 1 : 0) + (psw.matches(".*[a-zA-Z]+.*") ? 1 : 0) + (psw.matches(SYMBOLS) ? 1 : 0);
        return kinds >= 2;
    }

    /**
     * 新密码: 8-20 位, 含字母和特殊符号
     */
    public static boolean checkNewPaw(Activity activity, String psw) {
        // Digits do not count here; a letter and a symbol are both required, so abcd1234 fails and
        // abcd@123 passes.
        return psw != null && psw.length() >= 8 && psw.length() <= 20
                && psw.matches(".*[a-zA-Z]+.*") && psw.matches(SYMBOLS);
    }

    public static String getDateString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * time 为毫秒数或 yyyy-MM-dd[ HH:mm:ss]; 无法解析时返回空串
     */
    public static String getDateString(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // All-digit text is read as epoch milliseconds and formatted in the device time zone. A
        // digit string too large for a long makes parseLong throw, because this branch is outside
        // the try.
        if (TextUtils.isDigitsOnly(time)) {
            return getDateString(Long.parseLong(time), pattern);
        }
        try {
            // Text longer than 10 characters is parsed with the time part and shorter text as a
            // date only; any parse failure returns an empty string.
            String format = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return getDateString(new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime(), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static WebView configWebView(Activity activity, boolean isSpecialMode) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // JavaScript must be on for the script injected by addImageClickListener to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // In special mode the page uses its viewport width and starts zoomed out to fit the
        // screen.
        webView.getSettings().setUseWideViewPort(isSpecialMode);
        webView.getSettings().setLoadWithOverviewMode(isSpecialMode);
        return webView;
    }

    /**
     * 页面中的图片点击后交给 imagelistener.openImage
     */
    public static void addImageClickListener(WebView webView) {
        // Only img elements present when this runs get the handler, so call it after the page has
        // loaded; images added later cannot be tapped.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imagelistener.openImage(this.src);      }  }})()");
    }

    public static String[] returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (html != null) {
            // Takes the quoted value of the first attribute in each img tag whose name ends in
            // src, so data-src also counts; case is ignored and unquoted values are not matched.
            // Null html or no match gives an empty array.
            Matcher img = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
            while (img.find()) {
                urls.add(img.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }

    /**
     * 网页图片点击: 打开图片预览, 从点中的那张开始
     */
    public static class MJavascriptInterface {
        private final Context context;
        /**
         * Tapped sources are looked up in this array; a src that is not in it opens the preview at
         * index 0.
         */
        private final String[] imageUrls;

        public MJavascriptInterface(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // Every URL becomes a preview item; position is the last index whose URL equals the
            // tapped src, so tapping the third of three distinct images gives 2.
            ArrayList<ImageItem> images = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < imageUrls.length; i++) {
                ImageItem item = new ImageItem();
                item.path = imageUrls[i];
                images.add(item);
                if (imageUrls[i].equals(img)) {
                    position = i;
                }
            }
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_image_items", images);
            intent.putExtra("extra_from_items", true);
            context.startActivity(intent);
        }
    }
}
