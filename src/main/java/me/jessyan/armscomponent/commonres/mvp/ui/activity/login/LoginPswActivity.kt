/*
 * Runs a phone-and-password login screen, with WeChat authorization as a second way in. Text
 * changes from the phone and password fields and a checkbox stream are combined into one validity
 * flag. That flag enables the login button and swaps its click handler between sending the
 * credentials to the presenter and explaining what is missing. Presenter results come back through
 * the LoginContract.View methods: showUserInfo stores the session and finishes, and
 * showWechatLogin hands off to LoginActivity. WeChat responses arrive as EventBus events in
 * onResp, which forwards the auth code to the presenter; a broadcast receiver registered during
 * setup is unregistered in onDestroy.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.ArmsUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import java.util.regex.Pattern

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerLoginComponent
import me.jessyan.armscomponent.commonres.di.module.LoginModule
import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.presenter.LoginPresenter
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.utils.WeakPasswordUtils
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.model.event.PhoneEvent
import me.jessyan.armscomponent.commonsdk.utils.KeyboardUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The View.OnClickListener side handles the three views passed to RxDataToolUtils.bindClick in
 * setupLoginWayClicks. The CompoundButton side switches password masking in onCheckedChanged.
 */
class LoginPswActivity : StatusActivity<LoginPresenter>(), LoginContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private var instance: LoginPswActivity? = null

    /**
     * Read once when the activity object is constructed, from the application component's
     * repository manager.
     */
    var repositoryManager: IRepositoryManager = BaseApplication.getInstance()
            .appComponent.repositoryManager()

    /**
     * Order matters: every findViewById below assumes the layout id returned by initView(Bundle)
     * is already in place. The validation stream in setupInputListeners must exist before any
     * click can reach the login view.
     */
    override fun initData(savedInstanceState: Bundle?) {

        instance = this;

        initView()

        setupInputListeners()

        setupLoginWayClicks()
    }

    /**
     * Returns only the layout id for the base activity to inflate; view wiring happens later in
     * initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {

        setLightStatusBar(this, true)
        title = ""
        return R.layout.activity_new_login_2022

    }

    /**
     * Builds the Dagger component from the app component plus a LoginModule bound to this view,
     * then injects this activity's fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginComponent
            .newBuilder()
            .initialize(appComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * showLoading and hideLoading call a paired start/end message; umAuthListener uses the same
     * pair around an authorization.
     */
    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Only runs on API 23 and above, where the light-status-bar flag exists. OR-ing adds just that
     * flag and AND-ing with its inverse clears just that flag, so other system UI bits stay as
     * they were. A null activity throws at the !! on API 23 and above.
     */
    fun setLightStatusBar(activity: Activity?, darkStatusBarText: Boolean) {
        if (Build.VERSION.SDK_INT >= 23) {
            val oldUi = activity!!.window.decorView.systemUiVisibility
            var newUi = oldUi
            newUi = if (darkStatusBarText) {
                // 设置状态栏黑色字体
                newUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // 恢复状态栏白色字体
                newUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            activity.window
                .decorView
                .setSystemUiVisibility(newUi)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the share SDK after the normal handling, so SDK-started screens
        // can report back to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Any Throwable from the share SDK is swallowed here so that saving state still
            // completes.
            UMShareAPI.get(this).onSaveInstanceState(outState)
        } catch (e: Throwable) {
        }
    }

    private val umAuthListener = object : UMAuthListener {

        override fun onStart(platform: SHARE_MEDIA) {
            NetUtils.sendAppMessageFour()
        }

        // Hides loading for every platform, but passes the auth map on only for WEIXIN; the
        // success toast shows for every platform.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            NetUtils.sendAppMessageFive()
            if (platform == SHARE_MEDIA.WEIXIN) {
                onWechatAuthData(data)
            }
            ArmsUtils.makeText(this@LoginPswActivity, "授权成功")

        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            NetUtils.sendAppMessageFive()
            ArmsUtils.makeText(this@LoginPswActivity, "授权失败")
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            NetUtils.sendAppMessageFive()
            ArmsUtils.makeText(this@LoginPswActivity, "授权取消")
        }
    }

    private fun initView() {
        // setupViews runs first and sets the right toolbar text's colour to bg_gauze. The block
        // below then overrides it with public_3 and adds the register click, so these values win.
        setupViews("login")

        findViewById<TextView>(R.id.toolbar_right_text).run {
            text = "注册"
            setTextColor(this@LoginPswActivity.getResources().getColor(R.color.public_3))
            setOnClickListener { v: View? ->
                ArmsUtils.startActivity(RegisterActivity::class.java)
            }
        }

        findViewById<EditText>(R.id.edt_password).run {
            // Runs after resetLoginLayout has installed a 50-character filter on the password
            // field, so whatever limit PhoneUtils.setMaxLength applies is set last.
            PhoneUtils.setMaxLength(this, 20)
        }
    }

    private fun setupViews(tag: String) {

        // iv_code_invisible being visible means the password is currently masked. A click swaps
        // the two icons and switches the field between normal text and the password variation, and
        // the next click reverses it.
        findViewById<View>(R.id.view_switch_visibility).setOnClickListener {
            if (findViewById<ImageView>(R.id.iv_code_invisible).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_code_invisible).run {
                    visibility = View.INVISIBLE
                }
                findViewById<ImageView>(R.id.iv_code_visible).run {
                    visibility = View.VISIBLE
                }
                findViewById<EditText>(R.id.edt_password).run {
                    inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
                }
            } else if (findViewById<ImageView>(R.id.iv_code_invisible).visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_code_invisible).run {
                    visibility = View.VISIBLE
                }
                findViewById<ImageView>(R.id.iv_code_visible).run {
                    visibility = View.INVISIBLE
                }
                findViewById<EditText>(R.id.edt_password).run {
                    inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }

        // Clears only the phone field; the password is left untouched.
        findViewById<View>(R.id.view_clear_num).setOnClickListener {
            findViewById<TextInputEditText>(R.id.edt_phone_num).run {
                setText("")
            }
        }

        findViewById<ImageView>(R.id.toolbar_img).run {
            visibility = View.INVISIBLE
        }

        findViewById<TextView>(R.id.toolbar_right_text).run {
            text = "注册"
            setTextColor(this@LoginPswActivity.getResources().getColor(R.color.bg_gauze))
        }


        // Resets the eye icons to the masked state, matching the password input type that
        // resetLoginLayout sets a few lines later.
        resetVisibilityIcons()

        setupToolbarTitle(tag)

        resetLoginLayout(tag)


        // 显示传入的用户名
        val username = intent.getStringExtra("username")
        // A username passed in the launch intent goes through the same path as a PhoneEvent: it
        // fills the phone field and moves focus to the password.
        if (username != null && !TextUtils.isEmpty(username)) {
            onGetUserName(PhoneEvent(username))
        }

        val sp = SpannableStringBuilder()
        val label = "我已阅读并同意《示例应用用户协议》与《示例应用隐私政策》"
        val labelTarget1 = "《示例应用用户协议》"
        // Span bounds come from indexOf on the label itself, so each target string must appear
        // verbatim in label. For the first target, which starts at index 7 and is 10 characters
        // long, the span covers 7 to 17.
        var labelStartIndex = label.indexOf(labelTarget1)
        val labelEndIndex = labelStartIndex + labelTarget1.length
        sp.append(label)
        /**
         * 设置富文本点击事件
         */
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                val content_url = Uri.parse("https://app.example/h5/view/protocol/UserAgreementUI")
                intent.setData(content_url)
                startActivity(intent)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                //设置文本的颜色
                textPaint.color = getColor(R.color.colorHomeTabRed)
                //超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
                textPaint.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the link. Both spans
        // share one builder, and the builder is set on tv_policy only after both are attached.
        sp.setSpan(clickableSpan, labelStartIndex, labelEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val labelTarget2 = "《示例应用隐私政策》"
        // labelStartIndex is reused for the second target; labelEndIndex2 is derived from the new
        // start, so the first span's bounds are unaffected.
        labelStartIndex = label.indexOf(labelTarget2)
        val labelEndIndex2 = labelStartIndex + labelTarget2.length

        /**
         * 设置富文本点击事件
         */
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                val content_url = Uri.parse("https://app.example/h5/view/protocol/PrivacyPolicyUI")
                intent.setData(content_url)
                startActivity(intent)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                //设置文本的颜色
                textPaint.color = getColor(R.color.colorHomeTabRed)
                //超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
                textPaint.isUnderlineText = false
            }
        }
        sp.setSpan(clickableSpan2, labelStartIndex, labelEndIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_policy).setText(sp)
        /**
         * 开始响应点击事件
         */
        findViewById<TextView>(R.id.tv_policy).setMovementMethod(LinkMovementMethod.getInstance())


    }


    /**
     * Puts the form in password-login mode: clears the password, shows the login-way row, the
     * forgot-password link and the code row, labels the button, and masks the password with a
     * 50-character filter.
     */
    private fun resetLoginLayout(tag: String) {
        findViewById<TextInputEditText>(R.id.edt_phone_num).run {
            PhoneUtils.setMaxLength(this, 20)
        }
        findViewById<EditText>(R.id.edt_password).run {
            setText("")
        }
        findViewById<EditText>(R.id.edt_password).run {
            setText("")
        }

        findViewById<RelativeLayout>(R.id.rl_login_way).run {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_login).run {
            text = "登录"
        }
        findViewById<TextView>(R.id.tv_forget_password).run {
            visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.rl_code).run {
            visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.edt_password).run {
            hint = "请输入登录密码"
            inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        }
    }

    /**
     * "login" keeps the right toolbar text visible and labelled for registration, while "register"
     * and "resetPassword" hide it. Any other tag leaves the title untouched and the right text
     * visible.
     */
    private fun setupToolbarTitle(tag: String) {
        findViewById<TextView>(R.id.toolbar_right_text).run {
            visibility = View.VISIBLE
        }
        when (tag) {
            "login" -> {
                findViewById<TextView>(R.id.public_toolbar_title).run {
                    text = "登录"
                }
                findViewById<TextView>(R.id.toolbar_right_text).run {
                    text = "注册"
                }
            }
            "register" -> {
                findViewById<TextView>(R.id.public_toolbar_title).run {
                    text = "注册"
                }
                findViewById<TextView>(R.id.toolbar_right_text).run {
                    visibility = View.GONE
                }
            }
            "resetPassword" -> {
                findViewById<TextView>(R.id.public_toolbar_title).run {
                    text = "设置新密码"
                }
                findViewById<TextView>(R.id.toolbar_right_text).run {
                    visibility = View.GONE
                }
            }
        }
    }


    private fun setupLoginWayClicks() {
        // All three views route to this activity's onClick, which dispatches on the view id.
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.iv_login_way), this)
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_forget_password), this)
        RxDataToolUtils.bindClick(findViewById<ImageView>(R.id.iv_wechat_login), this)
    }

    private var phoneFlowable: Flowable<CharSequence>? = null
    private var passwordFlowable: Flowable<CharSequence>? = null
    /**
     * Becomes true when the phone and password pass validation, whatever the checkbox state; it is
     * written on each emission of the combined stream.
     */
    private var loginEnabled = false
    private fun setupInputListeners() {
        // textChanges emits the field's current text when subscribed and then one value per edit;
        // LATEST keeps only the newest value if the consumer lags behind.
        phoneFlowable = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.edt_phone_num)).toFlowable(BackpressureStrategy.LATEST)
        passwordFlowable = RxTextView.textChanges(findViewById<EditText>(R.id.edt_password)).toFlowable(BackpressureStrategy.LATEST)

        // A PublishSubject has no starting value, so combineLatest stays silent until the first
        // onNext, even though both text streams have already emitted.
        checkboxSubject = PublishSubject.create()
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener{ _, isChecked->
            checkboxSubject?.onNext(isChecked);
        }
        setupLoginValidation()
        // Must come after setupLoginValidation has subscribed; a PublishSubject drops values sent
        // with no subscriber. Sending false here produces the first combined emission, so the
        // button starts in its disabled state.
        checkboxSubject?.onNext(false);
        registerWxReceiver();
    }

    private var wxApi : IWXAPI? = null
    private var wxReceiver : BroadcastReceiver? = null
    private fun registerWxReceiver() {
        // The receiver below registers the app id again whenever the refresh broadcast arrives.
        // wxApi is also what onClick uses to send the auth request.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true)
        wxApi?.registerApp(wxAppId)
        wxReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                wxApi?.registerApp(wxAppId)
            }
        }
        registerReceiver(wxReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    // *******************登录处理****************************
    // EVENT: 账号密码登录触发
    private fun setupLoginValidation() {
        // Emits once all three streams have a value, and again on every later change of any of
        // them. The result is true only when the phone is valid, the password is valid and the
        // checkbox view is checked.
        Flowable.combineLatest(
            phoneFlowable!!, passwordFlowable!!, checkboxSubject!!.toFlowable(BackpressureStrategy.LATEST)
        ) { phone: CharSequence, password: CharSequence, checkboxChecked: Boolean ->
            val str = phone.toString()
            // Trims characters at or below a space from both ends before checking the length. For
            // example, " 12345678901 " ends with startIndex 1 and endIndex 11, an 11-character
            // substring, so phoneValid is true.
            var startIndex = 0
            var endIndex = str.length - 1
            var startFound = false
            // 去除首尾空白字符
            while (startIndex <= endIndex) {
                // Comparing with ' ' treats the space and all control characters as blank.
                val dontMeetCriteria = str[if (!startFound) startIndex else endIndex] <= ' '
                if (!startFound) {
                    if (!dontMeetCriteria) startFound = true else startIndex++
                } else {
                    if (!dontMeetCriteria) break else endIndex--
                }
            }
            val phoneValid = str.subSequence(startIndex, endIndex + 1).toString().length == 11
            val passwordLen = password.length
            // Counts how many classes appear in the password: digit, ASCII letter and listed
            // symbol, one point each. "abcd1234" scores 2 and "abcdefgh" scores 1.
            val passwordScore =
                (if (Pattern.matches(
                        ".*\\d+.*",
                        password
                    )
                ) 1 else 0) + (if (Pattern.matches(
                        ".*[a-zA-Z]+.*",
                        password
                    )
                ) 1 else 0) + (if (Pattern.matches(
                        ".*[~!@#\$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*",
                        password
                    )
                ) 1 else 0)
            // Needs a length of 8 to 20 and at least two classes. "abcd1234" (8 chars, score 2)
            // passes, and any 21-character password fails.
            val passwordValid = passwordLen >= 8 &&
                    passwordScore >= 2 &&
                    passwordLen >= 8 && passwordLen <= 20

            loginEnabled = phoneValid && passwordValid
            phoneValid && passwordValid && findViewById<CheckBox>(R.id.checkbox).isChecked
        }.subscribe { valid: Boolean? ->
            val phone = findViewById<TextInputEditText>(R.id.edt_phone_num).text.toString().replace(" ", "")
            val password = findViewById<EditText>(R.id.edt_password).text.toString().replace(" ", "")
            // Each emission installs a fresh click listener on view_login. tv_login's enabled
            // state only mirrors the result; the taps are handled on view_login.
            if (valid!!) {
                findViewById<TextView>(R.id.tv_login).run {
                    isEnabled = true
                }
                findViewById<View>(R.id.view_login).setOnClickListener {
                    KeyboardUtils.hideKeyboard(this)
                    // blockingGet waits for the weak-password check's single result before
                    // choosing between showing the warning and calling loginWithPassword.
                    if(WeakPasswordUtils.isWeakPassword(this, password).blockingGet()!!) {
                        ArmsUtils.makeText(this, "当前密码安全性较低，推荐使用验证码登录或修改密码后再重新登录")
                    }else {
                        mPresenter.loginWithPassword(phone, password)
                    }

                }

            } else {
                findViewById<TextView>(R.id.tv_login).run {
                    isEnabled = false
                }
                findViewById<View>(R.id.view_login).setOnClickListener {
                    KeyboardUtils.hideKeyboard(this)


                    // Checks are tried in order: the agreement checkbox first, then a phone
                    // shorter than 11 characters after removing spaces, and otherwise the password
                    // is blamed with a shake. With the box ticked and a 12-digit phone, the
                    // password message is shown.
                    if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                        ArmsUtils.snackbarText("请勾选已阅读并同意《示例应用用户协议》与《示例应用隐私政策》")
                    } else if (TextUtils.isEmpty(phone) || phone.length < 11) {
                        ArmsUtils.snackbarText("请输入11位手机号码")
                    } else {
                        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
                        findViewById<EditText>(R.id.edt_password).startAnimation(shakeAnimation)

                        ArmsUtils.snackbarText("请输入8-20位密码，包含至少一个大小写字母、特殊符号")
                    }

                }
            }
        }
    }

    // 勾选框状态流
    var checkboxSubject: PublishSubject<Boolean>? = null

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // Opens the other login screen and finishes this one, so back does not return here.
            R.id.iv_login_way -> ArmsUtils.startActivity(
                LoginActivity::class.java
            ).also {
                finish()
            }
            R.id.tv_forget_password -> {
                ArmsUtils.startActivity(ForgotPasswordActivity::class.java)
            }
            R.id.iv_wechat_login -> {
                // WeChat login is also gated on the agreement checkbox, and installation is
                // checked through the share SDK before any request is sent.
                if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                    ArmsUtils.snackbarText("请勾选已阅读并同意《示例应用用户协议》与《示例应用隐私政策》")
                } else {

                    val installed = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
                    if (installed) {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        // If wxApi has not been created, the safe call sends nothing. The response
                        // comes back later as a BaseResp event handled by onResp.
                        wxApi?.sendReq(req)
                    } else {
                        ArmsUtils.snackbarText("您未安装微信应用")
                    }
                }

            }
        }
    }

    fun onWechatAuthData(data: Map<String, String>) {
        // 授权数据不做处理
    }

    override fun showUserInfo(info: UserInfoPo?) {
        // A null info does nothing and the screen stays open.
        if (info != null) {
            // An empty lastLoginTime is taken as a first login and sets the isfirstLogin
            // preference before the rest of the session data is saved.
            if (TextUtils.isEmpty(info.lastLoginTime))
            //第一次登陆
                PreferenceUtils.putBooleanValue("isfirstLogin", true)

            PreferenceUtils.saveUserInfo(info)
            PreferenceUtils.saveToken(info.token)
            PreferenceUtils.saveRefreshToken(info.refreshToken)

            PreferenceUtils.saveReqTime(info.reqtime.toString())
            // Announces the login on the EventBus and returns RESULT_OK to the caller before
            // closing.
            EventBus.getDefault().post(LoginEvent(true))
            setResult(Activity.RESULT_OK)
            finish()

        }
    }

    override fun showWechatLogin(entity: WechatLoginEntity?) {
        if (entity != null) {
            // Serializes the entity to JSON so LoginActivity can read it from the "data" extra;
            // this activity stays open underneath.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("data", JSON.toJSONString(entity))
            intent.putExtra("isWechatLogin", true)
            startActivity(intent)
        }
    }

    @Subscriber
    fun onResp(resp: BaseResp){
        // The cast yields null for any BaseResp that is not an auth response, so only a successful
        // SendAuth.Resp passes its code on to loginWithWechat.
        var resp : SendAuth.Resp? = resp as? SendAuth.Resp
        if(resp != null && resp?.errCode == BaseResp.ErrCode.ERR_OK) {
            val code = resp.code
            mPresenter.loginWithWechat(code)
        }
    }

    @Subscriber
    fun onGetUserName(phoneEvent: PhoneEvent) {
        val username = phoneEvent.phone
        if (!TextUtils.isEmpty(username)) {
            findViewById<TextInputEditText>(R.id.edt_phone_num).run {
                ViewUtils.setTextWithCursorAtEnd(this, username!!)
            }
            findViewById<EditText>(R.id.edt_password).run {
                requestFocus()
            }

        }
    }

    private fun resetVisibilityIcons() {
        findViewById<ImageView>(R.id.iv_code_invisible).run {
            visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_code_visible).run {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Initialized when the object is constructed, so it already holds its value when
     * registerWxReceiver runs from initData, even though it is declared further down.
     */
    private val wxAppId = "YOUR_WECHAT_APP_ID"

    /**
     * Swaps between plain and masked display without changing the input type. The selection is
     * then moved to the end of the text so the cursor stays after the last character.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            findViewById<EditText>(R.id.edt_password).run {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        } else {
            findViewById<EditText>(R.id.edt_password).run {
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        findViewById<EditText>(R.id.edt_password).run {
            setSelection(length())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registerWxReceiver has created the receiver. Failures from
        // releasing the share SDK are swallowed.
        wxReceiver?.let { unregisterReceiver(it) }
        try {
            UMShareAPI.get(this).release()
        } catch (_: Throwable) {}
    }


}
