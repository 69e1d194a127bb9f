/*
 * Binds a secretary-liberty view and model for injection, each marked ActivityScope.
 * provideSecretaryLibertyView returns the view stored by the constructor, and
 * provideSecretaryLibertyModel returns the injected SecretaryLibertyModel unchanged as the
 * contract type.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SecretaryLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SecretaryLibertyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SecretaryLibertyModule {
  /**
   * Assigned only in the constructor and never reassigned afterwards.
   */
  private SecretaryLibertyContract.View view;

  /** 构建 SecretaryLibertyModule 时，将 SecretaryLibertyContract.View 传入 */
  public SecretaryLibertyModule(SecretaryLibertyContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  SecretaryLibertyContract.View provideSecretaryLibertyView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  SecretaryLibertyContract.Model provideSecretaryLibertyModel(SecretaryLibertyModel model) {
    return model;
  }
}
