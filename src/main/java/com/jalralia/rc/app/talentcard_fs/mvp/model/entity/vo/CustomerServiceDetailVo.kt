package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * An after-sale case and its message history; optType "0" is the user's message, "1" the service's.
 */
class CustomerServiceDetailVo {
    var afterSaleId: String? = null
    var salesInfo: MutableList<SalesInfoBean>? = null

    class SalesInfoBean {
        var optType: String = ""
        var time: String = ""
        var content: String = ""
        var status: String = ""
    }
}
