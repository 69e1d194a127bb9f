/*
 * Holds a payment response's codes, messages, amount and time, each bound by fastjson to its
 * same-named JSON key.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property defaults to an empty string, which gives the class a no-argument constructor.
 */
data class UnionPayEntity (
    @JSONField(name = "code")
    var code: String = "",
    @JSONField(name = "msg")
    var msg: String = "",

    @JSONField(name = "txnAmt")
    var txnAmt: String = "",
    @JSONField(name = "txnTime")
    var txnTime:String = "",
    @JSONField(name = "unionRespCode")
    var unionRespCode: String = "",
    @JSONField(name = "unionRespMsg")
    var unionRespMsg : String = ""


)
