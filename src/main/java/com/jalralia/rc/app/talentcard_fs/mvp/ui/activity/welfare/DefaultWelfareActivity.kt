/*
 * Shows a static welfare page: it sets the title, supplies the layout from initView, and
 * re-applies light status-bar mode each time the screen starts.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class DefaultWelfareActivity : StatusActivity<IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才福利")
        return R.layout.activity_default_welfare
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        // Running this in onStart rather than once in initView re-applies light mode whenever the
        // activity becomes visible again.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}
