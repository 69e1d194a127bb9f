/*
 * Supplies ModifyPayPasswordContract.Model by pulling a ModifyPayPasswordModel from an injected
 * provider and handing it to ModifyPayPasswordModule.provideModel. get() goes to the static
 * provideModel, which resolves the provider first and then calls proxyProvideModel, where the
 * module's result is null-checked. Nothing is cached here, so each get() asks modelProvider again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ModifyPayPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory implements Factory<ModifyPayPasswordContract.Model> {
    private final ModifyPayPasswordModule module;

    /**
     * Source of the concrete model; its get() runs before the module method is reached.
     */
    private final Provider<ModifyPayPasswordModel> modelProvider;

    public ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory(ModifyPayPasswordModule module, Provider<ModifyPayPasswordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ModifyPayPasswordContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory create(ModifyPayPasswordModule module, Provider<ModifyPayPasswordModel> modelProvider) {
        return new ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory(module, modelProvider);
    }

    /**
     * Takes an already built model, so callers holding one can skip the provider; a null module
     * result throws NullPointerException with the message given.
     */
    public static ModifyPayPasswordContract.Model proxyProvideModel(ModifyPayPasswordModule instance, ModifyPayPasswordModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModifyPayPasswordContract.Model provideModel(ModifyPayPasswordModule module, Provider<ModifyPayPasswordModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
