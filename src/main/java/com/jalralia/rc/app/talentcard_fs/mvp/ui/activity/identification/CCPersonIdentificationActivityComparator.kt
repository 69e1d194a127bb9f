/*
 * Comparator for sorting TalentStandard items in ascending order after converting each id with
 * toInt(), usable with calls such as sortedWith.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import java.util.Comparator

import kotlin.comparisons.compareValues

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

/**
 * Orders talent standards by their numeric id.
 */
class CCPersonIdentificationActivityComparator : Comparator<TalentStandard>  {
    override fun compare(o1 : TalentStandard, o2 : TalentStandard) = compareValues(o1.id.toInt(), o2.id.toInt())
}
