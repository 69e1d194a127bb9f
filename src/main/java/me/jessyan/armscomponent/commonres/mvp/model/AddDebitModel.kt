/*
 * Model for the add-debit screen: fetchData passes the URL, the parameter map and the target class
 * straight to NetUtils.requestEncodedPostPlain with the injected repository manager and returns
 * that observable unchanged. The Application is held from injection until onDestroy clears it.
 */
package me.jessyan.armscomponent.commonres.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class AddDebitModel @Inject constructor(mIRepositoryManager: IRepositoryManager, mApplication: Application?) : BaseModel(mIRepositoryManager), AddDebitContract.Model {
    /**
     * The same manager that is passed to BaseModel; fetchData reads this field.
     */
    private val repositoryManager: IRepositoryManager
    private var application: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        application = null
    }

    init {
        repositoryManager = mIRepositoryManager
        application = mApplication
    }

    override fun <T> fetchData(baseUrl: String, map: Map<String, String>, tClass: Class<T>): Observable<T> {
        return NetUtils.requestEncodedPostPlain(repositoryManager, baseUrl, map, tClass)
    }
}
