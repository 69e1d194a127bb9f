/*
 * Shows a talent's verification information for the user to review, then either requests its
 * details with a typed certificate number or cancels the push. initData shows a progress view and
 * asks the presenter to load the information. The presenter answers through showVerifyInfo, which
 * fills the fields, or through showErrorMessage, which offers a retry. Confirm sends the typed
 * number to loadTalentVerifyDetail, and showVerifyDetail forwards the result as JSON to
 * ConfirmIdentification2Activity. Cancel asks for confirmation in a dialog and then calls
 * loadUserAuthStatus, and refreshPage closes the screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

import kotlinx.android.synthetic.main.activity_check_talent_information.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 让用户审阅表单
 */
@Route(path = "/app/ConfirmIdentificationActivity")
class ConfirmIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View {

   /**
    * Holds the last value passed to showVerifyInfo and stays null until the first successful load.
    */
   private  var talentVerifyInfo : TalentVerifyInfo?=null

    override fun showVerifyInfo(t: TalentVerifyInfo) {
        // Replaces the progress view that initData put up.
        stateLayout.showContentView()
        talentVerifyInfo = t
        tv_realName.setText(t.realName)
        tv_telephone.setText(t.telephone)
        tv_certificateTypeStr.setText(t.certificateTypeStr)
        tv_certificateNoCoding.setText(t.certificateNoCoding)

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The progress view stays until showVerifyInfo or showErrorMessage replaces it.
        stateLayout.showProgressView()
        mPresenter.loadTalentVerifyInfo()
        // Calls the no-argument overload, which only binds click handlers; the overload taking a
        // Bundle returns the layout.
        initView()
    }



    override fun initView(savedInstanceState: Bundle?): Int {
        title = "确定推送资料"
        // Returns the layout resource id for this screen.
        return R.layout.activity_check_talent_information
    }

    override fun showVerifyDetail(t: TalentVerifyInfoDetail) {
        // The detail is sent as a JSON string under the key "data", so the target screen must
        // parse it back.
        ARouter.getInstance().build("/app/ConfirmIdentification2Activity")
                .withString("data", FastJsonUtils.instance.toJsonString(t))
                .navigation()
    }

    override fun refreshPage() {
        ArmsUtils.snackbarText("取消成功")
        finish()
    }


    private fun initView() {
        RxDataToolUtils.click(btn_confirm) {
            // Empty input sends no request and gives no feedback, and the text is passed on as
            // typed, without trimming.
            if (!TextUtils.isEmpty(et_certificate_number.text)) {
                mPresenter.loadTalentVerifyDetail(et_certificate_number.text.toString())
            }
        }
        RxDataToolUtils.click(btn_cancel) {
            //弹窗确定是否本人
            val dialog = TwoBtnDialog(this)
            dialog.title("确定不是本人？")
                    .content("是否确定该资料不是本人，如确定不是本人，则将取消本次推送。")
                    .confirmAction("确定") { mPresenter.loadUserAuthStatus() }
                    .cancelAction("取消") {
                        dialog.dismiss()
                    }
            dialog.show()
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

    override fun showErrorMessage(errorMessage: String) {
        stateLayout.showErrorView(errorMessage)
        // The retry reloads the same information as initData but does not show the progress view
        // again.
        stateLayout.setErrorAction {
            mPresenter.loadTalentVerifyInfo()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects the presenter with IdentificationModule bound to this view, so it must run
        // before mPresenter is used.
        DaggerIdentificationComponent.builder().appComponent(appComponent).identificationModule(IdentificationModule(this)).build().injectConfirmIdentification(this)
    }

    override fun getToolbarBg(): Int {
        return R.color.colorPrimary
    }
}
