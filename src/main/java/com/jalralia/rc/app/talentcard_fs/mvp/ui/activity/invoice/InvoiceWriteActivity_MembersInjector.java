/*
 * Fills InvoiceWriteActivity's presenter fields with an InvoiceWritePresenter, following Dagger's
 * MembersInjector contract. The provider is held in a final field and is queried on every
 * injectMembers call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceWritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class InvoiceWriteActivity_MembersInjector implements MembersInjector<InvoiceWriteActivity> {
  private final Provider<InvoiceWritePresenter> presenterProvider;

  public InvoiceWriteActivity_MembersInjector(Provider<InvoiceWritePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory form of the constructor, returning the interface type.
   */
  public static MembersInjector<InvoiceWriteActivity> create(
      Provider<InvoiceWritePresenter> presenterProvider) {
    return new InvoiceWriteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceWriteActivity instance) {
    // Each field gets its own get() result, BaseActivity first and StatusActivity second. So both
    // fields reference one presenter only if the provider's binding returns the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
