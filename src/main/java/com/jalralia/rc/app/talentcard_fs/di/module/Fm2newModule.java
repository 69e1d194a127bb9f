/*
 * Dagger module binding Fm2newContract.View to the instance passed to its constructor and
 * Fm2newContract.Model to an injected Fm2newModel, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm2newModel;

import dagger.Module;
import dagger.Provides;

@Module
public class Fm2newModule {
    private Fm2newContract.View view;

    /**
     * 构建Fm2newModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public Fm2newModule(Fm2newContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Fm2newContract.View provideView() {
        // Returns the constructor's reference as is; a null here fails in the factory's check, not
        // in this method.
        return view;
    }

    @ActivityScope
    @Provides
    Fm2newContract.Model provideModel(Fm2newModel model) {
        return model;
    }
}
