/*
 * Carries a post and a company id, each bound by fastjson to a JSON key of the same name.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class SupplementParameters(
        @JSONField(name = "post")
        var post: String = "",              //当前职位
        @JSONField(name = "companyId")
        var companyId: String = ""          //	当前就职公司id
)
