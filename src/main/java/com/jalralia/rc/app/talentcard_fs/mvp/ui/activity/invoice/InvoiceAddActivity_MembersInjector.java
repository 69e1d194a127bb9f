/*
 * Supplies an InvoiceAddPresenter to InvoiceAddActivity through Dagger's MembersInjector contract.
 * The stored provider is read once for each presenter field each time injectMembers runs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class InvoiceAddActivity_MembersInjector implements MembersInjector<InvoiceAddActivity> {
  private final Provider<InvoiceAddPresenter> presenterProvider;

  public InvoiceAddActivity_MembersInjector(Provider<InvoiceAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, typed as the interface.
   */
  public static MembersInjector<InvoiceAddActivity> create(
      Provider<InvoiceAddPresenter> presenterProvider) {
    return new InvoiceAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceAddActivity instance) {
    // The BaseActivity field is set before the StatusActivity field, each from its own get() call.
    // The fields share one presenter only if the provider returns the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
