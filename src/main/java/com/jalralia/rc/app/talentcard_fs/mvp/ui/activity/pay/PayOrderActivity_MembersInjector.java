/*
 * Gives PayOrderActivity its PayOrderPresenter, the same presenter type the card and verify-code
 * pay screens receive. create builds the injector around a Provider, and injectMembers writes into
 * both base-class presenter fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
    private final Provider<PayOrderPresenter> presenterProvider;

    public PayOrderActivity_MembersInjector(Provider<PayOrderPresenter> providerProvider) {
        this.presenterProvider = providerProvider;
    }

    public static MembersInjector<PayOrderActivity> create(Provider<PayOrderPresenter> providerProvider) {
        return new PayOrderActivity_MembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(PayOrderActivity instance) {
        // The provider is queried once per field; the two fields get one shared object only when
        // the provider hands back the same instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
