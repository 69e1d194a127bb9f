/*
 * Supplies AddMemberContract.View from AddMemberModule by calling its getView method whenever
 * get() runs, with provideView and provideChecked as static entry points that share the same
 * lookup.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<AddMemberContract.View> {
  private final AddMemberModule module;

  public AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(
      AddMemberModule module) {
    this.module = module;
  }

  @Override
  public AddMemberContract.View get() {
    return provideView(module);
  }

  public static AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(
      AddMemberModule module) {
    return new AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  public static AddMemberContract.View provideView(AddMemberModule module) {
    return provideChecked(module);
  }

  public static AddMemberContract.View provideChecked(AddMemberModule module) {
    // A null from getView makes checkNotNull throw a NullPointerException with this message, so
    // the view binding never yields null to the injected class.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
