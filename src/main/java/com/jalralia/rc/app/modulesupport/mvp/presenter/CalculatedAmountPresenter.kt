/*
 * Presenter for the calculated-amount screen, built on BaseSupportPresenter. It holds the injected
 * error handler, application, image loader and app manager, and onDestroy releases them after the
 * base presenter's own cleanup.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class CalculatedAmountPresenter @Inject
constructor(model: CalculatedAmountContract.Model, rootView: CalculatedAmountContract.View,
			private var errorHandler3: RxErrorHandler?,
            private var application: Application?,
            private var imageLoader: ImageLoader?,
            private var appManager: AppManager?) :
        BaseSupportPresenter<CalculatedAmountContract.Model, CalculatedAmountContract.View>(model, rootView) {

	override fun onTalentLoaded() {
	}

	override fun onDestroy() {
        super.onDestroy()
        // Every nullable constructor property is set to null here so none of them is reachable
        // from the presenter once it is destroyed.
        this.errorHandler3 = null
		this.appManager = null
		this.imageLoader = null
		this.application = null
	}

	fun calculateAmount(policyId: String) {
	}

}
