/*
 * Describes one tab with a title and either a drawable resource or an image URL.
 */
package me.jessyan.armscomponent.commonres.model.entity

class NormalTab<T> {
    var drawableId = 0
    var data: T? = null
    var imgUrl: String? = null
    var title: String? = null

        /**
         * Sets only the drawable, leaving imgUrl null; data stays null in both constructors.
         */
        constructor(drawableId: Int, title: String) {
        this.drawableId = drawableId
        this.title = title
    }

    constructor(imageUrl: String, title: String) {
        imgUrl = imageUrl
        this.title = title
    }
}
