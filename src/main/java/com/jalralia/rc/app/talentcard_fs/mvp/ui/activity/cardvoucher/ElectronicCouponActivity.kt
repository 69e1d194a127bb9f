/*
 * Shows electronic coupons in three tabs: not yet redeemed, redeemed and expired. Each tab is
 * backed by an ElectronicCouponFragment created with status code "01", "02" or "03". initData
 * first adds the tabs and then binds them to the view pager. updateTabCount later rewrites a tab's
 * title with a count.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ElectronicCouponFragment
import kotlinx.android.synthetic.main.activity_gift_voucher_list.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class ElectronicCouponActivity : StatusActivity<IPresenter>() {

    /**
     * Positions here must line up with the fragments list and with the tab indexes used in
     * updateTabCount.
     */
    private val tabTitles = listOf("未核销", "已核销", "已过期")
    /**
     * Created once with the activity and handed out by the pager adapter by position.
     */
    private val fragments = listOf(
        ElectronicCouponFragment.newInstance("01"),
        ElectronicCouponFragment.newInstance("02"),
        ElectronicCouponFragment.newInstance("03")
    )


    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("电子券")
        return R.layout.activity_gift_voucher_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    private fun setupTabs() {
        val selectedColor = ContextCompat.getColor(this@ElectronicCouponActivity,R.color.color_identification_title)
        tabTitles.forEach { title ->
            tabSegment.addTab(tabSegment.tabBuilder().setText(title).setSelectColor(selectedColor).build(this))
        }
        tabSegment.apply {
            // Sets a 2 dp indicator drawn at the bottom of the tabs, coloured with the selected
            // tab colour.
            setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(context, 2), false, true)) // 显示下划线
        }
    }

    private fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        contentViewPager.adapter = adapter
        // A limit of 4 is above the three pages, so every fragment stays loaded while switching
        // tabs.
        contentViewPager.offscreenPageLimit = 4
        // false keeps the titled tabs added in setupTabs rather than taking titles from the
        // adapter, which defines none.
        tabSegment.setupWithViewPager(contentViewPager, false)
    }


    /**
     * Maps a status code to its tab: updateTabCount("02", 5) sets tab 1 to 已核销(5). Any other code
     * clears the first tab's text.
     */
    fun updateTabCount(giftType: String, count: Int) {
        when (giftType) {
            "01" -> tabSegment.updateTabText(0, "未核销($count)")
            "02" -> tabSegment.updateTabText(1, "已核销($count)")
            "03" -> tabSegment.updateTabText(2, "已过期($count)")
            else -> tabSegment.updateTabText(0, "")
        }
    }
}
