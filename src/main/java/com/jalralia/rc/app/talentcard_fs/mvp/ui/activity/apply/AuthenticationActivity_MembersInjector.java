/*
 * Fills an AuthenticationActivity's injected fields from two providers. The presenter goes in
 * through both base-class injectors, and the repository manager through this class's own field
 * setter. Callers build it with create, and injectMembers does the filling.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenticationPresenter> presenterProvider;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AuthenticationPresenter> presenterProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenticationPresenter> presenterProvider,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AuthenticationActivity_MembersInjector(presenterProvider, repositoryManagerProvider);
  }


  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // presenterProvider.get() is called once per base class; whether both calls return the same
    // instance depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRepositoryManager(instance, repositoryManagerProvider.get());
  }

  public static void injectRepositoryManager(AuthenticationActivity instance,
      IRepositoryManager repositoryManager) {
    // Writes the field directly, which requires repositoryManager to stay non-private in the
    // activity.
    instance.repositoryManager = repositoryManager;
  }
}
