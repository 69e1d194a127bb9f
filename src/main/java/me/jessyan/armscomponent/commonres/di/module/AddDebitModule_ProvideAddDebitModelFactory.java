/*
 * Wraps AddDebitModule.provideModel as a Factory. Each get() obtains an AddDebitModel from
 * modelProvider, routes it through the module, and throws if the module returns null.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract;
import me.jessyan.armscomponent.commonres.mvp.model.AddDebitModel;

public final class AddDebitModule_ProvideAddDebitModelFactory implements Factory<AddDebitContract.Model> {
  private final AddDebitModule module;

  private final Provider<AddDebitModel> modelProvider;

  public AddDebitModule_ProvideAddDebitModelFactory(AddDebitModule module,
      Provider<AddDebitModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AddDebitModule_ProvideAddDebitModelFactory create(AddDebitModule module,
      Provider<AddDebitModel> modelProvider) {
    return new AddDebitModule_ProvideAddDebitModelFactory(module, modelProvider);
  }

  /**
   * The model comes from modelProvider on every call; whether it is shared depends on that
   * provider.
   */
  public static AddDebitContract.Model provideModelFromProvider(AddDebitModule module,
      Provider<AddDebitModel> modelProvider) {
    return provideModelFromInstance(module, modelProvider.get());
  }

  public static AddDebitContract.Model provideModelFromInstance(AddDebitModule module,
      AddDebitModel model) {
    // Turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching at this level; one shared instance requires wrapping this factory, for example in
   * DoubleCheck.
   */
  @Override
  public AddDebitContract.Model get() {
    return provideModelFromProvider(module, modelProvider);
  }
}
