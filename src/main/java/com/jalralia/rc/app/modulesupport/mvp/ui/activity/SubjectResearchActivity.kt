/*
 * Shows the applicant's name and ID number and sends the 1028 application on next step.
 * PolicyPresenter loads talent info and calls showTalentInfo back through
 * BaseSupportContract.View. No form entity is kept, so submit only passes isModify and applyId,
 * both from BaseSupportActivity, to sendApplyNh.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_subject_research.*
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 课题研究资助(1028):申请人、收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/SubjectResearchActivity")
class SubjectResearchActivity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, View.OnClickListener {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter, with this activity given to BaseSupportModule as the view; initData
        // calls mPresenter, so injection has to come first.
        DaggerBaseSupportComponent.builder().appComponent(appComponent).baseSupportModule(BaseSupportModule(this)).build().injectSubjectResearchActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("课题研究资助")
        return R.layout.support_activity_subject_research
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_next_step.setOnClickListener(this)
        // Talent info is loaded whether or not isModify is set.
        mPresenter.loadTalentInfo()
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        mPresenter.sendApplyNh(isModify, applyId, "1028")
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading is signalled through NetUtils.sendAppMessageFour and ended in hideLoading
        // through sendAppMessageFive.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
