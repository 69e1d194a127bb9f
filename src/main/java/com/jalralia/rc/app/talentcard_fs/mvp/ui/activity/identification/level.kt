/*
 * First-column wheel entry: levelName serves as both id and display name, and its qualifications
 * form the second column.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageFirst

class level(val remark: String, val levelName: String, val secondList: List<levelQualification>) : LinkageFirst<levelQualification> {

    override fun getId(): Any = levelName

    override fun getName(): String = levelName

    override fun getSeconds(): List<levelQualification> = secondList

}
