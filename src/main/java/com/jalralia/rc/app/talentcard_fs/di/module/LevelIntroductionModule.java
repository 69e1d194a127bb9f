/*
 * Holds the LevelIntroductionContract.View given at construction and offers it as an
 * @ActivityScope binding. Alongside it, a LevelIntroductionModel is returned as
 * LevelIntroductionContract.Model under the same scope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelIntroductionModel;

import dagger.Provides;

@dagger.Module
public class LevelIntroductionModule {
    private LevelIntroductionContract.View view;

    /**
     * 构建LevelIntroductionModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public LevelIntroductionModule(LevelIntroductionContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged, so a module built with a null view makes the view
     * factory's null check throw.
     */
    @ActivityScope
    @Provides
    LevelIntroductionContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    LevelIntroductionContract.Model provideModel(LevelIntroductionModel model){
        return model;
    }
}
