/*
 * Fragment-scoped Model for the activity summary fragment contract. It declares no requests of its
 * own and only holds a Gson and the Application, both set by field injection after construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract
import javax.inject.Inject

/**
 * <p>Description  : ActivitySummaryFmModel<p>
 */
@FragmentScope
class ActivitySummaryFmModel @Inject
constructor(
    repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager),
    ActivitySummaryFmContract.Model {

    // Both fields are lateinit, so reading one before injection finishes throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
