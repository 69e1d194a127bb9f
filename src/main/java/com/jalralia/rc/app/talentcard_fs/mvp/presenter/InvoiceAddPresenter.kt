/*
 * Loads one invoice by id and saves an edited invoice through NetUtils requests whose parameters
 * are built in a TreeMap. Each request shows a loading indicator first, is bound to the root
 * view's lifecycle and is observed on the main thread. The observers hide the indicator by calling
 * their own onComplete from onNext and onError. A load passes the parsed InvoiceAddVo, or null on
 * failure, to the view. A successful save posts an InvoiceListEvent and closes the view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.InvoiceListEvent
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.simple.eventbus.EventBus

@ActivityScope class InvoiceAddPresenter @Inject constructor(
    model: InvoiceAddContract.Model,
		rootView: InvoiceAddContract.View,
		private var errorHandler : RxErrorHandler?,
		private var application : Application?,
		private var imageLoader : ImageLoader?,
		private var appManager : AppManager?
) : BasePresenter<InvoiceAddContract.Model, InvoiceAddContract.View>(model, rootView) {

	/**
	 * Runs the base cleanup first, then drops the injected references so the presenter keeps none
	 * of them after destruction.
	 */
	override fun onDestroy() {
		super.onDestroy()
		errorHandler = null
		appManager = null
		imageLoader = null
		application = null
	}

	fun loadInvoice(id : String) {
		NetUtils.showLoading()
		// A TreeMap keeps the keys in sorted order; the map goes through
		// ViewUtils.removeEmptyValues before the request.
		val params = TreeMap<String, String>()
		params["method"] = "getInvoiceById"
		params["id"] = id
		// The response is parsed as InvoiceAddVo; the lifecycle binding ends the stream with the
		// view, and observeOn makes the view calls below run on the main thread.
		NetUtils.getRequestForT(QRUtils.mRepositoryManager, ApiConfiguration.Domain.API, ViewUtils.removeEmptyValues(params),
				InvoiceAddVo::class.java)
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<InvoiceAddVo> {
					override fun onSubscribe(d : Disposable) {}
					override fun onNext(data : InvoiceAddVo) {
						// Hides the loading indicator before the view updates; the stream's own
						// completion then calls onComplete again, so hideLoading can run twice for
						// one request.
						onComplete()
						mRootView.showInvoiceDetail(data)
					}
					override fun onComplete() {
						NetUtils.hideLoading()
					}
					override fun onError(e : Throwable) {
						// A failed load hides the indicator, shows the error message and still
						// calls the view, with null in place of the detail.
						onComplete()
						ArmsUtils.snackbarText(e.message)
						mRootView.showInvoiceDetail(null)
					}
				})
	}

	fun saveInvoice(invoice : InvoiceAddVo) {
		NetUtils.showLoading()
		val params = TreeMap<String, String>()
		params["method"] = "editInvoice"
		// The user id and name come from stored preferences rather than from the invoice object.
		params["userId"] = PreferenceUtils.getUserId()
		params["username"] = PreferenceUtils.getUserName()
		params["id"] = invoice.id
		params["invoiceTitle"] = invoice.invoiceTitle
		params["invoiceType"] = invoice.invoiceType
		params["phone"] = invoice.phone
		params["email"] = invoice.email
		// Only when invoiceType equals "01" are the tax number, company address and phone, bank
		// and bank account added. Any other type sends just the id, user, title, type, phone and
		// email.
		if (invoice.invoiceType == "01") {
			params["taxNum"] = invoice.taxNum
			params["companyAddress"] = invoice.companyAddress
			params["companyPhone"] = invoice.companyPhone
			params["bank"] = invoice.bank
			params["bankAccount"] = invoice.bankAccount
		}
		// Parsed as a bare BaseJson; the body itself is not read.
		NetUtils.getRequestForT(QRUtils.mRepositoryManager, ApiConfiguration.Domain.API, ViewUtils.removeEmptyValues(params), BaseJson::class.java)
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<BaseJson<*>> {
					override fun onSubscribe(d : Disposable) {}
					override fun onNext(data : BaseJson<*>) {
						onComplete()
						// The event is posted before killMyself closes the view.
						EventBus.getDefault().post(InvoiceListEvent())
						mRootView.killMyself()
					}
					override fun onComplete() {
						NetUtils.hideLoading()
					}
					// On failure the view stays open and only the error message is shown.
					override fun onError(e : Throwable) {
						onComplete()
						ArmsUtils.snackbarText(e.message)
					}
				})
	}

}
