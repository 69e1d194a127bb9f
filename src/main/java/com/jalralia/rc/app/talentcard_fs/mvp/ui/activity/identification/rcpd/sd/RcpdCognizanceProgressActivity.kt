/*
 * Shows how far the user's talent-confirmation application has progressed for the city code saved
 * in preferences, and lets them restart or end it. initData reads the city, then refreshView picks
 * a flow chart, tints the buttons and asks the presenter to check policy "30030" and load the
 * application state. The state callbacks (showAuthResult, hideProgress, showEmpty, showError) each
 * wire btn_modify, request loadApplyProgress("talentEvaluation") and save their own status code
 * for the city. showProgressList then fills the list and chart, and showAuthInfo exposes the
 * terminate button. showWarning can replace the text shown when a modify tap is refused.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgress
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.CognizanceProgressAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCognizanceProgressComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter

import kotlinx.android.synthetic.main.activity_cognizance_progress.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/RcpdCognizanceProgressActivity")
class RcpdCognizanceProgressActivity : StatusActivity<CognizanceProgressPresenter>(), CognizanceProgressContract.View, View.OnClickListener {

    /**
     * Replaced with a new adapter on every showProgressList call rather than updated in place.
     */
    private var adapter: CognizanceProgressAdapter? = null
    /**
     * Stays empty until initData reads it; it then selects the flow chart, theme colour,
     * status-code key, cancel target and navigation branch.
     */
    private var cognizanceCity: String = ""
    /**
     * Shown in the dialog when btn_modify is tapped while the presenter reports isFailed;
     * showWarning overwrites it.
     */
    var reviewingMessage = "变更工作单位申请已受理，平台正在审核中，请暂勿进行其他申请"
    private var applyJson: ApplyJson? = null
    override fun hideLoading() {
        NetUtils.instance.sendAppMessageFive()
    }

    override fun showLoading() {}

    /**
     * Opens the result screen with the notice (null becomes empty) and finishes, so Back does not
     * return to this progress page.
     */
    override fun showNotice(s: String?) {
        ARouter.getInstance().build("/support/ResultActivity")
                .withString("data", s ?: "")
                .navigation()
        finish()
    }

    /**
     * A null warning keeps the previous message instead of clearing it.
     */
    override fun showWarning(s: String?) {
        s?.let { reviewingMessage = it }
    }

    /**
     * btn_modify is routed to onClick here, so a tap goes through the isFailed check and possible
     * navigation; 655 is the code saved for this state.
     */
    override fun showEmpty() {
        RxDataToolUtils.onClick(btn_modify, this)
        btn_modify.visibility = View.VISIBLE
        btn_modify.text = "重新评定"

        mPresenter.loadApplyProgress("talentEvaluation")
        PreferenceUtils.saveTalentStatusCode(655, cognizanceCity)

    }

    /**
     * In the error state a modify tap only shows the error text in a dialog and never navigates;
     * 658 is saved as the status code.
     */
    override fun showError(t: Throwable) {
        btn_modify.visibility = View.VISIBLE
        RxDataToolUtils.onClick(btn_modify) {
            val dialog = TwoBtnDialog(this)
            dialog
                    .title("温馨提示")
                    .content(t.message ?: "")
                    .confirmAction("好的") {
                    }
            dialog.show()

        }
        mPresenter.loadApplyProgress("talentEvaluation")
        PreferenceUtils.saveTalentStatusCode(658, cognizanceCity)
        // The label comes from data.buttonTitle of the error body, e.g.
        // {"data":{"buttonTitle":"X"}} gives "X"; a non-object level or an empty title keeps the
        // "重新评定" text or the layout's text.
        if (t is HttpExceptionWithData) {
            val json = t.data
            var message = JSON.parse(json as? String ?: "")
            val jsonObject = message as? JSONObject
            if (jsonObject != null) {
                val message = jsonObject.get("data")
                val jsonObject2 = message as? JSONObject
                if (jsonObject2 != null) {
                    val message = jsonObject2.get("buttonTitle") as? String
                    if (!TextUtils.isEmpty(message)) {
                        btn_modify.text = message
                    }
                }
            }

        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showProgressList(result: List<CognizanceProgress>, origin: String, processUrl: String) {
        ArmsUtils.configRecyclerView(recyclerview, LinearLayoutManager(this))
        adapter = CognizanceProgressAdapter(result.toMutableList(), true)
        recyclerview?.adapter = adapter
        // Nested scrolling is turned off so the list does not scroll separately from its parent.
        recyclerview?.isNestedScrollingEnabled = false
        adapter?.notifyDataSetChanged()
        if (cognizanceCity == "SD") {
            when {
                "0" == origin -> iv_flow_chart.setImageResource(R.drawable.pic_congnizance_sd)
                "1" == origin -> iv_flow_chart.setImageResource(R.drawable.pic_congnizance_sd_bucong)
                else -> iv_flow_chart.setImageResource(R.drawable.pic_congnizance_sd_bumen)
            }

        }
        if (!TextUtils.isEmpty(processUrl)) {
            GlideArms.with(this)
                    .load(processUrl)
                    .into(iv_flow_chart)
        }
    }

    /**
     * The terminate button is always shown, but its tap opens the confirm dialog only when both
     * btnTitle and id are non-empty; confirming calls cancelApply with the current city and id.
     */
    override fun showAuthInfo(btnTitle: String, id: String) {
        btn_terminate.visibility = View.VISIBLE
        btn_terminate.text = btnTitle
        RxDataToolUtils.onClick(btn_terminate) {
            if (!TextUtils.isEmpty(btnTitle) && !TextUtils.isEmpty(id)) {
                val dialog = TwoBtnDialog(this)
                dialog
                        .title("温馨提示")
                        .color(ViewUtils.instance.getCityThemeColor(cognizanceCity))
                        .content("确定要终止吗")
                        .confirmAction("确定") {
                            mPresenter.cancelApply(cognizanceCity, id)
                        }
                        .cancelAction("取消") {
                            dialog.dismiss()
                        }
                dialog.show()
            }
        }
    }

    /**
     * If auth.version or auth.realName is empty, a modify tap first asks for confirmation and then
     * calls onClick(btn_modify) directly; otherwise the tap goes straight to onClick. 650 is saved
     * as the status code.
     */
    override fun showAuthResult(auth: Auth, applyJson: ApplyJson?) {
        this.applyJson = applyJson
        if (TextUtils.isEmpty(auth.version) || TextUtils.isEmpty(auth.realName)) {
            RxDataToolUtils.onClick(btn_modify) {
                val dialog = TwoBtnDialog(this)
                dialog.setTitle_2("温馨提示")
                        .content("切换手机系统进行申请需要重新填写资料和上传附件，请确认是否需要继续操作。")
                        .confirmAction("确定") {
                            onClick(btn_modify)
                        }
                        .cancelAction("取消") {
                            dialog.dismiss()
                        }
                dialog.show()
            }
        } else {
            RxDataToolUtils.onClick(btn_modify, this)
        }
        btn_modify.visibility = View.VISIBLE
        // The flag is sticky: once a result with "01" sets it, a later "00" result is treated as
        // "01" as well.
        if (auth.applyCard == "00" && PreferenceUtils.getBooleanValue("isNeedApplyCard")) {
            auth.applyCard = "01"
        }
        if (auth.applyCard == "01") {
            PreferenceUtils.putBooleanValue("isNeedApplyCard", true)
        }
        //加载进度
        mPresenter.loadApplyProgress("talentEvaluation")

        PreferenceUtils.saveTalentStatusCode(650, cognizanceCity)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Same reload as the other state callbacks, with 654 saved as the status code.
     */
    override fun hideProgress() {
        //加载进度
        mPresenter.loadApplyProgress("talentEvaluation")

        PreferenceUtils.saveTalentStatusCode(654, cognizanceCity)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must be read before refreshView, which needs the city for the chart, the colours and the
        // presenter calls.
        cognizanceCity = PreferenceUtils.getCognizanceOfCity()
        initView()
        refreshView()
    }

    private fun initView() {}

    private fun refreshView() {
        // City codes other than these four leave the layout's default image.
        when (cognizanceCity) {
            "FS" -> iv_flow_chart.setImageResource(R.drawable.pic_cognizance_1)
            "NA" -> iv_flow_chart.setImageResource(R.drawable.pic_cognizance_2)
            "CC" -> iv_flow_chart.setImageResource(R.drawable.pic_congnizance_cc)
            // the SD flow chart is chosen in showProgressList from the origin
            "SD" -> {
            }
        }

        // Both the fill and the zero-width stroke are tinted with the city theme colour; the tint
        // is applied only when the background is a QMUIRoundButtonDrawable.
        btn_modify.background.let { bg ->
            (bg as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(resources.getColor(ViewUtils.instance.getCityThemeColor(cognizanceCity))))
            (bg as? QMUIRoundButtonDrawable)?.setStrokeData(0, ColorStateList.valueOf(resources.getColor(ViewUtils.instance.getCityThemeColor(cognizanceCity))))

            btn_modify.background = bg as? QMUIRoundButtonDrawable
        }

        // Same tint for the terminate button, skipped when it has no background.
        btn_terminate.background?.let { bg ->
            (bg as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(resources.getColor(ViewUtils.instance.getCityThemeColor(cognizanceCity))))
            (bg as? QMUIRoundButtonDrawable)?.setStrokeData(0, ColorStateList.valueOf(resources.getColor(ViewUtils.instance.getCityThemeColor(cognizanceCity))))
        }
        NetUtils.instance.sendAppMessageFour()

        //检查协议
        mPresenter.applyPolicy("30030")
        //加载进度
        mPresenter.loadApplyState(cognizanceCity)
    }

    /**
     * Sets the title and returns the layout that the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("查看进度")

        return R.layout.activity_cognizance_progress
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module receives this activity as the contract view, which is how the presenter
        // reaches the show* callbacks.
        DaggerCognizanceProgressComponent
                .builder()
                .appComponent(appComponent)
                .cognizanceProgressModule(CognizanceProgressModule(this))
                .build()
                .injectRcpdCognizanceProgressActivity(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showMessage2(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * When isFailed is true, only the reviewing dialog appears. Otherwise the city is saved, and
     * only "SD" opens the identification form with isModify=true and closes this screen. Other
     * cities get no navigation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_modify -> {
                if (mPresenter.isFailed()) {
                    val dialog = TwoBtnDialog(this)
                    dialog
                            .title("温馨提示")
                            .content((reviewingMessage))
                            .confirmAction("确认") {
                            }
                    dialog.show()
                } else {
                    PreferenceUtils.saveCognizanceOfCity(cognizanceCity)
                    when (cognizanceCity) {
                        "SD" -> {
                            PreferenceUtils.saveCognizanceOfCity("SD")
                            ARouter.getInstance().build("/app/SDRcpdPersonIdentificationActivity").withBoolean("isModify", true).navigation()
                            finish()
                        }
                    }
                }
            }

        }
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }
}
