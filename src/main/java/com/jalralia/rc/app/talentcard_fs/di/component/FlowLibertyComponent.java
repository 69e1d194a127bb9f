/*
 * Declares an activity-scoped component that takes shared objects from AppComponent and screen
 * bindings from FlowLibertyModule to fill the injected members of a ShareFlowActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowLibertyModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.ShareFlowActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(modules = FlowLibertyModule.class, dependencies = AppComponent.class)
public interface FlowLibertyComponent {
    void injectShareFlowActivity(@NotNull ShareFlowActivity activity);
}
