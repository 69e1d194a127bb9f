/*
 * Mutable Serializable record of a web page's display and share fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import java.io.Serializable

/**
 * Every field defaults to an empty string, so the data class also gets a no-argument constructor.
 */
data class ShareWebItem(
        var title: String = "",
        var shareTitle: String = "",
        var shareContent: String = "",
        var cover: String = "",
        var url: String = "",
        var html: String = "",
        var shareUrl: String = "",
        var articleId: String = "",
        var shareType: String = "",
        var shareSign: String = ""
) : Serializable
