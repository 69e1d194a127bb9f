/*
 * Lets a user gift mobile data. It shows the data amount tied to the stored VIP level, checks the
 * typed phone number, and asks the injected FlowLibertyPresenter to fetch a charge result. The
 * presenter reports back through the FlowLibertyContract.View callbacks. Only the error and result
 * callbacks act: the error callback shows a message, and the result callback shows a toast and
 * posts a ReloadWebViewEvent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFlowLibertyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.FlowLibertyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneChargeRule
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Rule
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReloadWebViewEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowLibertyPresenter
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import org.simple.eventbus.EventBus

class ShareFlowActivity : StatusActivity<FlowLibertyPresenter>(), FlowLibertyContract.View {
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("赠送流量")
        return R.layout.activity_share_flow
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // mPresenter, which submitPhone calls, is supplied by this injection with a
        // FlowLibertyModule built around this view.
        DaggerFlowLibertyComponent.builder()
            .setAppComponent(appComponent)
            .flowLibertyModule(FlowLibertyModule(this))
            .build()
            .injectShareFlowActivity(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val flowNumTV: TextView = findViewById<TextView>(R.id.tv_flow_num)
        val vipLevel = PreferenceUtils.getVipLevel2()
        // Maps the stored level string to display text; for example "3" gives "300M". Any other
        // value, including "1" or null, falls through to "0M".
        val flowNum: String = when (vipLevel) {
            "2" -> "100M"
            "3" -> "300M"
            "4" -> "500M"
            "5" -> "1G"
            else -> "0M"
        }
        flowNumTV.setText(flowNum)

        // 分享
        val btnShare: Button = findViewById<Button>(R.id.btn_share)
        btnShare.setOnClickListener { v: View -> submitPhone(v) }
    }

    private fun submitPhone(view: View) {
        val btnShare: EditText = findViewById<EditText>(R.id.et_phone)
        val phone = btnShare.getText().toString()
        // Only a number that CheckFormatUtils.isMobilePhone accepts reaches the presenter.
        // Otherwise a snackbar prompt is shown and no request is made.
        if (CheckFormatUtils.isMobilePhone(phone)) {
            mPresenter.fetchChargeResult(phone)
        } else {
            UiUtils.snackbarText("请输入正确手机号")
        }
    }

    override fun showChargeRules(phoneChargeRule: PhoneChargeRule, ruleList: List<Rule>) {

    }

    override fun showLibertyError(error: Throwable?) {
        // Errors that are not an HttpException, and a null error, are dropped without any message
        // to the user.
        if (error is HttpException) {
            UiUtils.snackbarText(error.message)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun killMyself() {
    }

    override fun showEligibility(eligibility: Boolean?) {
    }

    override fun showLibertyResult(ecard: BaseJson<*>?) {
        UiUtils.makeText(this, "流量领取成功")
        // Posting ReloadWebViewEvent on the default bus lets its subscribers refresh their web
        // content after the data is claimed.
        EventBus.getDefault().post(ReloadWebViewEvent())
    }
}
