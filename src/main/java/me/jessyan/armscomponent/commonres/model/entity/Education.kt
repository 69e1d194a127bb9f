/*
 * Mutable record of one schooling entry; every field defaults to an empty string, so Kotlin
 * generates a no-argument constructor.
 */
package me.jessyan.armscomponent.commonres.model.entity

data class Education(var degree: String = "", //学历
                     var admissionTime: String = "", //入学时间
                     var graduationTime: String = "", //毕业时间
                     var graduateNation: String = "", //学校国家
                     var graduateSchool: String = "", //学校
                     var major: String = "")//专业
