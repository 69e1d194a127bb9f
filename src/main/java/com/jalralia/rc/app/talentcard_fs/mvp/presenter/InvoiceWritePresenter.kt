/*
 * Backs the invoice entry form. It saves an invoice, loads a single invoice by id, and finds the
 * user's default invoices, posting each request to the card base URL. saveInvoiceMessage and
 * loadDefaultInvoices call NetUtils.sendAppMessageFour before their request, and every observer's
 * onComplete calls sendAppMessageFive. loadDefaultInvoices feeds getInvoiceById, which passes each
 * invoice and its type back to the view through showInvoiceSubmitted. Errors are shown as a
 * snackbar carrying the exception message.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap
import java.util.UUID

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Only the model and view come through the constructor. The four lateinit fields are set
 * afterwards by member injection, and reading one before injection throws
 * UninitializedPropertyAccessException.
 */
@ActivityScope
class InvoiceWritePresenter @Inject constructor(
        model: InvoiceWriteContract.Model,
        rootView: InvoiceWriteContract.View
): BasePresenter<InvoiceWriteContract.Model, InvoiceWriteContract.View>(model, rootView)
{
    @Inject
    internal lateinit var mErrorHandler: RxErrorHandler

    @Inject
    internal lateinit var mApplication: Application

    @Inject
    internal lateinit var mImageLoader: ImageLoader

    @Inject
    internal lateinit var mAppManager: AppManager

    fun saveInvoiceMessage(invoice: InvoiceAddVo)
    {
        NetUtils.sendAppMessageFour()

        val params = TreeMap<String, String>()
        params["method"] = "saveCacheInvoiceMessage"
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()
        // A null invoiceId becomes an empty string rather than being left out of the map.
        params["invoiceId"] = invoice.invoiceId ?: ""
        params["invoiceTitle"] = invoice.invoiceTitle
        params["invoiceType"] = invoice.invoiceType
        params["phone"] = invoice.phone
        params["email"] = invoice.email
        // A fresh random uuid goes with every call, so two saves of the same invoice carry
        // different values.
        params["uuid"] = UUID.randomUUID().toString()

        // Only invoice type "01" adds the company fields below. Any other type posts just the id,
        // title, type, phone and email fields.
        if (invoice.invoiceType == "01")
        {
            // tax number
            params["taxNum"] = invoice.taxNum
            // company address
            params["companyAddress"] = invoice.companyAddress
            // company phone
            params["companyPhone"] = invoice.companyPhone
            // bank
            params["bank"] = invoice.bank
            // bank account
            params["bankAccount"] = invoice.bankAccount
        }

        // The parameters pass through ViewUtils.removeEmptyValues before the post. The reply is
        // parsed as an InvoiceAddVo and handed to showInvoiceForm.
        NetUtils.requestPost(QRUtils.mRepositoryManager,
                ApiConfiguration.Domain.CARD_BASE_URL,
                ViewUtils.removeEmptyValues(params),
                InvoiceAddVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<InvoiceAddVo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(data: InvoiceAddVo) {
                        onComplete()
                        mRootView.showInvoiceForm(data)
                    }

                    override fun onError(e: Throwable) {
                        // Calling onComplete here makes sendAppMessageFive run on failure too,
                        // because RxJava never calls onComplete after onError.
                        onComplete()
                        ArmsUtils.snackbarText(e.message)
                    }

                    override fun onComplete() {
                        NetUtils.sendAppMessageFive()
                    }
                })
    }

    /**
     * This only delegates to the base teardown, so the injected fields stay set.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * invoiceType is never sent to the server; it is only handed back to the view with the result.
     * No sendAppMessageFour is issued here, yet onComplete still calls sendAppMessageFive.
     */
    fun getInvoiceById(id: String, invoiceType: String)
    {
        val params = TreeMap<String, String>()
        params["method"] = "getInvoiceById"
        params["id"] = id

        NetUtils.requestPost(QRUtils.mRepositoryManager,
                ApiConfiguration.Domain.CARD_BASE_URL,
                params,
                InvoiceAddVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<InvoiceAddVo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(data: InvoiceAddVo) {
                        onComplete()
                        mRootView.showInvoiceSubmitted(data, invoiceType)
                    }

                    override fun onError(e: Throwable) {
                        onComplete()
                        ArmsUtils.snackbarText(e.message)
                        // The view still gets a callback on failure, after the snackbar, with null
                        // in place of the invoice.
                        mRootView.showInvoiceSubmitted(null, invoiceType)
                    }

                    override fun onComplete() {
                        NetUtils.sendAppMessageFive()
                    }
                })
    }

    fun loadDefaultInvoices()
    {
        NetUtils.sendAppMessageFour()

        // This calls the same getUserInvoiceList method as the list screen, but through
        // requestListEncodedPost.
        val params: MutableMap<String, String> = TreeMap()
        params["method"] = "getUserInvoiceList"
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()

        NetUtils.requestListEncodedPost(QRUtils.mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, params, InvoiceListVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<InvoiceListVo>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(data: List<InvoiceListVo>) {
                        // Each entry whose defaultType is "01" triggers its own getInvoiceById
                        // request. With zero defaults the view gets no callback; with two defaults
                        // it gets two showInvoiceSubmitted calls. onComplete is not called here,
                        // so sendAppMessageFive waits for the stream itself to complete.
                        for (vo in data)
                        {
                            if (vo.defaultType == "01")
                            {
                                getInvoiceById(vo.id, vo.invoiceType)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        onComplete()
                        ArmsUtils.snackbarText(e.message)
                    }

                    override fun onComplete() {
                        NetUtils.sendAppMessageFive()
                    }

                })
    }

}
