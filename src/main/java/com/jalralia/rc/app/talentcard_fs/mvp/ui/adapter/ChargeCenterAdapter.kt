/*
 * Serves a fixed list of fragments as pager pages, one page per entry in list order. The list is
 * kept as given, so its size is the page count.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ChargeCenterAdapter(fm: FragmentManager,fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    private val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
