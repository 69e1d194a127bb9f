/*
 * Data class for one family member, with mutable string fields that default to empty and
 * SupportImage as its base class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

data class AddMember(
    var familyName: String = "",
    var applicantRelation: String = "",
    var familyGender: String = "",
    var familyIdType: String = "",
    var familyIdCard: String = "",
    var gATcertificateNo: String = ""
) : SupportImage()
