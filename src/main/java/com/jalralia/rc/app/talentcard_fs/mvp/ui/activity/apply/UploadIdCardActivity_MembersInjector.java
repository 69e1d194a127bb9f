/*
 * Supplies the presenter to an UploadIdCardActivity from a Dagger Provider. injectMembers sets
 * mPresenter through both the BaseActivity and the StatusActivity injectors. It calls
 * presenterProvider.get() separately for each, so whether they receive the same instance depends
 * on the provider's scoping. create is a static factory equivalent to the constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UploadIdCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class UploadIdCardActivity_MembersInjector implements MembersInjector<UploadIdCardActivity> {
    private final Provider<UploadIdCardPresenter> presenterProvider;

    public UploadIdCardActivity_MembersInjector(Provider<UploadIdCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UploadIdCardActivity> create(
        Provider<UploadIdCardPresenter> presenterProvider) {
        return new UploadIdCardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UploadIdCardActivity instance) {
        // Base class field first, then StatusActivity's, each with its own provider lookup.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
