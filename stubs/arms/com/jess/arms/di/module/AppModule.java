// Stand-in for MVPArms' AppModule: builds the app's Gson.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class AppModule {
    private AppModule() {
    }

    public static Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    /** Lets a ConfigModule tune the GsonBuilder. */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
