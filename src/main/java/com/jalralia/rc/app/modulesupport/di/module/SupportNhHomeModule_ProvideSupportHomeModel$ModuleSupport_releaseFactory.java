/*
 * Supplies SupportNhHomeContract.Model to a Dagger graph by passing a SupportNhHomeModel into
 * SupportNhHomeModule.provideModel. get() runs provideInstance, which takes one model from
 * modelProvider, and then proxyProvideModel, which calls the module and turns a null result into
 * an exception. create() is the static way to build the factory. proxyProvideModel can be called
 * with a ready model when no provider is at hand. Nothing is cached between calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SupportNhHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportNhHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory implements Factory<SupportNhHomeContract.Model> {
    private final SupportNhHomeModule module;

    /**
     * Asked once per get(); the model it returns goes to the module unchanged.
     */
    private final Provider<SupportNhHomeModel> modelProvider;

    public SupportNhHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory(SupportNhHomeModule module,
                                                                                    Provider<SupportNhHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SupportNhHomeContract.Model get() {
        return SupportNhHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static SupportNhHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory create(SupportNhHomeModule module,
                                                                                                  Provider<SupportNhHomeModel> modelProvider) {
        return new SupportNhHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static SupportNhHomeContract.Model provideInstance(SupportNhHomeModule module,
                                                              Provider<SupportNhHomeModel> modelProvider) {
        // The model lookup happens first; if it throws, provideModel is never called.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SupportNhHomeContract.Model proxyProvideModel(SupportNhHomeModule instance, SupportNhHomeModel model) {
        // Throws NullPointerException with this message when provideModel returns null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
