// Stand-in for MVPArms' DeviceUtils (with the app's additions): device facts, dialer, clipboard and launching other apps.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * dp 转 px
     */
    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void openDial(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * 本应用的 versionCode, 取不到时为 -1
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyTextToBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * 当前进程是否 64 位
     */
    public static boolean is64BitProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        return Build.CPU_ABI.contains("64");
    }

    /**
     * 设备是否支持 64 位
     */
    public static boolean supports64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /**
     * 是否有可用网络
     */
    public static boolean netIsConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 按包名启动另一个应用, 未安装时什么也不做
     */
    public static void startApkActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * 品牌
     */
    public static String getBuildBrand() {
        return Build.BRAND;
    }

    /**
     * 型号
     */
    public static String getBuildModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
