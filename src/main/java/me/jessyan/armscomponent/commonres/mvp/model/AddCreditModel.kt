/*
 * Model for the add-credit screen that makes no requests of its own; it only keeps the injected
 * Application until onDestroy clears it.
 */
package me.jessyan.armscomponent.commonres.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.mvp.contract.AddCreditContract

@ActivityScope
class AddCreditModel @Inject constructor(repositoryManager: IRepositoryManager, mApplication: Application?) : BaseModel(repositoryManager), AddCreditContract.Model {
    private var application: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dropped here so no Application reference stays after teardown.
        application = null
    }

    init {
        application = mApplication
    }
}
