/*
 * Supplies TalentReturnContract.Model to a Dagger graph by handing a TalentReturnModel to
 * TalentReturnModule.provideModel. get() delegates to provideInstance, which pulls one model from
 * modelProvider, and from there to proxyProvideModel, which makes the module call and rejects
 * null. No result is kept, so every get() repeats the provider lookup and the module call.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract;
import com.jalralia.rc.app.modulesupport.mvp.model.TalentReturnModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory implements Factory<TalentReturnContract.Model> {
    private final TalentReturnModule module;

    /**
     * Supplies the argument for provideModel and is consulted once per get().
     */
    private final Provider<TalentReturnModel> modelProvider;

    public TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory(TalentReturnModule module, Provider<TalentReturnModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TalentReturnContract.Model get() {
        return TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory create(TalentReturnModule module, Provider<TalentReturnModel> modelProvider) {
        return new TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static TalentReturnContract.Model provideInstance(TalentReturnModule module, Provider<TalentReturnModel> modelProvider) {
        // If modelProvider.get() throws, the module is not reached.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static TalentReturnContract.Model proxyProvideModel(TalentReturnModule instance, TalentReturnModel model) {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
