/*
 * Activity-scoped model that sends a caller-built map to CARD_BASE_URL and parses the reply as
 * UserLevelInfoVo.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration

@ActivityScope
class UserLevelActivityModel @Inject constructor(repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager), UserLevelActivityContract.Model {
    /**
     * This method adds nothing to the map, so the caller must put the method name and any user
     * fields in it.
     */
    override fun getUserLevelInfo(maps: HashMap<String, String>): Observable<UserLevelInfoVo> {
        return NetUtils.getRequestForT( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, UserLevelInfoVo::class.java)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the Application reference when the model is destroyed.
        application = null
    }

}
