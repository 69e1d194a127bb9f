/*
 * Serves NewLoginContract.Model by obtaining a NewLoginModel from modelProvider and passing it
 * through NewLoginModule.provideModel. get() calls the static provideModel, which resolves the
 * provider first. proxyProvideModel then calls the module and wraps the result in
 * Preconditions.checkNotNull. The factory holds only its module and provider, so the chain reruns
 * on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewLoginModule_ProvideNewLoginModel$app_prod32ReleaseFactory implements Factory<NewLoginContract.Model> {
    private final NewLoginModule module;

    private final Provider<NewLoginModel> modelProvider;

    public NewLoginModule_ProvideNewLoginModel$app_prod32ReleaseFactory(NewLoginModule module, Provider<NewLoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NewLoginContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static NewLoginModule_ProvideNewLoginModel$app_prod32ReleaseFactory create(NewLoginModule module, Provider<NewLoginModel> modelProvider) {
        return new NewLoginModule_ProvideNewLoginModel$app_prod32ReleaseFactory(module, modelProvider);
    }

    public static NewLoginContract.Model proxyProvideModel(NewLoginModule instance, NewLoginModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewLoginContract.Model provideModel(NewLoginModule module, Provider<NewLoginModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
