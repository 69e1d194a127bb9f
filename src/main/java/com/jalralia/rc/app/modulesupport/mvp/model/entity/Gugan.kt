/*
 * Holds one record of personal, company, bank, education, work and qualification fields as a data
 * class built on SupportImage. Two methods read the shared occupationAndTitleList together with
 * the city code from PreferenceUtils.getCognizanceOfCity(). Each keeps only the entries whose type
 * equals one of the literal strings set for that code, then maps each kept entry to its occupation
 * or title qualification.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import me.jessyan.armscomponent.commonres.model.entity.Education
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import me.jessyan.armscomponent.commonres.model.entity.WorkExperience
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Every property is a var with a default, so a no-argument construction gives empty strings and
 * fresh empty lists; the generated equals, hashCode and copy cover only these constructor
 * properties, not state inherited from SupportImage.
 */
data class Gugan(
        var realName: String = "",
        var policyTitle: String = "",
        var policyIndex: String = "",
        var allowanceAmount: String = "",
        var amountAll: String = "",
        var birthday: String = "",
        var gender: String = "",
        var areaName: String = "",
        var certificateType: String = "",
        var certificateNo: String = "",
        var politicalStatus: String = "",
        var nation: String = "",
        var birthAddress: String = "",
        var maritalStatusCode: String = "",
        var maritalStatusStr: String = "",
        var nationality: String = "",
        var chineseName: String = "",
        var companyName: String = "",
        var companyId: String = "",
        var post: String = "",
        var companyAddress: String = "",
        var companyNo: String = "",
        var telephone: String = "",
        var bankCardId: String = "",
        var bank: String = "",
        var city: String = "",
        var addressDetail: String = "",
        var address: String = "",
        var email: String = "",
        var contractType: String = "",
        var xlList: MutableList<Education> = ArrayList(),
        var workList: MutableList<WorkExperience> = ArrayList(),
        var insureAuth: String = "",
        var jxcg: String = "",
        var kycg: String = "",
        var ggrcml: String = "",
        var ggrcmlNo: String = "",
        var socialSecurityStatus: String = "",
        var incomeTaxStatus: String = "",
        var education: String = "",
        var major: String = "",
        var graduateCollege: String = "",
        var graduateTime: String = "",
        var highestDegree: String = "",
        var degreeMajor: String = "",
        var grantingUnit: String = "",
        var grantingTime: String = "",
        var highestDegreeNo: String = "",
        var occupationAndTitleList: MutableList<OccupationAndTitle> = ArrayList(),
        var title: String = "",
        var qualification: String = "",
        var supportPolicy: String = "",
        var qualificationNew: List<TitleAndQualification> = ArrayList(),
) : SupportImage() {
      // Picks the occupation entries whose type applies to the stored city code
      fun configOccupationList(): List<OccupationQualification> {
            // On an empty list the city code is never read and the method falls through to the
            // final emptyList().
            if (occupationAndTitleList.size > 0)
                  // Codes are matched as exact, case-sensitive strings: "CC", "FS" and "SD" share
                  // one rule, "NA" has its own, and any other value gives an empty list.
                  return when (PreferenceUtils.getCognizanceOfCity()) {
                        "CC", "FS", "SD" -> {
                              // An entry is kept when its type equals either of two literals, so
                              // if three entries are present and one matches, the result has one
                              // element.
                              occupationAndTitleList.filter {
                                    it.type == "\u4e13\u4e1a\u6280\u672f\u8d44\u683c\uff08\u8003\u8bd5\u7c7b\uff09" || it.type == "\u804c\u4e1a\u8d44\u683c\uff08\u6c34\u5e73\u8bc4\u4ef7\u7c7b\uff09"
                              }.map {
                                    // Results keep the source order, and their count equals the
                                    // number of matched entries.
                                    it.occupationQualification
                              }
                        }
                        "NA" -> {
                              // This rule shares its second type literal with the branch above but
                              // uses a different first literal.
                              occupationAndTitleList.filter {
                                    it.type == "\u804c\u79f0\uff08\u8003\u8bd5\u7c7b\uff09" || it.type == "\u804c\u4e1a\u8d44\u683c\uff08\u6c34\u5e73\u8bc4\u4ef7\u7c7b\uff09"
                              }.map {
                                    it.occupationQualification
                              }
                        }
                        else -> {
                              // An unrecognised code returns an empty list even when entries
                              // exist.
                              emptyList()
                        }
                  }
            // This line is reached only when occupationAndTitleList is empty.
            return emptyList()
      }

      // Picks the title entries whose type applies to the stored city code
      fun configTitleList(): List<TitleQualification> {
            // The empty-list guard works as in configOccupationList.
            if (occupationAndTitleList.size > 0)
                  return when (PreferenceUtils.getCognizanceOfCity()) {
                        "CC", "FS", "SD" -> {
                              // Each code uses one title literal, and it differs from that code's
                              // occupation literals, so for a given code an entry can appear in at
                              // most one of the two result lists.
                              occupationAndTitleList.filter {
                                    it.type == "\u4e13\u4e1a\u6280\u672f\u8d44\u683c\uff08\u8bc4\u5ba1\u7c7b\uff09"
                              }.map {
                                    // The titleQualification field is taken in source order.
                                    it.titleQualification
                              }
                        }
                        "NA" -> {
                              // The "NA" title literal also differs from both "NA" occupation
                              // literals.
                              occupationAndTitleList.filter {
                                    it.type == "\u804c\u79f0\uff08\u8bc4\u5ba1\u7c7b\uff09"
                              }.map {
                                    it.titleQualification
                              }
                        }
                        else -> {
                              // As in configOccupationList, an unknown code yields an empty list.
                              emptyList()
                        }
                  }
            // This line is reached only when the list has no entries.
            return emptyList()
      }
}
