/*
 * Shows event ad images. Tapping one hands its jump type and target to ActivityUtils.handleClick,
 * then sends a signed consume request for the ad id, then runs the Runnable given at construction.
 * The consume request is fire-and-forget: the observer ignores every result and error, so the
 * click path neither waits on nor reacts to the network.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.BaseJson
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.EventAd

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class ImageViewAdapter(list: MutableList<EventAd>, runnable: Runnable) : DefaultAdapter<EventAd>(list) {

    private val events: MutableList<EventAd> = list

    /**
     * Runs after each ad click, once the jump and the consume request have been started.
     */
    private val clickCallback: Runnable

    init {
        clickCallback = runnable
    }

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_event_ad_img
    }
    fun getList(): MutableList<EventAd> {
        return events
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, ad: EventAd?) {
        if (holder == null || ad == null) return

        holder.loadImage(R.id.iv, ad.coverStr)

        RxDataToolUtils.setViewClickListener(holder.getRootView()) { view ->
            ActivityUtils.handleClick(
                    "01",
                    ad.jumpType,            //跳转类型
                    ad.jumpTarget,          //跳转的目标
                    false,
                    null,
                    ad
            )
            // Runs after handleClick returns, with the same ad's id.
            consumeEvent(ad.id)
            clickCallback.run()
        }
    }

    private fun consumeEvent(id: String) {
        // The request body carries a single id entry.
        val params = LinkedHashMap<String, String>()
        params["id"] = id
        // Subscribing starts the request; results are observed on the main thread, but every
        // callback below is empty.
        NetUtils.requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.CONSUME_USER_EVENTS, params, BaseJson::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(baseJson: BaseJson<*>) {
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    fun getClickCallback(): Runnable {
        return clickCallback
    }


}
