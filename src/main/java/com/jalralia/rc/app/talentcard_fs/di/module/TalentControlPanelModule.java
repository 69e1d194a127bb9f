/*
 * Dagger module for the talent control panel screen. The View passed to the constructor is kept
 * and provided as TalentControlPanelContract.View. The TalentControlPanelModel the injector builds
 * is provided unchanged as TalentControlPanelContract.Model, and each method is marked
 * ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentControlPanelModel;

import dagger.Provides;

@dagger.Module
public class TalentControlPanelModule {
    private TalentControlPanelContract.View view;

    /**
     * 构建TalentControlPanelModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public TalentControlPanelModule(TalentControlPanelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TalentControlPanelContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TalentControlPanelContract.Model provideModel(TalentControlPanelModel model) {
        return model;
    }
}
