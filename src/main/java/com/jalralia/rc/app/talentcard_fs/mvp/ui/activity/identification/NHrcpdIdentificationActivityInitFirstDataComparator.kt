/*
 * Orders TalentStandard items ascending by the integer value of their id, so an id of 9 sorts
 * before 10.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class NHrcpdIdentificationActivityInitFirstDataComparator :
        Comparator<TalentStandard> {

    override fun compare(talentStandard1: TalentStandard, talentStandard2: TalentStandard): Int {
        return compareValues(talentStandard1.id.toInt(), talentStandard2.id.toInt())
    }

}
