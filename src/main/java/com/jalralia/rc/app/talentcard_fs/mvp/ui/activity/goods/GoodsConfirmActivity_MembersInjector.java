/*
 * Supplies a GoodsConfirmActivity with a GoodsConfirmPresenter via Dagger's MembersInjector
 * interface. The provider passed in at construction is read on every injectMembers call, once for
 * each of the two base-class injectors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class GoodsConfirmActivity_MembersInjector implements MembersInjector<GoodsConfirmActivity> {
  private final Provider<GoodsConfirmPresenter> presenterProvider;

  public GoodsConfirmActivity_MembersInjector(Provider<GoodsConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector around the given provider, typed as the interface.
   */
  public static MembersInjector<GoodsConfirmActivity> create(Provider<GoodsConfirmPresenter> presenterProvider) {
    return new GoodsConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsConfirmActivity instance) {
    // The base-activity injector runs first and the status-activity injector second, each with its
    // own get() result.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
