/*
 * Injects a PayOrderPresenter into a PayCardActivity. The static create wraps the given Provider,
 * and injectMembers fills the presenter fields of both base activity layers from that provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class PayCardActivity_MembersInjector implements MembersInjector<PayCardActivity> {
    private final Provider<PayOrderPresenter> presenterProvider;

    public PayCardActivity_MembersInjector(Provider<PayOrderPresenter> providerProvider) {
        this.presenterProvider = providerProvider;
    }

    public static MembersInjector<PayCardActivity> create(Provider<PayOrderPresenter> providerProvider) {
        return new PayCardActivity_MembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(PayCardActivity instance) {
        // Each line asks the provider separately, so whether both base fields share one presenter
        // depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
