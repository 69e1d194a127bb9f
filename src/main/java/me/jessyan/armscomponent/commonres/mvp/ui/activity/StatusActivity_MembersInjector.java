/*
 * Dagger member injector for any StatusActivity. injectMembers takes a presenter from the provider
 * twice: once for BaseActivity's field and once for StatusActivity's mPresenter.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusActivity_MembersInjector<P extends IPresenter> implements MembersInjector<StatusActivity<P>> {
  private final Provider<P> presenterProvider;

  public StatusActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<StatusActivity<P>> create(
      Provider<P> presenterProvider) {
    return new StatusActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(StatusActivity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so subclass injectors, such as SettingCompanyActivity's, can set this field
   * directly; it can write the protected field because it is in the same package.
   */
  public static <P extends IPresenter> void injectMPresenter(StatusActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
