/*
 * When the occupation list arrives, this subscriber sends an app message and then zips every title
 * observable in `list` into a single list on the shared executor. The result is observed on the
 * main thread, and the attached view, if it is a BasePolicyView, receives occupations, titles and
 * flag together.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OccupationAndTitleSubscriber<T : OccupationAndTitle>(
		private val list: List<Observable<T>>,
		private val presenter: BaseSupportPresenter<*, *>,
		private val flag: Boolean,
		rxErrorHandler: RxErrorHandler?) : ErrorHandleSubscriber<List<T>>(rxErrorHandler) {

    override fun onNext(occupationList: List<T>) {
		NetUtils.sendAppMessageFour()

		// Zip waits for one item from each source and keeps list order; for example, sources
		// emitting A, B and C give [A, B, C]. An empty list emits nothing, and an error from any
		// source goes to the presenter's RxErrorHandler, leaving the view untouched.
		Observable.zip(list, { toList(it) })
				.subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ErrorHandleSubscriber<List<*>>(presenter.getRxErrorHandler()) {
					// If the view is not a BasePolicyView, the safe cast yields null and nothing
					// is shown.
					override fun onNext(titleList: List<*>) {
						(presenter.getAttachedView() as? BasePolicyView<T>)
								?.onUpdateOccupationAndTitle(occupationList, titleList as List<T>, flag)
					}
				})
	}

	companion object {

		/**
		 * Zip passes the combined items as an array, and this copies them into a List in the same
		 * order.
		 */
		private fun toList(items: Array<Any>): List<Any> = items.toList()
	}
}
