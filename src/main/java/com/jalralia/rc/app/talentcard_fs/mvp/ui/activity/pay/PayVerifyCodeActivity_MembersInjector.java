/*
 * Injects the shared PayOrderPresenter type into PayVerifyCodeActivity. create stores the
 * Provider, and injectMembers copies a presenter into the BaseActivity field and the
 * StatusActivity field in turn.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class PayVerifyCodeActivity_MembersInjector implements MembersInjector<PayVerifyCodeActivity> {
    private final Provider<PayOrderPresenter> presenterProvider;

    public PayVerifyCodeActivity_MembersInjector(Provider<PayOrderPresenter> providerProvider) {
        this.presenterProvider = providerProvider;
    }

    public static MembersInjector<PayVerifyCodeActivity> create(Provider<PayOrderPresenter> providerProvider) {
        return new PayVerifyCodeActivity_MembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(PayVerifyCodeActivity instance) {
        // Two separate get() calls fill the two fields, so identical instances depend on the
        // provider's scoping; this must run before either presenter is used.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
