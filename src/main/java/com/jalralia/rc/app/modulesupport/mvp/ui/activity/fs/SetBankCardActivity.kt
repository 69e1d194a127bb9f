/*
 * Lets an applicant pick the bank card for an FS-area policy application, then either temp-save
 * that choice or submit the application. initData reads the launch extras and asks the presenter
 * for the existing application. When the response carries params, it hands them to bindBankInfo,
 * which fills the labels and requests the user's card list. The chosen card lives in bankName and
 * bankCardId until saveBankParams copies it into bankParams. That JSON object is sent by both the
 * toolbar temp-save and the next-step button, and the next step submits only after validation
 * passes and the temp save reports success.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Gugan
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_fs_update_bank.*

import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/SetBankCardActivity")
class SetBankCardActivity() : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, TalentIView, BasePolicyView<Gugan>, View.OnClickListener {

    /**
     * Period number shown as "第N期"; it comes from the policyApplyedCount extra and is 1 when that
     * extra is absent.
     */
    private var applyCount = 1
    var modify3 = false
    /**
     * JSON sent to saveTempDataArea. initData replaces it with the loaded params, and
     * saveBankParams writes the current card selection into it.
     */
    var bankParams = JSONObject()
    var bankCards: MutableList<BankCardListVo> = arrayListOf()
    /**
     * Current selection; an empty id or name counts as nothing chosen, which is what lets
     * showBankCards pick a default card.
     */
    var bankCardId = ""
    var bankName = ""
    var standardTrees: List<TalentStandardTree> = arrayListOf()


    /**
     * Validation applies only while cv_bank_info is visible. It returns false when bank or
     * bankCardId in bankParams is empty, so callers run saveBankParams first to get the latest
     * selection checked.
     */
    private fun checkBankInfo(toast:Boolean):Boolean{
        if(cv_bank_info.visibility==View.VISIBLE)
            if (TextUtils.isEmpty(bankParams.getString("bank"))||TextUtils.isEmpty(bankParams.getString("bankCardId"))){
                if (toast)
                    ArmsUtils.snackbarText("请选择银行卡信息")
                return false
            }
        return true
    }
    override fun onCityChanged(city: String) {
    }
    /**
     * nowBankCards refers to the same list object as bankCards, so after clear and addAll it reads
     * the newly delivered cards. A default is chosen only when nothing is selected yet, the list
     * is non-empty and its first card has an opening bank.
     */
    override fun showBankCards(mutableList: List<BankCardListVo>) {
        val nowBankCards = bankCards
        bankCards.clear()
        bankCards.addAll(mutableList)
        if ((TextUtils.isEmpty(bankCardId) || TextUtils.isEmpty(bankName)) &&bankCards.size!=0&&!TextUtils.isEmpty(nowBankCards.get(0).cardOpenBank) ) {//填写未完成只能默认选中一个银行卡
            // The label keeps the last four characters of cardNoView, e.g. bank "X" with
            // cardNoView ending in 1234 gives "X (尾号1234)".
            bankName = nowBankCards.get(0).bank + " (尾号" + nowBankCards.get(0).cardNoView.subSequence(nowBankCards.get(0).cardNoView.length-4,nowBankCards.get(0).cardNoView.length) + ")"
            bankCardId = bankCards[0].id
            tv_bank_name.text = bankName
            tv_cardOpenBank.text = nowBankCards.get(0).cardOpenBank
        }
    }

    override fun showPolicy(t: Gugan) {
        TODO("Not yet implemented")
    }

    override fun initData(savedInstanceState: Bundle?) {
        //传递参数
        mPresenter.policyTitle = intent.getStringExtra("policyType") ?: ""
        isModify = intent.getBooleanExtra("isModify", false)
        applyId = intent.getStringExtra("id")?:""
        applyCount = intent.getIntExtra("policyApplyedCount",1)

        container.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
        // On error the page shows a message and closes, since nothing can be edited without the
        // loaded application.
        mPresenter.getPolicyApplyByCity("FS", applyId, object : Observer<ModifyBean<JSONObject>> {
            override fun onNext(t: ModifyBean<JSONObject>) {
                if (t.talentPersonVo==null){
                    onCityChanged("FS")
                }else t.talentPersonVo?.let { e ->
                    showTalentResult(e, "FS")
                }
                // Bank info is bound only when the response carries params. bankParams keeps them,
                // so a temp save rebinds with the applicant's name.
                t.params?.let { buildBankJson ->
                    bankParams = buildBankJson
                    bindBankInfo(buildBankJson)
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                ArmsUtils.snackbarText("加载申请信息失败，请稍后重试")
                finish()
            }
            override fun onComplete() {
            }

        }, JSONObject::class.java)
        initEvent()
        initLayout()
    }
    fun initEvent() {
        tv_title_bank_info.text="银行信息"
        tv_title_bank_info.setTextColor(resources.getColor(R.color.colorHomeTabRed))
        findViewById<TextView>(R.id.toolbar_right_text)?.let {
            it.text = "暂存"
            it.setOnClickListener(this)

        }
        RxDataToolUtils.setOnSingleClickListener(tv_next_step) { onClick(it) }
        // With no cards the tap goes straight to InputCardAndNameActivity; otherwise the dialog
        // lists the cards and also offers adding a new one.
        RxDataToolUtils.setOnSingleClickListener(tv_bank_name) {
            if (bankCards.size == 0) {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            } else {
                DialogUtils.showBankListDialog(this, bankCards, {
                    ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                }){view, position, bank, select->
                    bankName = bank.bank + " (尾号" + bank.cardNoView.subSequence(bank.cardNoView.length-4,bank.cardNoView.length) + ")"
                    // A dialog choice updates only these fields and labels; bankParams picks it up
                    // at the next saveBankParams.
                    bankCardId = bank.id
                    tv_bank_name.text = bankName
                    tv_cardOpenBank.text = bank.cardOpenBank
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fs_update_bank
    }

    override fun killMyself() {
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_text -> {
                // After a successful temp save, bindBankInfo reruns on bankParams, which refreshes
                // the labels and reloads the card list.
                saveBankParams()
                mPresenter.saveTempDataArea(bankParams,mPresenter.policyTitle,object : UploadUtils.SaveCallBack{
                    override fun onSaved() {
                        ArmsUtils.snackbarText("暂存成功")
                        bindBankInfo(bankParams)
                    }
                },PolicyArea.FS)
            }
            R.id.tv_next_step -> {
                // The order is copy the selection, validate, temp save, then submit.
                // sendApplyForCity is called only inside onSaved, so submission waits for the save
                // callback.
                saveBankParams()
                if (checkBankInfo(true)){
                    mPresenter.saveTempDataArea(bankParams,mPresenter.policyTitle,object : UploadUtils.SaveCallBack{
                        override fun onSaved() {
                            mPresenter.sendApplyForCity("FS",isModify,applyId,mPresenter.policyTitle)
                        }
                    },PolicyArea.FS)
                }

            }
        }
    }
    private fun saveBankParams() {
        bankParams["bank"] = bankName
        bankParams["bankCardId"] = bankCardId
    }
    /**
     * Missing keys become empty strings, so an application without a saved card leaves the
     * selection empty. realName is passed to getMyBankCardList to fetch that person's cards.
     */
    fun bindBankInfo(gugan: JSONObject){

        tv_realname.text = gugan.getString("realName") ?:""
        tv_card_level.text = "第" + applyCount + "期"

        bankCardId = gugan.getString("bankCardId") ?:""
        bankName = gugan.getString("bank") ?:""
        tv_bank_name.text = bankName
        mPresenter.getMyBankCardList(gugan.getString("realName") ?:"")
    }

    /**
     * Builds the Dagger component with this activity as the module's view and injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBaseSupportComponent
                .builder()
                .appComponent(appComponent)
                .baseSupportModule(BaseSupportModule(this))
                .build()
                .injectSetBankCardActivity(this)
    }

    /**
     * These View callbacks are empty, so amounts, presenter messages, loading states and launch
     * requests show nothing on this page.
     */
    override fun showRealAmount(t: RealAmount) {
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent?) {
    }

    /**
     * Empty, so the call at the end of initData changes nothing.
     */
    fun initLayout() {

    }
}
