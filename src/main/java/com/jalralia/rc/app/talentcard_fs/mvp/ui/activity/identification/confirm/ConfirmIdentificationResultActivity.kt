/*
 * Shows a result title and message passed in the launching intent, with a button that leads to the
 * main screen. Both "content" and "title" are optional extras, and a missing one leaves the
 * layout's own text. The shown code makes no presenter calls, although the component is still
 * injected as on the confirmation screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity

import kotlinx.android.synthetic.main.activity_check_talent_result.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 确定推送资料  (结果返回)
 */
@Route(path = "/app/ConfirmIdentificationResultActivity")
class ConfirmIdentificationResultActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View {



    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing key, and let then skips the update.
        val contnet = intent.getStringExtra("content")
        contnet?.let { tv_content.setText(it) }
        // This local val shadows the Activity's title property, so it leaves the toolbar title set
        // in initView unchanged.
        val title = intent.getStringExtra("title")
        title?.let { tv_title.setText(it) }
        RxDataToolUtils.click(btn_main) {

            // Starts MainActivity without finishing this screen.
            ArmsUtils.startActivity(MainActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "确定推送资料"
        return R.layout.activity_check_talent_result
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Uses the same component as the confirmation screen but calls
        // injectConfirmIdentificationResult.
        DaggerIdentificationComponent.builder().appComponent(appComponent).identificationModule(IdentificationModule(this)).build().injectConfirmIdentificationResult(this)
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

    var countdown = 5

    override fun getToolbarBg(): Int {
        return R.color.colorPrimary
    }


}
