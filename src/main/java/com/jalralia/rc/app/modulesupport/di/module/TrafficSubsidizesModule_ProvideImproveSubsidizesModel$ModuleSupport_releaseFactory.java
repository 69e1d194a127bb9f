/*
 * Supplies TrafficSubsidizesContract.Model to a Dagger graph by giving a TrafficSubsidizesModel to
 * TrafficSubsidizesModule.provideModel. get() calls provideInstance, which takes one model from
 * modelProvider, and then proxyProvideModel, which calls the module and converts a null result
 * into an exception. The static methods serve three uses: create builds the factory,
 * provideInstance resolves through a provider, and proxyProvideModel takes a ready model. Nothing
 * is cached, so every get() repeats the chain.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract;
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory implements Factory<TrafficSubsidizesContract.Model> {
    private final TrafficSubsidizesModule module;

    /**
     * Consulted once per get(); its result goes unchanged to provideModel.
     */
    private final Provider<TrafficSubsidizesModel> modelProvider;

    public TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(TrafficSubsidizesModule module,
                                                                                              Provider<TrafficSubsidizesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override public TrafficSubsidizesContract.Model get() {
        return TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory create(TrafficSubsidizesModule module,
                                                                                                             Provider<TrafficSubsidizesModel> modelProvider) {
        return new TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static TrafficSubsidizesContract.Model provideInstance(TrafficSubsidizesModule module,
                                                                  Provider<TrafficSubsidizesModel> modelProvider) {
        // Resolving the model comes first; an exception from the provider means provideModel never
        // runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static TrafficSubsidizesContract.Model proxyProvideModel(TrafficSubsidizesModule instance, TrafficSubsidizesModel model) {
        // Throws NullPointerException with this message if provideModel returns null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
