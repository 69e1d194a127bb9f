/*
 * Shows the progress of an application for the city code stored in preferences, as a list plus a
 * flow-chart image, and offers buttons to modify or terminate it. initData reads the city code. It
 * then lets initView hand FS and CC off elsewhere, and updateCityViews themes the buttons and asks
 * the presenter for policy and apply state. The presenter answers through the View callbacks
 * (showAuthResult, showEmpty, hideProgress, showProgressList, showAuthInfo, showWarning), and
 * several of them ask for the progress list in turn and record a status code. cityCode, applyJson
 * and pendingMessage are the state those callbacks share with onClick.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgress
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.CognizanceProgressAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCognizanceProgressComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.ReIdentificationProxy
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * ARouter reaches this screen by this path.
 */
@Route(path = "/app/CognizanceProgressActivity")
class CognizanceProgressActivity : StatusActivity<CognizanceProgressPresenter>(), CognizanceProgressContract.View,
    View.OnClickListener {
    /**
     * Set by showAuthResult; onClick uses displayType "applied" to pick ReIdentificationProxy, and
     * any other value or null sends the user to CheckInfoActivity.
     */
    private var applyJson: ApplyJson? = null
    /**
     * Replaced with a new adapter on every showProgressList call.
     */
    private var adapter: CognizanceProgressAdapter? = null
    /**
     * Empty until initData; it selects images, theme colors and presenter arguments, and keys the
     * stored status codes.
     */
    private var cityCode: String = ""
    /**
     * Text of the dialog shown when the presenter reports failure; showWarning can replace it.
     */
    var pendingMessage: String = "变更工作单位申请已受理，平台正在审核中，请暂勿进行其他申请"

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter, so this must run before any callback that uses the presenter.
        DaggerCognizanceProgressComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .cognizanceProgressModule(CognizanceProgressModule(this))
            .build()
            .injectCognizanceProgressActivity(this)
    }

    /**
     * The city code must be read first because both initView and updateCityViews branch on it.
     * finish() in initView does not return from here, so updateCityViews still runs for FS and CC.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cityCode = PreferenceUtils.getCognizanceOfCity()
        initView()
        updateCityViews()
    }

    /**
     * Returns the layout for the base class to inflate, after setting the title.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("查看进度")
        return R.layout.activity_cognizance_progress
    }

    /**
     * Reveals the terminate button. A click does nothing when btnTitle or id is empty; otherwise a
     * confirm dialog in the city color cancels the application for this city and id.
     */
    override fun showAuthInfo(btnTitle: String, id: String) {
        findViewById<QMUIRoundButton>(R.id.btn_terminate).setVisibility(View.VISIBLE)
        findViewById<QMUIRoundButton>(R.id.btn_terminate).setText(btnTitle)
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_terminate), View.OnClickListener {
            if (!TextUtils.isEmpty(btnTitle)
                && !TextUtils.isEmpty(id)
            ) {
                val dialog = TwoBtnDialog(this@CognizanceProgressActivity)
                dialog.title("温馨提示")
                    .color(ViewUtils.getCityThemeColor(cityCode))
                    .content("确定要终止吗")
                    .confirmAction("确定") {
                        mPresenter.cancelApply(cityCode, id)
                    }
                    .cancelAction("取消") {
                        dialog.dismiss()
                    }
                dialog.show()

            }
        })
    }

    override fun showLoading() {

    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showProgressList(
        result: List<CognizanceProgress>,
        origin: String,
        processUrl: String
    ) {
        ArmsUtils.configRecyclerView(findViewById<RecyclerView>(R.id.recyclerview), LinearLayoutManager(this))
        adapter = CognizanceProgressAdapter(result.toMutableList(), true)
        findViewById<RecyclerView>(R.id.recyclerview)?.setAdapter(adapter)
        findViewById<RecyclerView>(R.id.recyclerview)?.setNestedScrollingEnabled(false)
        adapter?.notifyDataSetChanged()
        if (cityCode == "SD") {
            if ("0" == origin) {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_congnizance_sd)
            } else if ("1" == origin) {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_congnizance_sd_bucong)
            } else {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_congnizance_sd_bumen)
            }
        }
        // A non-empty processUrl overrides any drawable chosen above. For example, SD with origin
        // "1" and processUrl "" keeps the bucong image.
        if (!TextUtils.isEmpty(processUrl)) {
            GlideArms.with(this)
                .load(processUrl)
                .into(findViewById<ImageView>(R.id.iv_flow_chart))
        }


    }

    /**
     * Wires the modify button straight to onClick with no warning dialog, labels it for
     * re-application, reloads progress and stores status 655 for this city.
     */
    override fun showEmpty() {
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_modify), this)
        findViewById<QMUIRoundButton>(R.id.btn_modify).setVisibility(View.VISIBLE)
        mPresenter.loadApplyProgress()
        PreferenceUtils.saveTalentStatusCode(655, cityCode)
        findViewById<QMUIRoundButton>(R.id.btn_modify)
            .setText("重新认定")
    }

    /**
     * Reloads progress and stores status 654 for this city.
     */
    override fun hideProgress() {
        mPresenter.loadApplyProgress()
        PreferenceUtils.saveTalentStatusCode(654, cityCode)
    }

    override fun hideLoading() {
        // Paired with sendAppMessageFour, which updateCityViews sends when the requests start.
        NetUtils.sendAppMessageFive()
    }


    override fun showMessage(message: String) {
        // Throws on null; showMessage2 shows its text without this check.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showMessage2(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showNotice(s: String?) {
        // Opens the result screen with s, or an empty string when s is null, and then closes this
        // one.
        ARouter.getInstance()
            .build("/support/ResultActivity")
            .withString("data", s ?: "")
            .navigation()
        finish()
    }

    override fun showWarning(s: String?) {
        // A null s keeps the current message.
        pendingMessage = s ?: pendingMessage
    }


    /**
     * An empty version or realName puts a warning dialog in front of onClick; otherwise the button
     * calls onClick directly.
     */
    override fun showAuthResult(auth: Auth, applyJson: ApplyJson?) {
        this.applyJson = applyJson
        if (TextUtils.isEmpty(auth.version) || TextUtils.isEmpty(auth.realName)) {
            RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_modify), View.OnClickListener {
                val dialog = TwoBtnDialog(this)
                dialog.setTitle_2("温馨提示")
                    .content("切换手机系统进行申请需要重新填写资料和上传附件，请确认是否需要继续操作。")
                    .confirmAction("确定") {
                        // Passing the button itself makes onClick take its btn_modify branch.
                        onClick(findViewById<QMUIRoundButton>(R.id.btn_modify))
                    }
                    .cancelAction("取消") {
                        dialog.dismiss()
                    }
                dialog.show()
            })
        } else {
            RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_modify), this)
        }
        findViewById<QMUIRoundButton>(R.id.btn_modify).setVisibility(View.VISIBLE)
        // Turns applyCard "00" into "01" when the stored flag is already true, and any "01" sets
        // the flag. For example, "00" with the flag false stays "00", while "00" with the flag
        // true becomes "01".
        if (auth.applyCard == "00" && PreferenceUtils.getBooleanValue("isNeedApplyCard"))
            auth.applyCard = "01"
        if (auth.applyCard == "01")
            PreferenceUtils.putBooleanValue("isNeedApplyCard", true)
        // Reloads progress and stores status 650 for this city.
        mPresenter.loadApplyProgress()
        PreferenceUtils.saveTalentStatusCode(650, cityCode)
    }

    /**
     * Handles only btn_modify.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_modify -> {
                // While the presenter reports failure, only pendingMessage is shown; its confirm
                // action does nothing more.
                if (mPresenter.isFailed()) {
                    val dialog = TwoBtnDialog(this@CognizanceProgressActivity)
                    dialog.title("温馨提示")
                        .content(pendingMessage)
                        .confirmAction("确认") {

                        }
                    dialog.show()

                } else {
                    // Saves the city before leaving so the next screen can read it back from
                    // preferences.
                    PreferenceUtils.saveCognizanceOfCity(cityCode)
                    if ("applied" == applyJson?.displayType) {
                        // An "applied" displayType goes through ReIdentificationProxy and keeps
                        // this screen open; anything else opens CheckInfoActivity and closes this
                        // one.
                        ReIdentificationProxy(this).execute()
                    } else {
                        ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Sets the default chart for FS, CC and NA. SD is left to showProgressList, and other codes
     * keep the layout's image. Then it tints the buttons and starts the presenter requests.
     */
    private fun updateCityViews() {
        when (cityCode) {
            "FS" -> {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_cognizance_1)
            }
            "CC" -> {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_congnizance_cc)
            }
            "NA" -> {
                findViewById<ImageView>(R.id.iv_flow_chart).setImageResource(R.drawable.pic_cognizance_2)
            }
            "SD" -> {
            }
        }
        // Tinting applies only when the background is a QMUIRoundButtonDrawable; otherwise the
        // cast yields null and both calls below are skipped.
        val currentround: QMUIRoundButtonDrawable? = findViewById<QMUIRoundButton>(R.id.btn_modify).background
                as? QMUIRoundButtonDrawable
        if (currentround != null) {
            currentround.setBgData(
                ColorStateList.valueOf(
                    resources.getColor(
                        ViewUtils.getCityThemeColor(
                            cityCode
                        )
                    )
                )
            )
        }
        if (currentround != null) {
            // A zero-width stroke in the same color as the fill.
            currentround.setStrokeData(
                0,
                ColorStateList.valueOf(
                    resources.getColor(
                        ViewUtils.getCityThemeColor(
                            cityCode
                        )
                    )
                )
            )
        }
        findViewById<QMUIRoundButton>(R.id.btn_modify).setBackground(currentround)
        val circleRoundButtonDrawable =
            findViewById<QMUIRoundButton>(R.id.btn_terminate).background as? QMUIRoundButtonDrawable

        // The terminate button gets the same fill and stroke as the modify button.
        if (circleRoundButtonDrawable != null) {
            circleRoundButtonDrawable.setBgData(
                ColorStateList.valueOf(
                    resources.getColor(
                        ViewUtils.getCityThemeColor(
                            cityCode
                        )
                    )
                )
            )
            circleRoundButtonDrawable.setStrokeData(
                0,
                ColorStateList.valueOf(
                    resources.getColor(
                        ViewUtils.getCityThemeColor(
                            cityCode
                        )
                    )
                )
            )
        }

        NetUtils.sendAppMessageFour()
        // Requests policy and apply state; their results come back through the View callbacks
        // above.
        mPresenter.applyPolicy()
        mPresenter.loadApplyState(cityCode)
    }

    /**
     * FS and CC are handed to ActivityUtils.handleClick with a detail page path whose city
     * parameter is "fs" or "cc", and this screen is finished. Other codes stay here.
     */
    private fun initView() {
        when (cityCode) {
            "FS", "CC" -> {
                ActivityUtils.handleClick(
                    "01",
                    "02",
                    "/talentCommon/checkTalentDetail.html?city=${if (cityCode == "FS") "fs" else "cc"}"
                )
                finish()
            }
        }
    }

}
