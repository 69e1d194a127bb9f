/*
 * Provides an AddBankCardComponent whose builder only checks its inputs: an AppComponent is
 * required, a module is optional and ignored, and the built instance holds no state.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.modulesupport.di.module.AddBankCardModule;

import dagger.internal.Preconditions;

public final class DaggerAddBankCardComponent implements AddBankCardComponent {


  public static Builder builder() {
    return new Builder();
  }

  private DaggerAddBankCardComponent(Builder builder) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public AddBankCardComponent build() {
      // Without setAppComponent, build throws IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddBankCardComponent(this);
    }


    @Deprecated
    public Builder addBankCardModule(AddBankCardModule addBankCardModule) {
      // Only null-checks the argument; nothing is stored, so the module never reaches the
      // component.
      Preconditions.checkNotNull(addBankCardModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
