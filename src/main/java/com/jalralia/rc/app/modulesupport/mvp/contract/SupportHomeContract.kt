/*
 * Declares the view callbacks and model loaders for a support home screen. Model methods return
 * RxJava Observables of entities that the view callbacks display, such as policy project lists for
 * showHomeEntities, unread counts for showUnreadPolicyCount and apply records for showApplyRecord.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.alibaba.fastjson.JSONObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeBannerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportNoticeVo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

interface SupportHomeContract {
    interface View: IView {
        fun showPolicyStatus(status: CommonPolicyStatus)
        fun showNotices(notice: SupportNoticeVo)
        fun showHomeEntities(list: List<SupportHomeEntity>)
        fun showTalentInfo(info: TalentInfo)
        fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity)
        /**
         * Takes the result as plain text, together with the numeric id and the title of the policy
         * it belongs to.
         */
        fun showPolicyResult(result: String, policyId: Int, policyTitle: String)
        fun showPolicyStatusChange(status: CommonPolicyStatus)
        /**
         * The policy id here is a String, unlike the Int in showPolicyResult, so callers must
         * convert between the two forms.
         */
        fun showApplyRecord(policyId: String, record: ApplyRecordEntity)
    }

    interface Model: IModel {
        /**
         * params defaults to null, so a caller may pass only the type; implementations inherit
         * this default and cannot redeclare it.
         */
        fun loadSupportPolicyProjectData(type: String, params: JSONObject? = null): Observable<List<SupportHomeEntity>>
        fun loadUnreadPolicyCount(policyId: String): Observable<UnReadPolicyCountEntity>
        /**
         * Requires all three string ids; the emitted ApplyRecordEntity is the kind of record that
         * showApplyRecord pairs with a policy id.
         */
        fun loadApplyRecord(policyId: String, matId: String, sysId: String): Observable<ApplyRecordEntity>
        fun loadBanners(): Observable<SupportHomeBannerEntity>
    }
}
