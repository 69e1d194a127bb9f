package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**
 * 关于我们, opened from the settings screen (MySettingActivity): the app's name and its installed version
 */
class AboutUsActivity : StatusActivity<IPresenter>() {

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("关于我们")
        return R.layout.activity_about_us
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_version).text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}
}
