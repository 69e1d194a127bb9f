/*
 * Defines the view and model pair for an identity and talent certification flow. The model exposes
 * each load, upload, verify and submit step as an RxJava Observable, and results reach the view
 * through callbacks. Every view method has an empty default body, so an implementing screen
 * overrides only the callbacks it uses. The view has separate callbacks for a BaseJson result, a
 * BaseJson error and a thrown Throwable, so a caller can route each outcome on its own path.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.alibaba.fastjson.JSONObject
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyJson
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import io.reactivex.Observable
import java.io.File
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

interface IdentificationContract {

    interface View : IView {
        fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {}
        fun showAuthInfo(auth: Auth) {}
        /**
         * The notice is nullable, so an implementation must handle a missing notice as well as an
         * empty string.
         */
        fun showOptionalNotice(notice: String?) {}
        fun showAuthResult(auth: Auth) {}
        fun showBaseJsonResult(baseJson: BaseJson<*>) {}
        fun showRequestError(e: Throwable) {}
        fun showPayResult(baseJson: BaseJson<*>) {}
        fun showBaseJsonError(baseJson: BaseJson<*>) {}
        fun showPersonIdInfo(personIdInfo: PersonIdInfo) {}
        fun showTitleText(title: String) {}
        fun showVerifyInfo(verifyInfo: TalentVerifyInfo) {}
        fun showLastProgress(lastTalentProgress: LastTalentProgress) {}
        fun showEmptyState() {}
        /**
         * isPreviousCompany defaults to false, so a caller may pass only the two lists. Both lists
         * are mutable, so the receiver can change the caller's data.
         */
        fun onUpdateOccupationAndTitle(occupationList: MutableList<OccupationAndTitle>, titleList: MutableList<OccupationAndTitle>, isPreviousCompany: Boolean = false) {}
        fun refreshPage() {}
        fun showTalentLevelId(talentLevelId: String) {}
        fun showCertificateList(certificates: MutableList<String>) {}
        fun resetForm() {}
        /**
         * Nullable here, unlike the TalentInfo taken by the company change contract.
         */
        fun showTalentInfo(talentInfo: TalentInfo?) {}
        fun showJsonData(data: JSONObject) {}
        /**
         * Takes the same three identity values as showIdentityInfo below, so both can be fed from
         * one source.
         */
        fun verifyIdentityInfo(idcard: String, realname: String, zsbh: String) {}
        fun showIdentityInfo(idcard: String, realname: String, zsbh: String) {}
        fun showJsonResult(data: JSONObject) {}
        fun showSubmitSuccess() {}
        fun dismissUploadDialog() {}
        fun showErrorMessage(message: String) {}
        fun showNameText(name: String) {}
        fun showPersonIdText(personIdText: String) {}
        /**
         * idcard and realname are nullable here, while the other identity callbacks take them as
         * non-null strings.
         */
        fun showTalentPersonId(talentPersonId: String, idcard: String?, realname: String?) {}
        fun showAuthStatus(auth: Auth) {}
        /**
         * isColse defaults to false when a caller passes only the JSON object.
         */
        fun onUploadImg(jsonObject: JSONObject, isColse: Boolean = false) {}
        fun showVerifyDetail(detail: TalentVerifyInfoDetail) {}
        fun showUploadSuccess() {}
        fun showTalentLevel(talentLevel: TalentLevel) {}
        fun showSubmitFinish() {}
        fun showToast(message: String) {}
    }

    /**
     * Each model method returns an RxJava Observable and takes no callback, so its result reaches
     * the view only through whoever subscribes.
     */
    interface Model : IModel {
        fun loadTalentStandards(): Observable<MutableList<TalentStandard>>
        fun updateAuth(auth: Auth): Observable<BaseJson<*>>
        fun submitAuth(auth: Auth): Observable<BaseJson<*>>
        /**
         * Takes one image path as a string together with the auth object, unlike uploadImages,
         * which takes a list of File objects.
         */
        fun uploadAuthImage(auth: Auth, imagePath: String): Observable<BaseJson<*>>
        fun loadAuthDetail(): Observable<Auth>
        /**
         * One call covers the whole file list and emits lists of strings, rather than one
         * Observable per file.
         */
        fun uploadImages(files: List<File>): Observable<MutableList<String>>
        fun verifyIdentity(idcard: String, realname: String, zsbh: String): Observable<BaseJson<*>>
        fun submitTalentPersonId(talentPersonId: String): Observable<BaseJson<*>>
        /**
         * Takes only idcard and realname, while verifyIdentity also needs zsbh.
         */
        fun checkTalentInfo(idcard: String, realname: String): Observable<BaseJson<*>>
        fun loadPersonIdInfo(): Observable<PersonIdInfo>
        fun loadLastProgress(): Observable<LastTalentProgress>
        fun loadApplyJson(): Observable<ApplyJson>
        fun loadAuthStatus(): Observable<Auth>
    }
}
