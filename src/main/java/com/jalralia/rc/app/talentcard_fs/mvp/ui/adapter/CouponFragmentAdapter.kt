/*
 * Serves a fixed list of fragments as pages, page i being fragments[i] and the page count being
 * the list size.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CouponFragmentAdapter(fm: FragmentManager, mFragment: List<Fragment>) : FragmentPagerAdapter(fm) {

    private val fragments: List<Fragment> = mFragment

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
