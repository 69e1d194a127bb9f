/*
 * Gives Dagger the ApplyCard view and model contracts: the view is the object passed to the
 * constructor, and the model is an injected ApplyCardModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ApplyCardModel;

import dagger.Provides;

@dagger.Module
public class ApplyCardModule {
    private ApplyCardContract.View view;

    /**
     * 构建ApplyCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ApplyCardModule(ApplyCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApplyCardContract.View provideApplyCardView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApplyCardContract.Model provideApplyCardModel(ApplyCardModel model) {
        return model;
    }
}
