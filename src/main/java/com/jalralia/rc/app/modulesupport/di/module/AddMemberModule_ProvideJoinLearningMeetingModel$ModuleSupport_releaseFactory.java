/*
 * Provides AddMemberContract.Model by taking an AddMemberModel from the injected Provider and
 * handing it to AddMemberModule.provideModel. The instance path get() and the static path
 * provideFromProvider share the same steps: resolve the provider, call the module, then null-check
 * the result in provideChecked. The factory stores only the module and the provider, so it keeps
 * no instance between calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract;
import com.jalralia.rc.app.modulesupport.mvp.model.AddMemberModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<AddMemberContract.Model> {
  private final AddMemberModule module;

  private final Provider<AddMemberModel> modelProvider;

  public AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      AddMemberModule module, Provider<AddMemberModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddMemberContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      AddMemberModule module, Provider<AddMemberModel> modelProvider) {
    return new AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static AddMemberContract.Model provideFromProvider(AddMemberModule module,
      Provider<AddMemberModel> modelProvider) {
    // The provider is resolved only here, at request time, so building the factory does not create
    // a model.
    return provideChecked(module, modelProvider.get());
  }

  public static AddMemberContract.Model provideChecked(AddMemberModule module,
      AddMemberModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
