/*
 * Pairs a value name with a value string, both read by fastjson from same-named JSON keys.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class ConditionValue(
        @JSONField(name = "conditionValueName") var conditionValueName:String="",
        @JSONField(name = "conditionValue") var conditionValue:String="") {
}
