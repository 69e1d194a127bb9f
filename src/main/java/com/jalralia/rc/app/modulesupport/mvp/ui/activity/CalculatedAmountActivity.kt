/*
 * Screen that shows the calculated amount for a policy application. initData reads the title,
 * type, id and modify flag from the launching intent, fills the applicant header from further
 * extras, then asks the presenter to calculate the amount for that type. showRealAmount fills the
 * amount rows in one of two layouts, chosen by policyType "1003" or "1017". Most other view
 * callbacks are empty or pass straight to the superclass. The next button forwards the same title,
 * id, type and modify flag to the verification screen.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerCalculatedAmountComponent
import com.jalralia.rc.app.modulesupport.di.module.CalculatedAmountModule
import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.BasicInfoPo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.CalculatedAmountPresenter
import com.zhy.autolayout.AutoLinearLayout

import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 显示政策申请的核算金额
 */
class CalculatedAmountActivity : BaseSupportActivity<CalculatedAmountPresenter>(), CalculatedAmountContract.View {
    
    /**
     * Set once in initData from the "policyTitle" extra. It becomes the window title and the
     * prefix of the 1003 amount labels, and it is forwarded by the next button.
     */
    var policyTitle: String = ""
    /**
     * Chooses the branch in showRealAmount. Any value other than "1003" or "1017" leaves the
     * amount rows as the layout defines them. It is also passed to calculateAmount and forwarded
     * to the next screen.
     */
    var policyType: String = ""
    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun showMessage(message: String) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        // Rejects a null intent before the start call.
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
    override fun showBankCards(bankList: List<BankCardListVo>) {
    }
    override fun showJsonData(data: JSONObject, flag: Boolean) {
        super.showJsonData(data, flag)
    }
    override fun showResult(result: Any?) {
        super.showResult(result)
    }
    override fun showSdAmount(data: SDAmountEntity) {
        super.showSdAmount(data)
    }

    override fun showSocialSecurity(data: SocialSecurityEntity) {
        super.showSocialSecurity(data)
    }

    override fun showMarkStatus(data: MarkStatusEntity) {
        super.showMarkStatus(data)
    }

    override fun showTalentInfo(result: TalentInfo) {
    }

    override fun showBasicInfo(data: BasicInfoPo?) {
    }

    /**
     * Writes the presenter's RealAmount into the screen. Only the two known policy types touch the
     * views.
     */
    override fun showRealAmount(data: RealAmount) {
        if (policyType == "1003") {
            // Shows the period being applied for, one past the count already applied. For example,
            // a platfromCount of 2 shows "第3期申请金额".
            findViewById<TextView>(R.id.platfromCount).text = "第" + (data.platfromCount + 1) + "期申请金额"
            findViewById<TextView>(R.id.realAmount).text = data.realAmount + "元"
            findViewById<TextView>(R.id.maxSupportAmountTitle).text = policyTitle + "总额度"
            findViewById<TextView>(R.id.maxSupportAmount).text = data.maxSupportAmount + "元"
            findViewById<TextView>(R.id.mouthAmountTitle).text = policyTitle + "标准"
            // Joins the amount and the unit. For example, 500 with the unit "月" shows "500元/月".
            findViewById<TextView>(R.id.mouthAmount).text = data.mouthAmount.toString() + "元/" + data.unit
            findViewById<TextView>(R.id.receivedAmount).text = data.platfromAmount + "元"
            // Shows the raw count of applications already made, with "次" appended.
            findViewById<TextView>(R.id.platfromCounted).text = data.platfromCount.toString() + "次"
            findViewById<TextView>(R.id.appContent).text = data.appContent //关于政策内容
            // A missing or blank value or the exact text "{}" hides the monthly and history rows;
            // any other value is parsed below as a JSON object of label to amount.
            if (!data.historyLedgerMap.isNullOrBlank() && data.historyLedgerMap != "{}") {
                findViewById<AutoLinearLayout>(R.id.ll_realMouthAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.realMouthAmount).text = data.realMouthAmount.toString() + "元/" + data.unit
                findViewById<AutoLinearLayout>(R.id.ll_historyLedgerMap).visibility = View.VISIBLE
                // Uses the Android org.json parser, not the imported fastjson JSONObject, which is
                // why the name is fully qualified.
                val historyLedgerMap = org.json.JSONObject(data.historyLedgerMap)
                val iterator = historyLedgerMap.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = historyLedgerMap.getString(key)
                    val textView = TextView(this@CalculatedAmountActivity)
                    // Adds one TextView per key, with the key in grey and the amount in blue plus
                    // "元". For example, the key "第1期" with the value "300" reads "第1期 300元".
                    textView.text = Html.fromHtml("<font color='#666666'>" + key + "</font> <font color='#32AEF5'>" + value + "元</font>")
                    findViewById<LinearLayout>(R.id.historyLedgerMap).addView(textView)
                }
            } else {
                findViewById<AutoLinearLayout>(R.id.ll_realMouthAmount).visibility = View.GONE
                findViewById<AutoLinearLayout>(R.id.ll_historyLedgerMap).visibility = View.GONE
            }
        } else if (policyType == "1017") {
            // Type 1017 always hides the monthly and history rows and relabels the shared rows for
            // month-based amounts.
            findViewById<AutoLinearLayout>(R.id.ll_realMouthAmount).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.ll_historyLedgerMap).visibility = View.GONE
            findViewById<TextView>(R.id.realAmount).text = data.realAmount + "元"  //应领取额度
            findViewById<TextView>(R.id.maxSupportAmountTitle).text = "标准金额（元）"
            // An empty standardAmount leaves whatever text the layout already holds. The same rule
            // applies to realMonth and platfromAmount below.
            if (data.standardAmount != "") {
                findViewById<TextView>(R.id.maxSupportAmount).text = data.standardAmount + "元"
            }
            findViewById<TextView>(R.id.mouthAmountTitle).text = "申请月数"
            if (data.realMonth != "") {
                findViewById<TextView>(R.id.mouthAmount).text = data.realMonth.toString()
            }
            findViewById<TextView>(R.id.tv_receivedAmount_title).text = "已申请金额（元）"
            if (data.platfromAmount != "") {
                findViewById<TextView>(R.id.receivedAmount).text = data.platfromAmount + "元"
            }
            findViewById<TextView>(R.id.tv_platfromCounted_title).text = "已申请月数"
            // applyMonthNumber is written without an emptiness check, unlike the fields above.
            findViewById<TextView>(R.id.platfromCounted).text = data.applyMonthNumber.toString()
            findViewById<TextView>(R.id.appContent).text = data.appContent //关于政策内容
        }
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
    }

    
    override fun onGetPolicyApplyCount(data: Int?) {
        super.onGetPolicyApplyCount(data)
    }
    
    override fun initData(savedInstanceState: Bundle?) {
        //region 设置标题
        policyTitle = intent.getStringExtra("policyTitle") ?: ""
        // An empty policyType matches neither branch in showRealAmount.
        policyType = intent.getStringExtra("policyType") ?: ""
        // The id arrives under the key "policyId" and is sent back out under that same key by the
        // next button.
        applyId = intent.getStringExtra("policyId") ?: ""
        // Defaults to false when the extra is absent. It is only forwarded to the verification
        // screen.
        isModify = intent.getBooleanExtra("isModify", false)
        // Sets the activity's window title to the policy title.
        title = policyTitle
        //endregion
        initView()
        // Requests the calculation for the type read above, passing empty strings for the other
        // three arguments.
        mPresenter.calculateAmount(policyType, "", "", "")
    }
    
    private fun initView() {
        // Fills the applicant header directly from intent extras. None of these values come from
        // the presenter.
        findViewById<TextView>(R.id.tv_realname).text = intent.getStringExtra("realName")
        findViewById<TextView>(R.id.tv_card_level).text =
                IdentificationUtils.getTalentLevelName(intent.getStringExtra("level"))
        findViewById<TextView>(R.id.tv_idcard).text =
                RxDataToolUtils.formatIdCard(intent.getStringExtra("idCardNoView"))
        // A missing "policyApplyedCount" extra falls back to 0 and shows "第0期".
        findViewById<TextView>(R.id.tv_quarter).text = "第" + intent.getIntExtra("policyApplyedCount", 0) + "期"
        // Routes to /app/VerificationActivity with the same four keys initData reads. The values
        // are read at click time, so they reflect the fields as they are then.
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_next)) {
            ARouter.getInstance().build("/app/VerificationActivity")
                    .withString("policyTitle", policyTitle)
                    .withString("policyId", applyId)
                    .withString("policyType", policyType)
                    .withBoolean("isModify", isModify)
                    .navigation()
        }
    }
    
    /**
     * Overrides the framework hook that supplies the layout id. The parameterless private initView
     * is a separate overload that fills the views.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.support_activity_calculated_amount
    }

    /**
     * 滚动到view
     */
    fun scrollToView(view: View) {
        // Finds the page's NestedScrollView and lets ViewUtils.scrollToCard scroll it so the given
        // view is shown.
        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        me.jessyan.armscomponent.commonres.utils.ViewUtils.scrollToCard(scrollView, view)
    }
    
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated Dagger component from the app component and a module holding this
        // activity as the view, then injects into this activity.
        DaggerCalculatedAmountComponent
                .builder()
                .appComponent(appComponent)
                .calculatedAmountModule(CalculatedAmountModule(this))
                .build()
                .inject(this)
    }
}
