/*
 * Holds a logged-in user's profile (gender code, avatar URL, nickname and two account
 * identifiers), bound by fastjson to same-named keys, with defaults allowing no-argument
 * construction.
 */
package me.jessyan.armscomponent.commonsdk.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class WechatLoginEntity(
    @JSONField(name = "gender")
    var gender: Int = 0,

    @JSONField(name = "headImgUrl")
    var headImgUrl: String = "",

    @JSONField(name = "nickname")
    var nickname: String = "",

    @JSONField(name = "openId")
    var openId: String = "",

    @JSONField(name = "unionId")
    var unionId: String = ""
)
