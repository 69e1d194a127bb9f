/*
 * Feeds a two-level LinkagePicker with applicant sub-types: two first-level categories, each with
 * two second-level choices. There is no third level, since isOnlyTwo returns true and
 * provideThirdData is always empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker

class SubApplyTypeDataProvider : LinkagePicker.DataProvider() {


    override fun provideFirstData(): MutableList<String> {
        val firsts = ArrayList<String>()
        firsts.add("全职人员")
        firsts.add("创业人员")
        return firsts
    }

    override fun provideSecondData(firstIndex: Int): MutableList<String> {
        val seconds = ArrayList<String>()
        // Index 0 gives the full-time staff pair and 1 the entrepreneur pair; any other index
        // returns an empty list.
        when (firstIndex) {
            0 -> {
                seconds.add("全职工作人员")
                seconds.add("视同为全职工作人员")
            }
            1 -> {
                seconds.add("全职创业人员")
                seconds.add("视同为全职创业人员")
            }
        }
        return seconds
    }

    override fun provideThirdData(firstIndex: Int, secondIndex: Int): MutableList<String> {
        return ArrayList()
    }

    override fun isOnlyTwo(): Boolean {
        return true
    }
}
