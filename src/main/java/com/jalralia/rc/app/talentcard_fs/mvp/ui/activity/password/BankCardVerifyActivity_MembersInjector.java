/*
 * Dagger member injector for BankCardVerifyActivity. It keeps a Provider of
 * SetPayPasswordPresenter, and when injectMembers runs it writes a presenter into the activity
 * through both the BaseActivity and StatusActivity injectors. create() is the factory entry that
 * wraps the provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class BankCardVerifyActivity_MembersInjector implements MembersInjector<BankCardVerifyActivity> {

    private final Provider<SetPayPasswordPresenter> presenterProvider;
    public BankCardVerifyActivity_MembersInjector(Provider<SetPayPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(BankCardVerifyActivity instance) {
        // get() is called separately for each of the two writes, so whether both fields hold one
        // presenter depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<BankCardVerifyActivity> create(Provider<SetPayPasswordPresenter> presenterProvider) {
        return new BankCardVerifyActivity_MembersInjector(presenterProvider);
    }
}
