/*
 * Parses each id as an Int, so "10" sorts after "9"; a non-numeric id throws
 * NumberFormatException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

/**
 * 人才认定标准列表按照id升序排列
 */
class TalentStandardIdComparator : Comparator<TalentStandard> {
    override fun compare(first: TalentStandard, second: TalentStandard): Int = compareValues(first.id.toInt(), second.id.toInt())

}
