/*
 * Orders talent standards by id converted to Int, smallest first; for example, ids 2 and 10 sort
 * as 2, then 10.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class TalentStandardIdComparator : Comparator<TalentStandard> {
    override fun compare(o1: TalentStandard, o2: TalentStandard): Int {
        return compareValues(
            o1.id.toInt(),
            o2.id.toInt()
        )
    }

}
