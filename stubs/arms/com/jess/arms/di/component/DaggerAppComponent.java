// Stand-in for the AppComponent that Dagger generates for MVPArms, written by hand: each singleton is built once, on first use.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Map<String, Object> extras = Collections.synchronizedMap(new HashMap<>());
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    private DaggerAppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.appManagerProvider = single(() -> new AppManager(application));
        this.gsonProvider = single(() -> AppModule.provideGson(application, module.provideGsonConfiguration()));
        this.okHttpClientProvider = single(() -> ClientModule.provideClient(application, module.provideOkhttpConfiguration(),
                new RequestInterceptor(module.provideGlobalHttpHandler(), module.providePrintHttpLogLevel())));
        Provider<Retrofit> retrofitProvider = single(() -> ClientModule.provideRetrofit(okHttpClientProvider.get(),
                module.provideBaseUrl(), gsonProvider.get()));
        Provider<RxCache> rxCacheProvider = single(() -> ClientModule.provideRxCache(application,
                module.provideRxCacheConfiguration()));
        this.repositoryManagerProvider = single(() -> new RepositoryManager(retrofitProvider, rxCacheProvider));
        this.rxErrorHandlerProvider = single(() -> RxErrorHandler.builder().with(application)
                .responseErrorListener(module.provideResponseErrorListener()).build());
        this.imageLoaderProvider = single(() -> new ImageLoader(module.provideImageLoaderStrategy()));
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManagerProvider.get();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManagerProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoaderProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            // A builder generated by Dagger throws IllegalStateException at build() when a
            // required module or instance is unset; this one checks nothing, so a missing
            // GlobalConfigModule surfaces as a NullPointerException only when a singleton reading
            // it is first requested.
            return new DaggerAppComponent(application, globalConfigModule);
        }
    }
}
