/*
 * Supplies SettleDownTowContract.Model to a Dagger graph by passing a SettleDownTowModel into
 * SettleDownTowModule.provideModel. get() goes through provideInstance, which takes one model from
 * modelProvider, and then proxyProvideModel, which calls the module and refuses null. No instance
 * is held, so each get() asks the provider and the module anew.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownTowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<SettleDownTowContract.Model> {
    private final SettleDownTowModule module;

    /**
     * Source of the model argument, consulted once per get().
     */
    private final Provider<SettleDownTowModel> modelProvider;

    public SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(SettleDownTowModule module, Provider<SettleDownTowModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettleDownTowContract.Model get() {
        return SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(SettleDownTowModule module, Provider<SettleDownTowModel> modelProvider) {
        return new SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static SettleDownTowContract.Model provideInstance(SettleDownTowModule module, Provider<SettleDownTowModel> modelProvider) {
        // Fetching the model comes first; if modelProvider.get() throws, the module is never
        // called.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SettleDownTowContract.Model proxyProvideModel(SettleDownTowModule instance, SettleDownTowModel model) {
        // Throws NullPointerException with this message when provideModel returns null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
