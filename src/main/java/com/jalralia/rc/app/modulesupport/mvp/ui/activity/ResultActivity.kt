/*
 * Shows a plain result page: the text passed in the launching intent's "data" extra goes into
 * tv_content, and the screen has no presenter or injected dependencies.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.modulesupport.R

import kotlinx.android.synthetic.main.support_activity_result.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**
 * 申请结果页
 */
@Route(path = "/support/ResultActivity")
class ResultActivity : StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {
        // When the extra is missing, the layout's own text stays.
        val data = intent.getStringExtra("data")
        if (data != null) {
            tv_content.text = data
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.support_activity_result
    }

    /**
     * Left empty, so no component is built and nothing is injected.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

}
