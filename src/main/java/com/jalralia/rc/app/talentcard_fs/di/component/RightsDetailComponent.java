/*
 * Dagger component serving both RightsDetailActivity and RightsDetailFragment through
 * RightsDetailModule and AppComponent's exposed bindings.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.RightsDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RightsDetailFragment;

import dagger.Component;

/**
 * Activity-scoped objects are shared between the two targets only when both are injected through
 * the same built instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RightsDetailModule.class)
public interface RightsDetailComponent {
    void injectRightsDetailActivity(RightsDetailActivity activity);

    /**
     * Fills the fragment's injected fields from this graph.
     */
    void injectRightsDetailFragment(RightsDetailFragment fragment);
}
