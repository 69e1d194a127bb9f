/*
 * Builds the UploadIdCardContract.Model for Dagger. get() hands the stored module and
 * UploadIdCardModel provider to provideModel, which pulls one instance from the provider.
 * provideModelChecked passes it through module.provideModel and throws if the result is null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UploadIdCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadIdCardModule_ProvideUploadIdCardModelFactory implements Factory<UploadIdCardContract.Model> {
  private final UploadIdCardModule module;

  /**
   * Asked for a fresh value on every get(); this class holds no instance of its own.
   */
  private final Provider<UploadIdCardModel> provider;

  public UploadIdCardModule_ProvideUploadIdCardModelFactory(UploadIdCardModule module,
      Provider<UploadIdCardModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UploadIdCardContract.Model get() {
    return provideModel(module, provider);
  }

  public static UploadIdCardModule_ProvideUploadIdCardModelFactory create(UploadIdCardModule module,
      Provider<UploadIdCardModel> provider) {
    return new UploadIdCardModule_ProvideUploadIdCardModelFactory(module, provider);
  }

  public static UploadIdCardContract.Model provideModel(UploadIdCardModule module,
      Provider<UploadIdCardModel> provider) {
    return provideModelChecked(module, provider.get());
  }

  public static UploadIdCardContract.Model provideModelChecked(UploadIdCardModule module,
      UploadIdCardModel model) {
    // UploadIdCardModule.provideModel returns its argument unchanged, so this check throws only
    // when the provider supplies null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
