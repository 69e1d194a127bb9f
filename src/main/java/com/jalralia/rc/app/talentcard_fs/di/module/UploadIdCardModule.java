/*
 * Dagger module exposing the view handed to its constructor as UploadIdCardContract.View, and an
 * injected UploadIdCardModel as UploadIdCardContract.Model, both marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UploadIdCardModel;

import dagger.Provides;

@dagger.Module
public class UploadIdCardModule {
    private UploadIdCardContract.View view;

    /**
     * 构建UploadIdCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UploadIdCardModule(UploadIdCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UploadIdCardContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UploadIdCardContract.Model provideModel(UploadIdCardModel model) {
        // Widens the injected concrete model to the contract type without wrapping or copying it.
        return model;
    }
}
