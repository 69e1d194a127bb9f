/*
 * Dagger module that hands a GoodsInfo screen's view and a GoodsInfoModel to the graph as their
 * contract types, both marked ActivityScope. The view is captured at construction, and the model
 * arrives as an injected parameter.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsInfoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsInfoModule {
    private GoodsInfoContract.View view;

    /**
     * The view is stored unchecked, so a null here only fails later, in the null check of
     * GoodsInfoModule_ProvideGoodsInfoViewFactory.
     */
    public GoodsInfoModule(GoodsInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsInfoContract.View provideGoodsInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsInfoContract.Model provideGoodsInfoModel(GoodsInfoModel model) {
        return model;
    }
}
