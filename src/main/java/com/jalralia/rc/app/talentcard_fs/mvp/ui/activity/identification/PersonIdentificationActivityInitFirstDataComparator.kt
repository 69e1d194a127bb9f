/*
 * Sorts TalentStandard entries ascending by their id taken as an Int, so equal ids compare as 0.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class PersonIdentificationActivityInitFirstDataComparator : Comparator<TalentStandard> {
    override fun compare(talentStandard1: TalentStandard, talentStandard2: TalentStandard): Int {
        return compareValues(talentStandard1.id.toInt(), talentStandard2.id.toInt())
    }
}
