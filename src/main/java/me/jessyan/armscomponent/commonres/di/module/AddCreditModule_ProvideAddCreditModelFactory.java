/*
 * Adapts AddCreditModule.provideModel to the Factory interface. get() pulls an AddCreditModel from
 * the supplied provider, passes it through the module and rejects a null result.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.AddCreditContract;
import me.jessyan.armscomponent.commonres.mvp.model.AddCreditModel;

public final class AddCreditModule_ProvideAddCreditModelFactory implements Factory<AddCreditContract.Model> {
  private final AddCreditModule module;

  private final Provider<AddCreditModel> modelProvider;

  public AddCreditModule_ProvideAddCreditModelFactory(AddCreditModule module,
      Provider<AddCreditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AddCreditModule_ProvideAddCreditModelFactory create(AddCreditModule module,
      Provider<AddCreditModel> modelProvider) {
    return new AddCreditModule_ProvideAddCreditModelFactory(module, modelProvider);
  }

  /**
   * Resolves the provider first, so a fresh or cached model comes back depending only on how
   * modelProvider behaves.
   */
  public static AddCreditContract.Model provideModelFromProvider(AddCreditModule module,
      Provider<AddCreditModel> modelProvider) {
    return provideModelFromInstance(module, modelProvider.get());
  }

  public static AddCreditContract.Model provideModelFromInstance(AddCreditModule module,
      AddCreditModel model) {
    // A null from provideModel throws NullPointerException with this message instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here; getting a single instance needs a caching wrapper such as DoubleCheck.
   */
  @Override
  public AddCreditContract.Model get() {
    return provideModelFromProvider(module, modelProvider);
  }
}
