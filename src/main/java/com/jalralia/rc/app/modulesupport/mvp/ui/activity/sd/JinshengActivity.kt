/*
 * Collects a 3003 application in a JingshengEntity: title name, title level, date obtained,
 * company and payout card. A new application starts from the talent info JinshengPresenter loads;
 * in modify mode loadPolicyDetail fetches the saved one, which arrives through showJingsheng and
 * fills the form. On next step submit copies the text fields into the entity, saves it as temp
 * data and only then sends it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerShenghuobutieComponent
import com.jalralia.rc.app.modulesupport.di.module.ShenghuobutieModule
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JingshengEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PolicyMajor
import com.jalralia.rc.app.modulesupport.mvp.presenter.JinshengPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.support_activity_jinsheng.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 职称晋升(3003):申请人、表单项与收款银行卡,提交即暂存并申报。
 */
@Route(path = "/support/JinshengActivity")
class JinshengActivity : BaseSupportActivity<JinshengPresenter>(), ShenghuobutieContract.View, View.OnClickListener {
    /**
     * The one form state: showEntity swaps in a loaded entity, the bank dialog writes its card
     * fields and submit writes the text fields just before saving.
     */
    private var entity = JingshengEntity()
    /**
     * Empty until the presenter calls showBankCards; the dialog lists whatever is here at tap
     * time.
     */
    private var bankCards: List<BankCardListVo> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerShenghuobutieComponent.builder().appComponent(appComponent).shenghuobutieModule(ShenghuobutieModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("职称晋升")
        return R.layout.support_activity_jinsheng
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_bank_name.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // The type code is set on the presenter before either load call.
        mPresenter.policyType = "3003"
        if (isModify) mPresenter.loadPolicyDetail(applyId) else mPresenter.loadTalentInfo()
    }

    override fun showTalentInfo(t: TalentInfo) {
        tv_realname.text = t.realName
        tv_idcard.text = t.idCardNoView
        submitRealName(t.realName)
    }

    override fun showJingsheng(e: JingshengEntity?) {
        // A null detail leaves the form and entity unchanged.
        showEntity(e ?: return)
    }

    private fun showEntity(e: JingshengEntity) {
        // Replacing the entity drops a card picked before the detail arrived; fields the form does
        // not show keep their saved values.
        entity = e
        et_titleName.text = e.titleName
        et_titleLevel.text = e.titleLevel
        et_titleGetTime.text = e.titleGetTime
        et_companyName.text = e.companyName
        tv_bank_name.text = e.bankCardTitle
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCards = bankList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The first lambda opens InputCardAndNameActivity to add a card; the second gets the
            // picked card and stores its id and title.
            R.id.tv_bank_name -> DialogUtils.showBankListDialog(this, bankCards, { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }) { _, _, card, _ ->
                entity.bankCardId = card.id
                // The title is bank, a space and cardNoView, e.g. bank B with cardNoView 1234
                // gives "B 1234".
                entity.bankCardTitle = card.bank + " " + card.cardNoView
                tv_bank_name.text = entity.bankCardTitle
            }
            R.id.tv_next_step -> submit()
        }
    }

    private fun submit() {
        entity.titleName = et_titleName.text
        entity.titleLevel = et_titleLevel.text
        entity.titleGetTime = et_titleGetTime.text
        entity.companyName = et_companyName.text
        // sendApplySd is called only from onSaved, so the application goes out after saveTempData
        // reports the entity saved.
        mPresenter.saveTempData(entity, "3003", object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                mPresenter.sendApplySd(isModify, applyId, "3003")
            }
        })
    }

    override fun showPolicyMajors(policyMajors: List<PolicyMajor>) {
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
