/*
 * Dagger module for the identification screen that returns the view given to its constructor and
 * an injected IdentificationModel as IdentificationContract's View and Model, both under
 * ActivityScope. IdentificationModule_ProvideIdentificationViewFactory and
 * IdentificationModule_ProvideIdentificationModelFactory read them.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentificationModule {
    private IdentificationContract.View view;

    /**
     * 构建IdentificationModule时,传人IdentificationContract.View
     *
     * @param view
     */
    public IdentificationModule(IdentificationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IdentificationContract.View provideIdentificationView() {
        // Returns the stored view as is, and a null one is caught by the null check in
        // IdentificationModule_ProvideIdentificationViewFactory.
        return view;
    }

    @ActivityScope
    @Provides
    IdentificationContract.Model provideIdentificationModel(IdentificationModel model) {
        return model;
    }
}
