/*
 * Wraps MyCarModule.provideView as a Dagger Factory for MyCarContract.View. get() defers to the
 * static provideView and then proxyProvideView. The second checks the module's result for null and
 * throws NullPointerException with the fixed message rather than letting null be injected.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory implements Factory<MyCarContract.View> {
    private final MyCarModule module;

    public MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory(MyCarModule module) {
        this.module = module;
    }

    @Override
    public MyCarContract.View get() {
        return provideView(module);
    }

    /**
     * Only wraps the module; nothing is read from it until get().
     */
    public static MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory create(MyCarModule module) {
        return new MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory(module);
    }

    public static MyCarContract.View proxyProvideView(MyCarModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyCarContract.View provideView(MyCarModule module) {
        return proxyProvideView(module);
    }
}
