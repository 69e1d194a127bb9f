/*
 * Supplies the TrafficHomeContract.View stored in a TrafficHomeModule. get() routes through the
 * static provideView and provideViewChecked, which reads module.provideView() and throws if it is
 * null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrafficHomeModule_ProvideTrafficHomeViewFactory implements Factory<TrafficHomeContract.View> {
  private final TrafficHomeModule module;

  public TrafficHomeModule_ProvideTrafficHomeViewFactory(TrafficHomeModule module) {
    this.module = module;
  }

  @Override
  public TrafficHomeContract.View get() {
    return provideView(module);
  }

  public static TrafficHomeModule_ProvideTrafficHomeViewFactory create(TrafficHomeModule module) {
    return new TrafficHomeModule_ProvideTrafficHomeViewFactory(module);
  }

  public static TrafficHomeContract.View provideView(TrafficHomeModule module) {
    return provideViewChecked(module);
  }

  public static TrafficHomeContract.View provideViewChecked(TrafficHomeModule module) {
    // TrafficHomeModule.provideView returns the view given to its constructor, so a module built
    // with null surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
