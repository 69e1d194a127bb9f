/*
 * Keeps one shared loading dialog, tied to the context that last showed it. show creates or reuses
 * the dialog and cancels any pending close. dismiss delays the close by 500 ms and skips it while
 * AppManager.loadingCount is above zero, so back-to-back requests do not make the dialog flicker.
 * dismissImmediately closes at once, and clear drops the dialog and context entirely.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * 加载Dialog工具类
 *
 */
public class LoadingUtils {
    private static WeakReference<Context> contextRef;
    private static LoadingDialog dialog;
    /**
     * Created at class load, so it posts to the looper of the thread that first touches this
     * class.
     */
    private static Handler handler = new Handler();
    private static Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            LoggerFactory.getTraceLogger().debug("LoadingUtils","dismissRunnable   show>>"+isShown+"    "+dialog);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                isShown = false;
            }
        }
    };

    /**
     * isShown records that this class showed the dialog; isDismissing marks a delayed close
     * already queued, so dismiss posts it only once.
     */
    private static boolean isShown = false;
    private static boolean isDismissing = false;

    public static void clear() {
        LoggerFactory.getTraceLogger().error("LoadingUtils","clear  "+contextRef);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        contextRef = null;
        isShown = false;
        isDismissing = false;
    }

    public static void dismiss() {
        try {
            if(dialog==null) return;
            if(AppManager.loadingCount>0) return;
            // Reached only when the count is zero or below, so this resets a negative count to
            // zero.
            AppManager.loadingCount = 0;
            LoggerFactory.getTraceLogger().debug("LoadingUtils","dismiss>>"+isShown+"  isDismissing>>>"+isDismissing+"   "+contextRef);
            if (isShown && isDismissing!=true) {
                handler.postDelayed(dismissRunnable, 500L);
                isDismissing = true;
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("LoadingUtils",e);
        }
    }

    public static void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            isDismissing=false;
            isShown=false;
        }
    }

    public static void show(Context context) {
        try {
            Context activity=null;
            if(contextRef!=null) {
                activity=contextRef.get();
            }
            // A new dialog is built when there is none, the earlier context has been collected, or
            // a different context is passed; the old dialog is closed first.
            if(activity==null || (activity!=context) || null==dialog) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                isShown = false;
                contextRef=new WeakReference<Context>(context);
                dialog=new LoadingDialog(context);
            }

            LoggerFactory.getTraceLogger().debug("LoadingUtils","show>>"+isShown+"   "+contextRef);
            if (!isShown) {
                dialog.show();
                isShown = true;
            }
            // A show during the 500 ms window cancels the queued close, so the dialog stays up.
            handler.removeCallbacks(dismissRunnable);
            isDismissing = false;
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("LoadingUtils",e);
        }
    }

}
