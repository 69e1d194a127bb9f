/*
 * Feeds a two-column LinkagePicker with a fixed first list, and with second lists keyed by the
 * selected first index.
 */
package me.jessyan.armscomponent.commonres.utils

import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker

class OnGetTitleProviderOne(private val firstData: List<String>, private val secondData: Map<Int, List<String>>) : LinkagePicker.DataProvider() {
    override fun provideFirstData(): List<String> {
        return firstData
    }

    override fun provideSecondData(firstIndex: Int): List<String> {
        // An index missing from secondData gives an empty column rather than failing.
        return secondData[firstIndex] ?: ArrayList()
    }

    override fun provideThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        return ArrayList()
    }

    override fun isOnlyTwo(): Boolean {
        return true
    }
}
