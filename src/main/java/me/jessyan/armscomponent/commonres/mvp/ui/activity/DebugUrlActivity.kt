/*
 * Lets a developer store a base URL under the DaoUtil key "debugUrl", or clear it, and then
 * restarts the app. initData fills the box with any stored value. The relaunch button saves the
 * text only if it passes a format check. The reset button removes the key. Both buttons then call
 * restartApp.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import kotlinx.android.synthetic.main.activity_debug_setting.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil

/**
 * @description 设置调试用的接口地址
 */
class DebugUrlActivity : StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {
        val url = DaoUtil.get("debugUrl")
        if(!TextUtils.isEmpty(url))
            et_url.setText(url)
        val api = DaoUtil.get("api")

        btn_relaunch.setOnClickListener {
            val u = et_url.text.toString()
            if(!TextUtils.isEmpty(u) && u.startsWith("http") && u.endsWith("/")){
                DaoUtil.set("debugUrl", u)
                restartApp()
            }
        }
        btn_reset.setOnClickListener {
            DaoUtil.clear("debugUrl")
            restartApp()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_debug_setting

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    fun restartApp() {
        // If the package has no launch intent, the method returns without restarting or exiting.
        val intent = BaseApplication.getInstance().packageManager
                .getLaunchIntentForPackage(
                        BaseApplication.getInstance().packageName)
                ?: return
        // makeRestartActivityTask makes an intent that clears the existing task and starts the
        // launcher activity as its root.
        val restartIntent = Intent.makeRestartActivityTask(intent
                .component)
        BaseApplication.getInstance().startActivity(restartIntent)
        // Exiting the process means the relaunched app starts in a new process.
        System.exit(0)
    }
}
