package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**
 * 关于我们, opened from the settings screen (MySettingActivity)
 */
class AboutUsActivity : StatusActivity<IPresenter>() {

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("关于我们")
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}
}
