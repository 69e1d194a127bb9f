/*
 * Holds one membership benefit cell: an icon resource id, a title and a description.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

data class RightData(
    val drawableId: Int,
    val title: String,
    val description: String
)
