/*
 * Builds a Dagger graph from JoinLearningMeetingModule and the bindings AppComponent exposes, and
 * injects JoinLearningMeetingActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.JoinLearningMeetingModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.JoinLearningMeetingActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(JoinLearningMeetingModule::class))
interface JoinLearningMeetingComponent {

        fun inject(activity : JoinLearningMeetingActivity)

}
