/*
 * Shows a company's welfare coupons in a pull-to-refresh list and lets the user claim one. The
 * presenter, injected through Dagger in setupFragmentComponent, loads the list once in initData
 * and again on each pull-down, then calls back showWelfare with the items, or onError or showError
 * when the load fails. A claim tapped in the adapter comes back through onWelfareTaken and goes to
 * the presenter. Its result returns through showEmpty, which shows the failure text, or
 * hideLoading4, which shows the success text and reloads the list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.LoadingUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCompanyWelfareComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CompanyWelfareModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CompanyWelfarePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.CompanyWelfareAdapter
import kotlinx.android.synthetic.main.fragment_company_welfare.*

class CompanyWelfareFragment : BaseFragment<CompanyWelfarePresenter>(), CompanyWelfareContract.View,
    CompanyWelfareAdapter.TakeWelfareListener {

    // Holds a copy of the last non-empty list shown; showWelfare replaces its contents each time.
    private val welfares = ArrayList<TalentControlPanel.Welfare>()
    // Created in initData, so any view callback that touches it has to arrive after initData has
    // run.
    private lateinit var adapter: CompanyWelfareAdapter

    override fun setData(data: Any?) {}


    companion object {
        fun newInstance(): CompanyWelfareFragment {
            return CompanyWelfareFragment()
        }
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_company_welfare, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCompanyWelfareComponent.builder().appComponent(appComponent)
            .companyWelfareModule(CompanyWelfareModule(this))
            .build().injectCompanyWelfareFragment(this)
    }

    // The adapter and its claim listener are attached before the first load, so showWelfare always
    // has an adapter to update.
    override fun initData(savedInstanceState: Bundle?) {
        adapter = CompanyWelfareAdapter(context)
        adapter.setTakeWelfareListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // The whole list comes in one request, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            mPresenter.loadWelfareList(context)
        }
        //请求企业福利数据
        mPresenter.loadWelfareList(context)
    }

    override fun showWelfare(welfares: List<TalentControlPanel.Welfare>) {
        // An empty result switches to the empty view and leaves the adapter's previous items
        // untouched.
        if (welfares.isEmpty()) {
            stateLayout.showEmptyView()
        }else {
            refreshLayout.finishRefresh()
            this.welfares.clear()
            this.welfares.addAll(welfares)
            // The adapter gets the incoming list, and the fragment keeps its own copy of the same
            // items.
            adapter.updateWelfares(welfares)
            stateLayout.showContentView()
        }
    }

    override fun showEmpty() {
        // Shows the claim-failed text as a snackbar instead of switching to an empty view.
        UiUtils.snackbarText("领取失败")
    }

    override fun onWelfareTaken(couponId: String) {
       // Passes the id from the adapter's claim button straight to the presenter.
       mPresenter.takeCoupon(couponId,context)
    }


    override fun hideLoading4() {
        // After a successful claim, the list is fetched again so each coupon's claimed state comes
        // from the server.
        UiUtils.snackbarText("领取成功")
        mPresenter.loadWelfareList(context)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)

    }

    // A general failure stops the refresh spinner, shows the empty view and shows a system-busy
    // snackbar.
    override fun onError() {
        refreshLayout.finishRefresh()
        stateLayout.showEmptyView()
        UiUtils.snackbarText("系统繁忙")
    }

    override fun showLoading() {
    }

    // Ends both the pull-to-refresh spinner and the shared loading dialog.
    override fun hideLoading() {
        refreshLayout.finishRefresh()
        LoadingUtils.dismiss()
    }

    override fun killMyself() {
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)

    }

    override fun showError(e: Throwable) {
        // Any thrown error shows the empty state with a "no company welfare yet" text, not an
        // error screen.
        stateLayout.showEmptyView("亲，还没有企业福利哦")
    }


}
