/*
 * Once the first occupation list arrives, shows loading and zips the given observables into one
 * list on an executor thread. It hands the zipped list, the first list and the flag to
 * TitleSubscriberFirst on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OccupationSubscriberFirst(private val list: List<Observable<OccupationAndTitle>>,
                                private val presenter: IdentificationPresenter,
                                private val flag: Boolean,
                                handler: RxErrorHandler?) :
    ErrorHandleSubscriber<List<OccupationAndTitle>>(handler) {

  override fun onNext(t: List<OccupationAndTitle>) {
    NetUtils.showLoading()
    // zip emits one list per round in source order, e.g. three sources give a three-item list.
    // With an empty source list it completes without emitting, so the title subscriber's onNext
    // never runs.
    val data = Observable.zip(list) {
      return@zip it.asList() as List<OccupationAndTitle>
    }.subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
        .observeOn(AndroidSchedulers.mainThread())
    data.subscribe(TitleSubscriberFirst(presenter, t, flag, presenter.errorHandler))
  }
}
