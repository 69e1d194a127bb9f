/*
 * Activity-scoped model that builds a paged article search request, sends it to CARD_BASE_URL and
 * parses the reply as MediaNews.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews

import io.reactivex.Observable

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class SearchArticleModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), SearchArticleContract.Model {


    /**
     * These fields are injected after construction, so they cannot be used inside the constructor.
     * Neither is read anywhere in this class.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun searchArticle(pageNo: String, pageSize: String, title: String): Observable<MediaNews> {
        // The TreeMap sorts its keys, so they are sent as method, pageNo, pageSize, title, userId.
        // The userId key is absent when no user is logged in.
        val treeMap = TreeMap<String, String?>().apply {
            put("method", "getMediaListPage")
        }
        // the user id is only sent for a logged-in user
        if (PreferenceUtils.isLoggedIn())
            treeMap.apply {
                put("userId", PreferenceUtils.getUserId())
            }
        treeMap.apply {
            put("title", title)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }

        // pageNo and pageSize are passed on as strings unchanged, with no range check here.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, treeMap, MediaNews::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
