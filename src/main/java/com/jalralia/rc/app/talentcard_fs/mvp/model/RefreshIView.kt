/*
 * View contract for screens that show either refreshed data or an empty state.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import com.jess.arms.mvp.IView

interface RefreshIView<T,R>:IView{
    fun showEmptyView()
    fun showRefreshData(t:T, list:List<R>)
}
