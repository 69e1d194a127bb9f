/*
 * Static helpers for closing a resource while logging only checked exceptions, and for ARouter
 * navigation, including one that sends logged-out users to the login page.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Closeable;

public class Utils {
    private Utils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void closeQuietly(Closeable closeable){
        if(null != closeable){
            try {
                closeable.close();
            }catch (RuntimeException ex){
                // Runtime exceptions are rethrown unchanged. Only checked exceptions from close
                // are logged and swallowed.
                throw ex;
            }catch (Exception e){
                LoggerFactory.getTraceLogger().error("Utils", e);
            }
        }
    }

    public static void navigateWithContext(Context context, String url) {
        ARouter.getInstance().build(url).navigation(context);
    }

    public static void navigate(String url) {
        ARouter.getInstance().build(url).navigation();
    }

    /**
     * When no user is stored, the requested url is not opened and the login route opens instead.
     */
    public static void navigateWithLogin(String url) {
        if (!PreferenceUtils.isLoggedIn()) {
            Utils.navigate("/common/LoginActivity");
        }else {
            ARouter.getInstance().build(url).navigation();
        }
    }

}
