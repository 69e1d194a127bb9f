/*
 * Binds WelcomeContract for Dagger: the constructor's view is exposed as the View, and the
 * injected WelcomeModel as the Model, both marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WelcomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {
    /**
     * Set only by the constructor and returned unchanged by provideWelcomeView.
     */
    private WelcomeContract.View view;

    /**
     * 构建WelcomeModule时将View的实现类传进来
     */
    public WelcomeModule(WelcomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideWelcomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.Model provideWelcomeModel(WelcomeModel model) {
        return model;
    }
}
