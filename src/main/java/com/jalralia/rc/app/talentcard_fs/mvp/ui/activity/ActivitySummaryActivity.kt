/*
 * Shows activities in tabs: once the presenter supplies the activity types, showTabs builds one
 * leading "全部" (all) tab plus one tab per type, binds them to a view pager, and then selects the
 * tab index passed in the launching Intent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerActivitySummaryComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryTabVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ActivitySummaryFmFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_summary.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class ActivitySummaryActivity : StatusActivity<ActivitySummaryPresenter>(), ActivitySummaryContract.View {

    /**
     * Injection fills mPresenter, which initData uses to load the types.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerActivitySummaryComponent
                .builder()
                .appComponent(appComponent)
                .activitySummaryModule(ActivitySummaryModule(this))
                .build()
                .injectActivitySummaryActivity(this)
    }

    private var currentTab = 0
    /**
     * Key of the Intent extra that picks the first tab shown; without it, tab 0 (the all tab) is
     * selected.
     */
    private val TAB_EXTRA_KEY = "tab"
    private val tabTitles: MutableList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun showTabs(result: List<ActivitySummaryTabVo>) {
        tabTitles.add("全部")
        // The leading tab gets an empty string as its argument, while each type tab gets its
        // ActivitySummaryTabVo as JSON; titles and fragments are added in the same order, so title
        // i always matches fragment i.
        fragments.add(ActivitySummaryFmFragment.newInstance(""))
        result.forEach {
            tabTitles.add(it.typeName)
            fragments.add(ActivitySummaryFmFragment.newInstance(FastJsonUtils.instance.toJsonString(it)))
        }
        menu.setViewPager(viewpager,
                tabTitles.toTypedArray(),
                this, fragments)
        // The index counts the leading tab, so with two types there are three tabs and an extra of
        // 1 selects the first type.
        currentTab = intent.getIntExtra(TAB_EXTRA_KEY, 0)
        menu.currentTab = this.currentTab
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.loadSummaryTypes()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "活动"
        return R.layout.activity_summary
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
