/*
 * Implements Dagger's MembersInjector for SDRcpdWorkIdentificationActivity. An
 * IdentificationPresenter provider passed at construction feeds both presenter fields whenever
 * injectMembers is called.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class SDRcpdWorkIdentificationActivity_MembersInjector implements MembersInjector<SDRcpdWorkIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public SDRcpdWorkIdentificationActivity_MembersInjector(
      Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, with the injector returned as MembersInjector.
   */
  public static MembersInjector<SDRcpdWorkIdentificationActivity> create(
      Provider<IdentificationPresenter> presenterProvider) {
    return new SDRcpdWorkIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SDRcpdWorkIdentificationActivity instance) {
    // The BaseActivity field is set first and the StatusActivity field second, each from its own
    // get() call. So the two share one object only if the provider's binding reuses it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
