/*
 * Supplies a VerificationCodeModifyPwdActivity with its presenter through Dagger's
 * MembersInjector. create wraps a presenter Provider, and injectMembers writes the presenter into
 * the fields declared by both the BaseActivity and StatusActivity layers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationCodeModifyPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class VerificationCodeModifyPwdActivity_MembersInjector implements MembersInjector<VerificationCodeModifyPwdActivity> {
    private final Provider<VerificationCodeModifyPwdPresenter> presenterProvider;

    public VerificationCodeModifyPwdActivity_MembersInjector(Provider<VerificationCodeModifyPwdPresenter> providerProvider) {
        this.presenterProvider = providerProvider;
    }

    public static MembersInjector<VerificationCodeModifyPwdActivity> create(Provider<VerificationCodeModifyPwdPresenter> providerProvider) {
        return new VerificationCodeModifyPwdActivity_MembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(VerificationCodeModifyPwdActivity instance) {
        // get() is called once for each base-class field, so the two fields hold the same instance
        // only if the provider returns one. Injection must finish before the activity uses either
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
