package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageSecond

/**
 * Second and last column: thirds is always null, and qualification serves as both id and name.
 */
class levelQualification( val remark: Int, val qualification: String) : LinkageSecond<level> {
    override val id: Any
        get() = qualification
    override val name: String
        get() = qualification

    override val thirds: List<level>?
        get() = null

}
