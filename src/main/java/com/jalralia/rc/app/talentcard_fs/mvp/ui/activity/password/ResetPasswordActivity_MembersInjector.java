/*
 * Dagger member injector for ResetPasswordActivity. It stores a SetPayPasswordPresenter provider,
 * and injectMembers pushes a presenter into the activity via the BaseActivity injector and then
 * the StatusActivity injector. create() builds the injector from the provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {

    private final Provider<SetPayPasswordPresenter> presenterProvider;
    public ResetPasswordActivity_MembersInjector(Provider<SetPayPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(ResetPasswordActivity instance) {
        // get() runs once per write, so whether the two fields share one presenter depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ResetPasswordActivity> create(Provider<SetPayPasswordPresenter> presenterProvider) {
        return new ResetPasswordActivity_MembersInjector(presenterProvider);
    }
}
