/*
 * Builds sorted parameter maps for the company screen's three calls and hands them to NetUtils:
 * listing and searching go through requestTokenListPost with method constants and yield Company
 * lists, while binding posts to the card base URL with the user id from preferences. Null inputs
 * become empty strings or are left out.
 */
package me.jessyan.armscomponent.commonres.mvp.model

import android.app.Application
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.Company
import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class SettingCompanyModel @Inject constructor(repositoryManager: IRepositoryManager?, mApplication: Application?) : BaseModel(repositoryManager), SettingCompanyContract.Model {
    private var application: Application? = null

    /**
     * Stores the value's string form only when both that string and the key are non-empty; a null
     * value, an empty string or a null or empty key leaves the map unchanged, while the number 5
     * is stored as "5".
     */
    private fun putIfNotEmpty(stringMap: TreeMap<String, String>, key: String?, value: Any?) {
        if (value != null) {
            val valueStr = value.toString()
            if (!TextUtils.isEmpty(valueStr) && !TextUtils.isEmpty(key)) {
                stringMap[key!!] = valueStr
            }
        }
    }

    override fun getCompanyList(params: String?): Observable<List<Company>> {
        // TreeMap keeps the parameter keys in sorted order.
        val map = TreeMap<String, String>()
        map["type"] = "1"
        // A null area code is still sent, as an empty string.
        map["areaCode"] = params ?: ""
        return NetUtils.requestTokenListPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_COMPANEY_LIST, map, Company::class.java)
    }

    override fun bindCompany(companyId: String?, companyName: String?): Observable<BaseJson<*>> {
        val map = TreeMap<String, String>()
        map["method"] = "bindCompany"
        // The user id is read from preferences on each call.
        map["userId"] = PreferenceUtils.getUserId()
        map["companyId"] = companyId ?: ""
        map["companyName"] = companyName ?: ""
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, BaseJson::class.java)
    }

    override fun searchCompanies(areaCode: String?, companyName: String?, queryType: String?, extras: JSONObject?): Observable<List<Company>> {
        val map = TreeMap<String, String>()
        map["areaCode"] = areaCode ?: ""
        // Unlike areaCode, which is always sent, the name and the query type are left out of the
        // map when they are null or empty.
        if (!TextUtils.isEmpty(companyName)) {
            map["companyName"] = companyName ?: ""
        }
        if (!TextUtils.isEmpty(queryType)) {
            map["queryType"] = queryType ?: ""
        }
        if (extras != null) {
            // Extras are merged after the fixed keys, so an extra named areaCode or companyName
            // replaces the earlier value whenever its string form is non-empty.
            extras.forEach { (k: String, it: Any?) -> putIfNotEmpty(map, k, it) }
        }
        return NetUtils.requestTokenListPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_COMPANEY_BY_NAME, map, Company::class.java)
    }

    init {
        application = mApplication
    }

    override fun onDestroy() {
        super.onDestroy()
        application = null
    }
}
