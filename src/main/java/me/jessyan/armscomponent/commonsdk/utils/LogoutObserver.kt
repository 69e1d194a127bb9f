/*
 * Its callbacks all do nothing, so subscribing with it takes BaseJson results and errors without
 * acting on them.
 */
package me.jessyan.armscomponent.commonsdk.utils

import com.jess.arms.http.BaseJson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LogoutObserver : Observer<BaseJson<*>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseJson<*>) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
