/*
 * Supplies the add-debit screen's bindings. The constructor's view becomes the contract View, and
 * the injected AddDebitModel is exposed as the contract Model, both scoped to the activity.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract;
import me.jessyan.armscomponent.commonres.mvp.model.AddDebitModel;

@dagger.Module
public class AddDebitModule {
    private AddDebitContract.View view;

    /**
     * 构建AddDebitModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddDebitModule(AddDebitContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddDebitContract.View provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AddDebitContract.Model provideModel(AddDebitModel model) {
        return model;
    }
}
