/*
 * Observer for BaseJson that ignores every signal, including errors, so a request's result is
 * discarded.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.jess.arms.http.BaseJson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ScoutObserver : Observer<BaseJson<*>> {

	override fun onSubscribe(d : Disposable) {

	}

	override fun onNext(t : BaseJson<*>) {}

	override fun onError(e : Throwable) {}

	override fun onComplete() {}
}
