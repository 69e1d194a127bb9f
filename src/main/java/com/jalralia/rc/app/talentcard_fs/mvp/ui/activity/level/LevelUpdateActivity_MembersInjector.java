/*
 * Puts the presenter into a LevelUpdateActivity. injectMembers sets it through the base activity's
 * setter and then the status activity's setter. Each setter gets its own presenterProvider.get()
 * result, so whether both fields hold one instance depends on the provider's scope.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LevelUpdateActivity_MembersInjector
    implements MembersInjector<LevelUpdateActivity> {
  private final Provider<LevelUpdatePresenter> presenterProvider;

  public LevelUpdateActivity_MembersInjector(Provider<LevelUpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LevelUpdateActivity> create(
      Provider<LevelUpdatePresenter> presenterProvider) {
    return new LevelUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LevelUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
		instance, presenterProvider.get());
    StatusActivity_MembersInjector
        .injectMPresenter(instance, presenterProvider.get());
  }
}
