/*
 * Orders TalentStandard items by id parsed as an Int, so "9" sorts before "10". A non-numeric id
 * makes toInt throw.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class SDRcpdPersonIdentificationActivityInitFirstDataComparator : Comparator<TalentStandard> {
    override fun compare(o1: TalentStandard, o2: TalentStandard): Int {
        return compareValues(o1.id.toInt(), o2.id.toInt())

    }
}
