/*
 * Dagger module for the vehicle violation screen that keeps the view passed to its constructor. It
 * offers that view and an injected HomeVehicleViolationModel as the contract's View and Model
 * types, each marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HomeVehicleViolationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeVehicleViolationModule {

    private HomeVehicleViolationContract.View view;

    public HomeVehicleViolationModule(HomeVehicleViolationContract.View _view) {
        this.view = _view;
    }

    @ActivityScope
    @Provides
    HomeVehicleViolationContract.View provideHomeVehicleViolationView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeVehicleViolationContract.Model provideHomeVehicleViolationModel(HomeVehicleViolationModel _model) {
        // Returns the injected concrete model as the Model interface, with no wrapping.
        return _model;
    }

}
