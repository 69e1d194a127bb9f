/*
 * Static helpers that launch a separate payment app and install it from a bundled asset. startPay
 * checks that the app's package is installed, compares its version with a required version held in
 * AppStaticConfig, and then starts its main activity for a result, with the request string in the
 * data extra. isAppInstalled stores the installed version code into AppStaticConfig as a side
 * effect, so isNeedUpdate gives a current answer only after it has run.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 客户端调用支付控件辅助类（对外）
 *
 */
public class PluginPayAssistEx {

    private static String TAG = "PluginPayAssistEx";
    /**
     * Used both as the asset name and as the file name at the external storage root.
     */
    private static String apkName = "RCBPayPlugin.apk";

    public enum SDKResult {
        Result_OK,
        Result_UnInstall,
        Result_NeedUpdate,
        Result_Erro
    };

    /**
     * Copies the asset in 1 KB chunks to the external storage root, then opens that file with a
     * package-archive VIEW intent; I/O errors are only logged.
     */
    public static void installApk(Activity context){
        try {
            final OutputStream myOutput = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+apkName);
            InputStream myInput = context.getAssets().open(apkName);
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            // read returns -1 at end of stream; the loop also stops on a zero-length read.
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }

            myOutput.flush();
            myInput.close();
            myOutput.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + apkName)),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 判断支付插件是否安装
     */
    private static boolean isAppInstalled(Activity context, String pkgName) {
        boolean rtnVal = false;
        PackageManager pkgMan = context.getPackageManager();
        // Scans the installed packages in order and stops at the first name that matches.
        List<PackageInfo> pkgInfoList = pkgMan.getInstalledPackages(0);
        if(pkgInfoList != null) {
            for(int j = 0; j < pkgInfoList.size(); j++) {
                String pName = pkgInfoList.get(j).packageName;
                if(pName != null && pName.equals(pkgName)) {
                    rtnVal = true;
                    // Side effect: saves the found version code for isNeedUpdate to compare.
                    AppStaticConfig.PAYPLUGINVERSIONINSTALL = pkgInfoList.get(j).versionCode;
                    String log = "version:now" + AppStaticConfig.PAYPLUGINVERSIONINSTALL;
                    break;
                }
            }
        }
        return rtnVal;
    }

    public static boolean isNeedUpdate(){
        // With a required version of 3 and an installed version of 2, this gives true; an equal or
        // newer installed version gives false.
        return AppStaticConfig.PAYPLUGINVERSION > AppStaticConfig.PAYPLUGINVERSIONINSTALL;
    }


    /**
     * Any exception during the checks or the launch, such as no matching activity, gives
     * Result_Erro; Result_OK only means the activity was started.
     */
    public static SDKResult startPay(Activity context, int requestCode, String str) {
        try {
            // Must run before isNeedUpdate, because it sets the installed version that
            // isNeedUpdate reads.
            if(!isAppInstalled(context, "com.gdrc.bao.activity")){
                return SDKResult.Result_UnInstall;
            }

            if(isNeedUpdate()){
                return SDKResult.Result_NeedUpdate;
            }

            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.gdrc.bao.activity",
                    "com.gdrc.bao.activity.MainActivity");
            // The JSON request travels as the string extra named data.
            intent.putExtra("data", str);
            intent.setComponent(cn);
            context.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            return SDKResult.Result_Erro;
        }
        return SDKResult.Result_OK;
    }


}
