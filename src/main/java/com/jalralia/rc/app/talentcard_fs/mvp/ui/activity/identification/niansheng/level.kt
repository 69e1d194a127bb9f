/*
 * First level of a two-level linkage picker: a named level that holds its qualifications as
 * second-level entries.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageFirst

class level(
    val remark: String,
    val levelName: String,
    val secondList: List<levelQualification>
) : LinkageFirst<levelQualification> {
    /**
     * The level name serves as the id as well.
     */
    override fun getId(): Any = levelName

    override fun getName(): String = levelName

    override fun getSeconds(): List<levelQualification> = secondList


}
