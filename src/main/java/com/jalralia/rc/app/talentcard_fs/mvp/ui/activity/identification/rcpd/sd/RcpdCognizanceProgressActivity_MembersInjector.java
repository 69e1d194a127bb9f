/*
 * Injects a CognizanceProgressPresenter into an RcpdCognizanceProgressActivity under Dagger's
 * MembersInjector contract. The stored provider is queried each time injectMembers runs, once for
 * each presenter field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class RcpdCognizanceProgressActivity_MembersInjector implements MembersInjector<RcpdCognizanceProgressActivity> {
  private final Provider<CognizanceProgressPresenter> presenterProvider;

  public RcpdCognizanceProgressActivity_MembersInjector(
      Provider<CognizanceProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the constructor and returns the injector as a MembersInjector.
   */
  public static MembersInjector<RcpdCognizanceProgressActivity> create(
      Provider<CognizanceProgressPresenter> presenterProvider) {
    return new RcpdCognizanceProgressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RcpdCognizanceProgressActivity instance) {
    // There are two get() calls, one for the BaseActivity field and then one for the
    // StatusActivity field. They yield one shared presenter only if the provider returns the same
    // object both times.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
