/*
 * Dagger module that binds FlowRedBagContract's View to the instance passed in at construction and
 * its Model to an injected FlowRedBagModel, each under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRedBagModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FlowRedBagModule {
    private FlowRedBagContract.View view;

    /**
     * 构建FlowRedBagModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public FlowRedBagModule(FlowRedBagContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FlowRedBagContract.View provideView() {
        // Returns the stored reference unchanged; nothing here checks it, the factory's null check
        // does.
        return this.view;
    }

    @ActivityScope
    @Provides
    FlowRedBagContract.Model provideModel(FlowRedBagModel model) {
        return model;
    }
}
