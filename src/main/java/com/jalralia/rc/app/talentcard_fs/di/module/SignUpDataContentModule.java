/*
 * Binds a sign-up data content view and model for injection, both under ActivityScope.
 * provideSignUpDataContentView returns the view captured by the constructor, and
 * provideSignUpDataContentModel returns the injected SignUpDataContentModel unchanged as the
 * contract type.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpDataContentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SignUpDataContentModule {
  /**
   * Set only by the constructor and returned as is by provideSignUpDataContentView.
   */
  private SignUpDataContentContract.View view;

  /** 构建 SignUpDataContentModule 时，将 SignUpDataContentContract.View 传入 */
  public SignUpDataContentModule(SignUpDataContentContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  SignUpDataContentContract.View provideSignUpDataContentView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  SignUpDataContentContract.Model provideSignUpDataContentModel(SignUpDataContentModel model) {
    return model;
  }
}
