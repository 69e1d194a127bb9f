/*
 * Collects a person's real name, certificate type and certificate number, checks them, and asks
 * the presenter for talent information before moving on to the evaluation screen. initData fixes
 * projectCode to "NA" and uses it to pick the background, button and toolbar colour and the logo,
 * then calls initView() to set the texts. Tapping the next button checks the fields, turns the
 * type label into a code ("0", "1" or "2") and stores the three values in fields. It then calls
 * mPresenter.fetchTalentInfo. When showTalentInfo later runs, it reads those stored fields and
 * forwards them to NHrcpdIdentificationActivity through ARouter. Most other View callbacks are
 * left empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.noober.background.drawable.DrawableCreator
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

import kotlinx.android.synthetic.main.activity_identification_check_name1.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/app/NHrcpdCheckInfoActivity")
public class NHrcpdCheckInfoActivity :
        StatusActivity<IdentificationPresenter>(),
        IdentificationContract.View,
        View.OnClickListener {

    public var auth: Auth? = null
    /**
     * realName, certificateType and certificateNo are written by the next-button branch of onClick
     * and read back by showTalentInfo. certificateType holds the code as a string, not the label.
     */
    public var realName: String = ""
    public var certificateType: String = ""
    public var certificateNo: String = ""
    /**
     * Set to "NA" in initData and read by getToolbarBg and the logo switch, so the colour and logo
     * all follow one value.
     */
    private var projectCode: String = ""

    public override fun initData(savedInstanceState: Bundle?) {
        this.projectCode = "NA"
        // The same ViewUtils.getCityColor value is used here as a resource id and below, resolved
        // to a colour for the button fill.
        bg_check_info.setBackgroundResource(ViewUtils.getCityColor(this.projectCode))
        // Rounded fill for the next button: a 6dp corner radius is converted to px so it scales
        // with the screen.
        val drawable: Drawable =
                DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.dp2px(this, 6F).toFloat())
                        .setSolidColor(this.resources.getColor(ViewUtils.getCityColor(projectCode)))
                        .build()
        tv_next.setBackground(drawable)
        // A default logo is set first, then the switch overrides it; with projectCode "NA" the
        // blue logo wins.
        iv_logo.setImageResource(R.drawable.rencaika_logo)
        when (this.projectCode) {
            "CC" -> iv_logo.setImageResource(R.drawable.rencaika_logo_cc)
            "FS" -> iv_logo.setImageResource(R.drawable.rencaika_logo)
            "NA" -> iv_logo.setImageResource(R.drawable.rencaika_logo_blue)
            else -> iv_logo.setImageResource(R.drawable.rencaika_logo)
        }
        initView()
    }

    /**
     * Uses the same colour source as the background so the toolbar matches it.
     */
    public override fun getToolbarBg(): Int {
        return ViewUtils.getCityColor(this.projectCode)
    }

    /**
     * Both branches navigate to the same route with the three stored form values. A null result
     * only leaves out the "data" extra; otherwise the talent info goes along as a FastJson string.
     */
    override fun showTalentInfo(data: TalentInfo?) {
        if (data == null) {
            ARouter.getInstance()
                    .build("/app/NHrcpdIdentificationActivity")
                    .withString("realName", realName)
                    .withString("certificateType", certificateType)
                    .withString("certificateNo", certificateNo)
                    .navigation()
        } else {
            ARouter.getInstance()
                    .build("/app/NHrcpdIdentificationActivity")
                    .withString("realName", realName)
                    .withString("certificateType", certificateType)
                    .withString("certificateNo", certificateNo)
                    .withString("data", FastJsonUtils.toJsonString(data))
                    .navigation()
        }
    }

    /**
     * One-button dialog; the confirm action is an empty lambda.
     */
    override fun showErrorMessage(message: String) {
        TwoBtnDialog(this).title(message).confirmAction("好的") { }.show()
    }

    /**
     * Fills the form from a PersonIdInfo and always sets the type label to 身份证, so the next click
     * maps it to code "0" and validates the number.
     */
    override fun showPersonIdInfo(data: PersonIdInfo) {
        tv_id.setText("身份证")
        et_id.setText(data.idcard)
        et_name.setText(data.realname)
    }

    private fun initView() {
        // Copies the activity title, set to 南海区人才评定 in initView(Bundle), into the custom toolbar.
        toolbar_title.setText(title)
        tv_next.setText("开始评定")
        tv_tips.setText("请使用本人注册的手机号码，做人才评定！")
    }

    /**
     * Builds the Dagger component with this activity as the view for IdentificationModule and
     * injects it, which supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent.builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build()
                .injectNHrcpdCheckInfo(this)
    }

    /**
     * Passes the raw JSON on as a string and then calls finish(), so this screen leaves the back
     * stack.
     */
    override fun showJsonData(data: JSONObject) {
        ARouter.getInstance()
                .build("/app/SDPersonIdentificationActivity")
                .withString("data", data.toJSONString())
                .navigation()
        finish()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("南海区人才评定")
        return R.layout.activity_identification_check_name1
    }

    override fun showAuthInfo(authFromNet: Auth) {

    }

    override fun killMyself() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * All validation messages in onClick go through this snackbar.
     */
    override fun showMessage(message: String?) {
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent?) {

    }

    /**
     * Only the chosen label is kept; position and id are ignored, and onClick maps the label back
     * to a code.
     */
    private fun onCertificateTypeSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
            name: String?
    ) {
        tv_id.setText(name)
    }

    // 按证件类别代码回填表单
    private fun fillAuthInfo(auth: Auth?) {
        // The labels for codes 0–2 match the strings onClick maps back, so a filled form
        // round-trips to the same code. An unknown code leaves the label empty, which then fails
        // the 请选择证件类别 check.
        if (auth != null) {
            et_name.setText(auth.realName)
            tv_id.setText(
                    when (auth.certificateType) {
                        0 -> "身份证"
                        1 -> "护照"
                        2 -> "通行证（港澳台同胞适用）"
                        else -> ""
                    }
            )
            et_id.setText(auth.certificateNo)
        }
    }

    public override fun showTalentPersonId(talentPersonId: String, message: String?, url: String?) {
    }

    public override fun showTalentLevel(talentLevel: TalentLevel) {
    }

    public override fun showUploadSuccess() {
    }

    public override fun showSubmitSuccess() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the type or the number field opens the type list; the chosen label goes into tv_id, not
            // et_id.
            R.id.et_id, R.id.tv_id -> {
                DialogUtils.showToolbarListDialog(
                        this,
                        "证件类别",
                        arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")
                ) { parent, view, position, id, name -> onCertificateTypeSelected(parent, view, position, id, name) }
            }
            R.id.tv_next -> {
                // Checks run in order (name, type, number); the first failure shows a message and
                // stops the click.
                if (TextUtils.isEmpty(et_name.text)) {
                    showMessage("请输入真实姓名")
                    return
                }
                // realName is stored before the remaining checks, so it changes even when a later
                // check fails.
                realName = et_name.text.toString()

                if (TextUtils.isEmpty(tv_id.text)) {
                    showMessage("请选择证件类别")
                    return
                }
                if (TextUtils.isEmpty(et_id.text)) {
                    showMessage("请输入证件号码")
                    return
                }
                val idNo: String = et_id.text.toString()
                val type: String = tv_id.text.toString()
                // 证件类别代码：身份证 0，护照 1，通行证 2，其余按 0
                when (type) {
                    "身份证" -> {
                        // Only 身份证 numbers go through IdcardValidatorUtils; passport and pass
                        // numbers are sent without a format check.
                        if (!IdcardValidatorUtils.isValidIdCard(idNo)) {
                            showMessage("身份证号码有误")
                            return
                        } else {
                            certificateType = "0"
                        }
                    }
                    "护照" -> {
                        certificateType = "1"
                    }
                    "通行证（港澳台同胞适用）" -> {
                        certificateType = "2"
                    }
                    else -> {
                        certificateType = "0"
                    }
                }

                // Reads the same untrimmed text as idNo.
                certificateNo = et_id.text.toString()
                // Arguments go in the order type code, number, name.
                mPresenter.fetchTalentInfo(certificateType, certificateNo, realName)
            }
        }
    }
}
