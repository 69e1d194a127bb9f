/*
 * Mutable data holder of four strings, each defaulting to empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

data class RightsListItem (
    var icon: String = "",
    var sort: String = "",
    var sortId: String = "",
    var sortName: String = ""
)
