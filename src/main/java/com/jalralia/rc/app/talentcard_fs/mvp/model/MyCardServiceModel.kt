/*
 * Acts as the card-service screen's data layer, holding constructor-injected Gson and Application
 * only until onDestroy nulls them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract
import javax.inject.Inject

@ActivityScope
class MyCardServiceModel @Inject
constructor(repositoryManager: IRepositoryManager, private var gson: Gson?, private var application: Application?) : BaseModel(repositoryManager), MyCardServiceContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        gson = null
        application = null
    }
}
