/*
 * Carries one tracking entry decoded from JSON by fastjson. Each @JSONField binds a key to the
 * property of the same name, including the all-lowercase updatetime. Every property is a mutable
 * var with a default, so a key absent from the input leaves its default value.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor. Strings
 * default to empty, and trackingDetail, typed Any?, defaults to a bare Any instance rather than
 * null.
 */
data class TrackingOrderItem(
        @JSONField(name = "createTime")
        var createTime: String = "",
        @JSONField(name = "createUser")
        var createUser: String = "",
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "mainOrderId")
        var mainOrderId: String = "",
        @JSONField(name = "mainOrderNo")
        var mainOrderNo: String = "",
        @JSONField(name = "mallMainId")
        var mallMainId: String = "",
        @JSONField(name = "mallMainNo")
        var mallMainNo: String = "",
        @JSONField(name = "postCompany")
        var postCompany: String = "",
        @JSONField(name = "postCompanyNo")
        var postCompanyNo: String = "",
        @JSONField(name = "postOrderNo")
        var postOrderNo: String = "",
        @JSONField(name = "remark")
        var remark: String = "",
        @JSONField(name = "status")
        var status: String = "",
        @JSONField(name = "trackingDetail")
        var trackingDetail: Any? = Any(),
        @JSONField(name = "trackingNo")
        var trackingNo: String = "",
        @JSONField(name = "updateUser")
        var updateUser: String = "",
        @JSONField(name = "updatetime")
        var updatetime: String = "",
        @JSONField(name = "userId")
        var userId: String = ""
)
