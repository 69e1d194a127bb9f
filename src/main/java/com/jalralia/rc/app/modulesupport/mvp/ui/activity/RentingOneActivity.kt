/*
 * Application form for policy type code "1017" using its own RentingOnePresenter and
 * RentingOneContract. It shows the applicant, edits a phone number, an area and a company name
 * held in a RentingEntity, and lets the user pick a payout bank card. initData loads the stored
 * policy through loadRentingPolicy(applyId) for a modification, or only the applicant for a new
 * form. The presenter can answer with either showRenting or showRentingDetail, and both feed the
 * same showEntity. Submitting saves entity as temporary data and, once saved, calls sendApplyNh.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerRentingOneComponent
import com.jalralia.rc.app.modulesupport.di.module.RentingOneModule
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.RentingOnePresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_renting_one.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 住房租赁补贴(1017):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/RentingOneActivity")
class RentingOneActivity : BaseSupportActivity<RentingOnePresenter>(), RentingOneContract.View, View.OnClickListener {
    /**
     * The form object; replaced on load, updated by the bank dialog, and filled from the text
     * fields at submit.
     */
    private var entity = RentingEntity()
    /**
     * Empty until showBankCards runs; the dialog shows the list held at tap time.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRentingOneComponent.builder().appComponent(appComponent).rentingOneModule(RentingOneModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("住房租赁补贴")
        return R.layout.support_activity_renting_one
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // A modification restores the saved record so entity carries its existing values; a new
        // form keeps the fresh RentingEntity.
        if (isModify) mPresenter.loadRentingPolicy(applyId) else mPresenter.loadTalentInfo()
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        // The name is passed on to the base class through submitRealName after the display fields
        // are set.
        submitRealName(t.realName)
    }

    override fun showRenting(e: RentingEntity) {
        // Both presenter callbacks route to showEntity, so they differ only in which presenter
        // call triggers them.
        showEntity(e)
    }

    override fun showRentingDetail(e: RentingEntity) {
        showEntity(e)
    }

    private fun showEntity(e: RentingEntity) {
        // Replacing entity keeps loaded fields the form does not show, so they are saved back
        // unchanged.
        entity = e
        et_telephone.text = e.telephone
        et_constructArea.text = e.constructArea
        et_companyName.text = e.companyName
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Trailing lambda gets the selected card as its third argument; the title is bank, a
            // space, then cardNoView, e.g. "Bank A ****1234".
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        // Text is read into entity only here, so unsaved edits are lost if the screen closes
        // before next.
        entity.telephone = et_telephone.text
        entity.constructArea = et_constructArea.text
        entity.companyName = et_companyName.text
        mPresenter.saveTempData(entity, "1017", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Runs only after saveTempData reports success, keeping save before apply; the
                // type code matches the one used for the save.
                mPresenter.sendApplyNh(isModify, applyId, "1017")
            }
        })
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        // Loading display goes through NetUtils rather than a dialog owned by this activity.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
