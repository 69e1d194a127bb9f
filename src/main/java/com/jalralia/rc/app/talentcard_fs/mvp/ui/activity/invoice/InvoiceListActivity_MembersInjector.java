/*
 * Injects an InvoiceListPresenter into InvoiceListActivity under Dagger's MembersInjector. The
 * provider given at construction supplies a presenter for each of the activity's two presenter
 * fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class InvoiceListActivity_MembersInjector implements MembersInjector<InvoiceListActivity> {
  private final Provider<InvoiceListPresenter> presenterProvider;

  public InvoiceListActivity_MembersInjector(
      Provider<InvoiceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, returning the injector as MembersInjector.
   */
  public static MembersInjector<InvoiceListActivity> create(
      Provider<InvoiceListPresenter> presenterProvider) {
    return new InvoiceListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceListActivity instance) {
    // There are two get() calls, the first for the BaseActivity field and the second for the
    // StatusActivity field. They hold one presenter only when the provider reuses the same object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
