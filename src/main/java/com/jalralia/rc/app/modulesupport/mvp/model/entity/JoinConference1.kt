package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

// 参加研讨会1
data class JoinConference1(
        @JSONField(name = "conferenceLevel")var conferenceLevel: String="",
        @JSONField(name = "expenditure")var expenditure: String="",
        @JSONField(name = "grantingTime")var grantingTime: String="",
        @JSONField(name = "companyPhone")var companyPhone: String="",
        @JSONField(name = "degreeMajor")var degreeMajor: String="",
        @JSONField(name = "certificateNo")var certificateNo: String="",
        @JSONField(name = "applyTime")var applyTime: String="",
        @JSONField(name = "allowanceAmount")var allowanceAmount: String="",
        @JSONField(name = "workCompanyId")var workCompanyId: String="",
        @JSONField(name = "username")var username: String="",
        @JSONField(name = "subdistrictNo")var subdistrictNo: Any=Any(),
        @JSONField(name = "grantingUnit")var grantingUnit: String="",
        @JSONField(name = "level")var level: String="",
        @JSONField(name = "payeeAccount")var payeeAccount: String="",
        @JSONField(name = "highestDegree")var highestDegree: String="",
        @JSONField(name = "userId")var userId: String="",
        @JSONField(name = "bankCardTitle")var bankCardTitle: String="",
        @JSONField(name = "companyContacts")var companyContacts: String="",
        @JSONField(name = "applyType")var applyType: String="",
        @JSONField(name = "bankCardId")var bankCardId: String="",
        @JSONField(name = "localPlace")var localPlace: String="",
        @JSONField(name = "payBank")var payBank: String="",
        @JSONField(name = "occupationAndTitleList")var occupationAndTitleList: String="",
        @JSONField(name = "post")var post: String="",
        @JSONField(name = "conferenceName")var conferenceName: String="",
        @JSONField(name = "companyName")var companyName: String="",
        @JSONField(name = "workAddress")var workAddress: String="",
        @JSONField(name = "certificateType")var certificateType: String="",
        @JSONField(name = "policyType")var policyType: String="",
        @JSONField(name = "payeeRealName")var payeeRealName: String="",
        @JSONField(name = "inNanHaiWorkTime")var inNanHaiWorkTime: String="",
        @JSONField(name = "joinTime")var joinTime: String="",
        @JSONField(name = "policyTopic")var policyTopic: String="",
        @JSONField(name = "realName")var realName: String="",
        @JSONField(name = "telephone")var telephone: String=""
): SupportImage()
