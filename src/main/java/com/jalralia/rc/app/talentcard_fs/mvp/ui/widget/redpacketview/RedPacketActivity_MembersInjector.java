/*
 * Dagger MembersInjector for RedPacketActivity. It keeps the presenter provider, and injectMembers
 * sets the presenter field of each of the two base activity classes through their own injectors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RedPacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
    private final Provider<RedPacketPresenter> mPresenterProvider;

    public RedPacketActivity_MembersInjector(Provider<RedPacketPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RedPacketActivity> create(
            Provider<RedPacketPresenter> mPresenterProvider) {
        return new RedPacketActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RedPacketActivity instance) {
        // Provider.get() is called once for each field, so unless the binding is scoped the two
        // fields may hold different presenter instances.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
