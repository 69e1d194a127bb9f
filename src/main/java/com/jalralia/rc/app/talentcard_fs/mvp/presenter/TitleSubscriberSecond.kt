/*
 * Takes titles from the zipped request and passes them, with the stored occupation list and flag,
 * to the presenter's root view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class TitleSubscriberSecond(private val presenter: IdentificationPresenter,
                           private val list: List<OccupationAndTitle>,
                           private val flag: Boolean,
                           handler: RxErrorHandler?) :
    ErrorHandleSubscriber<List<OccupationAndTitle>>(handler) {

  override fun onNext(titleList: List<OccupationAndTitle>) {
    // The view is updated only when the root view is an IdentificationContract.View; a null or
    // other view gets nothing. Both lists are copied into mutable lists.
    val rootView: IView? = IdentificationPresenter.getRootView(presenter)
    if (rootView is IdentificationContract.View) {
      rootView.onUpdateOccupationAndTitle(list.toMutableList(), titleList.toMutableList(), flag)
    }
  }

}
