/*
 * Dagger module that binds FlowRateFragmentContract's View to the instance given at construction
 * and its Model to an injected FlowRateFragmentModel, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRateFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FlowRateFragmentModule {
    private FlowRateFragmentContract.View view;

    /**
     * 构建FlowRateFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public FlowRateFragmentModule(FlowRateFragmentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FlowRateFragmentContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FlowRateFragmentContract.Model provideModel(FlowRateFragmentModel model) {
        return model;
    }
}
