package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * type holds its numeric codes as strings, so compare against "1" to "5", not Int; need is 0 or 1.
 */
data class ParameSetting(
    @JSONField(name = "need") var need: Int = 0, //是否必填 0-选填 1-必填
    @JSONField(name = "parameNameEn") var parameNameEn: String = "", //英文名称
    @JSONField(name = "parameNameZn") var parameNameZn: String = "", //中文名称
    @JSONField(name = "type") var type: String = "", //type 1-人才推荐 多选 2-人才自荐 单选 3-组织推荐 单选 4-多个独享人 发送一条消息到中会 5-多个独享人，每人一条消息到中会
    @JSONField(name = "value") var value: List<String> = listOf(), //选中值
    @JSONField(name = "data") var data: JSONObject = JSONObject() //多个独享人参数
)
