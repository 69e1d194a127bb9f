/*
 * Supplies SettleDownThreeContract.View to a Dagger graph by calling
 * SettleDownThreeModule.provideView, with no other dependency. get() passes through
 * provideInstance to proxyProvideView. No result is stored, so every get() calls the module again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownThreeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleDownThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<SettleDownThreeContract.View> {
    private final SettleDownThreeModule module;

    public SettleDownThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(SettleDownThreeModule module) {
        this.module = module;
    }

    @Override public SettleDownThreeContract.View get() {
        return provideInstance(module);
    }

    /**
     * Wraps the given module in a new factory on each call and does not invoke the module yet.
     */
    public static SettleDownThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(SettleDownThreeModule module) {
        return new SettleDownThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
    }

    public static SettleDownThreeContract.View provideInstance(SettleDownThreeModule module) {
        return proxyProvideView(module);
    }

    public static SettleDownThreeContract.View proxyProvideView(SettleDownThreeModule instance) {
        // A null view from the module ends in a NullPointerException with this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
