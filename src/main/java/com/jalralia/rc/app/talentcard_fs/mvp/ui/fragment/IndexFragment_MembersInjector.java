/*
 * Injects a presenter into an IndexFragment for any presenter type P: each injectMembers call
 * takes one value from the provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, and create is a static factory equal to the
 * constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<IndexFragment<P>> {
  private final Provider<P> provider;

  public IndexFragment_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter> MembersInjector<IndexFragment<P>> create(
      Provider<P> provider) {
    return new IndexFragment_MembersInjector<P>(provider);
  }

  @Override
  public void injectMembers(IndexFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
