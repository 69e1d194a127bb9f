/*
 * Dagger module for the talent and company welfare screen. The View given to the constructor is
 * returned as TalentAndCompanyWelfareContract.View, and the injector-built
 * TalentAndCompanyWelfareModel is returned unchanged as the Model contract. Both methods are
 * marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentAndCompanyWelfareModel;

import dagger.Provides;

@dagger.Module
public class TalentAndCompanyWelfareModule {
    /**
     * Set once in the constructor and only read by provideView.
     */
    private TalentAndCompanyWelfareContract.View view;

    /**
     * 构建TalentAndCompanyWelfareModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public TalentAndCompanyWelfareModule(TalentAndCompanyWelfareContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TalentAndCompanyWelfareContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TalentAndCompanyWelfareContract.Model provideModel(TalentAndCompanyWelfareModel model) {
        return model;
    }
}
