/*
 * Casts each item to TalentStandard and compares the ids as ints, so "9" sorts before "10".
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

// Orders talent standards by their numeric id
class SDPersonTalentStandardIdComparator<T> : Comparator<T> {
    override fun compare(t: T?, t2: T?): Int {
        // A non-numeric id throws NumberFormatException, and an item that is not a TalentStandard
        // throws ClassCastException.
        val firstId = Integer.parseInt((t as TalentStandard).id)
        val secondId = Integer.parseInt((t2 as TalentStandard).id)
        return compareValues(firstId, secondId)
    }
}
