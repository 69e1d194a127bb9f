/*
 * Serves the company-welfare screen with two calls that pass the caller's map unchanged to the
 * app-level NetUtils against CARD_BASE_URL. One decodes a list of TalentControlPanel.Welfare, the
 * other a BaseJson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import javax.inject.Inject

@ActivityScope
class CompanyWelfareModel @Inject constructor(repositoryManager: IRepositoryManager,
                                              application: Application?) : BaseModel(repositoryManager), CompanyWelfareContract.Model {
    private var application: Application? = null

    init {
        this.application = application
    }

    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }

    /**
     * The map is forwarded as given, so the caller must supply every key the request needs,
     * including any operation name; getRequestForTList is used because the reply is read as a
     * list.
     */
    override fun loadWelfare(maps: Map<String, String>): Observable<List<TalentControlPanel.Welfare>> {
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, TalentControlPanel.Welfare::class.java)
    }

    override fun submitWelfare(maps: Map<String, String>): Observable<BaseJson<*>> {
        // As with loadWelfare, nothing is added to the map; the reply is decoded as a plain
        // BaseJson.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, BaseJson::class.java)
    }
}
