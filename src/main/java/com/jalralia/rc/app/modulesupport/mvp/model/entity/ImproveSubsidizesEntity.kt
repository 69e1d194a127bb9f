/*
 * Carries a subsidy application's fields as mutable strings that default to empty, so it can be
 * created without arguments and filled in field by field.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The generated equals, hashCode and copy cover only these constructor properties, not anything
 * inherited from SupportImage.
 */
data class ImproveSubsidizesEntity(
    var realName: String = "",
    var level: String = "",
    var certificateNo: String = "",
    var applyTime: String = "",
    var telephone: String = "",
    var inNanHaiWorkTime: String = "",
    var workCompanyId: String = "",
    var companyName: String = "",
    var post: String = "",
    var whetherTwoYearContract: String = "",
    var ventureLevel: String = "",
    var ventureLevelCode: String = "",
    var ventureGetTime: String = "",
    var VQJobType: String = "",
    var allowanceAmount: String = "",
    var bankCardId: String = "",
    var bankCardTitle: String = ""
) : SupportImage()
