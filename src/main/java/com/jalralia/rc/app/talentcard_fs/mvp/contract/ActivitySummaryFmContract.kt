/*
 * Contract for a summary list fragment. Its view is handed either one ActivitySummaryListVo to
 * render or a Throwable to report, and its model adds no members to IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryListVo

interface ActivitySummaryFmContract{
	interface View : IView{
		fun showList(list: ActivitySummaryListVo)
		fun showError(e: Throwable)
	}

	interface Model : IModel
}
