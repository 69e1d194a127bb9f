/*
 * Shows a screen with three tabs, each backed by its own MyCardServiceFragment in a ViewPager.
 * initData builds one tab entry and one fragment per title in index order, then links the tab bar
 * and the pager in both directions. The adapter reads the shared fragments list and tabTitles, so
 * both must be filled before it is attached.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyCardServiceFragment
import kotlinx.android.synthetic.main.activity_myorder.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class MyCarServiceActivity : StatusActivity<IPresenter>() {

    /**
     * Supplies only a title; the icon getters return zero, the color and URL getters return empty
     * strings, and isUrlImg is false.
     */
    inner class Tab(var title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title

        override fun isUrlImg(): Boolean = false
        override fun getSelectedColor(): String = ""
        override fun getTabSelectedIcon(): Int = 0
        override fun getTabSelectedUrl(): String = ""
        override fun getTabUnselectedIcon(): Int = 0
        override fun getTabUnselectedUrl(): String = ""
        override fun getUnSelectedColor(): String = ""
    }

    /**
     * Array order fixes both the tab order and which page index each title maps to.
     */
    private val tabTitles = arrayOf("未使用", "已使用", "已过期")
    private val tabEntities = ArrayList<CustomTabEntity>()
    private var fragments = ArrayList<Fragment>()

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("我的车辆服务")
        return R.layout.activity_myorder
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabLayout.visibility = View.VISIBLE
        // Adding in lockstep keeps index i pointing at the same page in tabTitles, tabEntities and
        // fragments.
        for (i in tabTitles.indices) {
            tabEntities.add(Tab(tabTitles[i]))
            fragments.add(MyCardServiceFragment())
        }
        tabLayout.setTabData(tabEntities)
        // Tapping tab 2 sets currentItem to 2; onPageSelected then calls setCurrentTab(2), which
        // is already the current tab.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewpager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The adapter is attached after the loop, so fragments.size is already 3 when getCount
        // reads it.
        viewpager.adapter = MyPagerAdapter(supportFragmentManager)
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]
    }
}
