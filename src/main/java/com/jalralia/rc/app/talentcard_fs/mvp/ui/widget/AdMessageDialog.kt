/*
 * Shows an EventAd as a two-button dialog with the ad's title, content and button label.
 * Confirming passes the ad's jump type and target to ActivityUtils.handleClick, and cancelling
 * dismisses the dialog. Every time the dialog is shown, it posts the ad id to CONSUME_USER_EVENTS
 * through a signed request and ignores the outcome.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.content.Context
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.EventAd
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

class AdMessageDialog(context: Context, eventAd: EventAd) : TwoBtnDialog(context) {

    private var eventAd: EventAd? = eventAd

    init {
        title(eventAd.title)
                .content(eventAd.content)
                .confirmAction(eventAd.btnName) {
                    ActivityUtils.handleClick("01", eventAd.jumpType, eventAd.jumpTarget)

                }
                .cancelAction("取消") {
                    dismiss()
                }
    }

    private fun achriveEvent(id: String?) {
        // Without an id, nothing is sent.
        if (id == null) return
        val parmas = mutableMapOf<String, String>()
        parmas["id"] = id
        val response: Observable<BaseJson<*>> = NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.CONSUME_USER_EVENTS, parmas, BaseJson::class.java)
        // Every callback is empty, so both the response and any network error are dropped.
        response.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseJson<*>) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    override fun show() {
        // The id is posted after super.show(), so each call to show sends it again, including
        // repeat shows of the same dialog.
        super.show()
        achriveEvent(eventAd?.id)
    }


}
