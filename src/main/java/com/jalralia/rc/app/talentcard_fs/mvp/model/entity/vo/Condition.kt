/*
 * Describes one condition by name, number, sign and value-type string, plus a list of
 * ConditionValue entries, all read by fastjson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field defaults to an empty string or empty list, so a JSON object missing a key still
 * gives non-null values.
 */
data class Condition( @JSONField(name = "conditionName") var conditionName:String="" ,
                      @JSONField(name = "conditionNo") var conditionNo:String="",
                      @JSONField(name = "sign") var sign:String="",
                      @JSONField(name = "conditionValueType") var conditionValueType:String="",
                      @JSONField(name = "conditionValue") var conditionValue:List<ConditionValue> = listOf())
