/*
 * Contract for a welfare list. The model loads TalentControlPanel.Welfare entries and submits a
 * string parameter map, returning the raw BaseJson. The view must implement every callback except
 * showError.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel

import io.reactivex.Observable

interface CompanyWelfareContract{
	interface View : IView{

		fun showWelfare(welfare: List<TalentControlPanel.Welfare>)
		fun hideLoading4()

		fun onError()

		fun showEmpty()

		/**
		 * This is the only view method with a default, so errors are ignored unless overridden.
		 */
		fun showError(e: Throwable){

		}
	}

	interface Model : IModel{
		fun loadWelfare(params: Map<String, String>): Observable<List<TalentControlPanel.Welfare>>
		fun submitWelfare(params: Map<String, String>): Observable<BaseJson<*>>

	}
}
