/*
 * Hosts a two-page tab screen below a spacer sized to the status bar. initData calls initTabs,
 * which builds the two page fragments and binds the tab strip to the ViewPager. A page-change
 * listener then keeps selectedTab in step with the visible page: it enlarges the selected title
 * and recolors both titles and the indicator. selectTab lets callers switch pages from outside.
 * obtain returns one cached instance, which it creates on the first call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm2new
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.IndexFragment

import kotlinx.android.synthetic.main.fm_talent_center.*

class TalentCenterFragment : IndexFragment<IPresenter>() {

    // Index of the page whose title is enlarged; initTabs reads it for the starting highlight, and
    // each page change updates it.
    var selectedTab = 0

    companion object {
        /**
         * Held statically, so every obtain call after the first returns the same fragment object.
         */
        private var instance: TalentCenterFragment? = null
        fun obtain(): TalentCenterFragment? {
            if (instance == null) {
                instance = TalentCenterFragment()
            }
            return instance
        }
    }

    override fun setData(data: Any?) {}

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fm_talent_center, container, false)
    }

    fun initTabs() {
        // The spacer takes the status bar's height so the tabs sit just below it.
        val layoutParams = view_statusbar.layoutParams
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        view_statusbar.layoutParams = layoutParams
        val fragments: ArrayList<Fragment> = ArrayList()
        fragments.add(TalentServiceFragment())
        fragments.add(Fm2new())
        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        viewpager.offscreenPageLimit = 2
        val mTitles = arrayOf("服务", "资讯")
        tabLayout.setViewPager(viewpager, mTitles, activity, fragments)

        // Enlarges the starting title before any page change has happened.
        tabLayout.getTitleView(selectedTab)?.textSize = 20f
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Example: moving from page 0 to page 1 shrinks title 0 to 16, grows title 1 to
                // 20, then sets selectedTab to 1. Selecting the same page again skips the shrink.
                if (position != selectedTab) {
                    tabLayout.getTitleView(selectedTab)?.textSize = 16f
                }
                tabLayout.getTitleView(position)?.textSize = 20f
                selectedTab = position
                // Tabs are white on the first page and use public_2 on the others
                if (position == 0) {
                    tabLayout.getTitleView(0)
                        .setTextColor(activity?.resources!!.getColor(R.color.colorWhite))
                    tabLayout.getTitleView(1)
                        .setTextColor(activity?.resources!!.getColor(R.color.colorWhite))
                    tabLayout.setIndicatorColor(activity?.resources!!.getColor(R.color.colorWhite))
                } else {
                    tabLayout.getTitleView(0)
                        .setTextColor(activity?.resources!!.getColor(R.color.public_2))
                    tabLayout.getTitleView(1)
                        .setTextColor(activity?.resources!!.getColor(R.color.public_2))
                    tabLayout.setIndicatorColor(activity?.resources!!.getColor(R.color.public_2))
                }
            }
        })
    }


    // Setting a different current item fires onPageSelected, which restyles the titles. The call
    // is skipped when the view does not exist.
    fun selectTab(index: Int) {
        viewpager?.currentItem = index
    }

    override fun initData(savedInstanceState: Bundle?) {
        initTabs()
    }

    override fun loadData() {}
}
