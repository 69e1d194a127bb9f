/*
 * Lets Dagger fill a ShareFlowActivity's presenter fields from one FlowLibertyPresenter provider.
 * create wraps the provider in a new injector. injectMembers hands a presenter to the BaseActivity
 * field and to the StatusActivity field, using the injector each superclass exposes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowLibertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ShareFlowActivity_MembersInjector implements MembersInjector<ShareFlowActivity> {
  /**
   * Queried anew for each field written, not cached by this injector.
   */
  private final Provider<FlowLibertyPresenter> presenterProvider;

  public ShareFlowActivity_MembersInjector(Provider<FlowLibertyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareFlowActivity> create(
      Provider<FlowLibertyPresenter> presenterProvider) {
    return new ShareFlowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareFlowActivity instance) {
    // Each call to get is independent, so the two fields are the same object only if the provider
    // returns a shared instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
