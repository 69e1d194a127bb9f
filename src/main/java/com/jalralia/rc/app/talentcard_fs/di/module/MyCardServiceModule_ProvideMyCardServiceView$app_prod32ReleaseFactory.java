/*
 * Gives out the MyCardServiceContract.View held by a MyCardServiceModule. get() passes through the
 * static provideView to proxyProvideView, which calls the module and runs
 * Preconditions.checkNotNull on the answer, so a null view ends in NullPointerException.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory implements Factory<MyCardServiceContract.View> {
    private final MyCardServiceModule module;

    public MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory(MyCardServiceModule module) {
        this.module = module;
    }

    @Override
    public MyCardServiceContract.View get() {
        return provideView(module);
    }

    public static MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory create(MyCardServiceModule module) {
        return new MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory(module);
    }

    /**
     * Public static form that takes the module directly, for callers that do not hold a factory
     * object; the null rule still applies.
     */
    public static MyCardServiceContract.View proxyProvideView(MyCardServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyCardServiceContract.View provideView(MyCardServiceModule module) {
        return proxyProvideView(module);
    }
}
