/*
 * Declares the choose-bank bindings: the view given to the constructor is returned by provideView,
 * and an injected ChooseBankModel is exposed as ChooseBankContract.Model, both under
 * ActivityScope.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ChooseBankModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseBankModule {
    private ChooseBankContract.View view;
    public ChooseBankModule(ChooseBankContract.View view){
        this.view=view;
    }
    @ActivityScope
    @Provides
    ChooseBankContract.View provideView(){
        return view;
    }
    @ActivityScope
    @Provides
    ChooseBankContract.Model provideModel(ChooseBankModel model){
        return model;
    }
}
