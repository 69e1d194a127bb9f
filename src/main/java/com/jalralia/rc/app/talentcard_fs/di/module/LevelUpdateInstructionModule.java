/*
 * Binds the LevelUpdateInstructionContract.View passed to the constructor, and a
 * LevelUpdateInstructionModel as the contract's Model, both under @ActivityScope. The factories
 * read these bindings by calling provideView and provideModel.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateInstructionModel;

import dagger.Provides;

@dagger.Module
public class LevelUpdateInstructionModule {
    private LevelUpdateInstructionContract.View view;

    /**
     * 构建LevelUpdateInstructionModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public LevelUpdateInstructionModule(LevelUpdateInstructionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LevelUpdateInstructionContract.View provideView(){
        return this.view;
    }

    /**
     * Returns the model it is given unchanged, exposed through the contract interface.
     */
    @ActivityScope
    @Provides
    LevelUpdateInstructionContract.Model provideModel(LevelUpdateInstructionModel model){
        return model;
    }
}
