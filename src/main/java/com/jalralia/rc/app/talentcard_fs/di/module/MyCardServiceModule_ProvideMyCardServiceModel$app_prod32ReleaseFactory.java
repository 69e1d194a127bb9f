/*
 * Builds MyCardServiceContract.Model from a MyCardServiceModel supplied by an injected Provider.
 * get() calls the static provideModel, which calls modelProvider.get() and hands the instance to
 * proxyProvideModel. That method calls MyCardServiceModule.provideModel and wraps the result in
 * Preconditions.checkNotNull. The factory keeps only the module and the provider, so every get()
 * produces the value anew through both.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCardServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory implements Factory<MyCardServiceContract.Model> {
    private final MyCardServiceModule module;

    /**
     * Resolved before the module method, so a failure inside the provider surfaces before
     * provideModel is ever called.
     */
    private final Provider<MyCardServiceModel> modelProvider;

    public MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory(MyCardServiceModule module, Provider<MyCardServiceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyCardServiceContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory create(MyCardServiceModule module, Provider<MyCardServiceModel> modelProvider) {
        return new MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory(module, modelProvider);
    }

    public static MyCardServiceContract.Model proxyProvideModel(MyCardServiceModule instance, MyCardServiceModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyCardServiceContract.Model provideModel(MyCardServiceModule module, Provider<MyCardServiceModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
