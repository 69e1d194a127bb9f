/*
 * Carries highest-degree details, an images JSON object and lists of title and occupation
 * qualifications, and is Serializable so it can travel whole.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import java.io.Serializable

/**
 * Because every property has a default, Kotlin also generates a no-argument constructor that
 * deserializers can call.
 */
data class PerfectInfoVo (
    var highestDegree: String = "",
    var degreeMajor: String = "",
    var grantingUnit: String = "",
    var grantingTime: String = "",
    var images: JSONObject = JSONObject(),
    var title: MutableList<TitleQualification> = mutableListOf(),
    var titleQualification: MutableList<OccupationQualification> = mutableListOf()
) : Serializable
