/*
 * Configures the app-wide framework through the ConfigModule hooks. applyOptions sets the base
 * URL, HTTP handler, error listener, Gson, OkHttp and RxCache settings. The inject methods add
 * fragment, application and activity lifecycle callbacks to lists the framework supplies. The
 * application callback's onCreate first sets up file handling, screen sizing, the GreenDao session
 * and the route cache on the calling thread. It then hands router, sizing units, crash handler,
 * image picker, logging and a vendor clipboard workaround to a new thread through RxJava. The
 * static daoSession is shared with the rest of the app via getDaoSession.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import me.jessyan.armscomponent.commonsdk.http.Api;
import me.jessyan.armscomponent.commonsdk.http.SecureSSLSocketClient;
import com.jalralia.rc.app.talentcard_fs.app.utils.GlideImageLoader;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoMaster;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoSession;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.MySQLiteOpenHelper;
import me.jessyan.armscomponent.commonsdk.utils.CrashHandler;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // HTTP logging is off and requests default to Api.BASE_URL. Responses pass through
        // GlobalHttpHandlerImpl, which handles token refresh, and Rx stream errors go to
        // ResponseErrorListenerImpl, which shows a message. Gson writes null fields and serializes
        // complex map keys as arrays of entries.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)   //不打印 Http 请求和响应信息
                .baseurl(Api.BASE_URL)                                        //domain url 对外域名
                .imageLoaderStrategy(new GlideImageLoaderStrategy())                      //指定图片框架
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))                  //用来处理 Http 响应结果
                .responseErrorListener(new ResponseErrorListenerImpl())                     //用来处理 Rx 流中发生的所有错误
                .gsonConfiguration((context1, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
            @Override
            public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                // TLS uses the factory and trust manager from SecureSSLSocketClient together with
                // the platform's default hostname verifier. Write, connect and read may each take
                // up to 45 seconds. After that, the device proxy is bypassed and
                // RetrofitUrlManager is attached last, so it can rewrite the host of each request.
                builder.sslSocketFactory(SecureSSLSocketClient.getSSLSocketFactory(), SecureSSLSocketClient.getTrustManager());
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.writeTimeout(45, TimeUnit.SECONDS);
                builder.connectTimeout(45, TimeUnit.SECONDS);
                builder.readTimeout(45, TimeUnit.SECONDS);

                //禁止使用代理
                builder.proxy(java.net.Proxy.NO_PROXY);
                //动态切换域名
                RetrofitUrlManager.getInstance().with(builder);
            }
        }).rxCacheConfiguration((context12, configBuilder) -> {
            // When a cache loader is unavailable, RxCache may return expired data instead of
            // failing. Returning null rather than an RxCache leaves building the cache to the
            // framework.
            configBuilder.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });
    }

    @Override
    public void injectFragmentLifecycles(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment created under the framework's watched FragmentManagers is marked
                // retained, so the fragment instance and its fields survive activity recreation on
                // configuration changes.
                f.setRetainInstance(true);
            }
        });
    }

    @Override
    public void injectAppLifecycles(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onCreate(@NonNull Application application) {
                // initDaoSession runs before the Observable, so getDaoSession is already set when
                // onCreate returns. Everything in onNext is delivered through observeOn and may finish
                // later, so ARouter and the crash handler may not be ready yet at that point.
                ando.file.core.FileOperator.init(application, me.jessyan.armscomponent.commonsdk.BuildConfig.DEBUG);
                // Screen sizing is initialized on the calling thread, but its unit settings are
                // only changed later, inside onNext on another thread.
                me.jessyan.autosize.AutoSizeConfig.getInstance().init(application);
                // Opening the writable database happens here, synchronously, on the thread that
                // calls onCreate.
                initDaoSession(application);
                RouteTableCache.seed(application);
                // Observable.just emits the application once, and observeOn delivers it on a newly
                // created thread, so onNext runs alongside the rest of startup. The Disposable is
                // not stored, so nothing cancels this work.
                Observable.just(application).observeOn(Schedulers.newThread()).subscribe(new Observer<Application>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(Application application) {
                        ARouter.init(application);
                        // Layouts are adapted only in pt subunits; dp and sp are left unscaled.
                        // setCustomFragment(true) lets fragments supply their own sizing.
                        AutoSizeConfig.getInstance()
                                .getUnitsManager()
                                .setSupportDP(false)
                                .setSupportSP(false)
                                .setSupportSubunits(Subunits.PT);
                        AutoSizeConfig.getInstance().setCustomFragment(true);
                        //leakCanary内存泄露检查
                        if (LeakCanary.isInAnalyzerProcess(application)) {
                            // In LeakCanary's analyzer process everything after this check is
                            // skipped, including the crash handler, image picker and logger setup.
                            return;
                        }
                        // RefWatcher.DISABLED is stored in the framework's extras map under the
                        // RefWatcher class name, so code that looks it up there gets a watcher
                        // that does nothing.
                        ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
                        ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
                            switch (message.what) {
                                case 0:
                                    break;
                            }
                        });
                        /* 收集崩溃日志 */
                        CrashHandler.getInstance().init(application);

                        // The picker allows one image at a time, offers the camera, and does not
                        // crop. The rectangle focus of 800x800 and the output of 1000x1000 are its
                        // crop parameters.
                        ImagePicker mImagePicker = ImagePicker.getInstance();//单例调用方式
                        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                        mImagePicker.setShowCamera(true);
                        mImagePicker.setCrop(false);
                        mImagePicker.setSaveRectangle(true);
                        mImagePicker.setSelectLimit(1);
                        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                        mImagePicker.setFocusWidth(800);
                        mImagePicker.setFocusHeight(800);
                        mImagePicker.setOutPutX(1000);
                        mImagePicker.setOutPutY(1000);
                        /* log格式化 */
                        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                                .showThreadInfo(false)
                                .logStrategy(new RandomTagStrategy())
                                .methodCount(1)
                                .tag("TALENT")
                                .build();
                        // isLoggable returns false for every priority and tag, so this adapter
                        // prints nothing. That includes the Logger.d call at the end of onNext,
                        // even though the format strategy with the TALENT tag is built.
                        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                            @Override
                            public boolean isLoggable(int priority, String tag) {
                                return false;
                            }
                        });
                        /* 三星 SDK 19~21 的剪贴板兼容处理 */
                        try {
                            // The reflective newInstance call with the application context is made
                            // only for that manufacturer on API 19 to 21. Any failure, including
                            // the class not existing, is caught and printed so that startup
                            // continues.
                            if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                                if ((Build.VERSION.SDK_INT >= 19) && (Build.VERSION.SDK_INT <= 21)) {
                                    Method newInstance = Class.forName("android.sec.clipboard.ClipboardUIManager").getDeclaredMethod("newInstance", Context.class);
                                    newInstance.setAccessible(true);
                                    newInstance.invoke(null, application.getApplicationContext());
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // PreferenceUtils.getOrCreateUniqueId still runs here even though the
                        // adapter above suppresses the log output.
                        Logger.d("onHandleIntent" + System.currentTimeMillis() + PreferenceUtils.getOrCreateUniqueId());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            /**
             * 在 tag 前加一个与上次不同的随机数字
             */
            class RandomTagStrategy implements LogStrategy {
                /**
                 * Digit used in the previous tag, starting at 0, so two consecutive lines never
                 * get the same prefix.
                 */
                private int lastTag;

                @Override
                public void log(int priority, String tag, @NonNull String message) {
                    Log.println(priority, randomTag(tag), message);
                }

                /**
                 * Draws 0–9, and if the draw equals the last digit it is bumped by one modulo 10.
                 * For example, last 9 and a draw of 9 gives 0, so "TALENT" becomes "0TALENT".
                 */
                private String randomTag(String tag) {
                    int tempTag = (int) (Math.random() * 10);
                    if (tempTag == lastTag)
                        tempTag = (tempTag + 1) % 10;
                    lastTag = tempTag;
                    return lastTag + tag;
                }
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    @Override
    public void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * Null until initDaoSession has run from the app's onCreate callback. It is static, so one session is
     * shared across the whole process.
     */
    public static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 初始化GreenDao
     */
    private void initDaoSession(Application application) {
        // Opens card.db in writable mode and builds a new DaoSession from it. Each call replaces
        // the static session.
        MySQLiteOpenHelper devOpenHelper = new MySQLiteOpenHelper(application, "card.db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }
}
