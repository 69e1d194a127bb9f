/*
 * Serves MyCarContract.Model by asking modelProvider for a MyCarModel and passing it through
 * MyCarModule.provideModel. The call path runs from get() to the static provideModel to
 * proxyProvideModel. The provider is resolved before the module is called, and a null module
 * result is rejected. Each get() repeats the whole path, since no value is stored.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory implements Factory<MyCarContract.Model> {
    private final MyCarModule module;

    private final Provider<MyCarModel> modelProvider;

    public MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory(MyCarModule module, Provider<MyCarModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyCarContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory create(MyCarModule module, Provider<MyCarModel> modelProvider) {
        return new MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory(module, modelProvider);
    }

    /**
     * Usable directly with a prebuilt model; throws NullPointerException when the module returns
     * null.
     */
    public static MyCarContract.Model proxyProvideModel(MyCarModule instance, MyCarModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyCarContract.Model provideModel(MyCarModule module, Provider<MyCarModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
