/*
 * Hosts a tab bar over a ViewPager for the welfare pages, wiring SlidingTabLayout to the titles
 * and fragments prepared in initData. Dagger injects TalentAndCompanyWelfarePresenter through
 * TalentAndCompanyWelfareModule. The contract's message and navigation callbacks go through
 * UiUtils. The back icon and killMyself both end in finish.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.flyco.tablayout.SlidingTabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerTalentAndCompanyWelfareComponent
import com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentAndCompanyWelfarePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CompanyWelfareFragment
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**
 * 人才福利 & 企业福利
 */
class TalentAndCompanyWelfareActivity : StatusActivity<TalentAndCompanyWelfarePresenter?>(), TalentAndCompanyWelfareContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTalentAndCompanyWelfareComponent.builder()
            .appComponent(appComponent)
            .talentAndCompanyWelfareModule(TalentAndCompanyWelfareModule(this))
            .build()
            .injectTalentAndCompanyWelfareActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才福利")
        return R.layout.activity_talent_and_company_welfare
    }

    /**
     * These titles drive both the fragment loop in initData and the tab labels passed to
     * setViewPager, so their order sets the tab order.
     */
    private val tabTitles = arrayOf("人才福利", "企业福利")
    private val fragments = ArrayList<Fragment>()
    override fun initData(savedInstanceState: Bundle?) {
        for (tabTitle in tabTitles) {
            if (tabTitle == "企业福利") {
                fragments.add(CompanyWelfareFragment())
            }
        }
        findViewById<SlidingTabLayout>(R.id.menu).setVisibility(View.VISIBLE)
        findViewById<SlidingTabLayout>(R.id.menu).setViewPager(findViewById<ViewPager>(R.id.viewpager), tabTitles, this, fragments)
        // Runs after setViewPager, so the selection of the first tab applies to the pager that was
        // just attached.
        findViewById<SlidingTabLayout>(R.id.menu).setCurrentTab(0)
    }

    override fun showMessage(message: String) {
        // checkNotNull throws on null before any snackbar is shown; the same guard protects
        // launchActivity.
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * ButterKnife binds this to the back icon, so tapping it follows the same path as the
     * contract's killMyself.
     */
    @OnClick(R.id.iv_back_qmui)
    fun onCloseClicked() {
        killMyself()
    }

    override fun onStart() {
        super.onStart()
        // Re-applied on every start so the light status-bar mode holds after returning from
        // another screen.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
