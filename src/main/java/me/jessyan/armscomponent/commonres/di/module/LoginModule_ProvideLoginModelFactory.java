/*
 * Exposes LoginModule.provideModel as a Factory. get() fetches a LoginModel from modelProvider,
 * hands it to the module and rejects a null result.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginModel;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /**
   * The provider is resolved on every call, so sharing of the model depends entirely on
   * modelProvider.
   */
  public static LoginContract.Model provideModelFromProvider(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return provideModelFromInstance(module, modelProvider.get());
  }

  public static LoginContract.Model provideModelFromInstance(LoginModule module, LoginModel model) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Uncached; a single instance needs a wrapper such as DoubleCheck.
   */
  @Override
  public LoginContract.Model get() {
    return provideModelFromProvider(module, modelProvider);
  }
}
