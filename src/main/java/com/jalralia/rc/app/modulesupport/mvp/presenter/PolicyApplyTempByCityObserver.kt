/*
 * Parses each JSON string into `clazz` with FastJsonUtils and shows the result on the attached
 * view. A parse exception, or a stream error, shows the empty state instead. Only a view that is a
 * BasePolicyView receives either call.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class PolicyApplyTempByCityObserver(private val clazz: Class<*>, private val presenter: BaseSupportPresenter<*, *>)
	: Observer<String> {

	override fun onSubscribe(d: Disposable) {
	}

	override fun onNext(t: String) {
		try {
			// An exception thrown by showPolicy is caught here too, and it also leads to the empty
			// state.
			val basePolicyEntity = FastJsonUtils.parseObject2(t, clazz)
			(presenter.getAttachedView() as? BasePolicyView<Any>)?.showPolicy(basePolicyEntity)
		} catch (e: Exception) {
			(presenter.getAttachedView() as? BasePolicyView<Any>)?.showEmptyState()
		}
	}

	override fun onError(e: Throwable) {
		(presenter.getAttachedView() as? BasePolicyView<Any>)?.showEmptyState()
	}

	override fun onComplete() {
	}
}
