/*
 * Dagger member injector for CodeSetPasswordActivity. It holds a Provider of
 * SetPayPasswordPresenter, and injectMembers stores a presenter on the activity through the
 * BaseActivity injector and then the StatusActivity injector. create() only wraps the given
 * provider in a new injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CodeSetPasswordActivity_MembersInjector implements MembersInjector<CodeSetPasswordActivity> {

    private final Provider<SetPayPasswordPresenter> presenterProvider;
    public CodeSetPasswordActivity_MembersInjector(Provider<SetPayPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(CodeSetPasswordActivity instance) {
        // Each write calls get() again, so the two fields share an instance only if the provider
        // returns the same one each time.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<CodeSetPasswordActivity> create(Provider<SetPayPasswordPresenter> presenterProvider) {
        return new CodeSetPasswordActivity_MembersInjector(presenterProvider);
    }
}
