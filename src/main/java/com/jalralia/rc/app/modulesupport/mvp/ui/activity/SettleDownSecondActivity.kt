/*
 * Application form for policy type code "1018", the same code and entity type as
 * SettleDownOneActivity but wired to SettleDownTowPresenter and SettleDownTowContract. It shows
 * the applicant, edits a phone number, a house purchase address and a company name, and lets the
 * user pick a payout bank card. initData loads the stored policy through loadPolicy(applyId) for a
 * modification, or only the applicant for a new form. showSettleDown and showSettleDownDetail both
 * fill the form through showEntity. Submit saves entity as temporary data and only then calls
 * sendApplyNh.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerSettleDownTowComponent
import com.jalralia.rc.app.modulesupport.di.module.SettleDownTowModule
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownTowPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_settle_down_second.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 安家补贴(1018):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/SettleDownSecondActivity")
class SettleDownSecondActivity : BaseSupportActivity<SettleDownTowPresenter>(), SettleDownTowContract.View, View.OnClickListener {
    /**
     * The form object; swapped on load, given bank fields by the dialog, and filled from text at
     * submit.
     */
    private var entity = SettleDownEntity()
    /**
     * Starts empty; showBankCards replaces it, and the dialog uses the list present at tap time.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettleDownTowComponent.builder().appComponent(appComponent).settleDownTowModule(SettleDownTowModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("安家补贴")
        return R.layout.support_activity_settle_down_second
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // The modify path differs from SettleDownOneActivity only in the presenter method name; a
        // new form keeps a blank SettleDownEntity.
        if (isModify) mPresenter.loadPolicy(applyId) else mPresenter.loadTalentInfo()
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        // The applicant's name is also passed to the base class through submitRealName.
        submitRealName(t.realName)
    }

    override fun showSettleDown(e: SettleDownEntity) {
        // Both callbacks end in showEntity, so either presenter path fills the same fields.
        showEntity(e)
    }

    override fun showSettleDownDetail(e: SettleDownEntity) {
        showEntity(e)
    }

    private fun showEntity(e: SettleDownEntity) {
        // Keeping the loaded object means fields not shown on this screen are preserved through
        // the later save.
        entity = e
        et_telephone.text = e.telephone
        et_housePurchaseAddress.text = e.housePurchaseAddress
        et_companyName.text = e.companyName
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The trailing lambda gets the picked card as its third argument and sets a title such
            // as "Bank A" + " " + "****1234".
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        // Text fields are copied only here; typing alone does not change entity.
        entity.telephone = et_telephone.text
        entity.housePurchaseAddress = et_housePurchaseAddress.text
        entity.companyName = et_companyName.text
        mPresenter.saveTempData(entity, "1018", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Executed only after a successful save, so the apply request always follows it;
                // isModify and applyId tell the presenter whether this edits an existing
                // application.
                mPresenter.sendApplyNh(isModify, applyId, "1018")
            }
        })
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading state is forwarded through NetUtils instead of a dialog kept by this activity.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
