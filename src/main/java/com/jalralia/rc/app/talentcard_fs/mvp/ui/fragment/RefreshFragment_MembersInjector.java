/*
 * Injects the presenter into any RefreshFragment, whatever its presenter, page-data and item type
 * arguments. It draws one presenter from the provider and passes it to the base fragment's
 * injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshFragment_MembersInjector<P extends IPresenter, PageDATA, ITEM> implements MembersInjector<RefreshFragment<P, PageDATA, ITEM>> {
  private final Provider<P> presenterProvider;

  public RefreshFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, PageDATA, ITEM> MembersInjector<RefreshFragment<P, PageDATA, ITEM>> create(
      Provider<P> presenterProvider) {
    return new RefreshFragment_MembersInjector<P, PageDATA, ITEM>(presenterProvider);
  }

  @Override
  public void injectMembers(RefreshFragment<P, PageDATA, ITEM> instance) {
    // PageDATA and ITEM play no part here; only P is resolved, through the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
