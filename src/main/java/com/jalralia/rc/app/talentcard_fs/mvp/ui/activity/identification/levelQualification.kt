/*
 * Second-column wheel entry keyed and labelled by its qualification text; it ends the linkage with
 * no third column.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageSecond

class levelQualification(val remark: Int, val qualification: String) : LinkageSecond<level> {

    override fun getId(): Any = qualification

    override fun getName(): String = qualification

    override fun getThirds(): List<level>? = null

}
