/*
 * Keeps the view passed to its constructor and supplies it as MyOrderContract.View, and supplies
 * an injected MyOrderModel as MyOrderContract.Model without change.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyOrderModel;

import dagger.Provides;

@dagger.Module
public class MyOrderModule {
    /**
     * Assigned once and never null-checked here.
     */
    private MyOrderContract.View view;

    /**
     * 构建MyOrderModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MyOrderModule(MyOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyOrderContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    MyOrderContract.Model provideModel(MyOrderModel model) {
        return model;
    }
}
