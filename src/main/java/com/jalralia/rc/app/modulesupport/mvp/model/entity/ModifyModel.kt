package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * 更改信息父类
 */
abstract class ModifyModel(

        @JSONField(name = "attachments")
        var attachments: JSONObject = JSONObject()
)
