/*
 * Supplies MyOrderContract.Model through MyOrderModule.provideModel. get() calls the static
 * provideModel, which takes a MyOrderModel from modelProvider. proxyProvideModel then calls the
 * module with that model and rejects a null result with NullPointerException. Nothing is cached,
 * so the provider is asked anew on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderModule_ProvideMyOrderModelFactory implements Factory<MyOrderContract.Model> {
    private final MyOrderModule module;

    private final Provider<MyOrderModel> modelProvider;

    public MyOrderModule_ProvideMyOrderModelFactory(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyOrderContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MyOrderModule_ProvideMyOrderModelFactory create(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
        return new MyOrderModule_ProvideMyOrderModelFactory(module, modelProvider);
    }

    public static MyOrderContract.Model proxyProvideModel(MyOrderModule instance, MyOrderModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The provider is resolved before the module is touched, so if both could fail, the provider's
     * error is the one that appears.
     */
    public static MyOrderContract.Model provideModel(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
