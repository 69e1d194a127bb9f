/*
 * Supplies SettleDownThreeContract.Model to a Dagger graph by handing a SettleDownThreeModel to
 * SettleDownThreeModule.provideModel. get() runs provideInstance, which pulls one model from
 * modelProvider, and then proxyProvideModel, which calls the module and rejects a null result.
 * Nothing is cached, so every get() repeats both steps.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownThreeContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownThreeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettleDownThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<SettleDownThreeContract.Model> {
    /**
     * Kept for the factory's lifetime; its provideModel runs on every get().
     */
    private final SettleDownThreeModule module;

    private final Provider<SettleDownThreeModel> modelProvider;

    public SettleDownThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(SettleDownThreeModule module, Provider<SettleDownThreeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettleDownThreeContract.Model get() {
        return SettleDownThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.provideInstance(module, modelProvider);
    }

    public static SettleDownThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(SettleDownThreeModule module, Provider<SettleDownThreeModel> modelProvider) {
        return new SettleDownThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(module, modelProvider);
    }

    public static SettleDownThreeContract.Model provideInstance(SettleDownThreeModule module, Provider<SettleDownThreeModel> modelProvider) {
        // The model is fetched first, so an exception from modelProvider.get() means provideModel
        // never runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SettleDownThreeContract.Model proxyProvideModel(SettleDownThreeModule instance, SettleDownThreeModel model) {
        // A null from provideModel is turned into a NullPointerException with this message instead
        // of reaching the caller.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
