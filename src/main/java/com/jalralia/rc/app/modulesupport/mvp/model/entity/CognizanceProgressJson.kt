/*
 * BaseJson response typed with a CognizanceProgress list, adding origin and processUrl strings
 * that default to empty.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.jess.arms.http.BaseJson

data class CognizanceProgressJson(
    var origin: String = "",
    var processUrl: String = ""
) : BaseJson<List<CognizanceProgress>>()
