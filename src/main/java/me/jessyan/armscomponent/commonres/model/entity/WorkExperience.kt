/*
 * One work-history entry kept as five mutable strings, each defaulting to empty.
 */
package me.jessyan.armscomponent.commonres.model.entity

data class WorkExperience(
    var workPost: String = "", //岗位
    var workNation: String = "",  //国家
    var inWorkTime: String = "",  //入职时间
    var outWorkTime: String = "", //离职时间
    var workCompany: String = "") //公司
