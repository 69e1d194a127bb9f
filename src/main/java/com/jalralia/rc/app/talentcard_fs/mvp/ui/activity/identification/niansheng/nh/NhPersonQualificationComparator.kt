/*
 * Sorts TalentStandard items in ascending order of their id converted with toInt.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class NhPersonQualificationComparator<T> : Comparator<TalentStandard> {
    override fun compare(o: TalentStandard, o1: TalentStandard): Int {
        // Equal ids give zero.
        return compareValues(o.id.toInt(), o1.id.toInt())
    }
}
