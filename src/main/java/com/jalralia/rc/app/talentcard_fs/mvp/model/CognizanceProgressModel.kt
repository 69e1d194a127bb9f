/*
 * Holds the injected Gson and Application for the cognizance-progress screen and makes no requests
 * of its own; onDestroy drops both references after the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract
import javax.inject.Inject

@ActivityScope
class CognizanceProgressModel @Inject constructor(
    repositoryManager: IRepositoryManager,
    gson: Gson?,
    application: Application?
) : BaseModel(repositoryManager), CognizanceProgressContract.Model {
    private var gson: Gson? = null
    private var application: Application? = null

    init {
        this.gson = gson
        this.application = application
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling these fields is why they are declared as nullable vars rather than vals.
        this.gson = null
        this.application = null
    }
}
