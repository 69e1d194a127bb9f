/*
 * Supplies a two-level picker with three applicant categories and two subtypes for each. The
 * picker takes the first list, then asks for the second list using the index chosen in the first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker

class NhPersonSubApplyTypeProvider : LinkagePicker.DataProvider() {
    /**
     * Marks the picker as two-level, and provideThirdData returns an empty list to match.
     */
    override fun isOnlyTwo(): Boolean {
        return true
    }

    override fun provideFirstData(): List<String> {
        return ArrayList<String>().apply {
            add("全职人员")
            add("创业人员")
            add("柔性引进人员")
        }
    }

    override fun provideSecondData(firstIndex: Int): List<String> {
        val result: MutableList<String> = java.util.ArrayList()
        // Indexes follow the order of provideFirstData, so 0 is 全职人员 and 2 is 柔性引进人员. Any other
        // index yields an empty list.
        when (firstIndex) {
            0 -> {
                result.add("全职工作人员")
                result.add("视同为全职工作人员")
            }
            1 -> {
                result.add("全职创业人员")
                result.add("视同为全职创业人员")
            }
            2 -> {
                result.add("柔性创业人员")
                result.add("柔性工作人员")
            }
        }
        return result
    }

    override fun provideThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        return ArrayList()
    }
}
