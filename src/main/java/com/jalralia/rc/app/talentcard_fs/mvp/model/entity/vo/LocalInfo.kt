/*
 * Holds phone and address details mapped by fastjson from same-named JSON keys; any key not
 * present stays an empty string.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class LocalInfo(
    @JSONField(name = "phone")
    var phone: String = "",
    @JSONField(name = "address")
    var address: String = "",
    @JSONField(name = "addressInfo")
    var addressInfo: String = "",
    @JSONField(name = "location")
    var location: String = ""
)
