/*
 * Gives Dagger the JoinLearningMeeting screen's dependencies: the View passed in at construction
 * and the JoinLearningMeetingModel Dagger builds, each offered under its contract type.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract
import com.jalralia.rc.app.modulesupport.mvp.model.JoinLearningMeetingModel

import dagger.Module
import dagger.Provides

@Module
//构建[JoinLearningMeetingModule]时,将[View]的实现类[JoinLearningMeetingContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class JoinLearningMeetingModule(private val view: JoinLearningMeetingContract.View) {
    @ActivityScope
    @Provides
    fun getView(): JoinLearningMeetingContract.View {
        return view
    }

    /**
     * Scoped, so every injection within one component receives the same Model object.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: JoinLearningMeetingModel): JoinLearningMeetingContract.Model {
        return model
    }
}
