/*
 * Shows an order list section as a single row that holds a tab strip and a swipeable pager, with
 * one page per entry in mTitles. Titles map to fragments in order: the return and after-sales
 * title gets a RefundOrderFragment, and each other title gets a MyOrderFragment built from that
 * title. Whenever a page is selected, the pager's resetHeight is called with that position.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.LayoutHelper
import com.flyco.tablayout.SlidingTabLayout
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.BaseJson
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyOrderFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RefundOrderFragment
import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter

/**
 * Always one row. The tabs, pager and fragments are built on the first bind and kept in fields, so
 * later binds on the same views skip setup and reuse the same fragments.
 */
class UserLevelViewpagerAdapter(mLayoutHelper: LayoutHelper, mInfos: BaseJson<*>) : BaseVLayoutAdapter<BaseJson<*>>(mLayoutHelper, mInfos) {
    private val mFragments = ArrayList<Fragment>()
    /**
     * Tab order is page order. The refund title is matched by its exact string in bindData, so
     * editing it here changes which fragment that tab gets.
     */
    private val mTitles = arrayOf("全部", "待支付", "已支付", "已完成", "退货/售后")
    private var slidingTabLayout: SlidingTabLayout? = null
    private var viewPager: CustomViewPager? = null

    override fun getItemViewType(position: Int): Int {
        return 999
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_level_viewpager
    }

    private fun initEvent() {
        // This is called only from the setup branch of bindData, so a bind that reuses the same
        // views does not stack a second listener.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                    viewPager?.resetHeight(position)
            }
        })
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: BaseJson<*>) {
        try {
            // Setup is skipped only when both cached views are the very same instances found in
            // this holder (=== compares identity) and fragments already exist. A different holder
            // triggers a full rebuild with new fragment instances.
            if (slidingTabLayout != null && viewPager != null && mFragments.isNotEmpty()
                    && slidingTabLayout === (holder.getView(R.id.order_menu) as SlidingTabLayout)
                    && viewPager === (holder.getView(R.id.order_viewpager) as CustomViewPager)) {
            } else {
                mFragments.clear()
                mTitles.forEach {
                    if (it == "退货/售后") {
                        mFragments.add(RefundOrderFragment.newInstance())
                    } else {
                        mFragments.add(MyOrderFragment.newInstance(it))
                    }
                }
                slidingTabLayout = holder.getView(R.id.order_menu) as SlidingTabLayout
                viewPager = holder.getView(R.id.order_viewpager) as CustomViewPager
                // The cast requires the row's context to be a FragmentActivity.
                slidingTabLayout?.setViewPager(viewPager!!, mTitles, holder.getRootView().context as FragmentActivity, mFragments)
                initEvent()
                // Selects the first tab and sizes the pager for it, because no page change event
                // fires for the initial page.
                viewPager?.currentItem = 0
                viewPager?.resetHeight(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
