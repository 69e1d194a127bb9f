/*
 * Supplies the EducationPromotionIncentive contract to an activity-scoped graph: the view instance
 * given at construction and the model the graph provides from its concrete class.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract
import com.jalralia.rc.app.modulesupport.mvp.model.EducationPromotionIncentiveModel

import dagger.Module
import dagger.Provides

@Module
//构建[EducationPromotionIncentiveModule]时,将[View]的实现类[EducationPromotionIncentiveContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class EducationPromotionIncentiveModule(private val view: EducationPromotionIncentiveContract.View) {
    @ActivityScope
    @Provides
    fun getView(): EducationPromotionIncentiveContract.View {
        return view
    }

    /**
     * Returns the injected model under the contract type; ActivityScope keeps it to one per
     * component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: EducationPromotionIncentiveModel): EducationPromotionIncentiveContract.Model {
        return model
    }
}
