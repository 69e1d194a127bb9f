/*
 * Supplies the add-credit screen's bindings. The view passed to the constructor is returned as the
 * contract View, and the injected AddCreditModel is exposed as the contract Model, each scoped to
 * the activity.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.AddCreditContract;
import me.jessyan.armscomponent.commonres.mvp.model.AddCreditModel;

@dagger.Module
public class AddCreditModule {
    private AddCreditContract.View view;

    /**
     * 构建AddCreditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddCreditModule(AddCreditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddCreditContract.View provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AddCreditContract.Model provideModel(AddCreditModel model) {
        return model;
    }
}
