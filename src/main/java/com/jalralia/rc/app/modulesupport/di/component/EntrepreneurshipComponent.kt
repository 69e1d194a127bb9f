/*
 * Builds a Dagger graph from EntrepreneurshipModule and the bindings AppComponent exposes, and
 * uses it to inject EntrepreneurshipActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.EntrepreneurshipModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EntrepreneurshipActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EntrepreneurshipModule::class))
interface EntrepreneurshipComponent {

         /**
          * The injected fields stay unset until this call, so it has to come before they are used.
          */
         fun inject(activity : EntrepreneurshipActivity)

}
