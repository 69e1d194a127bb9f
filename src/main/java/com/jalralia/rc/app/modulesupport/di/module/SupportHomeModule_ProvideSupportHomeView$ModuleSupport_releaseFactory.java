/*
 * Supplies SupportHomeContract.View to a Dagger graph by calling SupportHomeModule.provideView
 * through provideInstance and proxyProvideView. No other input is used and nothing is stored, so
 * each get() reaches the module.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory implements Factory<SupportHomeContract.View> {
    private final SupportHomeModule module;

    public SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory(SupportHomeModule module) {
        this.module = module;
    }

    @Override public SupportHomeContract.View get() {
        return provideInstance(module);
    }

    public static SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory create(SupportHomeModule module) {
        return new SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory(module);
    }

    public static SupportHomeContract.View provideInstance(SupportHomeModule module) {
        // Adds no work of its own; the module call and the null check live in proxyProvideView.
        return proxyProvideView(module);
    }

    public static SupportHomeContract.View proxyProvideView(SupportHomeModule instance) {
        // A null view raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
