/*
 * Supplies SettleDownTowContract.View to a Dagger graph straight from
 * SettleDownTowModule.provideView, with no further inputs. get() runs provideInstance and then
 * proxyProvideView. The result is not stored, so each call reaches the module again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<SettleDownTowContract.View> {
    private final SettleDownTowModule module;

    public SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(SettleDownTowModule module) {
        this.module = module;
    }

    @Override public SettleDownTowContract.View get() {
        return provideInstance(module);
    }

    public static SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(SettleDownTowModule module) {
        return new SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
    }

    /**
     * Lets a caller obtain the view from a module without building a factory; all work happens in
     * proxyProvideView.
     */
    public static SettleDownTowContract.View provideInstance(SettleDownTowModule module) {
        return proxyProvideView(module);
    }

    public static SettleDownTowContract.View proxyProvideView(SettleDownTowModule instance) {
        // A null view triggers a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
