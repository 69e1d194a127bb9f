/*
 * Dagger module binding Fm1Contract.View to the instance given at construction and
 * Fm1Contract.Model to an injected Fm1Model, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm1Model;

import dagger.Module;
import dagger.Provides;

@Module
public class Fm1Module {
    private Fm1Contract.View view;

    /**
     * 构建Fm1Module时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public Fm1Module(Fm1Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Fm1Contract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    Fm1Contract.Model provideModel(Fm1Model model) {
        return model;
    }
}
