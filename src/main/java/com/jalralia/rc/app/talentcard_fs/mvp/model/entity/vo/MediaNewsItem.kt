/*
 * Holds one serializable media news record and turns it into a share payload on demand. Its cover
 * field may hold several comma-separated entries, of which only the first is used for sharing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import java.io.Serializable

data class MediaNewsItem(
    var id: String = "",
    var title: String = "",
    var sender: String = "",
    var sendTime: String = "",
    var remark: String = "",
    var cover: String = "",
    var mediaHtml: String = "",
    var typeName: String = "",
    var typeSort: String = "",
    var transpondCounts:Int = 0,
    var keyword: String = "",
    var clickType: String = "", // 03：html
    var linkUrl: String = "",
    var coverType: String = "",
    var coverTypeSort: String = ""
) : Serializable {
    /**
     * Recomputed on every access, so each read builds a fresh ShareWebItem from the current field
     * values.
     */
    val shareItem : ShareWebItem
        get() {
            var shareItem = ShareWebItem()
            var coverList = cover.split(",")
            shareItem.title = typeName
            shareItem.shareContent = remark
            shareItem.shareTitle = title
            // Takes the first comma-separated cover; for "a.jpg,b.jpg" this gives "a.jpg".
            shareItem.cover = if (coverList.isNotEmpty()) coverList[0] else ""
            // Only one of html or url is filled; any other clickType falls back to linkUrl.
            if (clickType == "03") {
                shareItem.html = mediaHtml
            } else {
                shareItem.url = linkUrl
            }
            // The id is appended with no separator, so id "42" yields MEDIA_NEWS_URL followed
            // directly by "42".
            shareItem.shareUrl = ApiConfiguration.Domain.MEDIA_NEWS_URL + id
            shareItem.articleId = id
            return shareItem
        }
}
