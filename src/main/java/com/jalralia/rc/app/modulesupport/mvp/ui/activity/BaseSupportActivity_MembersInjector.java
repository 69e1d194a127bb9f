/*
 * Injects a presenter of any type P extending IPresenter into BaseSupportActivity<P>. create
 * infers P from the provider it is given, so this one class serves every concrete presenter type.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class BaseSupportActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseSupportActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseSupportActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseSupportActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseSupportActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseSupportActivity<P> instance) {
    // The BaseActivity helper is called before the StatusActivity one. Each gets its own
    // provider.get() result, which is the same object only when the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
