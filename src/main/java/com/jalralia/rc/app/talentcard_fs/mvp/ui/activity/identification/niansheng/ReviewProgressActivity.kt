/*
 * Shows the review progress screen for a talent application. On start it reads the stored city
 * code and the policyType extra, picks a flow chart image from both, colors the modify button by
 * city and asks the presenter about the policy. The callbacks showEmpty, hideProgress and
 * showAuthResult each request progress under a key derived from policyType and city, and each
 * saves its own status code for the city. showProgressList then fills the list and may replace the
 * chart with a remote image. The modify button opens the city's identification form in modify mode
 * and closes this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgress
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.CognizanceProgressAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCognizanceProgressComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter

import kotlinx.android.synthetic.main.activity_cognizance_progress.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/ReviewProgressActivity")
class ReviewProgressActivity : StatusActivity<CognizanceProgressPresenter>(),
    CognizanceProgressContract.View, View.OnClickListener {
    
    /**
     * A new adapter is created on each showProgressList call.
     */
    private var adapter: CognizanceProgressAdapter? = null
    private var applyJson: ApplyJson? = null
    /**
     * Stored city code. It selects the flow chart, the button color, the progress key and which
     * form the modify button opens.
     */
    private var cityCode: String = ""
    var policyType: String = ""
    /**
     * cityCode and policyType must be set before loadFlowChart, because it branches on both and
     * passes policyType to the presenter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cityCode = PreferenceUtils.getCognizanceOfCity()
        // A missing extra gives null, and Kotlin's null.toString() is the text "null". That
        // matches no policy branch, so the "talent" key is used.
        policyType = this.intent.getStringExtra("policyType").toString()
        initView()
        loadFlowChart()
    }

    private fun initView() {}

    /**
     * City codes other than NA, FS and SD keep the layout's default image, but the rest of the
     * method still runs.
     */
    private fun loadFlowChart() {
        when (cityCode) {
            "NA" -> {
                iv_flow_chart.setImageResource(R.drawable.pic_congnizance_nh_review)
            }
            "FS" -> {
                if (policyType == "30020") {
                    iv_flow_chart.setImageResource(R.drawable.pic_congnizance_fs_review_jiaoyan)
                } else {
                    iv_flow_chart.setImageResource(R.drawable.pic_congnizance_fs_review)
                }
            }
            "SD"->{
                if (policyType == "30020") {
                    iv_flow_chart.setImageResource(R.drawable.pic_congnizance_sd_review)
                } else {
                    iv_flow_chart.setImageResource(R.drawable.pic_congnizance_sd_review)
                }
            }
        }
        btn_modify.setBackgroundColor(resources.getColor(ViewUtils.getCityColor(cityCode)))
        NetUtils.instance.sendAppMessageFour()
        // The presenter request is sent last, after the chart and button are set up.
        mPresenter.applyPolicy(policyType)
    }


    /**
     * Builds the Dagger component with a module bound to this view and injects mPresenter, which
     * loadFlowChart and the callbacks below use.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCognizanceProgressComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .cognizanceProgressModule(CognizanceProgressModule(this))
            .build()
            .injectReviewProgressActivity(this)
    }

    /**
     * Sets the title and returns the layout id for the base activity to use as content.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("查看进度")
        return R.layout.activity_cognizance_progress
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showMessage2(message: String) {
        ArmsUtils.snackbarText(message)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showProgressList(
        result: List<CognizanceProgress>,
        origin: String,
        processUrl: String
    ) {
        //根据进度提示
        ArmsUtils.configRecyclerView(recyclerview, LinearLayoutManager(this))
        // A fresh adapter over a mutable copy of result replaces any earlier one.
        adapter = CognizanceProgressAdapter(result.toMutableList(), true)
        recyclerview?.adapter = adapter
        recyclerview?.isNestedScrollingEnabled = false


        adapter?.notifyDataSetChanged()
        // The remote chart overrides the local image only when processUrl is non-empty;
        // TextUtils.isEmpty treats null as empty too.
        if (!TextUtils.isEmpty(processUrl)){
            GlideArms.with(this).load(processUrl).into(iv_flow_chart)
        }
    }

    override fun showEmpty() {
        RxDataToolUtils.setOnClickListener(btn_modify,this)
        btn_modify.visibility = View.VISIBLE
        // The if-expression both sets the button text and yields the progress key as its last
        // value. 30010 gives talentAnnual, or talentDynamicAudit in SD; 30020 gives
        // talentVerification; anything else gives talent. For example, 30010 in FS shows 重新核验 and
        // requests talentAnnual.
        mPresenter.loadApplyProgress(  if (policyType == "30010") {
            btn_modify.text = if (cityCode != "SD") "重新核验" else "动态审查"
             if (cityCode != "SD") "talentAnnual" else "talentDynamicAudit"
        } else if(policyType == "30020") {
            btn_modify.text = "重新核验"
             "talentVerification"
        } else {
            btn_modify.text = "重新认定"
             "talent"
        })
        // Each outcome stores its own status code under the city: 655 here, 654 in hideProgress,
        // 650 in showAuthResult.
        PreferenceUtils.saveTalentStatusCode(655,cityCode)
    }

    override fun killMyself() {
        this.finish()
    }

    /**
     * A null notice is passed on as an empty string, and then this screen finishes.
     */
    override fun showNotice(notice: String?) {
        ARouter.getInstance()
            .build("/support/ResultActivity")
            .withString("data", notice ?: "")
            .navigation()
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun showLoading() {}

    override fun hideLoading() {
        NetUtils.instance.sendAppMessageFive()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_modify) {
            // Each known city opens its own form with isModify true and the same policyType, then
            // closes this screen. Any other city code leaves the click with no effect.
            when(cityCode) {
                "NA" -> {
                    //南海
                    ARouter.getInstance()
                        .build("/app/ReviewNHPersonIdentificationActivity")
                        .withBoolean("isModify", true)
                        .withString("policyType",policyType  ).navigation()
                    finish()
                }
                "FS" -> {
                    ARouter.getInstance()
                        .build("/app/ReviewPersonIdentificationActivity")
                        .withBoolean("isModify", true)
                        .withString("policyType",policyType  ).navigation()
                    finish()
                }
                "SD" -> {
                    ARouter.getInstance()
                        .build("/app/ReviewSDPersonIdentificationActivity")
                        .withBoolean("isModify", true)
                        .withString("policyType",policyType  ).navigation()
                    finish()
                }
            }
        }
    }

    override fun showWarning(notice: String?) {
        // The qualified super call runs the default from CognizanceProgressContract.View.
        super<CognizanceProgressContract.View>.showWarning(notice)
    }

    override fun showHttpError(e: HttpException) {
        super<CognizanceProgressContract.View>.showHttpError(e)
    }

    override fun hideProgress() {
        // Uses the same key mapping as showEmpty, but does not show or relabel the modify button.
        mPresenter.loadApplyProgress(if (policyType == "30010") {
            if (cityCode == "SD") "talentDynamicAudit" else "talentAnnual"
        } else if (policyType == "30020") {
            "talentVerification"
        } else {
            "talent"
        })
        PreferenceUtils.saveTalentStatusCode(654, cityCode)
    }

    override fun showAuthResult(auth: Auth, applyJson: ApplyJson?) {
        this.applyJson = applyJson
        RxDataToolUtils.setOnClickListener(btn_modify,this)
        btn_modify.visibility = View.VISIBLE
        // isNeedApplyCard makes the apply-card flag sticky. Once an 01 result stores it, later 00
        // results are turned into 01. Nothing in this class clears it.
        if (auth.applyCard == "00" && PreferenceUtils.getBooleanValue("isNeedApplyCard")){
            auth.applyCard = "01"
        }
        if (auth.applyCard == "01") {
            PreferenceUtils.putBooleanValue("isNeedApplyCard",true)
        }
        mPresenter.loadApplyProgress(  if (policyType == "30010") {
            if (cityCode != "SD") "talentAnnual" else "talentDynamicAudit"
        } else if(policyType == "30020") {
            "talentVerification"
        } else {
            "talent"
        })
        PreferenceUtils.saveTalentStatusCode(650,cityCode)
    }

}
