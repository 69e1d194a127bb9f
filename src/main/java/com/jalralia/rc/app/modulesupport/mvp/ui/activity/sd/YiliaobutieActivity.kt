/*
 * Collects a 3004 application in a Yiliaobutie: certificate number, company and payout card, with
 * PolicyPresenter behind BaseSupportContract.View. A new application loads talent info through the
 * presenter; in modify mode initData fetches the saved application itself with
 * getSdPolicyApplyById, and one ModifyBean answer fills both the applicant fields and the form. On
 * next step submit copies the two text fields in, saves the entity as temp data and sends it once
 * saved.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Yiliaobutie
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_yiliaobutie.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 医疗补贴(3004):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/YiliaobutieActivity")
class YiliaobutieActivity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, View.OnClickListener {
    /**
     * Form state: showEntity swaps in the loaded entity, the bank dialog sets its card fields and
     * submit sets the text fields before saving.
     */
    private var entity = Yiliaobutie()
    /**
     * Empty until showBankCards is called; the dialog shows whatever list is here at tap time.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBaseSupportComponent.builder().appComponent(appComponent).baseSupportModule(BaseSupportModule(this)).build().injectYiliaobutieActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("医疗补贴")
        return R.layout.support_activity_yiliaobutie
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // New applications stop after the talent info request; only modify mode fetches the saved
        // application.
        if (!isModify) {
            mPresenter.loadTalentInfo()
            return
        }
        // Errors go to the app's RxErrorHandler; the Yiliaobutie class is passed to match the
        // ModifyBean<Yiliaobutie> the subscriber expects.
        mPresenter.getSdPolicyApplyById(applyId, object : ErrorHandleSubscriber<ModifyBean<Yiliaobutie>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
            override fun onNext(t: ModifyBean<Yiliaobutie>) {
                // Either part may be null and is then skipped; the talent part goes through
                // showTalentInfo, so submitRealName also runs in modify mode.
                t.talentPersonVo?.let { showTalentInfo(it) }
                t.params?.let { showEntity(it) }
            }
        }, Yiliaobutie::class.java)
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        submitRealName(t.realName)
    }

    private fun showEntity(e: Yiliaobutie) {
        // Replacing the entity drops a card picked before the answer arrived.
        entity = e
        et_certificateNo.text = e.certificateNo
        et_companyName.text = e.companyName
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The first lambda opens InputCardAndNameActivity to add a card; the second stores the
            // picked card's id and title.
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        entity.certificateNo = et_certificateNo.text
        entity.companyName = et_companyName.text
        // sendApplySd runs only from onSaved, so the application goes out after saveTempData
        // reports the save.
        mPresenter.saveTempData(entity, "3004", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                mPresenter.sendApplySd(isModify, applyId, "3004")
            }
        })
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }
}
