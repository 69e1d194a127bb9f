/*
 * Binds the AddBankCard contract for an activity-scoped graph: the view given to the constructor
 * and the model supplied by the graph.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract
import com.jalralia.rc.app.modulesupport.mvp.model.AddBankCardModel

import dagger.Module
import dagger.Provides

@Module
//构建[AddBankCardModule]时,将[View]的实现类[AddBankCardContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class AddBankCardModule(private val view: AddBankCardContract.View) {
    @ActivityScope
    @Provides
    fun getView(): AddBankCardContract.View {
        return view
    }

    /**
     * Only narrows AddBankCardModel to the contract Model so dependents see the interface;
     * ActivityScope keeps one per component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: AddBankCardModel): AddBankCardContract.Model {
        return model
    }
}
