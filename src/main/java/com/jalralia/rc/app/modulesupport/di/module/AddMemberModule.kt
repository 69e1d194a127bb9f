/*
 * Exposes the AddMember contract's View and Model to an activity-scoped component, holding the
 * view passed in at construction.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract
import com.jalralia.rc.app.modulesupport.mvp.model.AddMemberModel

import dagger.Module
import dagger.Provides

@Module
//构建[AddMemberModule]时,将[View]的实现类[AddMemberContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class AddMemberModule(private val view: AddMemberContract.View) {
    @ActivityScope
    @Provides
    fun getView(): AddMemberContract.View {
        return view
    }

    /**
     * The graph supplies the AddMemberModel argument; this method just returns it under the
     * contract type, cached once per component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: AddMemberModel): AddMemberContract.Model {
        return model
    }
}
