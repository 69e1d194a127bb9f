/*
 * Dagger module binding GoodsConfirmContract.View to the instance passed to its constructor and
 * GoodsConfirmContract.Model to an injected GoodsConfirmModel, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsConfirmModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsConfirmModule {
    private GoodsConfirmContract.View view;

    /**
     * 构建GoodsConfirmModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public GoodsConfirmModule(GoodsConfirmContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsConfirmContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsConfirmContract.Model provideModel(GoodsConfirmModel model) {
        return model;
    }
}
