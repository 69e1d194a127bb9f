/*
 * Declares the paper sponsorship roles: the model fetches a PaperSponsorModify from a file path
 * and submits a PaperSponsor, each through an RxJava Observable, and the view shows a PaperSponsor
 * in two forms.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PaperSponsor
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PaperSponsorModify
import io.reactivex.Observable

interface PaperSponsorContract {

    interface View : BaseSupportView {
        fun showPaperSponsor(paperSponsor: PaperSponsor)
        fun showPaperSponsorDetail(paperSponsor: PaperSponsor)
    }

    interface Model : IModel {
        fun queryPaperSponsorModify(filePath: String): Observable<PaperSponsorModify>
        /**
         * The reply is BaseJson<*>, so callers cannot depend on the type of its payload.
         */
        fun submitPaperSponsor(paperSponsor: PaperSponsor): Observable<BaseJson<*>>
    }
}
