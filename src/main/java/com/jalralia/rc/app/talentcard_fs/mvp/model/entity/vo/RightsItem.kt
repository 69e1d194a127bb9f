/*
 * Holds one rights entry's name, discount, icon and id strings, all empty by default.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

data class RightsItem(

    var privilegeName:String="",  //权益名称
    var DiscountParam:String = "", //权益折扣
    var privilegeIcon:String="", //权益图标
    var privilegeId:String="" //权益Id

)
