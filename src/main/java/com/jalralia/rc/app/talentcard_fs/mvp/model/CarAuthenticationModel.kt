/*
 * Activity-scoped Model for the car authentication contract, built by constructor injection from a
 * repository manager and an Application; onDestroy only passes the call on to BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract
import javax.inject.Inject

/**
 * <p>Description  : CarAuthenticationModel<p>
 */
@ActivityScope
class CarAuthenticationModel @Inject constructor(repositoryManager: IRepositoryManager,mApplication: Application?) : BaseModel(repositoryManager), CarAuthenticationContract.Model{
    /**
     * Nullable because the injected Application parameter is declared nullable; init copies it
     * here unchanged.
     */
    private var application: Application?

    init {
        this.application = mApplication
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
