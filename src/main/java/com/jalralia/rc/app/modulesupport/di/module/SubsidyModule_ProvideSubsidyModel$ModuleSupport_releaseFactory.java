/*
 * Supplies SubsidyContract.Model to a Dagger graph by feeding a SubsidyModel from modelProvider
 * into SubsidyModule.provideModel. get() delegates to the static provideInstance, which resolves
 * the model and forwards it to proxyProvideModel for the module call and the null check. Each
 * get() repeats the whole chain.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SubsidyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory implements Factory<SubsidyContract.Model> {
    private final SubsidyModule module;

    /**
     * Queried once per get(); whatever it returns is passed straight to the module.
     */
    private final Provider<SubsidyModel> modelProvider;

    public SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory(SubsidyModule module, Provider<SubsidyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SubsidyContract.Model get() {
        return SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory create(SubsidyModule module, Provider<SubsidyModel> modelProvider) {
        return new SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static SubsidyContract.Model provideInstance(SubsidyModule module, Provider<SubsidyModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SubsidyContract.Model proxyProvideModel(SubsidyModule instance, SubsidyModel model) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
