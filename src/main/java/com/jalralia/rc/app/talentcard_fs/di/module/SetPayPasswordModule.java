/*
 * Binds a set-pay-password view and model for injection, both with ActivityScope. The view is
 * captured by the constructor and returned by provideSetPayPasswordView, while
 * provideSetPayPasswordModel returns the injected SetPayPasswordModel unchanged under the contract
 * type.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SetPayPasswordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPayPasswordModule {
  private SetPayPasswordContract.View view;

  /** 构建 SetPayPasswordModule 时，将 SetPayPasswordContract.View 传入 */
  public SetPayPasswordModule(SetPayPasswordContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  SetPayPasswordContract.View provideSetPayPasswordView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  SetPayPasswordContract.Model provideSetPayPasswordModel(SetPayPasswordModel model) {
    return model;
  }
}
