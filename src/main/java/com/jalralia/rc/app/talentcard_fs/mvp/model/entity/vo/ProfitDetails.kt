/*
 * Holds one privilege entry as plain text: its icon, name, details, jump type, route and label, a
 * discount parameter and an id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * Every field defaults to an empty string, so an unset value reads as empty rather than null.
 */
data class ProfitDetails(
    var privilegeIcon: String = "",   //icon图标
    var jumpType: String="", // 跳转类型
    var privilegeDetails: String="",  //详情
    var jumpUrl: String="",  //跳转路由
    var privilegeName: String="",  //权益名称
    var jumpName: String="",  //跳转名称
    var discountParam: String="",  //优惠参数
    var id: String=""
)
