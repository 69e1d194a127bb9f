/*
 * Ties the pay-password screen's model and view to the base presenter. Its other dependencies
 * arrive by field injection rather than through the constructor, and nothing in this class reads
 * them. onDestroy only defers to the base presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ModifyPayPasswordPresenter @Inject constructor(model: ModifyPayPasswordContract.Model, rootView: ModifyPayPasswordContract.View) :
        BasePresenter<ModifyPayPasswordContract.Model?, ModifyPayPasswordContract.View?>(model, rootView) {
    /**
     * These are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
