/*
 * Fills FoBankListActivity's injected members from two providers when injectMembers is called. The
 * presenter is handed to both the BaseActivity and the StatusActivity presenter setters, and then
 * the repositoryManager field is set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoBankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class FoBankListActivity_MembersInjector implements MembersInjector<FoBankListActivity> {
  private final Provider<FoBankListPresenter> presenterProvider;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FoBankListActivity_MembersInjector(
      Provider<FoBankListPresenter> presenterProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<FoBankListActivity> create(
      Provider<FoBankListPresenter> presenterProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FoBankListActivity_MembersInjector(presenterProvider, repositoryManagerProvider);
  }

  @Override
  public void injectMembers(FoBankListActivity instance) {
    // Each get() call is separate, so whether both setters receive the same presenter instance
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRepositoryManager(instance, repositoryManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * activity's own package.
   */
  public static void injectRepositoryManager(
      FoBankListActivity instance, IRepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }
}
