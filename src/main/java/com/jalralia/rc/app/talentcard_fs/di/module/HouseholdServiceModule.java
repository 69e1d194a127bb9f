/*
 * Dagger module that exposes a household service screen's view, taken in the constructor, and an
 * injected HouseholdServiceModel as HouseholdServiceContract's View and Model, both under
 * ActivityScope. Its provider methods are named provideFm1View and provideFm1Model, and the
 * matching factories call them by those names.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HouseholdServiceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseholdServiceModule {
    private HouseholdServiceContract.View view;

    /**
     * 构建HouseholdServiceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HouseholdServiceModule(HouseholdServiceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HouseholdServiceContract.View provideFm1View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HouseholdServiceContract.Model provideFm1Model(HouseholdServiceModel model) {
        return model;
    }
}
