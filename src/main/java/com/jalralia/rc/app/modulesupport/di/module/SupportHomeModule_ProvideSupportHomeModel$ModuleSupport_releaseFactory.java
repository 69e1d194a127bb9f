/*
 * Supplies SupportHomeContract.Model to a Dagger graph by giving a SupportHomeModel to
 * SupportHomeModule.provideModel. get() calls provideInstance, which pulls the model from
 * modelProvider and passes it to proxyProvideModel; that method calls the module and rejects null.
 * The factory holds only its two constructor arguments and stores no result.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SupportHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory implements Factory<SupportHomeContract.Model> {
    private final SupportHomeModule module;

    private final Provider<SupportHomeModel> modelProvider;

    public SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory(SupportHomeModule module, Provider<SupportHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SupportHomeContract.Model get() {
        // Every call walks the full chain, so the module is consulted again each time.
        return SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory create(SupportHomeModule module, Provider<SupportHomeModel> modelProvider) {
        return new SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static SupportHomeContract.Model provideInstance(SupportHomeModule module, Provider<SupportHomeModel> modelProvider) {
        // The model is resolved before the module runs; an exception here skips provideModel.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SupportHomeContract.Model proxyProvideModel(SupportHomeModule instance, SupportHomeModel model) {
        // A null from provideModel raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
