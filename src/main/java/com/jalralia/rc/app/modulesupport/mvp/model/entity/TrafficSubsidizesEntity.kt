/*
 * Holds one form's data as a mutable, Serializable record: personal, education and employer
 * details, street and address, five numbered string values, bank account fields and an images
 * JSONObject.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * Every property defaults to an empty string or empty JSONObject, so the no-argument constructor
 * yields a blank record to fill in.
 */
data class TrafficSubsidizesEntity (
        var realName: String = "",
        var gender: String = "",
        var birthday: String = "",
        var IDCardName: String = "",
        var IDCard: String = "",
        var phone: String = "",
        var jobNature: String = "",
        var theHighestDegree: String = "",
        var college: String = "",

        var company: String = "",
        var duty: String = "",
        var streetID: String = "",
        var street: String = "",
        var address: String = "",

        var numOne: String = "",
        var numTwo: String = "",
        var numThree: String = "",
        var numFour: String = "",
        var numFive: String = "",
        var bankCardId: String = "",
        var bankCardName: String = "",
        var payee: String = "",
        var accountNo: String = "",
        var bankOfDeposit: String = "",
        var images: JSONObject = JSONObject()
) : Serializable
