/*
 * Supplies TrafficSubsidizesContract.View to a Dagger graph by calling
 * TrafficSubsidizesModule.provideView. get() passes through provideInstance to proxyProvideView.
 * The module is the factory's only state and no result is kept, so each get() invokes the module
 * again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory implements Factory<TrafficSubsidizesContract.View> {
    private final TrafficSubsidizesModule module;

    public TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(TrafficSubsidizesModule module) {
        this.module = module;
    }

    @Override public TrafficSubsidizesContract.View get() {
        return provideInstance(module);
    }

    public static TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory create(TrafficSubsidizesModule module) {
        // Returns a new factory each time without calling the module.
        return new TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(module);
    }

    public static TrafficSubsidizesContract.View provideInstance(TrafficSubsidizesModule module) {
        return proxyProvideView(module);
    }

    public static TrafficSubsidizesContract.View proxyProvideView(TrafficSubsidizesModule instance) {
        // A null view from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
