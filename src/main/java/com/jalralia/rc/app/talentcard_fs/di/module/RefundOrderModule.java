/*
 * Binds a refund-order view and model for injection. The view is fixed when the module is built,
 * and the model is whatever RefundOrderModel the injector supplies, returned unchanged under the
 * contract type.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefundOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RefundOrderModule {
  private RefundOrderContract.View view;

  /** 构建 RefundOrderModule 时，将 RefundOrderContract.View 传入 */
  public RefundOrderModule(RefundOrderContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  RefundOrderContract.View provideRefundOrderView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  RefundOrderContract.Model provideRefundOrderModel(RefundOrderModel model) {
    return model;
  }
}
