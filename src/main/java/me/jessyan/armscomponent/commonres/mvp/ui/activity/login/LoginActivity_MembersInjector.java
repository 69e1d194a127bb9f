/*
 * Fills a LoginActivity's presenter fields from one LoginFromCodePresenter provider. create wraps
 * the provider, and injectMembers writes a presenter into the field that the base activity layer
 * declares and into the field that the status activity layer declares.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.LoginFromCodePresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginFromCodePresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginFromCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginFromCodePresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each field asks the provider separately, so the two fields hold the same object only if get
    // returns one instance each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
