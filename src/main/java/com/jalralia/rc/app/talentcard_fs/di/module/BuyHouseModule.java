/*
 * Dagger module for the BuyHouse screen that binds its View to the instance passed in at
 * construction and its Model contract to the injected BuyHouseModel, both under ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BuyHouseModel;

import dagger.Provides;

@dagger.Module
public class BuyHouseModule {
    private BuyHouseContract.View view;

    public BuyHouseModule(BuyHouseContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    BuyHouseContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BuyHouseContract.Model provideModel(BuyHouseModel model) {
        return model;
    }
}
