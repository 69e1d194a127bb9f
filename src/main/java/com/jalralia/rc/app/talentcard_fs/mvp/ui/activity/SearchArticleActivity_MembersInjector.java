/*
 * Gives a SearchArticleActivity its presenter. A provider is kept from the constructor or from
 * create, and injectMembers fills the presenter field from BaseActivity and then the one from
 * StatusActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SearchArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class SearchArticleActivity_MembersInjector implements MembersInjector<SearchArticleActivity> {
  private final Provider<SearchArticlePresenter> presenterProvider;

  public SearchArticleActivity_MembersInjector(
      Provider<SearchArticlePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchArticleActivity> create(
      Provider<SearchArticlePresenter> presenterProvider) {
    return new SearchArticleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchArticleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This is a fresh get() call; whether it matches the value above depends on the provider's
    // scope.
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
