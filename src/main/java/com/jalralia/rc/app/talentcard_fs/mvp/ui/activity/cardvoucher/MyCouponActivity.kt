/*
 * Hosts the coupon wallet screen. One CouponListFragment per tab title is placed in a ViewPager
 * behind a tab strip, and the toolbar's right text opens a dialog for exchanging a card voucher.
 * The long-link service is told the app is in the foreground when views are set up and in the
 * background in onDestroy, so the two calls pair across the activity's life. An event-bus
 * PostEvent opens the points H5 page for a logged-in user, or the login screen otherwise.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.utils.event.PostEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.MssLongLinkServiceUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyCouponComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCouponPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.CouponFragmentAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CouponListFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ExchangeCouponDialog

import kotlinx.android.synthetic.main.activity_my_coupon.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.Subscriber

/**
 * 优惠券首页
 */
@Route(path = "/app/MyCouponActivity")
class MyCouponActivity : StatusActivity<MyCouponPresenter>(), MyCouponContract.View, ViewPager.OnPageChangeListener {
    private var pagerAdapter: CouponFragmentAdapter? = null

    /**
     * Each title both labels a tab and is passed to newInstanceWithStatus, so fragment index
     * matches title index; adding a title adds both a tab and a fragment.
     */
    private val tabTitles = arrayOf("优惠券","电子券")
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyCouponComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myCouponModule(MyCouponModule(this))
                .build()
                .injectMyCouponActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "我的券包"
        return R.layout.activity_my_coupon //设置布局id
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is the private no-argument initView, not the framework's initView(Bundle) that
        // returns the layout id.
        initView()
        initEvent()
    }

    private fun initView() {
        tabTitles.forEach {
            fragments.add(CouponListFragment.newInstanceWithStatus(it))
        }

        // Runs after fragments is filled, because the tab strip takes titles and fragments
        // together.
        tabLayout.setViewPager(vp_coupon,tabTitles,this,fragments)

        MssLongLinkServiceUtils.appToForeground(this)

        // The toolbar text is set here; its click is wired in initEvent.
        findViewById<TextView>(R.id.toolbar_right_text).text = "兑换卡券"
    }

    /**
     * 打开兑换dialog
     */
    fun openExchangeDialog(view: View) {
        ExchangeCouponDialog(this).show()
    }

    private fun initEvent() {
        vp_coupon.addOnPageChangeListener(this)
        // A limit of 1 keeps one page alive on each side, so with two tabs both fragments stay
        // created.
        vp_coupon.offscreenPageLimit = 1
        RxDataToolUtils.setOnViewClickListener(findViewById<View>(R.id.toolbar_right_text)) {
            openExchangeDialog(it)
        }
    }

    override fun showMessage(message: String) {
        // The message is only null-checked, never displayed; launchActivity likewise checks the
        // intent without starting it.
        Preconditions.checkNotNull(message)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * All page callbacks are empty; the listener is registered but reacts to nothing.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with appToForeground in initView.
        MssLongLinkServiceUtils.appToBackground(this)
    }

    /**
     * 事件监听
     */
    @Subscriber
    private fun onClick(event: PostEvent) {
        // Reacts to any PostEvent without reading its fields. The URL is built from the stored
        // username, user id and VIP level, and terminalType is fixed to androidClient.
        if (PreferenceUtils.isLoggedIn()) {
            var intent = Intent(this@MyCouponActivity, WebViewActivity::class.java)
            intent.putExtra("url", "${ApiConfiguration.Domain.H5_BASE_URL}/h5/view/integration/integrationUI?username=${PreferenceUtils.getUsername2()}" +
                    "&userId=${PreferenceUtils.getUserId2()}&userLevel=${PreferenceUtils.getVipLevel2()}&terminalType=androidClient")
            UiUtils.startActivityNeedLogin(intent)
        } else {
            UiUtils.startActivity(LoginActivity::class.java)
        }
    }
}
