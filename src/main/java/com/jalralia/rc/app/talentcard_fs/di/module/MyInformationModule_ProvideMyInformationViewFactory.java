/*
 * Returns the view stored in a MyInformationModule as a Dagger Factory for
 * MyInformationContract.View. The path from get() through provideView to proxyProvideView ends in
 * Preconditions.checkNotNull, so a module built with a null view makes get() throw
 * NullPointerException.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInformationModule_ProvideMyInformationViewFactory implements Factory<MyInformationContract.View> {
    private final MyInformationModule module;

    public MyInformationModule_ProvideMyInformationViewFactory(MyInformationModule module) {
        this.module = module;
    }

    @Override
    public MyInformationContract.View get() {
        return provideView(module);
    }

    /**
     * Static wrapper over the constructor; it does not call the module.
     */
    public static MyInformationModule_ProvideMyInformationViewFactory create(MyInformationModule module) {
        return new MyInformationModule_ProvideMyInformationViewFactory(module);
    }

    public static MyInformationContract.View proxyProvideView(MyInformationModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyInformationContract.View provideView(MyInformationModule module) {
        return proxyProvideView(module);
    }
}
