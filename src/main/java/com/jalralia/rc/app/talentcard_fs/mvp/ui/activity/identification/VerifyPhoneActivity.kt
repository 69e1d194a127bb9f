/*
 * Shows the check-code layout with no data loading, view wiring or injection; its hooks only
 * supply the layout resource.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**
 *    人才分类认定 验证手机号
 */
class VerifyPhoneActivity: StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_identiification_check_code
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

}
