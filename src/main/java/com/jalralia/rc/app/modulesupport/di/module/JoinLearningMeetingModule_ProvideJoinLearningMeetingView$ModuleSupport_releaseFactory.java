/*
 * Supplies JoinLearningMeetingContract.View for injection by reading getView() from the stored
 * JoinLearningMeetingModule on every get(), through provideView and proxyProvideView, with a null
 * check.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<JoinLearningMeetingContract.View> {
  /**
   * The factory's only field, set by the constructor or create().
   */
  private final JoinLearningMeetingModule module;

  public JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(JoinLearningMeetingModule module) {
    this.module = module;
  }

  @Override
  public JoinLearningMeetingContract.View get() {
    return provideView(module);
  }

  public static JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(JoinLearningMeetingModule module) {
    return new JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  public static JoinLearningMeetingContract.View provideView(JoinLearningMeetingModule module) {
    // Simply forwards; both static methods give the same checked result.
    return proxyProvideView(module);
  }

  public static JoinLearningMeetingContract.View proxyProvideView(JoinLearningMeetingModule module) {
    // Throws NullPointerException with this message if the module returns a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
