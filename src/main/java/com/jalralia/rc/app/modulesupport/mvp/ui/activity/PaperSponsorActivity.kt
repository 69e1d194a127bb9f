/*
 * Application form for policy type code "1007", built on the shared PolicyPresenter and
 * BaseSupportContract.View rather than a screen-specific contract. It shows the applicant, edits
 * paper details and a phone number held in a PaperSponsor, and lets the user pick a payout bank
 * card. A new application loads only the applicant. A modification fetches the stored application
 * through getPolicyApplyDetail with a subscriber defined here, which fills both the applicant and
 * the form. Submitting copies the fields into entity, saves it as temporary data, and after the
 * save calls sendApplyNh with the same type code.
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
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PaperSponsor
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_paper_sponsor.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 发表论文资助(1007):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/PaperSponsorActivity")
class PaperSponsorActivity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, View.OnClickListener {
    /**
     * Holds the whole form; showEntity replaces it with the loaded record, the bank dialog sets
     * its card fields and submit writes the text fields.
     */
    private var entity = PaperSponsor()
    /**
     * Starts empty and is replaced by showBankCards; the dialog reads it at tap time.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The shared component exposes a separate inject method per activity, so this call must
        // name PaperSponsorActivity to get the PolicyPresenter injected.
        DaggerBaseSupportComponent.builder().appComponent(appComponent).baseSupportModule(BaseSupportModule(this)).build().injectPaperSponsorActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("发表论文资助")
        return R.layout.support_activity_paper_sponsor
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // New applications stop here with only the applicant loaded; entity stays a fresh
        // PaperSponsor.
        if (!isModify) {
            mPresenter.loadTalentInfo()
            return
        }
        // The subscriber is built here, so this screen decides how the result is shown;
        // PaperSponsor::class.java is passed alongside, matching the subscriber's
        // ModifyBean<PaperSponsor> type, and errors go to the app-wide RxErrorHandler.
        mPresenter.getPolicyApplyDetail(applyId, object : ErrorHandleSubscriber<ModifyBean<PaperSponsor>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
            override fun onNext(t: ModifyBean<PaperSponsor>) {
                // Either part of the result may be null; each is applied only when present, so a
                // missing part leaves its section as it was.
                t.talentPersonVo?.let { showTalentInfo(it) }
                t.params?.let { showEntity(it) }
            }
        }, PaperSponsor::class.java)
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        submitRealName(t.realName)
    }

    private fun showEntity(e: PaperSponsor) {
        // Swapping in the loaded object keeps fields the screen does not show, so they survive the
        // later save.
        entity = e
        et_academicPaperTitle.text = e.academicPaperTitle
        et_includedPublications.text = e.includedPublications
        et_publishedTime.text = e.publishedTime
        et_telephone.text = e.telephone
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The trailing lambda takes the picked card as its third argument; the title joins
            // bank and cardNoView with one space, e.g. "Bank A" + " " + "****1234".
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        // The four text fields are copied only at submit time; nothing is written to entity while
        // the user types.
        entity.academicPaperTitle = et_academicPaperTitle.text
        entity.includedPublications = et_includedPublications.text
        entity.publishedTime = et_publishedTime.text
        entity.telephone = et_telephone.text
        mPresenter.saveTempData(entity, "1007", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Called only from the save callback, so the apply request never precedes the
                // temporary save; isModify and applyId tell the presenter whether this is an edit.
                mPresenter.sendApplyNh(isModify, applyId, "1007")
            }
        })
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading state is forwarded through NetUtils rather than shown by this activity.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
