/*
 * Holds one order record as fastjson parses it from JSON, with a nested Person record attached to
 * it. Every property is a mutable String that defaults to an empty string, except person, which
 * defaults to an empty Person. A key missing from the JSON therefore leaves a non-null value
 * rather than null. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, so a deserializer can create the object first and then fill it through
 * the var setters. Nothing here parses or checks values: amounts, times and statuses stay as the
 * raw text received.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each JSONField name equals its property name, so the annotations fix the JSON keys to these
 * exact spellings. equals, hashCode and copy cover every property, including the nested person.
 * copy is shallow, so a copied order shares the same Person instance rather than a duplicate.
 */
data class BusinessPiccOrderVo(
    @JSONField(name = "amount")
    var amount: String = "",
    @JSONField(name = "businessOrderNo")
    var businessOrderNo: String = "",
    @JSONField(name = "businessOrderTitle")
    var businessOrderTitle: String = "",
    @JSONField(name = "businessStatus")
    var businessStatus: String = "",
    @JSONField(name = "businessStatusStr")
    var businessStatusStr: String = "",
    @JSONField(name = "businessTime")
    var businessTime: String = "",
    @JSONField(name = "downloadInvoiceNoUrl")
    var downloadInvoiceNoUrl: String = "",
    @JSONField(name = "downloadPolicyNoUrl")
    var downloadPolicyNoUrl: String = "",
    @JSONField(name = "exceptionStatus")
    var exceptionStatus: String = "",
    @JSONField(name = "failureTime")
    var failureTime: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "insertTime")
    var insertTime: String = "",
    @JSONField(name = "mainOrderId")
    var mainOrderId: String = "",
    @JSONField(name = "mainOrderNo")
    var mainOrderNo: String = "",
    @JSONField(name = "payUrl")
    var payUrl: String = "",
    @JSONField(name = "person")
    var person: Person = Person(),
    @JSONField(name = "policyNo")
    var policyNo: String = "",
    @JSONField(name = "premium")
    var premium: String = "",
    @JSONField(name = "proposalNo")
    var proposalNo: String = "",
    @JSONField(name = "quantity")
    var quantity: String = "",
    @JSONField(name = "rationType")
    var rationType: String = "",
    @JSONField(name = "riskCode")
    var riskCode: String = "",
    @JSONField(name = "sumAmount")
    var sumAmount: String = "",
    @JSONField(name = "sumPremium")
    var sumPremium: String = "",
    @JSONField(name = "supOrderId")
    var supOrderId: String = "",
    @JSONField(name = "transTime")
    var transTime: String = "",
    @JSONField(name = "updateTime")
    var updateTime: String = "",
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "userName")
    var userName: String = ""
) {
    // Repeats businessOrderNo, businessOrderTitle, id, mainOrderId and mainOrderNo from the outer
    // class as independent fields. Nothing here keeps the two copies in step, so each holds only
    // what its own JSON object carried.
    data class Person(
        @JSONField(name = "appliIdEmail")
        var appliIdEmail: String = "",
        @JSONField(name = "appliIdMobile")
        var appliIdMobile: String = "",
        @JSONField(name = "appliIdNo")
        var appliIdNo: String = "",
        @JSONField(name = "appliIdType")
        var appliIdType: String = "",
        @JSONField(name = "appliIdentity")
        var appliIdentity: String = "",
        @JSONField(name = "appliName")
        var appliName: String = "",
        @JSONField(name = "appliSex")
        var appliSex: String = "",
        @JSONField(name = "businessOrderNo")
        var businessOrderNo: String = "",
        @JSONField(name = "businessOrderTitle")
        var businessOrderTitle: String = "",
        @JSONField(name = "ename")
        var ename: String = "",
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "insertTimeStr")
        var insertTimeStr: String = "",
        @JSONField(name = "insuredBirthday")
        var insuredBirthday: String = "",
        @JSONField(name = "insuredIdNo")
        var insuredIdNo: String = "",
        @JSONField(name = "insuredIdType")
        var insuredIdType: String = "",
        @JSONField(name = "insuredName")
        var insuredName: String = "",
        @JSONField(name = "insuredSeqNo")
        var insuredSeqNo: String = "",
        @JSONField(name = "insuredSex")
        var insuredSex: String = "",
        @JSONField(name = "mainOrderId")
        var mainOrderId: String = "",
        @JSONField(name = "mainOrderNo")
        var mainOrderNo: String = ""
    )
}
