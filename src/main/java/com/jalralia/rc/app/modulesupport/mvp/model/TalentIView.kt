/*
 * Every callback has an empty default body, so an implementer compiles without overriding any, and
 * calling one it did not override does nothing.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * 人才信息/认定状态的回调,由 TalentPresenter 在 rootView 实现它时调用;界面只覆写需要的方法
 */
interface TalentIView {
    fun showTalentInfo(info: TalentInfo, city: String, extra: Boolean) {}

    fun showAuthResult(auth: Auth, city: String) {}

    fun showAuthStatus(auth: Auth, status: String) {}

    fun onCityLoaded(city: String) {}

    fun onCityChanged(city: String) {}

    fun showTalentResult(talentInfo: TalentInfo, city: String) {}
}
