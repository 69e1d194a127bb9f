/*
 * Hands out the view given at construction as MyInformationContract.View and returns an injected
 * MyInformationModel unchanged as MyInformationContract.Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyInformationModel;

import dagger.Provides;

@dagger.Module
public class MyInformationModule {
    private MyInformationContract.View view;

    /**
     * 构建MyInformationModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MyInformationModule(MyInformationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyInformationContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    MyInformationContract.Model provideModel(MyInformationModel model) {
        return model;
    }
}
