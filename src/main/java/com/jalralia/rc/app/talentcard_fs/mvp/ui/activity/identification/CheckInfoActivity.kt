/*
 * Collects a real name, a certificate type and a certificate number for a talent identity check,
 * sends them to the presenter for verification, and then moves on to another screen depending on
 * which View callback fires. initData reads the stored city code, themes the screen by it,
 * installs the name filter, asks the presenter for the saved Auth and builds the clickable policy
 * line. showAuthInfo and showSubmitFinish put a version "3" Auth into auth and copy it into the
 * fields through fillIdentityFields. The tv_next click checks the form, writes it back into that
 * same Auth and calls verifyIdentity. showTalentPersonId, resetForm and showTalentLevel pick the
 * next screen, and many of the other View methods pass straight to super.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.noober.background.drawable.DrawableCreator
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity

import kotlinx.android.synthetic.main.activity_identification_check_name1.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.EventBus

@Route(path = "/app/CheckInfoActivity")
class CheckInfoActivity :
    StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View, View.OnClickListener {
    /**
     * Sends the whole payload as one JSON string extra named "data" to the routed screen, then
     * closes this one so Back does not return to the form.
     */
    override fun showJsonData(data: JSONObject) {
        ARouter.getInstance().build("/app/SDPersonIdentificationActivity").withString("data", data.toJSONString()).navigation()
        finish()
    }

    override fun showErrorMessage(errorInfo: String) {
        super.showErrorMessage(errorInfo)
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun showPersonIdInfo(personIdInfo: PersonIdInfo) {
        // Sets the type label to 身份证 so that a later tv_next click runs the ID card check on this
        // number and stores certificateType 0.
        tv_id.text = "身份证"
        et_id.setText(personIdInfo.idcard)
        et_name.setText(personIdInfo.realname)
    }

    /**
     * Empty until initData reads the stored code. It drives the theme colours, the logo, the
     * toolbar colour, the link colour and every presenter call that takes a city.
     */
    private var city = ""
    /**
     * Null until showAuthInfo or showSubmitFinish sets it. While it is null a tv_next click
     * returns without any message. The same object also receives the user's edits before
     * verification.
     */
    var auth: Auth? = null
    var remark: String = ""
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCognizanceOfCity()
        bg_check_info.setBackgroundResource(ViewUtils.instance.getCityThemeColor(city))
        //创建一个drawable 把设置的样式赋给他
        val ob: Drawable = DrawableCreator.Builder()
            .setCornersRadius(AutoSizeUtils.dp2px(this, 6f).toFloat())
            .setSolidColor(resources.getColor(ViewUtils.instance.getCityThemeColor(city)))
            .build()
        tv_next.background = ob
        // The logo and title set here are defaults. Only the "FS" branch below also changes the
        // title, the button text and the tip, while the other known codes swap just the logo, and
        // an unknown code keeps the default logo.
        iv_logo.setImageResource(R.drawable.rencaika_logo)
        toolbar_title.text = "人才分类认定"
        when(city){
            "CC" ->{
                iv_logo.setImageResource(R.drawable.rencaika_logo_cc)
            }
            "FS" ->{
                iv_logo.setImageResource(R.drawable.rencaika_logo)
                toolbar_title.text = "优粤佛山卡申领"
                tv_next.text = "开始申领"
                tv_tips.text = "请使用本人注册的手机号码进行优粤佛山卡申领"
            }
            "NA" ->{
                iv_logo.setImageResource(R.drawable.rencaika_logo_blue)
            }
            else ->{
                iv_logo.setImageResource(R.drawable.rencaika_logo)
            }
        }
        initView()
        // Until an Auth reaches showAuthInfo or showSubmitFinish, the form stays empty and tv_next
        // does nothing.
        mPresenter.loadAuthInfo(city)
        initPolicyText()
    }

    private fun initView() {
        // Each inserted piece of text has its digit runs removed, so typing or pasting "张3三"
        // leaves "张三".
        et_name.filters = arrayOf(
            InputFilter{source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->       //通过正则去掉输入中的数字
                val p = "[0-9]+".toRegex()
                p.replace(source ?: "", "")
            }
        )
    }
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        super.showBaseJsonError(baseJson)
    }

    override fun showSubmitSuccess() {
        super.showSubmitSuccess()
    }

    override fun showJsonResult(jsonObject: JSONObject) {
        super.showJsonResult(jsonObject)
    }

    override fun verifyIdentityInfo(status: String, id: String, name: String) {
        super.verifyIdentityInfo(status, id, name)
    }

    override fun showIdentityInfo(status: String, id: String, name: String) {
        super.showIdentityInfo(status, id, name)
    }

    override fun showCertificateList(certificateList: MutableList<String>) {
        super.showCertificateList(certificateList)
    }

    override fun showSubmitFinish() {
        // Takes the presenter's version "3" Auth for this city and blanks applyId on that object
        // before refilling the fields from it.
        auth = mPresenter.getAuthByVersion("3",city)
        auth?.applyId = ""
        fillIdentityFields(auth)
    }

    override fun onUpdateOccupationAndTitle(title: MutableList<OccupationAndTitle>, position: MutableList<OccupationAndTitle>, isAlertDialog: Boolean) {
        super.onUpdateOccupationAndTitle(title, position, isAlertDialog)
    }

    override fun showAuthResult(authCurrentVersion: Auth) {
        super.showAuthResult(authCurrentVersion)
    }

    override fun showAuthInfo(authFromNet: Auth) {
        // Only a version "3" Auth from the network is used directly. For example, a version "2"
        // reply makes the screen show the presenter's version "3" Auth for this city instead.
        // After the fields are filled, an Auth with no certificate number makes the presenter
        // clear its state.
        if (authFromNet.version != "3") {
            auth = mPresenter.getAuthByVersion("3",city)
        }else{
            auth = authFromNet
        }
        fillIdentityFields(auth)
        if(TextUtils.isEmpty(auth?.certificateNo)){
            mPresenter.clearState()
        }
    }

    override fun showTalentLevelId(talentLevelId: String) {
        super.showTalentLevelId(talentLevelId)
    }

    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        super.showTalentStandards(talentStandards)
    }

    override fun showOptionalNotice(content: String?) {
        super.showOptionalNotice(content)
    }

    override fun showBaseJsonResult(baseJson: BaseJson<*>) {
        super.showBaseJsonResult(baseJson)
    }

    override fun showAuthStatus(data: Auth) {
        super.showAuthStatus(data)
    }

    /**
     * Uses getCityColor, while the button and the link use getCityThemeColor.
     */
    override fun getToolbarBg(): Int {
        return ViewUtils.instance.getCityColor(city)
    }

    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        super.showLastProgress(lastTalentProgress)
    }

    override fun showTalentPersonId(talentPersonId: String, phone: String?,level:String?) {
        // A null or empty phone shows a dialog whose level falls back to "1" and whose confirm
        // action is empty. Otherwise VerifyActivity receives the phone and talentPersonId, and
        // this screen closes.
        if (TextUtils.isEmpty(phone)) {
            TwoBtnDialog(this).title("您已是${level?:"1"}卡人才，\n但南海人才库暂无您的电话号码，\n请联系优粤佛山卡服务管理平台完善个人信息。\n客服电话：000-00000000")
                .confirmAction("好的") {

                }
                .show()
        } else {
            val intent = Intent(this,VerifyActivity::class.java)
            intent.putExtra("phone",phone)
            intent.putExtra("talentPersonId",talentPersonId)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The span starts at indexOf of the bracketed title and ends at that index plus its length.
     * With a 7-character prefix and an 18-character title that gives 7 to 25, which is the whole
     * tail of the 25-character string.
     */
    fun initPolicyText() {
        val htmlText = "我已阅读并同意《优粤佛山卡个人信息及隐私保护政策》"
        val styledText = SpannableStringBuilder()
        styledText.append(htmlText)

        styledText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                // ACTION_VIEW hands the page to whatever app on the device handles web links, not
                // to WebViewActivity.
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://m.talentcard.example/noticeNews/staticHtml?id=b44c1e43-bd9a-4038-a5b2-1c00ba997c56")
                startActivity(intent)
            }

            override fun updateDrawState(paint: TextPaint) {
                // Colours the link with the city theme colour and removes the default underline.
                paint.color = getColor(ViewUtils.instance.getCityThemeColor(city))    //设置文字颜色
                paint.isUnderlineText = false
            }
        }, htmlText.indexOf("《优粤佛山卡个人信息及隐私保护政策》"), htmlText.indexOf("《优粤佛山卡个人信息及隐私保护政策》") + "《优粤佛山卡个人信息及隐私保护政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_policy.text = styledText
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tv_policy.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Every mPresenter call in this class depends on the presenter this graph injects through
        // injectCheckInfo.
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .injectCheckInfo(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_identification_check_name1 //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    override fun showMessage(message: String?) {
        UiUtils.snackbarText(message)
    }

    /**
     * launchActivity, killMyself, showLoading and hideLoading are all left empty, so this screen
     * shows no loading indicator and ignores requests to close itself.
     */
    override fun launchActivity(intent: Intent?) {}

    override fun killMyself() {

    }

    override fun showLoading() {
    }

    override fun showRequestError(throwable: Throwable) {
        super.showRequestError(throwable)
    }

    override fun hideLoading() {
    }

    /**
     * The three labels offered by tv_id are the strings that tv_next maps to certificateType and
     * that fillIdentityFields writes back, so all three places must stay identical.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_id -> {
                DialogUtils.showToolbarListDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")) { dialog, itemView, position, id, text ->
                    tv_id.text = text
                }
            }
            R.id.tv_next -> {
                // The checks run in this order: policy checkbox, loaded auth, name, type label,
                // number, and then the per-type rule. The first failure shows its message and
                // stops.
                if (!checkbox.isChecked) {
                    ArmsUtils.snackbarText("请勾选已阅读并同意《优粤佛山卡个人信息及隐私保护政策》")
                    return
                }
                // currentAuth points to the same object as auth, so the values written through
                // auth below are the ones read back in the verifyIdentity call.
                val currentAuth = auth ?: return
                if (TextUtils.isEmpty(et_name.text)) {
                    showMessage("请输入真实姓名")
                    return
                }
                auth?.realName = et_name.text.toString()
                if (TextUtils.isEmpty(tv_id.text)) {
                    showMessage("请选择证件类别")

                    return
                }
                if (TextUtils.isEmpty(et_id.text)) {
                    showMessage("请输入证件号码")
                    return
                }
                val id = et_id.text.toString()
                // Only 身份证 numbers go through IdcardValidatorUtils. Passport maps to 1, the pass
                // maps to 2, and any other label falls back to 0 without a check.
                when (tv_id.text.toString()) {
                    "身份证" -> {
                        if (!IdcardValidatorUtils.isValidIdCard(id)) {
                            showMessage("身份证号码有误")
                            return
                        }
                        auth?.certificateType = 0
                    }
                    "护照" -> {
                        auth?.certificateType = 1
                    }
                    "通行证（港澳台同胞适用）" -> {
                        auth?.certificateType = 2
                    }
                    else -> {
                        auth?.certificateType = 0
                    }
                }
                auth?.certificateNo = et_id.text.toString()
                // The type goes out as text, for example "1" for a passport.
                mPresenter.verifyIdentity(currentAuth.certificateType.toString(), currentAuth.certificateNo, currentAuth.realName)
            }
        }
    }

    /**
     * A null Auth leaves the fields unchanged. A type other than 0, 1 or 2 gives an empty label,
     * which tv_next then rejects with the prompt to choose a certificate type.
     */
    private fun fillIdentityFields(auth: Auth?) {
        if (auth == null) return
        et_name.setText(auth.realName)
        tv_id.text = when (auth.certificateType) {
            0 -> "身份证"
            1 -> "护照"
            2 -> "通行证（港澳台同胞适用）"
            else -> ""
        }
        et_id.setText(auth.certificateNo)

    }


    /**
     * Reads the city code again from preferences instead of using city. Each of the four codes
     * runs applyAuthWithHighlight with a callback that calls applyAuth with false, opens that
     * code's identification screen and closes this one. "CC" and "SD" pass the literal code, while
     * "FS" and "NA" pass city. Any other code does nothing.
     */
    override fun resetForm() {
        when(PreferenceUtils.getCognizanceOfCity()) {
            "FS" -> {
                mPresenter.applyAuthWithHighlight(auth,city) {
                    mPresenter.applyAuth(auth,city,false)
                    ArmsUtils.startActivity(PersonIdentificationActivity::class.java)
                    finish()
                }
            }
            "NA" -> {
                mPresenter.applyAuthWithHighlight(auth,city) {
                    mPresenter.applyAuth(auth,city,false)
                    ArmsUtils.startActivity(NHPersonIdentificationActivity::class.java)
                    finish()
                }
            }
            "CC" ->{
                mPresenter.applyAuthWithHighlight(auth,"CC") {
                    mPresenter.applyAuth(auth,"CC",false)
                    ARouter.getInstance().build("/app/CCPersonIdentificationActivity").navigation()
                    finish()
                }
            }
            "SD" -> {
                mPresenter.applyAuthWithHighlight(auth,"SD") {
                    mPresenter.applyAuth(auth,"SD",false)
                    ARouter.getInstance().build("/app/SDPersonIdentificationActivity").navigation()
                    finish()
                }
            }
        }

    }

    override fun showNameText(message: String) {
        // Shows the message in a dialog whose confirm action is empty.
        TwoBtnDialog(this).title(message)
            .confirmAction("好的") {

            }
            .show()
    }

    override fun showTalentLevel(talentLevel: TalentLevel) {
        // Confirming always posts UpdateInfoEvent(true). Only for "FS" or "NA" does it open
        // WebViewActivity and close this screen. For example, an H5 address "h" with level "2"
        // becomes "h?level=2". For any other city the screen stays open.
        TwoBtnDialog(this).title(talentLevel.levelTitle).confirmAction("是的，我来了") {
            EventBus.getDefault().post(UpdateInfoEvent(true))
            val intent = Intent(this, WebViewActivity::class.java)
            when (city) {
                "FS" -> {
                    val url = PreferenceUtils.getUser().fsH5
                    intent.putExtra("url", "$url?level=${PreferenceUtils.getUser().fsTalentLevel}")
                    startActivity(intent)
                    finish()
                }
                "NA" -> {
                    val url = PreferenceUtils.getUser().nhH5
                    intent.putExtra("url", "$url?level=${PreferenceUtils.getUser().nhTalentLevel}")
                    startActivity(intent)
                    finish()
                }
            }
        }
            .show()
    }

    override fun showTalentInfo(talentInfo: TalentInfo?) {
        super.showTalentInfo(talentInfo)
    }

    override fun showVerifyDetail(talentVerifyInfoDetail: TalentVerifyInfoDetail) {
        super.showVerifyDetail(talentVerifyInfoDetail)
    }

    override fun showVerifyInfo(talentVerifyInfo: TalentVerifyInfo) {
        super.showVerifyInfo(talentVerifyInfo)
    }

    override fun showTitleText(titleText: String) {
        super.showTitleText(titleText)
    }

    override fun showUploadSuccess() {
        super.showUploadSuccess()
    }

    override fun onUploadImg(jsonObject: JSONObject, isBussiness: Boolean) {
        super.onUploadImg(jsonObject, isBussiness)
    }

    override fun refreshPage() {
        super.refreshPage()
    }

    override fun dismissUploadDialog() {
        super.dismissUploadDialog()
    }
}
