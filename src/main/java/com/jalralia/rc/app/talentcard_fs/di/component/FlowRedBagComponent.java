/*
 * Declares an activity-scoped component that combines AppComponent's shared objects with
 * FlowRedBagModule's bindings to fill the injected members of a FlowRedBagActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRedBagModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FlowRedBagActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FlowRedBagModule.class, dependencies = AppComponent.class)
public interface FlowRedBagComponent {
    void injectFlowRedBagActivity(FlowRedBagActivity activity);
}
