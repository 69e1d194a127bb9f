/*
 * Application form for policy type code "1023", sharing PolicyPresenter and
 * BaseSupportContract.View with other forms. It shows the applicant, edits a phone number, a
 * company name and a certificate number held in a ResearchIncentive, and lets the user pick a
 * payout bank card. A new form loads only the applicant. A modification calls getPolicyApplyDetail
 * with a local subscriber that fills both the applicant and the form from one response. Submit
 * saves entity as temporary data and, after the save, calls sendApplyNh with the same code.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ResearchIncentive
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_research_incentive_one.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 人才科研激励(1023):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/ResearchIncentiveOneActivity")
class ResearchIncentiveOneActivity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, View.OnClickListener {
    /**
     * The form object for the whole screen; swapped on load, changed by the bank dialog and by
     * submit.
     */
    private var entity = ResearchIncentive()
    /**
     * Replaced by showBankCards; until then the dialog has no cards to list.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The shared component has one inject method per activity; this call must match this class
        // for PolicyPresenter to be injected.
        DaggerBaseSupportComponent.builder().appComponent(appComponent).baseSupportModule(BaseSupportModule(this)).build().injectResearchIncentiveOneActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才科研激励")
        return R.layout.support_activity_research_incentive_one
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // A new application returns here with just the applicant requested, leaving entity as a
        // fresh ResearchIncentive.
        if (!isModify) {
            mPresenter.loadTalentInfo()
            return
        }
        // The class token passed last matches the subscriber's ModifyBean<ResearchIncentive> type;
        // errors go to the app-wide RxErrorHandler taken from BaseApplication.
        mPresenter.getPolicyApplyDetail(applyId, object : ErrorHandleSubscriber<ModifyBean<ResearchIncentive>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
            override fun onNext(t: ModifyBean<ResearchIncentive>) {
                // Applicant and params are applied independently, and a null part is skipped,
                // leaving that section unchanged.
                t.talentPersonVo?.let { showTalentInfo(it) }
                t.params?.let { showEntity(it) }
            }
        }, ResearchIncentive::class.java)
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        submitRealName(t.realName)
    }

    private fun showEntity(e: ResearchIncentive) {
        // Adopting the loaded object keeps fields not shown here, so they are sent back on save.
        entity = e
        et_telephone.text = e.telephone
        et_companyName.text = e.companyName
        et_certManageNum.text = e.certManageNum
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The first lambda opens the add-card screen; the trailing one stores the picked
            // card's id and a title such as "Bank A" + " " + "****1234".
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        // Text fields reach entity only on submit; the bank fields were set earlier by the dialog.
        entity.telephone = et_telephone.text
        entity.companyName = et_companyName.text
        entity.certManageNum = et_certManageNum.text
        mPresenter.saveTempData(entity, "1023", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Triggered only by a successful save, so the temporary data exists before the
                // apply request is sent.
                mPresenter.sendApplyNh(isModify, applyId, "1023")
            }
        })
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading display is handed to NetUtils instead of a dialog held here.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
