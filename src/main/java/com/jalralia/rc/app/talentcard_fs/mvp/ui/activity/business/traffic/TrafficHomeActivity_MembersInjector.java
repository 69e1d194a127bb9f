/*
 * Gives TrafficHomeActivity its presenter. create wraps a Provider of TrafficHomePresenter, and
 * injectMembers writes the provided presenter into the mPresenter slot declared in BaseActivity
 * and into the one declared in StatusActivity, each through that class's own injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.traffic;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TrafficHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class TrafficHomeActivity_MembersInjector implements MembersInjector<TrafficHomeActivity> {
  private final Provider<TrafficHomePresenter> trafficHomePresenterProvider;

  public TrafficHomeActivity_MembersInjector(
      Provider<TrafficHomePresenter> trafficHomePresenterProvider) {
    this.trafficHomePresenterProvider = trafficHomePresenterProvider;
  }

  public static MembersInjector<TrafficHomeActivity> create(
      Provider<TrafficHomePresenter> trafficHomePresenterProvider) {
    return new TrafficHomeActivity_MembersInjector(trafficHomePresenterProvider);
  }

  @Override
  public void injectMembers(TrafficHomeActivity instance) {
    // get() is called once per slot, so whether both slots hold one presenter instance depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, trafficHomePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, trafficHomePresenterProvider.get());
  }
}
