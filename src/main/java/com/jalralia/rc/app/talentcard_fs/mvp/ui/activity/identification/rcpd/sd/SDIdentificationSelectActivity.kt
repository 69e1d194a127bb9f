/*
 * Entry screen for SD talent confirmation with three tap targets: iv_rcrd passes "01", "01" and
 * "SDIdentification" to ActivityUtils.handleClick, iv_rcpd runs a CheckRCPDProxy check for "SD",
 * and tv_tips opens a fixed notice page in WebViewActivity. Taps are registered through
 * RxDataToolUtils.onClick in initData. It uses the plain IPresenter type and builds no dependency
 * component.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.CheckRCPDProxy

import kotlinx.android.synthetic.main.activity_rcpd_sd.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/SDIdentificationSelectActivity")
class SDIdentificationSelectActivity : StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {
        RxDataToolUtils.onClick(iv_rcrd) {
            ActivityUtils.handleClick("01", "01", "SDIdentification")
        }
        RxDataToolUtils.onClick(iv_rcpd) {
            CheckRCPDProxy(this, "SD").execute()
        }
        RxDataToolUtils.onClick(tv_tips) {
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(WebViewActivity.getUrlKey(), "https://notice.example/noticeNews/staticHtml?id=785ef642-78ee-40d9-a8d9-5d6571cb6f87")
                    .navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺德产业人才确认")
        return R.layout.activity_rcpd_sd
    }

    /**
     * Left empty because this screen injects nothing.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

}
