/*
 * Application form for policy type code "1003". It shows the applicant's name and ID, edits a few
 * fields held in a BasicInfoPo, and lets the user pick a payout bank card. initData chooses the
 * data source: a new application loads the applicant through loadTalentInfo, a modification loads
 * the saved form through loadPolicyDetail(applyId), and the presenter answers through
 * showTalentInfo, showBasicInfo and showBankCards. Tapping next copies the text fields into entity
 * and saves it as temporary data; only after the save callback does it request the next step.
 * showSubsidyResult then closes the screen.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerLifeSubsidyComponent
import com.jalralia.rc.app.modulesupport.di.module.LifeSubsidyModule
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.BasicInfoPo
import com.jalralia.rc.app.modulesupport.mvp.presenter.LifeSubsidyPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_life_subsidy.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 生活补贴(1003):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/LifeSubsidyActivity")
class LifeSubsidyActivity : BaseSupportActivity<LifeSubsidyPresenter>(), LifeSubsidyContract.View, View.OnClickListener {
    /**
     * Single form object edited in place: showEntity swaps in the loaded record, the card dialog
     * writes its bank fields, and submit copies the text fields in just before saving.
     */
    private var entity = BasicInfoPo()
    /**
     * Empty until showBankCards runs; the dialog uses whatever list is held at the moment of the
     * tap, so an early tap shows no cards.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLifeSubsidyComponent.builder().appComponent(appComponent).lifeSubsidyModule(LifeSubsidyModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("生活补贴")
        return R.layout.support_activity_life_subsidy
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // isModify and applyId come from the base activity; a modification restores the stored
        // form instead of starting from a blank BasicInfoPo.
        if (isModify) mPresenter.loadPolicyDetail(applyId) else mPresenter.loadTalentInfo()
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        // After filling the two read-only fields, the name is also handed to the base class
        // through submitRealName.
        submitRealName(t.realName)
    }

    override fun showBasicInfo(e: BasicInfoPo?) {
        // A null detail returns early, leaving entity and every field as they were.
        showEntity(e ?: return)
    }

    private fun showEntity(e: BasicInfoPo) {
        // Replacing entity keeps any loaded values the form does not display, so they are sent
        // back unchanged when the user submits.
        entity = e
        et_telephone.text = e.telephone
        et_post.text = e.post
        et_companyName.text = e.companyName
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The first lambda opens the add-card screen; the trailing one receives the chosen
            // card, stores its id and builds the title as bank plus a space plus cardNoView, e.g.
            // "Bank A" and "****1234" give "Bank A ****1234".
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        // Text fields are read only here, so edits reach entity only when next is tapped; the bank
        // fields were already set by the dialog.
        entity.telephone = et_telephone.text
        entity.post = et_post.text
        entity.companyName = et_companyName.text
        mPresenter.saveTempData(entity, "1003", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Runs only after the save succeeds, so the follow-up request always sees the
                // saved data; a modification uses loadPolicyApplyInfo(applyId), a new form
                // loadPolicyType with the same "1003".
                if (isModify) mPresenter.loadPolicyApplyInfo(applyId) else mPresenter.loadPolicyType("1003")
            }
        })
    }

    override fun showSubsidyResult(resultJson: BaseJson<*>) {
        // resultJson is not inspected; reaching this method is treated as success and the activity
        // finishes.
        ArmsUtils.snackbarText("提交成功")
        killMyself()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading display is delegated to NetUtils; this activity holds no dialog of its own.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
