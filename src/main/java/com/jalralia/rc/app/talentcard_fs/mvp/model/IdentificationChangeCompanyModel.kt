/*
 * Gives the change-company identification screen an activity-scoped model with no requests of its
 * own; it keeps the injected Application, and onDestroy only runs the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import javax.inject.Inject

@ActivityScope
class IdentificationChangeCompanyModel @Inject constructor(repositoryManager: IRepositoryManager,
                                                           application: Application?) : BaseModel(repositoryManager), IdentificationChangeCompanyContract.Model {
    private var application: Application? = null

    init {
        this.application = application
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
