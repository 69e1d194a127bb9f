/*
 * Loads one page of media news for a sort id. It sends a sorted parameter map through the app's
 * NetUtils to the card base URL and parses the reply into MediaNews. Gson and Application are held
 * only until onDestroy and are not read by the request.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import io.reactivex.Observable
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class NewsModel @Inject
constructor(repositoryManager: IRepositoryManager, private var gson: Gson?, private var application: Application?) : BaseModel(repositoryManager), NewsContract.Model {

    override fun loadNews(id: String, nowIndex: String, pageSize: String): Observable<MediaNews> {
        val requestParams = TreeMap<String, String>()
        requestParams["method"] = "getMediaListPage"
        // The userId key is added only when PreferenceUtils reports a login, so logged-out users
        // send just method, sortId, pageNo and pageSize.
        if (PreferenceUtils.isLoggedIn()) {
            requestParams["userId"] = PreferenceUtils.getUserId2()
        }
        requestParams["sortId"] = id
        // Paging values travel as strings with no checks here; for example "2" and "10" are sent
        // as they are in pageNo and pageSize.
        requestParams["pageNo"] = nowIndex
        requestParams["pageSize"] = pageSize
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, MediaNews::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        gson = null
        application = null
    }
}
