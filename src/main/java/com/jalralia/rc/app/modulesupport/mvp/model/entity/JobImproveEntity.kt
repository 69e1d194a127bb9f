/*
 * Holds one record as mutable strings that all default to empty, so the class can be built with no
 * arguments and filled in field by field.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The generated equals, hashCode, copy and toString use only these constructor properties, not any
 * state inherited from SupportImage.
 */
data class JobImproveEntity(
    var realName: String = "",
    var level: String = "",
    var certificateNo: String = "",
    var applyTime: String = "",
    var telephone: String = "",
    var inNanHaiWorkTime: String = "",
    var workCompanyId:String="",
    var companyName: String = "",
    var post: String = "",
    var whetherTwoYearContract: String = "",
    var ventureLevel: String = "",
    var ventureLevelCode: String = "",
    var updateToDateTitle: String = "",
    var ventureGetTime: String = "",
    var allowanceAmount: String = "",
    var bankCardId: String = "",
    var bankCardTitle: String = ""
        ):SupportImage()
