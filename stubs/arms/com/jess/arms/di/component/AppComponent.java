// Stand-in for MVPArms' AppComponent (the framework's application-wide Dagger component), written by hand.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The application-wide singletons. The short names are the forms the callers use; each hands on to the named one.
 * extras() is a plain thread-safe Map<String, Object> (no separate Cache type).
 */
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    OkHttpClient okHttpClient();

    Map<String, Object> extras();

    default Application d() {
        return application();
    }

    default AppManager a() {
        return appManager();
    }

    default IRepositoryManager i() {
        return repositoryManager();
    }

    default RxErrorHandler f() {
        return rxErrorHandler();
    }

    default ImageLoader g() {
        return imageLoader();
    }

    default Gson e() {
        return gson();
    }
}
