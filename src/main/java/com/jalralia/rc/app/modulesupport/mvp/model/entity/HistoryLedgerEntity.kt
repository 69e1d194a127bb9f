/*
 * Carries a ledger amount and a sponsor name as strings, bound by fastjson to those JSON keys and
 * empty by default.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class HistoryLedgerEntity(
    @JSONField(name = "historyLedgerAmount")
    var historyLedgerAmount: String = "",
    @JSONField(name = "sponsorPersonName")
    var sponsorPersonName: String = ""
)
