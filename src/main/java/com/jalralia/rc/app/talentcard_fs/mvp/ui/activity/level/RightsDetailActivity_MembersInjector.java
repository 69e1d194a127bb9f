/*
 * Injects a RightsDetailPresenter into RightsDetailActivity under Dagger's MembersInjector
 * contract. create wraps a presenter provider, and injectMembers passes the activity to the
 * base-activity injector and then to the status-activity injector, each time with a value from
 * that provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class RightsDetailActivity_MembersInjector implements MembersInjector<RightsDetailActivity> {
    private final Provider<RightsDetailPresenter> presenterProvider;

    public RightsDetailActivity_MembersInjector(Provider<RightsDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RightsDetailActivity> create(Provider<RightsDetailPresenter> presenterProvider) {
        return new RightsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RightsDetailActivity instance) {
        // The provider is asked separately for each injector, so whether both fields get the same
        // presenter depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
