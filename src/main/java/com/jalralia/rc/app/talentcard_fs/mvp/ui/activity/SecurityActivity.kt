/*
 * Shows the account security screen: the stored username and WeChat binding state, with rows that
 * lead to phone change, login password, pay password or account cancellation. Binding goes through
 * the share SDK. A tap on arl_wechat starts getPlatformInfo with authListener, whose onComplete
 * asks for confirmation and then calls requestUserInfo. requestUserInfo posts the profile and, on
 * success, saves wechatName and unionId to preferences and redraws the binding row. If the stored
 * user already has a unionId, the same tap leads to cancelBindWechat instead; both requests need
 * repositoryManager from setupActivityComponent and are disposed on DESTROY.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.ButterKnife
import butterknife.OnClick

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.WxInfo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhoneNumActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ChangeLoginPswActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.SetPayPasswordActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.TreeMap

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 账号与安全
 */
class SecurityActivity : StatusActivity<IPresenter?>() {
    /**
     * Receives the share SDK's authorization result for getPlatformInfo; in onComplete only WEIXIN
     * results lead to a prompt, and results for other platforms do nothing.
     */
    private val authListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         * @param platform 平台类型
         */
        override fun onStart(platform: SHARE_MEDIA) {}

        /**
         * @desc 授权成功的回调
         * @param platform 平台类型
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // data is the profile map from the SDK; its screen_name is shown in the prompt, and
            // the whole map reaches requestUserInfo only if the user taps the positive button.
            if (platform == SHARE_MEDIA.WEIXIN) {
                UiUtils.makeText(context, "授权成功")
                AlertDialog.Builder(this@SecurityActivity)
                    .setTitle("提示")
                    .setMessage("是否将微信号：" + data["screen_name"].toString() + "绑定到您的人才卡账号？")
                    .setPositiveButton("绑定"
                    ) { di: DialogInterface?, i: Int -> requestUserInfo(data) }
                    .setNegativeButton("再想想"
                    ) { di: DialogInterface, i: Int -> di.dismiss() }
                    .create().show()
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台类型
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // Only a toast is shown; the binding row and the stored user stay unchanged, so the
            // user can tap again.
            UiUtils.makeText(context, "授权失败")
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台类型
         * @param action 行为序号，开发者用不上
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            UiUtils.makeText(context, "授权取消")
        }
    }

    /**
     * Set by setupActivityComponent; repositoryManager is passed to NetUtils by both the bind and
     * unbind requests, so those must not run before it is set.
     */
    private var appManager: AppManager? = null
    private var repositoryManager: IRepositoryManager? = null
    /**
     * Holds the activity itself; authListener uses it for its toasts.
     */
    private var context: Context? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        appManager = appComponent.appManager()
        repositoryManager = appComponent.repositoryManager()
        context = this
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("账号与安全")
        return R.layout.activity_security
    }

    /**
     * Builds the screen from preferences only, with no network call; the WeChat row is visible and
     * marked for unbinding exactly when the stored user's unionId is non-empty, otherwise it is
     * hidden.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val tvUsername =
            findViewById<View>(R.id.tv_username) as TextView?
        tvUsername?.text = PreferenceUtils.getUserName()

        // 绑定微信
        if (!TextUtils.isEmpty(PreferenceUtils.getCurrentUser().unionId)) {
            findViewById<LinearLayout>(R.id.ll_social_app)?.visibility = View.VISIBLE
            (findViewById<View>(R.id.tv_bind_wechar) as TextView?)?.text = "取消绑定"
            (findViewById<View>(R.id.tv_bind_wechar) as TextView?)?.setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            (findViewById<View>(R.id.tv_wechat_name) as TextView?)?.text =
                "ID：" + PreferenceUtils.getCurrentUser().wechatName
        } else {
            findViewById<LinearLayout>(R.id.ll_social_app)?.visibility = View.GONE
        }

        // The cancel row opens a web page by path rather than a native screen.
        RxDataToolUtils.setOnClickListener(
            findViewById<RelativeLayout>(R.id.rl_cancel),
            View.OnClickListener {
                H5NebulaHelper.openPage("/accountCancel/valid.html")
            })
    }

    /**
     * Reached through the binding made by ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.ll_modify_phone)
    fun onModifyPhoneClicked() {
        ArmsUtils.startActivity(ModifyPhoneNumActivity::class.java)
    }

    /**
     * One handler serves three rows, and the view id picks the branch; an id not listed here
     * matches no branch and does nothing.
     */
    @OnClick(R.id.rl_change_login, R.id.rl_pay_password, R.id.arl_wechat)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.arl_wechat -> {
                // A non-empty stored unionId means the account is already bound, so the tap offers
                // unbinding and returns before any authorization can start.
                if (!TextUtils.isEmpty(PreferenceUtils.getCurrentUser().unionId)) {
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您已绑定微信："
                                + PreferenceUtils.getCurrentUser().wechatName + ",是否取消微信绑定？")
                        .setPositiveButton("取消绑定"
                        ) { di: DialogInterface, i: Int -> cancelBindWechat() }
                        .setNegativeButton("再想想"
                        ) { di: DialogInterface, i: Int -> di.dismiss() }
                        .create().show()
                    return
                }
                // Authorization starts only when the WeChat app is installed; its result arrives
                // later at authListener, with onActivityResult forwarding it to the SDK.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(this)
                        .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
                } else {
                    UiUtils.snackbarText("您未安装微信应用")
                }
            }
            R.id.rl_pay_password -> {
                val user: UserInfoPo = PreferenceUtils.getCurrentUser()
                val intent = Intent(this, SetPayPasswordActivity::class.java)
                // A payStatus equal to "200" sends type 2 to SetPayPasswordActivity, and any other
                // value sends type 1.
                if (DataHelper.isEqual(user.payStatus, "200")) {
                    intent.putExtra("type", 2)
                } else {
                    intent.putExtra("type", 1)
                }
                startActivity(intent)
            }
            R.id.rl_change_login -> {
                UiUtils.startActivity(ChangeLoginPswActivity::class.java)
            }
        }
    }

    /**
     * Asks the server to unbind WeChat for the stored username; the loading indicator is shown
     * before the request, and errors go to the app's rxErrorHandler.
     */
    private fun cancelBindWechat() {
        NetUtils.showLoading()
        val params = TreeMap<String, String>()
        val username = PreferenceUtils.getUserName()
        params["username"] = username
        NetUtils.getRequestForTSpring(
            repositoryManager,
            ApiConfiguration.Method.UNBIND_WECHAT,
            params,
            BaseJson::class.java
        ).compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                // On success it removes the WxAuthInfo preference, opens MainActivity and shows
                // the toast on whichever activity is current at that moment.
                override fun onNext(data: BaseJson<*>) {
                    PreferenceUtils.removeValue("WxAuthInfo")
                    UiUtils.startActivity(MainActivity::class.java)
                    UiUtils.makeText(
                        BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(),
                        "解绑成功"
                    )
                }
            })
    }

    /**
     * Builds a WxInfo from the SDK keys unionid, iconurl, screen_name and gender, then sends it as
     * JSON together with the username; a key missing from the map leaves its field null.
     */
    fun requestUserInfo(data: Map<String, String>) {
        val info = WxInfo()
        info.unionid = data["unionid"]
        info.headimgurl = data["iconurl"]
        info.nickname = data["screen_name"]
        info.sex = data["gender"]
        // Without a unionid nothing is sent and no loading indicator appears, so a map lacking
        // that key ends silently.
        if (TextUtils.isEmpty(info.unionid)) {
            return
        }
        NetUtils.showLoading()
        val params = TreeMap<String, String>()
        val username = PreferenceUtils.getUserName()
        params["username"] = username
        // The TreeMap keeps params sorted by key, so username comes before wxInfo.
        params["wxInfo"] = FastJsonUtils.toJsonString(info)


        NetUtils.upDateInformation(repositoryManager, params)
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                override fun onNext(baseJson: BaseJson<*>) {
                    UiUtils.makeText(
                        BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(),
                        "绑定成功"
                    )
                    // Saving wechatName and unionId on the stored user lets initData and the
                    // arl_wechat branch treat the account as bound from then on.
                    val user =
                        PreferenceUtils.getCurrentUser()
                    user.wechatName = data["screen_name"]
                    user.unionId = data["unionid"]
                    PreferenceUtils.saveUserInfo(user)
                    // Rereads the saved user and redraws the same views that initData sets; the
                    // unionid check earlier in requestUserInfo means this condition holds after a
                    // successful save.
                    if (!TextUtils.isEmpty(PreferenceUtils.getCurrentUser().unionId)) {
                        findViewById<LinearLayout>(R.id.ll_social_app)?.visibility = View.VISIBLE
                        (findViewById<View>(R.id.tv_bind_wechar) as TextView?)?.text =
                            "取消绑定"
                        (findViewById<View>(R.id.tv_bind_wechar) as TextView?)?.setTextColor(
                            resources.getColor(
                                R.color.colorPrimary
                            )
                        )
                        (findViewById<View>(R.id.tv_wechat_name) as TextView?)?.text =
                            "ID：" + PreferenceUtils.getCurrentUser().wechatName
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share SDK so its authorization flow can finish and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connects the @OnClick methods above to their views; without this call none of those taps
        // would be handled.
        ButterKnife.bind(this)
    }
}
