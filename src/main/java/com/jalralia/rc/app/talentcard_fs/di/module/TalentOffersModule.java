/*
 * Dagger module for the talent offers screen. It keeps the View passed to its constructor and
 * provides it as TalentOffersContract.View. It also provides the injector-built TalentOffersModel
 * unchanged as TalentOffersContract.Model, and both methods are marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentOffersModel;

import dagger.Provides;

@dagger.Module
public class TalentOffersModule {
    private TalentOffersContract.View view;

    /**
     * 构建TalentOffersModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public TalentOffersModule(TalentOffersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TalentOffersContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TalentOffersContract.Model provideModel(TalentOffersModel model) {
        return model;
    }
}
