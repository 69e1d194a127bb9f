/*
 * Dagger module that hands out the view passed to its constructor as the TrafficHome contract's
 * View, and an injected TrafficHomeModel as its Model, both under ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TrafficHomeModel;

import dagger.Provides;

@dagger.Module
public class TrafficHomeModule {
    private TrafficHomeContract.View view;

    /**
     * 构建TrafficHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TrafficHomeModule(TrafficHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TrafficHomeContract.View provideView() {
        // Returns the constructor argument unchanged, so building the module with null makes the
        // paired view factory's null check throw.
        return view;
    }

    @ActivityScope
    @Provides
    TrafficHomeContract.Model provideModel(TrafficHomeModel model) {
        return model;
    }
}
