package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * The WeChat profile sent when a WeChat account is bound: union id, avatar, nickname and gender.
 */
class WxInfo {
    var unionid: String? = null
    var headimgurl: String? = null
    var nickname: String? = null
    var sex: String? = null
}
