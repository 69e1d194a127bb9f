/*
 * Holds one record as read from or written to JSON by fastjson, with each property bound to its
 * JSON key through @JSONField. Nested data goes into a PaperSponsor under "params" and into an
 * untyped JSONObject under "attachments". No behaviour is added beyond what Kotlin generates for a
 * data class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that fastjson can
 * use before setting the var properties. A key absent from the JSON leaves its strings empty,
 * status at 0 and each Any field as a bare Any() instance. Code reading those Any fields must
 * therefore check the runtime type rather than test for null.
 */
data class PaperSponsorModify(
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "userId")
        var userId: String = "",
        @JSONField(name = "policyTitle")
        var policyTitle: String = "",
        @JSONField(name = "createTime")
        var createTime: String = "",
        @JSONField(name = "updateTime")
        var updateTime: String = "",
        @JSONField(name = "policyContent")
        var policyContent: Any = Any(),
        @JSONField(name = "username")
        var username: String = "",
        @JSONField(name = "realName")
        var realName: String = "",
        @JSONField(name = "talentLevel")
        var talentLevel: String = "",
        @JSONField(name = "payeeRealName")
        var payeeRealName: String = "",
        @JSONField(name = "payeeAccount")
        var payeeAccount: String = "",
        @JSONField(name = "allowanceAmount")
        var allowanceAmount: Any = Any(),
        @JSONField(name = "certificateNo")
        var certificateNo: String = "",
        @JSONField(name = "certificateType")
        var certificateType: String = "",
        @JSONField(name = "status")
        var status: Int = 0,
        @JSONField(name = "step")
        var step: String = "",
        @JSONField(name = "flowApplyTime")
        var flowApplyTime: Any = Any(),
        @JSONField(name = "applyTime")
        var applyTime: String = "",
        @JSONField(name = "grantTime")
        var grantTime: Any = Any(),
        @JSONField(name = "policyType")
        var policyType: String = "",
        @JSONField(name = "processInstanceId")
        var processInstanceId: String = "",
        @JSONField(name = "taskId")
        var taskId: String = "",
        @JSONField(name = "areaCode")
        var areaCode: Any = Any(),
        @JSONField(name = "personalImg")
        var personalImg: Any = Any(),
        @JSONField(name = "terminalType")
        var terminalType: Any = Any(),
        @JSONField(name = "unReadCount")
        var unReadCount: Any = Any(),
        @JSONField(name = "params")
        var params: PaperSponsor = PaperSponsor(),
        @JSONField(name = "attachments")
        var attachments: JSONObject = JSONObject()
) {

}
