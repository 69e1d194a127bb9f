/*
 * Shows the talent verification details passed in as JSON under the "data" extra and lets the user
 * confirm or cancel pushing them. initData parses the extra into verifyInfoDetail, fills the
 * labels, and then wires the click handlers, which read that field only when clicked. The degree
 * certificate number is looked up through the presenter's checkRealName and written back into
 * et_zsbh by verifyIdentityInfo; confirming submits it with submitCertificateResult. The
 * contract's success callbacks close both this screen and ConfirmIdentificationActivity, with
 * showJsonResult also opening the result page. showIdentityInfo re-runs the lookup against the
 * shared retryCount budget.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

import kotlinx.android.synthetic.main.activity_check_talent_information2.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.KeyboardUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/ConfirmIdentification2Activity")
class ConfirmIdentification2Activity : StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View {

    /**
     * Stays null when the extra is missing or cannot be parsed; the click handlers then send empty
     * strings for the identity card number and name.
     */
    var verifyInfoDetail: TalentVerifyInfoDetail? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Dagger injects mPresenter, and IdentificationModule receives this activity as the
        // contract view.
        DaggerIdentificationComponent
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .injectConfirmIdentification2(this)
    }

    /**
     * These loading, message and navigation callbacks do nothing; feedback comes from snackbars in
     * the result callbacks below.
     */
    override fun showLoading() {

    }

    override fun killMyself() {

    }

    override fun launchActivity(intent: Intent?) {

    }

    override fun showMessage(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun getToolbarBg(): Int {
        return R.color.colorPrimary
    }

    override fun initData(savedInstanceState: Bundle?) {
        val json = intent.getStringExtra("data")

        // When this yields null, every label keeps its layout default, but the handlers are still
        // wired below.
        val data = FastJsonUtils.parseObject2(json, TalentVerifyInfoDetail::class.java)
        verifyInfoDetail = data
        if (data != null) {
            tv_realName.text = data.realName
            tv_birthday.text = data.birthday
            tv_education.text = data.education
            tv_gender.text = data.gender
            tv_nation.text = data.nation
            tv_socialSecurityText.text = data.socialSecurityText
            tv_politicalStatus.text = data.politicalStatus
            tv_telephone.text = data.telephone
            tv_certificateNoView.text = data.certificateNoView
            tv_workAddress.text = data.workAddress
            tv_declarationStandard.text = data.declarationStandard
            tv_major.text = data.major
            tv_graduateCollege.text = data.graduateCollege
            tv_certificateTypeStr.text = data.certificateTypeStr
            // applyAuthLevel is shown through IdentificationUtils.getCardHolderName, not as the
            // raw value.
            tv_applyAuthLevel.text = IdentificationUtils.getCardHolderName(data.applyAuthLevel)

            // Hides the degree certificate number row. The confirm handler doesn't require the
            // number for the same education value.
            if ("专科" == data.education) {
                tv_zsbh.visibility = View.GONE
                et_zsbh.visibility = View.GONE
            }
        }

        initView()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Sets the screen title, and returns the layout whose synthetic views the other methods
        // use.
        title = "确定推送资料"
        return R.layout.activity_check_talent_information2
    }

    override fun showJsonResult(json: JSONObject) {
        ArmsUtils.snackbarText("提交成功")
        // Closes the earlier confirmation screen through the app manager, so neither it nor this
        // activity stays open under the result page.
        BaseApplication.getInstance().appComponent.appManager().killActivity(ConfirmIdentificationActivity::class.java)
        ARouter.getInstance().build("/app/ConfirmIdentificationResultActivity")
            .withString("title", json.getString("title")?.toString() ?: "")
            .withString("content", json.getString("text")?.toString() ?: "")
            .navigation()
        finish()
    }

    override fun refreshPage() {
        ArmsUtils.snackbarText("取消成功")
        // Follows the same closing order as a successful submit, but opens no result page.
        BaseApplication.getInstance().appComponent.appManager().killActivity(ConfirmIdentificationActivity::class.java)
        finish()
    }

    override fun verifyIdentityInfo(
        idcard: String,
        realname: String,
        zsbh: String
    ) {
        ArmsUtils.snackbarText("查询成功")
        // The queried number lands in the field that the confirm handler reads.
        et_zsbh.text = zsbh
    }

    private fun initView() {
        // 输入学位证书编号并查询
        RxDataToolUtils.setOnClick(et_zsbh) {
            val dialog = TwoBtnDialog(this)
            dialog.title("学位证书编号")
                .setIsEdit(true, object : TwoBtnDialog.EditListener {
                    override fun onEdit(content: String) {
                        if (!TextUtils.isEmpty(content)) {
                            // Each new lookup resets the retry budget that showIdentityInfo counts
                            // down.
                            retryCount = 5
                            mPresenter.checkRealName(verifyInfoDetail?.certificateNoView ?: "",
                            verifyInfoDetail?.realName ?: "", content)
                            // Hides the keyboard opened by the edit dialog. The dialog is
                            // dismissed even when the input is empty, and then no query is sent.
                            KeyboardUtils.hide(this@ConfirmIdentification2Activity)
                        }
                        dialog.dismiss()
                    }
                })
            dialog.show()
        }

        // 确定提交
        RxDataToolUtils.setOnClick(btn_confirm) {
            // For 专科 the certificate number field is hidden, so confirming doesn't demand a
            // number the user cannot enter.
            val zsbh = et_zsbh.text.toString()
            if ("专科" != verifyInfoDetail?.education && TextUtils.isEmpty(zsbh)) {
                ArmsUtils.snackbarText("请填写您的学位证书编号")
                return@setOnClick
            }
            val dialog = TwoBtnDialog(this)
            dialog.title("确定资料无误")
                .content("是否确定资料无误？")
                .confirmAction("确定无误") {
                    // For 专科 the number passed here may be empty.
                    mPresenter.submitCertificateResult(verifyInfoDetail?.certificateNoView ?: "", "1", zsbh)
                }
                .cancelAction("取消") { dialog.dismiss() }
            dialog.show()
        }

        // 取消推送
        RxDataToolUtils.setOnClick(btn_cancel) {
            val dialog = TwoBtnDialog(this)
            dialog.title("取消推送")
                .content("是否确定取消推送？如确定取消推送，则需进行自主认定。")
                .confirmAction("确定取消") {
                    // The cancel request goes through loadUserAuthStatus. This dialog has no
                    // dismiss call in its confirm action.
                    mPresenter.loadUserAuthStatus()
                }
                .cancelAction("取消") { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Shared by the dialog handler, which resets it to 5, and showIdentityInfo, which decrements
     * it.
     */
    var retryCount = 5
    override fun showIdentityInfo(idcard: String, realname: String, zsbh: String) {
        // Starting from 5, the calls take the count to 4, 3, 2 and 1 and re-query each time; the
        // fifth call reaches 0 and shows the failure message. That allows at most four retries
        // after the first lookup.
        retryCount--
        if (retryCount == 0) {
            ArmsUtils.snackbarText("学位证书查询失败，请稍后再试")
        } else {
            mPresenter.checkRealName(idcard, realname, zsbh)
        }
    }

}
