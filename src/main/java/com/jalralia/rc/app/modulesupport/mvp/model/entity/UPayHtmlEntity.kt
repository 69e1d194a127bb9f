/*
 * Pairs an HTML string with a bank identifier, both defaulting to empty.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

data class UPayHtmlEntity (
        var html: String = "",
        var bankId: String = ""
)
