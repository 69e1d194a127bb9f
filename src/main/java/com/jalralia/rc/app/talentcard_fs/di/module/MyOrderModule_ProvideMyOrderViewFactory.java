/*
 * Exposes the view held by a MyOrderModule as a Dagger Factory for MyOrderContract.View. get()
 * runs provideView, then proxyProvideView, which null-checks the module's result, so get() throws
 * NullPointerException rather than return null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderModule_ProvideMyOrderViewFactory implements Factory<MyOrderContract.View> {
    private final MyOrderModule module;

    public MyOrderModule_ProvideMyOrderViewFactory(MyOrderModule module) {
        this.module = module;
    }

    @Override
    public MyOrderContract.View get() {
        return provideView(module);
    }

    public static MyOrderModule_ProvideMyOrderViewFactory create(MyOrderModule module) {
        return new MyOrderModule_ProvideMyOrderViewFactory(module);
    }

    /**
     * Callable without a factory instance, given a module.
     */
    public static MyOrderContract.View proxyProvideView(MyOrderModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyOrderContract.View provideView(MyOrderModule module) {
        return proxyProvideView(module);
    }
}
