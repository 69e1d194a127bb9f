/*
 * Maps each title key to a list of strings, read by property name.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * The default LinkedHashMap keeps keys in insertion order.
 */
data class Title(
        var titleItem:Map<String, List<String>> = LinkedHashMap()
)
