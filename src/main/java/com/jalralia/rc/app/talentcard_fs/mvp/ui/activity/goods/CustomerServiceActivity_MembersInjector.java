/*
 * Supplies a CustomerServiceActivity with its presenter through Dagger: the provider given at
 * construction is stored, and injectMembers writes a presenter into the presenter field of each of
 * the two base activity classes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {

    private final Provider<CustomerServicePresenter> presenterProvider;

    public CustomerServiceActivity_MembersInjector(Provider<CustomerServicePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomerServiceActivity> create(Provider<CustomerServicePresenter> presenterProvider) {
        return new CustomerServiceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CustomerServiceActivity instance) {
        // The provider is asked once per field, so whether both fields end up with the same
        // presenter depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
