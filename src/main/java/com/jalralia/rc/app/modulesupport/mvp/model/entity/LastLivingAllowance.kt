package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 最近申报申领信息参数
 */
data class LastLivingAllowance(
        @JSONField(name = "params")
        var params: Params = Params()
)
