/*
 * Exposes the view stored in a MsgCenterModule as a Dagger Factory. get(), provideView and
 * proxyProvideView form a straight chain that ends in Preconditions.checkNotNull. If the module
 * was built with a null view, get() throws NullPointerException carrying the non-@Nullable
 * message.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgCenterModule_ProvideMsgCenterViewFactory implements Factory<MsgCenterContract.View> {
    /**
     * Read again on every get().
     */
    private final MsgCenterModule module;

    public MsgCenterModule_ProvideMsgCenterViewFactory(MsgCenterModule module) {
        this.module = module;
    }

    @Override
    public MsgCenterContract.View get() {
        return provideView(module);
    }

    public static MsgCenterModule_ProvideMsgCenterViewFactory create(MsgCenterModule module) {
        return new MsgCenterModule_ProvideMsgCenterViewFactory(module);
    }

    public static MsgCenterContract.View proxyProvideView(MsgCenterModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MsgCenterContract.View provideView(MsgCenterModule module) {
        return proxyProvideView(module);
    }
}
