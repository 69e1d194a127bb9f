/*
 * MVP contract for an activity summary screen. The view receives a list of ActivitySummaryTabVo
 * tabs to show, and the model adds nothing beyond IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryTabVo

interface ActivitySummaryContract{
	interface View : IView{
		fun showTabs(tabs: List<ActivitySummaryTabVo>)
	}

	interface Model : IModel{
	}
}
