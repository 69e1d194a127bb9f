/*
 * Injects an ExchangeOrderPresenter into ExchangeOrderActivity. The static create factory and the
 * constructor both just keep the given provider. injectMembers asks the provider for a presenter
 * and hands the result to the BaseActivity and StatusActivity injectors, which set the mPresenter
 * slot that each of those classes declares.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ExchangeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ExchangeOrderActivity_MembersInjector
    implements MembersInjector<ExchangeOrderActivity> {
  private final Provider<ExchangeOrderPresenter> exchangeOrderPresenterProvider;

  public ExchangeOrderActivity_MembersInjector(
      Provider<ExchangeOrderPresenter> exchangeOrderPresenterProvider) {
    this.exchangeOrderPresenterProvider = exchangeOrderPresenterProvider;
  }

  public static MembersInjector<ExchangeOrderActivity> create(
      Provider<ExchangeOrderPresenter> exchangeOrderPresenterProvider) {
    return new ExchangeOrderActivity_MembersInjector(exchangeOrderPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeOrderActivity instance) {
    // The provider is queried separately for each slot.
    BaseActivity_MembersInjector.injectMPresenter(instance, exchangeOrderPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, exchangeOrderPresenterProvider.get());
  }
}
