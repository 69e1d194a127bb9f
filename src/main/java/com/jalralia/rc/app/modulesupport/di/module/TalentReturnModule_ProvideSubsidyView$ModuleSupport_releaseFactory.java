/*
 * Supplies TalentReturnContract.View to a Dagger graph by calling TalentReturnModule.provideView
 * via provideInstance and proxyProvideView. The module is the only input and no result is stored,
 * so each get() asks the module again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory implements Factory<TalentReturnContract.View> {
    /**
     * Held for the factory's lifetime and used on every get().
     */
    private final TalentReturnModule module;

    public TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory(TalentReturnModule module) {
        this.module = module;
    }

    @Override public TalentReturnContract.View get() {
        return provideInstance(module);
    }

    public static TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory create(TalentReturnModule module) {
        return new TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory(module);
    }

    public static TalentReturnContract.View provideInstance(TalentReturnModule module) {
        return proxyProvideView(module);
    }

    public static TalentReturnContract.View proxyProvideView(TalentReturnModule instance) {
        // A null from provideView raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
