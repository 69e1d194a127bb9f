/*
 * Turns MsgCenterModule.provideModel into a Dagger Factory for MsgCenterContract.Model. get()
 * calls the static provideModel, which first obtains a MsgCenterModel from modelProvider and then
 * passes it to proxyProvideModel, where the module's result is checked for null. The module
 * returns the model unchanged, so the value handed out is whatever the provider built.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MsgCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgCenterModule_ProvideMsgCenterModelFactory implements Factory<MsgCenterContract.Model> {
    private final MsgCenterModule module;

    /**
     * Queried on each get(); no result is kept in this class.
     */
    private final Provider<MsgCenterModel> modelProvider;

    public MsgCenterModule_ProvideMsgCenterModelFactory(MsgCenterModule module, Provider<MsgCenterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MsgCenterContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MsgCenterModule_ProvideMsgCenterModelFactory create(MsgCenterModule module, Provider<MsgCenterModel> modelProvider) {
        return new MsgCenterModule_ProvideMsgCenterModelFactory(module, modelProvider);
    }

    public static MsgCenterContract.Model proxyProvideModel(MsgCenterModule instance, MsgCenterModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MsgCenterContract.Model provideModel(MsgCenterModule module, Provider<MsgCenterModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
