/*
 * Hands out the ModifyPayPasswordContract.View that a ModifyPayPasswordModule holds, going through
 * get(), provideView and proxyProvideView in that order. The last step wraps the module's
 * provideView in Preconditions.checkNotNull, so a module that returns null makes get() throw
 * NullPointerException instead of injecting null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory implements Factory<ModifyPayPasswordContract.View> {
    private final ModifyPayPasswordModule module;

    public ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory(ModifyPayPasswordModule module) {
        this.module = module;
    }

    @Override
    public ModifyPayPasswordContract.View get() {
        return provideView(module);
    }

    /**
     * Static entry point that only wraps the module; no view is read until get() runs.
     */
    public static ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory create(ModifyPayPasswordModule module) {
        return new ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory(module);
    }

    public static ModifyPayPasswordContract.View proxyProvideView(ModifyPayPasswordModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModifyPayPasswordContract.View provideView(ModifyPayPasswordModule module) {
        return proxyProvideView(module);
    }
}
