/*
 * Supplies an UnbundCardActivity with its UnbundCardActivityPresenter through Dagger's
 * MembersInjector contract. create() and the constructor only store the provider; injectMembers
 * then writes a presenter into the presenter field declared by each of the two parent activity
 * classes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class UnbundCardActivity_MembersInjector implements MembersInjector<UnbundCardActivity> {
  private final Provider<UnbundCardActivityPresenter> presenterProvider;

  public UnbundCardActivity_MembersInjector(
      Provider<UnbundCardActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * without naming the concrete class.
   */
  public static MembersInjector<UnbundCardActivity> create(
      Provider<UnbundCardActivityPresenter> presenterProvider) {
    return new UnbundCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnbundCardActivity instance) {
    // Each setter triggers its own provider lookup; an unscoped provider would give the two fields
    // separate presenter objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
