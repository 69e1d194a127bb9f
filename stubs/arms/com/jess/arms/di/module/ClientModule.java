// Stand-in for MVPArms' ClientModule: builds the OkHttp client, Retrofit and RxCache of the app.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.http.fastJson.FastJsonSpeaker;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public static Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The RequestInterceptor (GlobalHttpHandler and logging) comes first; the OkhttpConfiguration then adds its own
     * settings, which win over the default time-outs.
     */
    public static OkHttpClient provideClient(Application application, OkhttpConfiguration configuration,
                                             RequestInterceptor intercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * The RxCacheConfiguration may build the RxCache itself; when it returns null, the cache is kept as fastjson in
     * the app's cache folder.
     */
    public static RxCache provideRxCache(Application application, RxCacheConfiguration configuration) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = null;
        if (configuration != null) {
            rxCache = configuration.configRxCache(application, builder);
        }
        if (rxCache != null) {
            return rxCache;
        }
        File cacheDirectory = new File(application.getCacheDir(), "RxCache");
        cacheDirectory.mkdirs();
        return builder.persistence(cacheDirectory, new FastJsonSpeaker());
    }

    /** Lets a ConfigModule tune the OkHttpClient.Builder. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Lets a ConfigModule tune the RxCache.Builder, or build the RxCache itself (null: the default build). */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
