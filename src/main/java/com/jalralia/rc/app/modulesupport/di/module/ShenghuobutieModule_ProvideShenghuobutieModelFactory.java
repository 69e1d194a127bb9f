/*
 * Supplies ShenghuobutieContract.Model to a Dagger graph: each get() takes a ShenghuobutieModel
 * from modelProvider and hands it to ShenghuobutieModule.provideModel. The chain runs get(), then
 * provideInstance, then proxyProvideModel, and the last step turns a null result into an
 * exception. No value is cached between calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ShenghuobutieModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShenghuobutieModule_ProvideShenghuobutieModelFactory implements Factory<ShenghuobutieContract.Model> {
    private final ShenghuobutieModule module;

    private final Provider<ShenghuobutieModel> modelProvider;

    public ShenghuobutieModule_ProvideShenghuobutieModelFactory(ShenghuobutieModule module, Provider<ShenghuobutieModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShenghuobutieContract.Model get() {
        return ShenghuobutieModule_ProvideShenghuobutieModelFactory.provideInstance(module, modelProvider);
    }

    /**
     * Builds a fresh factory around the given module and provider without calling either of them.
     */
    public static ShenghuobutieModule_ProvideShenghuobutieModelFactory create(ShenghuobutieModule module, Provider<ShenghuobutieModel> modelProvider) {
        return new ShenghuobutieModule_ProvideShenghuobutieModelFactory(module, modelProvider);
    }

    public static ShenghuobutieContract.Model provideInstance(ShenghuobutieModule module, Provider<ShenghuobutieModel> modelProvider) {
        // One provider lookup per call; the module is reached only after that lookup returns.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ShenghuobutieContract.Model proxyProvideModel(ShenghuobutieModule instance, ShenghuobutieModel model) {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
