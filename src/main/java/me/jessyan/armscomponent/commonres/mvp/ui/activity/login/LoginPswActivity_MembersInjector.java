/*
 * Fills a LoginPswActivity's presenter fields from one LoginPresenter provider. create wraps the
 * provider, and injectMembers writes a presenter into the field that the base activity layer
 * declares and into the field that the status activity layer declares.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.LoginPresenter;

public final class LoginPswActivity_MembersInjector implements MembersInjector<LoginPswActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginPswActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginPswActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginPswActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginPswActivity instance) {
    // Each field asks the provider separately, so the two fields hold the same object only if get
    // returns one instance each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
