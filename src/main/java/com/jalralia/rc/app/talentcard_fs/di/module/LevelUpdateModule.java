/*
 * Keeps the LevelUpdateContract.View given to the constructor and offers it as an @ActivityScope
 * binding. A LevelUpdateModel is offered the same way, exposed as LevelUpdateContract.Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateModel;

import dagger.Provides;

@dagger.Module
public class LevelUpdateModule {
    private LevelUpdateContract.View view;

    /**
     * 构建LevelUpdateModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public LevelUpdateModule(LevelUpdateContract.View view) {
        this.view = view;
    }

    /**
     * Hands back the view stored by the constructor; no method here reassigns it.
     */
    @ActivityScope
    @Provides
    LevelUpdateContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    LevelUpdateContract.Model provideModel(LevelUpdateModel model){
        return model;
    }
}
