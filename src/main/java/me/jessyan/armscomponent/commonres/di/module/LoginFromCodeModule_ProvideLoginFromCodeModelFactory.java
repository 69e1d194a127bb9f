/*
 * Turns LoginFromCodeModule.provideModel into a Factory. On each get(), a LoginFromCodeModel is
 * taken from modelProvider, passed through the module, and checked so a null result never escapes.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginFromCodeModel;

public final class LoginFromCodeModule_ProvideLoginFromCodeModelFactory implements Factory<LoginFromCodeContract.Model> {
  private final LoginFromCodeModule module;

  private final Provider<LoginFromCodeModel> modelProvider;

  public LoginFromCodeModule_ProvideLoginFromCodeModelFactory(LoginFromCodeModule module,
      Provider<LoginFromCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LoginFromCodeModule_ProvideLoginFromCodeModelFactory create(
      LoginFromCodeModule module, Provider<LoginFromCodeModel> modelProvider) {
    return new LoginFromCodeModule_ProvideLoginFromCodeModelFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() before the module, so any construction of LoginFromCodeModel happens
   * here.
   */
  public static LoginFromCodeContract.Model provideModelFromProvider(LoginFromCodeModule module,
      Provider<LoginFromCodeModel> modelProvider) {
    return provideModelFromInstance(module, modelProvider.get());
  }

  public static LoginFromCodeContract.Model provideModelFromInstance(LoginFromCodeModule module,
      LoginFromCodeModel model) {
    // If provideModel returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Results are not cached by this factory; callers needing one model per scope must wrap it, for
   * example in DoubleCheck.
   */
  @Override
  public LoginFromCodeContract.Model get() {
    return provideModelFromProvider(module, modelProvider);
  }
}
