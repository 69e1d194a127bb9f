/*
 * Sets the mGson and mApplication fields of an already constructed ActivitySummaryFmModel.
 * injectMembers reads both providers on each call and passes the values to the static setters. The
 * model's factory calls those same setters directly after construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 为 {@link ActivitySummaryFmModel} 的成员注入 Gson 和 Application
 */

public final class ActivitySummaryFmModel_MembersInjector implements MembersInjector<ActivitySummaryFmModel> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ActivitySummaryFmModel_MembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<ActivitySummaryFmModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new ActivitySummaryFmModel_MembersInjector(gsonProvider, applicationProvider);
    }

    /**
     * Injects Gson before Application; each value comes fresh from its provider on every call.
     */
    @Override
    public void injectMembers(ActivitySummaryFmModel instance) {

        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Writes the field directly, so mGson must stay visible within this package; making it private
     * would break this setter.
     */
    public static void injectGson(ActivitySummaryFmModel instance, Gson gson) {
        instance.mGson = gson;
    }

    /**
     * Same direct write for mApplication, with the same visibility need.
     */
    public static void injectApplication(ActivitySummaryFmModel instance, Application application) {
        instance.mApplication = application;
    }
}
