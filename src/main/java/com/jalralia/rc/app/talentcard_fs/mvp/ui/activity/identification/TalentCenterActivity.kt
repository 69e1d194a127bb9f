/*
 * Hub screen that needs no presenter and no injection, since setupActivityComponent is empty.
 * initData calls a private initView that sets the white back icon and wires two tap targets
 * through RxDataToolUtils. The iv image starts HandleIdentificationActivity through a
 * login-requiring helper. The cl_zhengce area passes fixed codes and "supportPolicy" to
 * ActivityUtils.handleClick. The status bar is switched to light mode in every onStart.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

import kotlinx.android.synthetic.main.activity_talent_center.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class TalentCenterActivity : StatusActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_left_logo).setImageResource(R.drawable.ic_left_white_svg)

        // iv and cl_zhengce come from the synthetic import of the activity_talent_center layout.
        RxDataToolUtils.setOnClickListener(iv) { openHandleIdentification(it) }
        RxDataToolUtils.setOnClickListener(cl_zhengce) { openSupportPolicy(it) }
    }

    /**
     * Running this in onStart applies light mode again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun openSupportPolicy(view: View) {
        ActivityUtils.handleClick("00", "01", "supportPolicy")
    }

    private fun openHandleIdentification(view: View) {
        UiUtils.startActivityNeedLogin(HandleIdentificationActivity::class.java)
    }

    /**
     * This override supplies the layout id. The private no-argument initView is a separate
     * overload called from initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_talent_center
    }

}
