/*
 * Fetches identification data described by an EventAd, converts it into an Auth object and opens
 * PersonIdentificationActivity with it. execute() posts the user id to BASE_URL plus the event's
 * dataUrl and reads the "params" and "annexs" entries from the response data. It then turns
 * certificateType into a number and copies fields parsed as TalentInfo onto the Auth. Finally, it
 * serialises the Auth into the "docData" extra. The request is not bound to a lifecycle, and only
 * onNext has a body.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.EventAd
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 拉取 fs 的身份认证材料并打开个人认证页
 */
class FsIdentificationDocProxy(context: Context, val data: Any) : BaseProxy(context) {
    override fun execute() {
        // Any data that is not an EventAd ends execute() before any request is made.
        val event = if (data is EventAd)
            data
        else return
        // Inside this block, it is NetUtils. The nested also below shadows it with the user id,
        // but only within its own lambda.
        NetUtils.also {
            it.sendAppMessageFour()
            val map: MutableMap<String, String> = mutableMapOf()
            PreferenceUtils.getUserId().also {
                map["userId"] = it
            }
            it.requestSignedPost(repositoryManager, ApiConfiguration.Domain.BASE_URL + event.dataUrl, map, BaseJson::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BaseJson<*>> {
                        override fun onNext(t: BaseJson<*>) {
                            // Both casts use as?, so a response whose data or "params" is not a
                            // JSONObject yields null here.
                            val data = (t.data as? JSONObject)?.get("params") as? JSONObject
                            var cardType = 0
                            if (data != null) {
                                // Certificate names map to 0, 1 or 2; for example, "护照" becomes 1.
                                // A missing or unrecognised name keeps 0, and the string field is
                                // overwritten with that number before parsing.
                                when (data.getString("certificateType") ?: "") {
                                    "身份证" -> cardType = 0
                                    "护照" -> cardType = 1
                                    "通行证（港澳台同胞适用）" -> cardType = 2
                                }
                                data.put("certificateType", cardType)
                            }
                            // With no params object this is "", which skips parsing and navigation
                            // entirely.
                            val paramsData = data?.toString() ?: ""
                            // annexs is read as text, whatever its JSON type, and is parsed back
                            // into an object only when it is non-empty.
                            val annexs = (t.data as? JSONObject)?.get("annexs")?.toString() ?: ""
                            if (TextUtils.isEmpty(paramsData).not()) {
                                // The same params JSON is parsed twice. TalentInfo supplies the
                                // level, company name and apply type name, which are copied onto
                                // the Auth under different field names.
                                val talentInfo = FastJsonUtils.parseObject2(paramsData, TalentInfo::class.java)
                                val docData = FastJsonUtils.parseObject2(paramsData, Auth::class.java).also { auth ->
                                    auth.applyAuthLevel = talentInfo.level
                                    if (annexs.isNotEmpty())
                                        auth.imgJson = JSON.parseObject(annexs)
                                    auth.workAddress = talentInfo.companyName
                                    auth.work = talentInfo.getApplyTypeName()
                                }
                                // City "FS" is stored before the identification page opens.
                                PreferenceUtils.saveCognizanceOfCity("FS")
                                val intent = Intent(context, PersonIdentificationActivity::class.java)
                                intent.putExtra("docData", FastJsonUtils.toJSONString(docData))
                                ArmsUtils.startActivity(intent)
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }

                    })
        }
    }
}
