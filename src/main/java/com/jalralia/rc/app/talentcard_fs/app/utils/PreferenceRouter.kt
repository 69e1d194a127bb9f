/*
 * Stores page data as JSON strings and reads it back. Getters read through DaoUtil (the "fm1_2022"
 * key and the city-suffixed "fm2_2022" keys) or through PreferenceUtils.getString3, then parse
 * with FastJsonUtils. On empty or unparsable text they return null or an empty list. Setters
 * serialise with FastJsonUtils and store through PreferenceUtils.putString2 or DaoUtil.set. Every
 * setter except setFm3List works through an RxJava chain on Schedulers.io(), so a read made right
 * after one of those writes may not see the new value.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.text.TextUtils

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm2Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MedicarePerson
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.NearbyVo

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Holds no state of its own; every call goes straight to storage.
 */
object PreferenceRouter {

    /**
     * Returns the template that setFm1(CommonTemplate) stored under "fm1_2022", or null when
     * nothing is stored or parsing throws.
     */
    fun getFm1Vo( ): CommonTemplate? {
        val castInfo = DaoUtil.get("fm1_2022")
        try {
            if (! TextUtils.isEmpty(castInfo)) {
                return FastJsonUtils.parseObject2(castInfo, CommonTemplate::class.java)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * The city is appended to the key as is, so currentCity "A" reads "fm2_2022A"; each city has
     * its own entry.
     */
    fun getFm2Vo(currentCity: String): CommonTemplate? {
        val castInfo = DaoUtil.get("fm2_2022${currentCity}")
        try {
            if (! TextUtils.isEmpty(castInfo)) {
                return FastJsonUtils.parseObject2(castInfo, CommonTemplate::class.java)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * Unlike the other getters, this one has no emptiness check: parseList's result for the stored
     * string is returned as is, and any exception gives null. The sort value is the storage key,
     * as in setFm3List.
     */
    fun getFm3List(sort: String): List<NearbyVo.ListBean.DataListBean>? {
        try {
            val datas = PreferenceUtils.getString3(sort)
            return FastJsonUtils.parseList(datas, NearbyVo.ListBean.DataListBean::class.java)
        }catch ( e: Exception){
            e.printStackTrace()
            return null
        }
    }

    /**
     * Never returns null; empty storage and parse errors both give an empty list.
     */
    fun getMedicarePerson(): List<MedicarePerson> {
        val datas = PreferenceUtils.getString3("MedicarePerson")
        try {
            if (! TextUtils.isEmpty(datas)) {
                return FastJsonUtils.parseList(datas, MedicarePerson::class.java)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return emptyList()
    }

    /**
     * The write runs on Schedulers.io(), so this returns before the value is stored.
     */
    fun setFm1(fm1Vo: Fm1Vo?) {
        if (fm1Vo != null) {
            try {

                Observable.just(fm1Vo)
                    .observeOn(Schedulers.io())
                    .subscribe(object : Consumer<Fm1Vo>{
                        override fun accept(t: Fm1Vo) {
                            PreferenceUtils.putString2("fm1", FastJsonUtils.toJsonString(t))
                        }
                    }, object : Consumer<Throwable>{
                        // Errors from the background write are logged instead of reaching the
                        // caller. The outer try only catches failures that happen while the chain
                        // is being built.
                        override fun accept(t: Throwable) {
                            Logger.e(t,"")
                        }
                    })
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun setFm2(fm2Vo: List<Fm2Vo>?) {

        // A null list is ignored, but an empty list is still written, unlike in setFm3List and
        // setMedicarePerson.
        if (fm2Vo != null) {
            try {
                Observable.just(fm2Vo)
                    .observeOn(Schedulers.io())
                    .subscribe(object : Consumer<List<Fm2Vo>>{
                        override fun accept(t: List<Fm2Vo>) {
                            PreferenceUtils.putString2("fm2", FastJsonUtils.toJsonString(fm2Vo))
                        }
                    }, object : Consumer<Throwable>{
                        override fun accept(t: Throwable) {
                            Logger.e(t,"")
                        }
                    })
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes synchronously on the caller's thread. A null or empty list leaves the stored value
     * under sort unchanged.
     */
    fun setFm3List(sort:String, list: List<NearbyVo.ListBean.DataListBean>?){
        if( list != null && list.isNotEmpty()) {
            try {
                PreferenceUtils.putString2(sort, FastJsonUtils.toJsonString(list))
            }catch (e: Exception){
            }
        }
    }

    fun setMedicarePerson(medicarePersons: List<MedicarePerson>?){
        try {
            // An empty list is not stored, so a previously saved list stays and getMedicarePerson
            // keeps returning it.
            if (medicarePersons != null && medicarePersons.size > 0 ){
                Observable.just(medicarePersons)
                    .observeOn(Schedulers.io())
                    .subscribe(object : Consumer<List<MedicarePerson>>{
                        override fun accept(t: List<MedicarePerson>) {
                            PreferenceUtils.putString2("MedicarePerson", FastJsonUtils.toJsonString(t))
                        }
                    }, object : Consumer<Throwable>{
                        override fun accept(t: Throwable) {
                            Logger.e(t,"")
                        }
                    })

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Because of subscribeOn, both the serialisation and the DaoUtil write run on Schedulers.io(),
     * off the caller's thread.
     */
    fun setFm1(fm1Vo: CommonTemplate?) {
        if (fm1Vo != null) {
            try {
                Observable.just(fm1Vo)
                    .subscribeOn(Schedulers.io())
                    .map { FastJsonUtils.toJsonString(fm1Vo) }
                    .subscribe(object : Consumer<String>{
                        override fun accept(t: String) {
                            // This is the key getFm1Vo reads, so what is written here is what that
                            // getter parses later.
                            DaoUtil.set("fm1_2022", t)
                        }
                    }, object : Consumer<Throwable>{
                        override fun accept(t: Throwable) {
                            LoggerFactory.getTraceLogger().error("",t)
                        }
                    })
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
