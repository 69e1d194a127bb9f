/*
 * Supplies SupportNhHomeContract.View to a Dagger graph by calling
 * SupportNhHomeModule.provideView. get() goes through provideInstance and proxyProvideView. The
 * factory keeps only the module and stores no result, so it calls the module on every get().
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportNhHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory implements Factory<SupportNhHomeContract.View> {
    private final SupportNhHomeModule module;

    public SupportNhHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory(SupportNhHomeModule module) {
        this.module = module;
    }

    @Override public SupportNhHomeContract.View get() {
        return provideInstance(module);
    }

    public static SupportNhHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory create(SupportNhHomeModule module) {
        // Creates a new factory on each call and does not invoke the module.
        return new SupportNhHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory(module);
    }

    public static SupportNhHomeContract.View provideInstance(SupportNhHomeModule module) {
        return proxyProvideView(module);
    }

    public static SupportNhHomeContract.View proxyProvideView(SupportNhHomeModule instance) {
        // A null from provideView becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
