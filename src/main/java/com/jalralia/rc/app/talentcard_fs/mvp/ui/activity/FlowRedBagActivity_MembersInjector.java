/*
 * Dagger members injector for FlowRedBagActivity. create wraps a presenter Provider. injectMembers
 * sets the mPresenter field through both the BaseActivity and the StatusActivity injectors and
 * calls the provider once for each.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRedBagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class FlowRedBagActivity_MembersInjector implements MembersInjector<FlowRedBagActivity> {
  private final Provider<FlowRedBagPresenter> presenterProvider;

  public FlowRedBagActivity_MembersInjector(Provider<FlowRedBagPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlowRedBagActivity> create(
      Provider<FlowRedBagPresenter> presenterProvider) {
    return new FlowRedBagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlowRedBagActivity instance) {
    // Whether the two get() calls return the same presenter depends on the scope of the Provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
