/*
 * Supplies SubsidyContract.View to a Dagger graph: get() passes through provideInstance to
 * proxyProvideView, which calls SubsidyModule.provideView. The factory has no input besides the
 * module and no stored result, so the module is called each time.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory implements Factory<SubsidyContract.View> {
    private final SubsidyModule module;

    public SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory(SubsidyModule module) {
        this.module = module;
    }

    @Override public SubsidyContract.View get() {
        return provideInstance(module);
    }

    public static SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory create(SubsidyModule module) {
        return new SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory(module);
    }

    public static SubsidyContract.View provideInstance(SubsidyModule module) {
        return proxyProvideView(module);
    }

    public static SubsidyContract.View proxyProvideView(SubsidyModule instance) {
        // A null view ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
