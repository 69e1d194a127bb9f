/*
 * Shows the detail of one privilege, its title, text and icon, for an id passed at construction.
 * initData asks the presenter for the details by detailId, and the presenter replies through
 * showProfitDetails. That method keeps the object, stamps the id on it, posts it on the default
 * EventBus and fills the views. Loading indicators go through NetUtils, and the remaining view
 * callbacks do nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRightsDetailComponent
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ProfitDetails
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter

import kotlinx.android.synthetic.main.view_rights_detail.*

import org.simple.eventbus.EventBus

//尊享权益
@SuppressLint("ValidFragment")
class RightsDetailFragment() : BaseFragment<RightsDetailPresenter>(), RightsDetailContract.View {

    /**
     * Writes the id into the arguments, where detailId reads it back.
     */
    constructor(id: String) : this() {
        arguments = Bundle().apply { putString("id", id) }
    }

    /**
     * Holds the last non-null details received; it stays null until the first reply.
     */
    var profitDetails:ProfitDetails? = null
    /**
     * The id arrives through the constructor, which keeps it in the arguments Bundle, so a
     * fragment the system recreates with the no-argument constructor still has it. Lint's
     * ValidFragment check, which flags any other constructor, is suppressed.
     */
    val detailId: String
        get() = arguments?.getString("id") ?: ""

    /**
     * A null reply is ignored, so the field and views keep their earlier values. The id is set
     * before posting, so EventBus subscribers get the object already carrying this fragment's id.
     */
    override fun showProfitDetails(profitDetails: ProfitDetails?) {
        if (profitDetails != null) {
            this.profitDetails = profitDetails
            profitDetails.id = detailId
            EventBus.getDefault().post(profitDetails)
            tv_title.text = profitDetails.privilegeName
            // The body text is shown with two leading spaces.
            tv_content.text = "  ${profitDetails.privilegeDetails}"
            GlideArms.with(this).load(profitDetails.privilegeIcon).into(iv_img)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRightsDetailComponent
            .builder()
            .appComponent(appComponent)
            .rightsDetailModule(RightsDetailModule(this))
            .build()
            .injectRightsDetailFragment(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.view_rights_detail, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // If no id was stored, detailId yields an empty string, and that is the value passed to
        // the presenter.
        mPresenter!!.loadProfitDetails(detailId)
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun showLoading() {
        // Both loading calls go to NetUtils rather than to views in this fragment.
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }

    override fun showMessage(message: String?) {
    }

    override fun killMyself() {
    }

    override fun setData(data: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
