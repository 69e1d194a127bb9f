/*
 * Builds the order-detail screen's network calls. Each method puts its parameters into a TreeMap,
 * which keeps keys sorted, and hands it to NetUtils with the repository manager inherited from
 * BaseModel. It returns an Observable for the caller to subscribe to. Most calls use
 * requestSignedPost with an ApiConfiguration.Method constant; submitOrder instead posts unsigned
 * to a domain URL. The Application reference is stored at construction and dropped in onDestroy.
 */
package me.jessyan.armscomponent.commonres.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class OrderDetailModel @Inject
constructor(repositoryManager: IRepositoryManager?, mApplication: Application?) : BaseModel(repositoryManager), OrderDetailContract.Model {
    private var application: Application? = null

    override fun deleteOrder(mainOrderNo: String?): Observable<BaseJson<*>> {
        val request = TreeMap<String, String>()
        // A null mainOrderNo throws NullPointerException here, before any request is sent; every
        // method below does the same.
        request["mainOrderNo"] =  mainOrderNo!!
        return NetUtils.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.CONFIRM_ORDER, request,BaseJson::class.java)
    }

    override fun submitOrder(mainOrderNo: String?,businessSubOrderNo:String?): Observable<BaseJson<*>> {
        val request = TreeMap<String, String>()
        // The remote method travels as an ordinary map field, since this call targets a base URL
        // and not a Method constant.
        request["method"] = "refundTicket"
        request["mainOrderNo"] =  mainOrderNo!!
        request["businessSubOrderNo"] =  businessSubOrderNo!!
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, request,BaseJson::class.java)
    }

    override fun updateOrder(mainOrderNo: String?,businessSubOrderNo:String?): Observable<BaseJson<*>> {
        val request = TreeMap<String, String>()
        request["mainOrderNo"] =  mainOrderNo!!
        return NetUtils.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_ORDER_CANCEL, request,BaseJson::class.java)
    }

    override fun getOrderDetail(mainOrderNo: String?): Observable<FsOrderDetail> {
        val request = TreeMap<String, String>()
        request["mainOrderNo"] =  mainOrderNo!!
        return NetUtils.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_ORDER_DETAIL, request,FsOrderDetail::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        application = null
    }

    // Runs after the field's null initializer, because Kotlin runs initializers and init blocks in
    // declaration order, so application holds the injected instance until onDestroy.
    init {
        application = mApplication
    }
}
