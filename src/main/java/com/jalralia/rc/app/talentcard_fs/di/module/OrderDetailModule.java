/*
 * Dagger module for the order-detail screen. It hands out the view given to its constructor, and
 * it binds the injected OrderDetailModel, taken from the shared commonres package, as
 * OrderDetailContract.Model. Both bindings are @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonres.model.OrderDetailModel;
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;

@Module
public class OrderDetailModule {
    /**
     * Not final, and not reassigned in this class. If it is null, the view factory's null check
     * fails at injection.
     */
    private OrderDetailContract.View view;

    /**
     * 构建OrderDetailModule时,将View的实现类传进来
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideView() {
        return this.view;
    }

    /**
     * Returns the object it receives, so how OrderDetailModel is built is left to Dagger's own
     * binding for that class.
     */
    @ActivityScope
    @Provides
    OrderDetailContract.Model provideModel(OrderDetailModel model) {
        return model;
    }
}
