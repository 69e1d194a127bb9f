/*
 * Verifies the user's phone with an SMS code before submitting a talent-classification
 * identification request, then opens a city-specific web page. The phone number and talentPersonId
 * arrive as intent extras, and the city code is read from preferences in initData. Tapping the
 * code button requests a code through NetUtils and stores the returned VerifyCode, which the
 * submit branch requires. Submitting posts the user id, codeId, phone, entered code and
 * talentPersonId to an endpoint picked by city. It then parses title and level from the response,
 * and once the user confirms in a dialog, it opens WebViewActivity with that level and closes this
 * screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_identification_verify.*
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus

/**
 * 人才分类认定 验证手机号
 */
class VerifyActivity : StatusActivity<IPresenter>(), View.OnClickListener {
    override fun initData(savedInstanceState: Bundle?) {
        // The city code read here drives both the verify endpoint and the H5 page opened after
        // success; any value other than CC, SD or NA is treated like FS.
        city = PreferenceUtils.getCognizanceOfCity()
        initView()
    }

    /**
     * Both default to empty and are filled only from intent extras; an empty phone blocks the code
     * request.
     */
    var phone: String = ""
    var talentPersonId: String = ""

    //申请认定参数
    var auth: Auth? = null

    //验证码
    var verifyCode: VerifyCode? = null

    var city = ""
    /**
     * Supplies the layout resource and sets the screen title.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才分类认定")
        return R.layout.activity_identification_verify
    }

    /**
     * Nothing is injected; network calls go straight through NetUtils with the app-wide repository
     * manager and error handler.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * Copies the phone and talentPersonId extras into fields, shows the masked number, and
     * registers only the code button with this listener.
     */
    private fun initView() {
        intent.getStringExtra("phone")?.let {
            phone = it
            tv_phone.text = "验证码将发送到手机" + maskPhone(it)
        }
        intent.getStringExtra("talentPersonId")?.let {
            talentPersonId = it
        }
        btn_getVerifyCode.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        val id = v?.let { it.id }
        when (id) {
            com.jalralia.rc.app.modulesupport.R.id.btn_getVerifyCode -> {
                if (TextUtils.isEmpty(phone)) return
                // Requests a code for the phone with type "13"; the subscription is bound to this
                // activity's lifecycle and delivered on the main thread, with errors passed to the
                // shared handler.
                NetUtils.getVerifyCode(BaseApplication.getInstance().appComponent.repositoryManager(), phone, "13", VerifyCode::class.java)
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ErrorHandleSubscriber<VerifyCode>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                            override fun onNext(t: VerifyCode) {
                                // Storing the response unlocks submitting: the submit branch
                                // checks this field and reads its codeId.
                                verifyCode = t
                                btn_getVerifyCode.start(60) // 开始计时
                                if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
                                    et_verify_code.setText(t.code) // 测试模式直接填充验证码
                                }
                            }
                        })
            }
            R.id.btn_submit -> {
                when {
                    // Checks run in order: with no code requested yet, or with an entry that is
                    // not exactly 6 characters (for example 5 digits), a snackbar is shown and
                    // nothing is sent.
                    verifyCode == null -> {
                        UiUtils.snackbarText("请获取验证码")
                    }
                    et_verify_code.text.toString().length != 6 -> {
                        UiUtils.snackbarText("请输入6位验证码")
                    }
                    else -> {
                        val map = mutableMapOf<String, String>()
                        map["userId"] = PreferenceUtils.getUserId()
                        // Non-null here because the first branch already handled a null
                        // verifyCode.
                        map["codeId"] = verifyCode!!.codeId
                        map["telephone"] = phone
                        map["code"] = et_verify_code.text.toString()
                        map["talentPersonId"] = talentPersonId
                        // Picks the endpoint by city code; empty or unknown codes fall back to the
                        // FS endpoint.
                        val url = when (city) {
                            "CC" -> {
                                ApiConfiguration.Method.CC_IDENTIFICATION_VERIFY
                            }
                            "FS" -> {
                                ApiConfiguration.Method.FS_IDENTIFICATION_VERIFY
                            }
                            "SD" -> {
                                ApiConfiguration.Method.SD_IDENTIFICATION_VERIFY
                            }
                            "NA" -> {
                                ApiConfiguration.Method.NA_IDENTIFICATION_VERIFY
                            }
                            else -> {
                                ApiConfiguration.Method.FS_IDENTIFICATION_VERIFY
                            }
                        }
                        NetUtils.showLoading()
                        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), url, map, BaseJson::class.java)
                                .compose(RxLifecycleUtils.bindToLifecycle(this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                                    override fun onNext(t: BaseJson<*>) {
                                        // The response data is read as JSON text whose title and
                                        // level fields feed the dialog and the page URL; either
                                        // one is null if missing or not a string.
                                        val data = t.getData() as String
                                        val jsonObject = JSON.parseObject(data)
                                        val title = jsonObject["title"] as? String
                                        val levelValue = jsonObject["level"] as? String
                                        // Nothing happens until the user confirms; then an
                                        // UpdateInfoEvent(true) is posted to EventBus, and the
                                        // city's H5 address gets ?level= appended, so level "2"
                                        // yields the page address followed by ?level=2.
                                        TwoBtnDialog(this@VerifyActivity).title(title).confirmAction("是的，我来了") {
                                            EventBus.getDefault().post(UpdateInfoEvent(true))
                                            val intent = Intent(this@VerifyActivity, WebViewActivity::class.java)
                                            when (city) {
                                                "CC" -> {
                                                    intent.putExtra("url", PreferenceUtils.getCurrentUser().ccH5 + "?level=" + levelValue)
                                                    startActivity(intent)
                                                    // Calling finish removes this screen, so going back
                                                    // from the web page does not return to the
                                                    // verification form.
                                                    finish()
                                                }
                                                "FS" -> {
                                                    intent.putExtra("url", PreferenceUtils.getCurrentUser().fsH5 + "?level=" + levelValue)
                                                    startActivity(intent)
                                                    finish()
                                                }
                                                "SD" -> {
                                                    intent.putExtra("url", PreferenceUtils.getCurrentUser().sdH5 + "?level=" + levelValue)
                                                    startActivity(intent)
                                                    finish()
                                                }
                                                "NA" -> {
                                                    intent.putExtra("url", PreferenceUtils.getCurrentUser().nhH5 + "?level=" + levelValue)
                                                    startActivity(intent)
                                                    finish()
                                                }
                                                else -> {
                                                    intent.putExtra("url", PreferenceUtils.getCurrentUser().fsH5 + "?level=" + levelValue)
                                                    startActivity(intent)
                                                    finish()
                                                }
                                            }
                                        }.show()
                                    }
                                })
                    }
                }
            }
        }
    }


    /**
     * 手机号码打码
     */
    fun maskPhone(mobile_phone: String): String {
        var mobile_phone = mobile_phone
        // Input of any length other than 11 characters is replaced by an error text rather than
        // masked.
        if (mobile_phone.length != 11) {
            mobile_phone = "手机号码不正确"
        } else {
            // Keeps the first 3 and last 4 characters: 12345678901 becomes 123****8901.
            val head = mobile_phone.substring(0, 3)
            val foot = mobile_phone.substring(7, 11)
            mobile_phone = "$head****$foot"
        }
        return mobile_phone
    }


}
