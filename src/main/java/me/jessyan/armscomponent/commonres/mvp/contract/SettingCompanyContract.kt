/*
 * Connects the company-setting screen to its data layer: the model lists companies for an area,
 * searches them by name and extras, and binds a company, while the view shows the list or an error
 * and receives callbacks for binding and for a query that finds nothing.
 */
package me.jessyan.armscomponent.commonres.mvp.contract

import com.alibaba.fastjson.JSONObject
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.Company

interface SettingCompanyContract {

    interface View : IView {

        /**
         * The loading hooks do nothing by default, so a screen only overrides them if it shows
         * progress.
         */
        fun showCompanyLoading() {}
        fun hideCompanyLoading() {}
        fun showCompanyList(datas: List<Company>)
        fun showError(throwable: Throwable?)

        // The screens name the two results differently; each name hands on to the next, so
        // whichever one a screen overrides is reached.
        fun onCompanyBound() = bindSuccess()
        fun bindSuccess() = onBindSuccess()
        fun onBindSuccess() {}
        /**
         * For example, a screen that overrides only onSettingComplete still handles a bad query,
         * while one that overrides showNoResult stops the chain there.
         */
        fun onQueryBadRequest() = showNoResult()
        fun showNoResult() = onSettingComplete()
        fun onSettingComplete() {}
    }

    interface Model : IModel {
        fun getCompanyList(params: String?): Observable<List<Company>>
        fun bindCompany(companyId: String?, companyName: String?): Observable<BaseJson<*>>
        fun searchCompanies(areaCode: String?, companyName: String?, queryType: String?, extras: JSONObject?): Observable<List<Company>>
    }
}
