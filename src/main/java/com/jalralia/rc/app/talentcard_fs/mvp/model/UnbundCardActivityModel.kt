/*
 * Activity-scoped model that forwards a caller-built parameter map to the Spring request helper
 * under ApiConfiguration.Method.UNBUND_CARD and expects a BaseJson reply.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration

@ActivityScope
class UnbundCardActivityModel @Inject constructor(repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager), UnbundCardActivityContract.Model {

    /**
     * Map values are nullable and are passed on as given, so the caller must fill every parameter.
     */
    override fun unbundCard(maps: HashMap<String, String?>): Observable<BaseJson<*>> = NetUtils.getRequestForTSpring( mRepositoryManager, ApiConfiguration.Method.UNBUND_CARD, maps, BaseJson::class.java)

    override fun onDestroy() {
        super.onDestroy()
        // Clears the Application reference once the model is destroyed.
        application = null
    }
}
