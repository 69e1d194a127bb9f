package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * The user's real-name certification: name, ID number and the two ID card photos.
 */
class CertificationInfo {
    var realname: String? = null
    var idCard: String? = null
    var afrontImg: String? = null
    var behindImg: String? = null
}
