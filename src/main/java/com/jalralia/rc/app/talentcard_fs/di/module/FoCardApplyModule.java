/*
 * Dagger module binding FoCardApplyContract.View to the instance given at construction and
 * FoCardApplyContract.Model to an injected FoCardApplyModel, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoCardApplyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FoCardApplyModule {
    private FoCardApplyContract.View view;

    /**
     * 构建FoCardApplyModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public FoCardApplyModule(FoCardApplyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FoCardApplyContract.View provideView() {
        // Returns the stored reference as is; the factory, not this method, rejects null.
        return this.view;
    }

    @ActivityScope
    @Provides
    FoCardApplyContract.Model provideModel(FoCardApplyModel model) {
        return model;
    }
}
