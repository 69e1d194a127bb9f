/*
 * Gives a CognizanceProgressActivity its CognizanceProgressPresenter via Dagger's MembersInjector
 * interface. The provider stored at construction is queried on each injectMembers call, and the
 * presenters go to the base-activity injector and then to the status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CognizanceProgressActivity_MembersInjector implements MembersInjector<CognizanceProgressActivity> {
  private final Provider<CognizanceProgressPresenter> presenterProvider;

  public CognizanceProgressActivity_MembersInjector(Provider<CognizanceProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor and returns the interface type.
   */
  public static MembersInjector<CognizanceProgressActivity> create(Provider<CognizanceProgressPresenter> presenterProvider) {
    return new CognizanceProgressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CognizanceProgressActivity instance) {
    // The provider is asked separately for each injector, so the two targets may hold different
    // presenter objects if it is unscoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
