/*
 * Settings screen made of rows and a logout button, all routed through one click handler by view
 * id. Most rows open another settings activity or a fixed web page. Logout clears the session,
 * stored preferences and push registration, posts LogOutEvent and then returns to MainActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.LogOutEvent

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus

/**
 * 设置中心
 */
class MySettingActivity : StatusActivity<IPresenter?>(), View.OnClickListener {
    private var tag: String = "";

    override fun initData(savedInstanceState: Bundle?) {
        // Registers this activity as the click listener of these seven views. onClick then tells
        // them apart by id.
        RxDataToolUtils.setOnClickListeners(this,
            findViewById<QMUIRoundButton>(R.id.btn_logout),
            findViewById<RelativeLayout>(R.id.rl_message_alarm),
            findViewById<RelativeLayout>(R.id.rl_my_security),
            findViewById<RelativeLayout>(R.id.rl_my_about),
            findViewById<RelativeLayout>(R.id.rl_my_permission),
            findViewById<RelativeLayout>(R.id.rl_my_info),
            findViewById<RelativeLayout>(R.id.rl_share_list)
        )
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("设置")
        return R.layout.activity_setting_new
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.rl_message_alarm //消息提醒
            -> UiUtils.startActivity(AlarmSettingActivity::class.java)

            R.id.rl_my_security //安全设置
            -> UiUtils.startActivity(SecurityActivity::class.java)

            R.id.rl_my_about //关于我们
            -> UiUtils.startActivity(AboutUsActivity::class.java)

            R.id.rl_my_permission //权限设置
            -> {
                UiUtils.startActivity(PermissionActivity::class.java)
            }

            R.id.btn_logout //退出登录按钮
            -> {
                // Order matters here. The session and stored data are cleared before LogOutEvent
                // is posted and MainActivity starts, so listeners and the new screen see the
                // logged-out state.
                NetUtils.logout()
                PreferenceUtils.clearAll()
                ActivityUtils.clearJpush()
                EventBus.getDefault().post(LogOutEvent())
                UiUtils.startActivity(MainActivity::class.java)
            }

            // Passes two fixed codes and a fixed page address to ActivityUtils.handleClick, which
            // decides how the page is opened.
            R.id.rl_share_list ->
                // 分享列表
                ActivityUtils.handleClick("00", "02", "https://m.portal.example/noticeNews/staticHtml?id=4728408e-7b7c-4041-86df-c8a4e1d40630")

            R.id.rl_my_info ->
                ActivityUtils.handleClick("00", "02", "https://m.portal.example/noticeNews/staticHtml?id=4903e034-1230-4023-b5a2-e79f9fdc2f4a")
        }
    }

    /**
     * Left empty because this screen uses no injected presenter, which is why the presenter type
     * is nullable IPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
