/*
 * Supplies the registration screen's bindings. The view passed to the constructor becomes the
 * contract View, and the injected RegisterModel is exposed as the contract Model, each scoped to
 * the activity.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;
import me.jessyan.armscomponent.commonres.mvp.model.RegisterModel;

@dagger.Module
public class RegisterModule {
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    RegisterContract.Model provideModel(RegisterModel model) {
        return model;
    }
}
