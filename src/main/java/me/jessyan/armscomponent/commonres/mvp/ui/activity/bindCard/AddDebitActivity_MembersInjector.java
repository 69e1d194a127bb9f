/*
 * Fills an AddDebitActivity's presenter fields from one AddDebitPresenter provider. create wraps
 * the provider, and injectMembers writes a presenter into the field that the base activity layer
 * declares and into the field that the status activity layer declares.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.AddDebitPresenter;

public final class AddDebitActivity_MembersInjector implements MembersInjector<AddDebitActivity> {
  private final Provider<AddDebitPresenter> presenterProvider;

  public AddDebitActivity_MembersInjector(Provider<AddDebitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDebitActivity> create(
      Provider<AddDebitPresenter> presenterProvider) {
    return new AddDebitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddDebitActivity instance) {
    // Each field asks the provider separately, so the two fields hold the same object only if get
    // returns one instance each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
