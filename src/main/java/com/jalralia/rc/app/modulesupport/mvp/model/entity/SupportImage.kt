package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject

/**
 * Description:各补贴扶持-图片主类
 * <p>
 */
abstract class SupportImage(
        var images: JSONObject = JSONObject()
)
