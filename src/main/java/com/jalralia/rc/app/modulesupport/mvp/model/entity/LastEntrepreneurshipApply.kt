package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 自主创业补助申报 参数
 */
data class LastEntrepreneurshipApply(
        @JSONField(name = "params")
        var params: Params = Params()
)
