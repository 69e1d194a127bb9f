/*
 * Supplies ShenghuobutieContract.View to a Dagger graph by calling ShenghuobutieModule.provideView
 * through provideInstance and proxyProvideView on each get(). It has no other dependency and
 * caches nothing.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenghuobutieModule_ProvideShenghuobutieViewFactory implements Factory<ShenghuobutieContract.View> {
    /**
     * The factory's only state; every lookup goes to this module.
     */
    private final ShenghuobutieModule module;

    public ShenghuobutieModule_ProvideShenghuobutieViewFactory(ShenghuobutieModule module) {
        this.module = module;
    }

    @Override public ShenghuobutieContract.View get() {
        return provideInstance(module);
    }

    public static ShenghuobutieModule_ProvideShenghuobutieViewFactory create(ShenghuobutieModule module) {
        return new ShenghuobutieModule_ProvideShenghuobutieViewFactory(module);
    }

    public static ShenghuobutieContract.View provideInstance(ShenghuobutieModule module) {
        return proxyProvideView(module);
    }

    public static ShenghuobutieContract.View proxyProvideView(ShenghuobutieModule instance) {
        // A null from provideView becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
