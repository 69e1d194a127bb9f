/*
 * Puts the presenter into an AllRightsActivity. injectMembers sets the presenter through both the
 * base activity's setter and the status activity's setter. Each setter gets its own
 * presenterProvider.get() result, so whether both fields hold one instance depends on the
 * provider's scope.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AllRightsActivity_MembersInjector
    implements MembersInjector<AllRightsActivity> {
  private final Provider<AllRightsPresenter> presenterProvider;

  public AllRightsActivity_MembersInjector(Provider<AllRightsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllRightsActivity> create(
      Provider<AllRightsPresenter> presenterProvider) {
    return new AllRightsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllRightsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
		instance, presenterProvider.get());
    StatusActivity_MembersInjector
        .injectMPresenter(instance, presenterProvider.get());
  }
}
