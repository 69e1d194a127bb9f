/*
 * Makes MyInformationModule.provideModel available as a Dagger Factory for
 * MyInformationContract.Model. get() calls the static provideModel, which obtains a
 * MyInformationModel from modelProvider and passes it to proxyProvideModel. That method calls the
 * module, which returns the model unchanged, and checks the result for null. No value is held
 * between calls, so each get() yields whatever the provider gives.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyInformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInformationModule_ProvideMyInformationModelFactory implements Factory<MyInformationContract.Model> {
    private final MyInformationModule module;

    private final Provider<MyInformationModel> modelProvider;

    public MyInformationModule_ProvideMyInformationModelFactory(MyInformationModule module, Provider<MyInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyInformationContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MyInformationModule_ProvideMyInformationModelFactory create(MyInformationModule module, Provider<MyInformationModel> modelProvider) {
        return new MyInformationModule_ProvideMyInformationModelFactory(module, modelProvider);
    }

    public static MyInformationContract.Model proxyProvideModel(MyInformationModule instance, MyInformationModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyInformationContract.Model provideModel(MyInformationModule module, Provider<MyInformationModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
