/*
 * Activity-scoped Model for the activity summary contract. It declares no requests of its own and
 * holds only a Gson and the Application, which are filled in by field injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract
import javax.inject.Inject

/**
 * <p>Description  : ActivitySummaryModel<p>
 */
@ActivityScope
class ActivitySummaryModel @Inject
constructor(
    repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager),
    ActivitySummaryContract.Model {

    // These fields are lateinit, so reading them before injection has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
