package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

//待领取的二维码优惠
data class ReceiveQrCoupon(
        @JSONField(name = "action") var action: String = "",
        @JSONField(name = "actionValue") var actionValue: String = "",
        @JSONField(name = "activityCode") var activityCode: String = "",
        @JSONField(name = "activityContent") var activityContent: String = "",
        @JSONField(name = "activityCover") var activityCover: String = "",
        @JSONField(name = "activityHtmlContent") var activityHtmlContent: String = "",
        @JSONField(name = "activityLocalInfo") var activityLocalInfo: String = "",
        @JSONField(name = "activityNo") var activityNo: String = "",
        @JSONField(name = "activityRule") var activityRule: String = "",
        @JSONField(name = "activitySubTitile") var activitySubTitile: String = "",
        @JSONField(name = "activityTitle") var activityTitle: String = "",
        @JSONField(name = "activityType") var activityType: String = "",
        @JSONField(name = "endTime") var endTime: String = "",
        @JSONField(name = "id") var id: String = "",
        @JSONField(name = "items") var items: List<QrItem> = emptyList(),
        @JSONField(name = "localInfos") var localInfos: List<LocalInfo> = emptyList(),
        @JSONField(name = "operation") var operation: String = "",
        @JSONField(name = "resourceList") var resourceList: List<Resource> = emptyList(),
        @JSONField(name = "shareContent") var shareContent: String = "",
        @JSONField(name = "shareIcon") var shareIcon: String = "",
        @JSONField(name = "shareTitle") var shareTitle: String = "",
        @JSONField(name = "shareUrl") var shareUrl: String = "",
        @JSONField(name = "startTime") var startTime: String = "",
        @JSONField(name = "status") var status: String = "",
        @JSONField(name = "triggerCondition") var triggerCondition: String = "",
        @JSONField(name = "userName") var userName: String = ""
)
