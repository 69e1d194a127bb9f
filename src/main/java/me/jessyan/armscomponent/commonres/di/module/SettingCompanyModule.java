/*
 * Gives the activity-scoped graph a SettingCompanyContract view and model. The view is passed in
 * when the module is constructed and returned unchanged. The model binding exposes an injected
 * SettingCompanyModel under the contract interface.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract;
import me.jessyan.armscomponent.commonres.mvp.model.SettingCompanyModel;

@Module
public class SettingCompanyModule {
    /**
     * provideView returns this same reference for the module's whole lifetime.
     */
    private SettingCompanyContract.View view;

    /**
     * 构建SettingCompanyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SettingCompanyModule(SettingCompanyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingCompanyContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingCompanyContract.Model provideModel(SettingCompanyModel model) {
        return model;
    }
}
