/*
 * Holds province, operator and mobileNo from JSON; mobileNo is typed Any, so any JSON value type
 * fits.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class PhoneLoc(
    @JSONField(name = "province")
    var province: String = "",
    @JSONField(name = "mobileNo")
    var mobileNo: Any = Any(),
    @JSONField(name = "operator")
    var operator: String = "")
