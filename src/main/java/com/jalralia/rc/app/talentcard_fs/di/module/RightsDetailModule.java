/*
 * Binds a rights-detail view and model for injection, both under ActivityScope. The view comes
 * from the constructor and is returned by provideRightsDetailView, while provideRightsDetailModel
 * hands back the injected RightsDetailModel unchanged as the contract type.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RightsDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RightsDetailModule {
  private RightsDetailContract.View view;

  /** 构建 RightsDetailModule 时，将 RightsDetailContract.View 传入 */
  public RightsDetailModule(RightsDetailContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  RightsDetailContract.View provideRightsDetailView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  RightsDetailContract.Model provideRightsDetailModel(RightsDetailModel model) {
    return model;
  }
}
