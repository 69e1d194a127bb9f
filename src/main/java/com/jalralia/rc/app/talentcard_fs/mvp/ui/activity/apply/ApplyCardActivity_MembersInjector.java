/*
 * Injects the presenter into ApplyCardActivity for Dagger. It holds a provider of
 * ApplyCardPresenter and writes mPresenter through both the BaseActivity and the StatusActivity
 * injectors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ApplyCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ApplyCardActivity_MembersInjector
    implements MembersInjector<ApplyCardActivity> {
  private final Provider<ApplyCardPresenter> presenterProvider;

  public ApplyCardActivity_MembersInjector(Provider<ApplyCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyCardActivity> create(
      Provider<ApplyCardPresenter> presenterProvider) {
    return new ApplyCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyCardActivity instance) {
    // The provider is called once for each injector, so each base-class field receives its own
    // get() result.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
