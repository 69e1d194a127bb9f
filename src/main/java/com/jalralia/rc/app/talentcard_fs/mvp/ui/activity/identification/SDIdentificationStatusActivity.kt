/*
 * Shows the outcome of an SD talent identification application, read as JSON from the "data"
 * extra. The approval remark and its time are written into two text views. The jump button asks
 * the presenter to load talent info for "SD", and the cancel button closes the screen. When
 * showTalentResult is called, the city is saved, the talent is forwarded as JSON to the SD person
 * identification route, and this screen finishes. The loading, message and launch callbacks are
 * empty, so those view calls have no visible effect.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyData
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@Route(path = "/app/SDIdentificationStatusActivity")
class SDIdentificationStatusActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, TalentIView, View.OnClickListener {

    /**
     * Builds the identification component with this activity as the view in the module, then
     * injects it. This fills mPresenter, which the jump button uses later.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val data = intent.getStringExtra("data")
        // If the extra is missing or empty, nothing is shown and neither button gets a listener,
        // so the text views keep their layout defaults.
        if (!TextUtils.isEmpty(data)) {
            val applyData = FastJsonUtils.parseObject2(data, ApplyData::class.java)
            findViewById<TextView>(R.id.tv_suggestion).text = "核准意见：" + applyData.remark
            findViewById<TextView>(R.id.tv_time).text = "核准时间：" + applyData.insertTimeStr
            // The talent result comes back through showTalentResult, not through this listener.
            findViewById<Button>(R.id.bt_jump).setOnClickListener { mPresenter.loadTalentInfo(this,"SD")  }
            findViewById<Button>(R.id.bt_cancel).setOnClickListener {finish()}
        }
    }

    /**
     * Sets the title and returns the layout id for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺德人才认定")
        return R.layout.activity_sd_identification_result
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun onClick(v: View?) {
    }

    /**
     * The city is stored before navigating. Finishing afterwards drops this status screen from the
     * back stack.
     */
    override fun showTalentResult(talent: TalentInfo, city: String) {
        PreferenceUtils.saveCognizanceOfCity(city)
        ARouter.getInstance().build("/app/SDPersonIdentificationActivity")
            .withString("data", FastJsonUtils.toJsonString(talent))
            .navigation()
        finish()
    }

    override fun killMyself() {
    }
}
