/*
 * Declares a variant of the support home contract whose view can show a nullable banner and whose
 * model loaders take no type or policy selectors. Model methods return RxJava Observables of the
 * entities that the view callbacks render.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.alibaba.fastjson.JSONObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeBannerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportNoticeVo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

interface SupportNhHomeContract {
    interface View: IView {
        fun showPolicyStatus(status: CommonPolicyStatus)
        fun showSupportNotice(notice: SupportNoticeVo)
        fun showHomeEntities(list: List<SupportHomeEntity>)
        fun showTalentInfo(info: TalentInfo)
        fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity)
        fun showPolicyStatusChange(status: CommonPolicyStatus)
        /**
         * Accepts null, so an implementation must cope with a missing banner instead of assuming
         * one arrived.
         */
        fun showBanner(entity: SupportHomeBannerEntity?)
    }

    interface Model: IModel {
        /**
         * Optional JSON params are the only input, defaulting to null; implementations inherit
         * that default and may not redeclare it.
         */
        fun loadSupportPolicyProjectData(params: JSONObject? = null): Observable<List<SupportHomeEntity>>
        fun loadBanners(): Observable<SupportHomeBannerEntity>
        /**
         * Takes no policy id, unlike the loader of the same name in SupportHomeContract.
         */
        fun loadUnreadPolicyCount(): Observable<UnReadPolicyCountEntity>
    }
}
