/*
 * Second-level picker entry, keyed and labelled by its qualification text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageSecond

class levelQualification( val remark: Int, val qualification: String) : LinkageSecond<level> {
    override fun getId(): Any = qualification
    override fun getName(): String = qualification

    /**
     * Returning null for thirds makes this the last level.
     */
    override fun getThirds(): List<level>? = null

}
