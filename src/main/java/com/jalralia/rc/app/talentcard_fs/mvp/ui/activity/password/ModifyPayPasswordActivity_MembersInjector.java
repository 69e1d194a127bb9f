/*
 * Dagger member injector for ModifyPayPasswordActivity. Unlike its sibling injectors, it supplies
 * a ModifyPayPasswordPresenter. injectMembers assigns that presenter to the activity through the
 * BaseActivity injector and then the StatusActivity injector, and create() wraps the provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ModifyPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ModifyPayPasswordActivity_MembersInjector implements MembersInjector<ModifyPayPasswordActivity> {

    private final Provider<ModifyPayPasswordPresenter> presenterProvider;
    public ModifyPayPasswordActivity_MembersInjector(Provider<ModifyPayPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(ModifyPayPasswordActivity instance) {
        // Each of the two assignments calls get() on its own, so identical instances depend on the
        // provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ModifyPayPasswordActivity> create(Provider<ModifyPayPasswordPresenter> presenterProvider) {
        return new ModifyPayPasswordActivity_MembersInjector(presenterProvider);
    }
}
