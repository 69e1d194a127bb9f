/*
 * Declares an ActivityScope component over AppComponent and FlowRateFragmentModule whose one
 * method fills a FlowRateFragmentFragment's injected members; scoped objects last as long as the
 * built component.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRateFragmentModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FlowRateFragmentFragment;

import dagger.Component;

@ActivityScope
@Component(modules = FlowRateFragmentModule.class, dependencies = AppComponent.class)
public interface FlowRateFragmentComponent {
    void injectFlowRateFragment(FlowRateFragmentFragment fragment);
}
