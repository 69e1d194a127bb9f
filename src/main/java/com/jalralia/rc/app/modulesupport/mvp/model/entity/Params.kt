/*
 * Pairs parameters still to be supplied with the already-entered parameters, which are kept as a
 * loose JSON object until read as a typed class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

data class Params(
    @JSONField(name = "supplementParameters") var supplementParameters: SupplementParameters = SupplementParameters(), //待补充参数
    @JSONField(name = "parameters") var parameters: JSONObject = JSONObject() //已输入参数
) {
    fun <T> getParameter(tClass: Class<T>): T? {
        // Writes parameters out as a JSON string, then lets fastjson bind that string onto the
        // fields of tClass.
        return JSON.parseObject(parameters.toJSONString(), tClass)
    }
}
