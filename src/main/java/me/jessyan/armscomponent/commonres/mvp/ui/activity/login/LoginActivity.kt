/*
 * Drives a sign-in screen that logs in with a phone number and an SMS code. Text-change streams
 * from the phone and code fields, plus a checkbox subject, feed a combined rule that enables the
 * login button. The login request then goes to the injected presenter, which calls back into
 * showVerifyCode, onLoginSuccess and onLoginFailed. Side paths switch to password login, open
 * registration, or start a WeChat authorization whose result reaches onWechatAuthData. A remote
 * flag decides whether the password-login switch is shown.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerLoginFromCodeComponent
import me.jessyan.armscomponent.commonres.di.module.LoginFromCodeModule
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.presenter.LoginFromCodePresenter
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Registered under this route path so it can be opened by path through the router; the presenter
 * comes from setupActivityComponent.
 */
@Route(path = "/common/LoginActivity")
class LoginActivity : StatusActivity<LoginFromCodePresenter>(), LoginFromCodeContract.View, View.OnClickListener {

        /**
         * Set only by showVerifyCode. A non-null value means a code was requested, which both the
         * login-button rule and validateInputs(1) require; its codeId is sent with the login
         * request.
         */
        private var verifyCode: VerifyCode? = null
        /**
         * Phone digits with spaces stripped. They are captured on a get-code tap or on a tap of
         * the disabled login area. validateInputs reads this field, not the live text.
         */
        private var phoneNumber: String? = null

        /**
         * Carries each checkbox change into the login-button rule. A PublishSubject replays
         * nothing, so the initial false in setupInputStreams must be sent after
         * bindLoginButtonState subscribes; otherwise combineLatest would wait for the first tap.
         */
        var checkboxSubject:PublishSubject<Boolean>? = null
        /**
         * Text-change streams of the phone and code fields, built in setupInputStreams. RxTextView
         * emits the current text on subscribe, so these two sources have a value at once.
         */
        private var phoneFlowable: Flowable<CharSequence>? = null
        private var verifyCodeFlowable: Flowable<CharSequence>? = null

        /**
         * Taken from the application component when the activity object is constructed.
         */
        var repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        /**
         * Parsed from the launching intent's data extra in setupInputStreams when isWechatLogin is
         * true, otherwise null. It is passed along with every code login request.
         */
        var wechatLoginEntity: WechatLoginEntity? = null
    /**
     * Callbacks for the authorization started from the WeChat button. onStart sends one app
     * message, and each finishing callback (complete, error, cancel) sends another before showing
     * its toast.
     */
    private val umAuthListener: UMAuthListener =
        object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                NetUtils.sendAppMessageFour()
            }

            override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                NetUtils.sendAppMessageFive()
                // Only WeChat results are forwarded, while the success toast shows for any
                // platform.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    onWechatAuthData(map)
                }
                ArmsUtils.makeText(this@LoginActivity, "授权成功")
            }

            override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
                NetUtils.sendAppMessageFive()
                ArmsUtils.makeText(this@LoginActivity, "授权失败")
            }

            override fun onCancel(platform: SHARE_MEDIA, i: Int) {
                NetUtils.sendAppMessageFive()
                ArmsUtils.makeText(this@LoginActivity, "授权取消")
            }
        }

        /**
         * Reads the remote value for account_password_login and sets the password-login switch
         * from it. "1" hides the switch, any other non-empty value shows it, an empty value leaves
         * it as laid out, and an error shows it. Results are observed on the main thread because
         * they touch views.
         */
        private fun subscribeLoginWayVisibility() {
            NetUtils.fetchValueByKey("account_password_login")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: String) {
                            if(!TextUtils.isEmpty(t)) {
                                try {
                                    if("1" == t) {
                                        findViewById<View>(R.id.iv_login_way)?.setVisibility(View.GONE)
                                    } else {
                                        findViewById<View>(R.id.iv_login_way)?.setVisibility(View.VISIBLE)
                                    }
                                } catch (e: Exception) {
                                    findViewById<View>(R.id.iv_login_way)?.setVisibility(View.VISIBLE)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            findViewById<View>(R.id.iv_login_way)?.setVisibility(View.VISIBLE)
                        }

                        override fun onComplete() {

                        }
                    })
        }

        /**
         * Subscribed once from setupInputStreams. checkboxSubject must already exist here because
         * it is dereferenced with !!.
         */
        private fun bindLoginButtonState() {
            // Inside this lambda, phoneNumber and verifyCode are the current texts of the two
            // fields and shadow the properties; this.verifyCode is the property set by
            // showVerifyCode. The login button is enabled only when the phone text, spaces removed, is 11
            // characters and a valid mobile number, the code text is 6 characters, a code has been
            // requested, and the agreement box is ticked.
            Flowable.combineLatest(phoneFlowable, verifyCodeFlowable, checkboxSubject!!.toFlowable(BackpressureStrategy.LATEST)
            ) { phoneNumber, verifyCode, isChecked ->
                phoneNumber.toString().replace(" ", "").length == 11 && CheckFormatUtils.isMobilePhone(phoneNumber.toString().replace(" ", "")) &&
                        verifyCode.length == 6 && this.verifyCode != null && isChecked
            }.subscribe { isEnabled ->
                if (!isEnabled) {
                    // Disabled state: tapping the login area still captures the phone digits and,
                    // if the box is ticked, runs validateInputs(1), which shows the first unmet
                    // condition as a message. Each emission calls bindClick on view_login again
                    // with the handler for the new state.
                    findViewById<TextView>(R.id.tv_login).isEnabled = false
                    RxDataToolUtils.bindClick(findViewById<View>(R.id.view_login)) {
                        phoneNumber = findViewById<TextInputEditText>(R.id.edt_phone_num).getText().toString().replace(" ", "")
                        if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                            ArmsUtils.snackbarText("请勾选已阅读并同意《星河通行证用户协议》与《星河通行证用户协议》")
                        } else {
                            validateInputs(1)
                        }
                    }
                } else {
                    // Enabled state: the handler sends the presenter the stored phoneNumber
                    // property, the requested code's codeId, the code text without spaces, and the
                    // WeChat entity if there is one.
                    findViewById<TextView>(R.id.tv_login).isEnabled = true
                    RxDataToolUtils.bindClick(findViewById<View>(R.id.view_login)) {
                        // 点击登录
                        mPresenter.loginWithCode(phoneNumber, verifyCode?.codeId, findViewById<TextInputEditText>(R.id.edt_code_one).text.toString().replace(" ",""),wechatLoginEntity)
                    }
                }
            }
        }

        /**
         * Shows the code-login variant. It clears the code and password fields, labels the switch
         * for password login, hides the password row and shows the code row.
         */
        private fun showCodeLoginLayout(str: String) {
            PhoneUtils.formatPhoneInput(findViewById<TextInputEditText>(R.id.edt_phone_num)!!, 20)
            findViewById<TextInputEditText>(R.id.edt_code_one)!!.setText("")
            findViewById<EditText>(R.id.edt_password)!!.setText("")
            findViewById<TextView>(R.id.iv_login_way).setText("密码登录")
            findViewById<RelativeLayout>(R.id.rl_login_way)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_password)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_login_way)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_login)!!.text = "登录"
            findViewById<TextView>(R.id.tv_forget_password)!!.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_code)!!.visibility = View.VISIBLE
            // Caps the code field at 6 characters, the same length the login rule and
            // validateInputs(1) require.
            findViewById<TextInputEditText>(R.id.edt_code_one)!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        }

        /**
         * Routes these four views to onClick through the helper's click binding.
         */
        private fun setClickListeners() {
            RxDataToolUtils.bindClick(findViewById<TextView>(R.id.iv_login_way), this)
            RxDataToolUtils.bindClick(findViewById<TextView>(R.id.toolbar_right_text), this)
            RxDataToolUtils.bindClick(findViewById<CustomButton>(R.id.tv_getVerify_code),this)
            RxDataToolUtils.bindClick(findViewById<ImageView>(R.id.iv_wechat_login), this)
        }

        /**
         * Builds the two text streams and the checkbox subject, subscribes the login-button rule,
         * then seeds the subject with false. That seed lets the rule emit the disabled state
         * before any tap. It also reads the optional WeChat login payload from the intent with
         * fastjson.
         */
        private fun setupInputStreams() {

            phoneFlowable = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.edt_phone_num)!!).toFlowable(BackpressureStrategy.LATEST)
            verifyCodeFlowable = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.edt_code_one)!!).toFlowable(BackpressureStrategy.LATEST)
            checkboxSubject = PublishSubject.create()
            val rbLogin = findViewById<CheckBox>(R.id.checkbox)
            rbLogin.setOnCheckedChangeListener { _, isChecked ->
                checkboxSubject?.onNext(isChecked)
            }
            bindLoginButtonState()
            checkboxSubject?.onNext(false)

            // The data extra is parsed only when isWechatLogin is true; a missing extra leaves
            // wechatLoginEntity null.
            if (intent.getBooleanExtra("isWechatLogin", false)) {
                val wechatLoginDataStr = intent.getStringExtra("data")
                wechatLoginDataStr?.let {
                    wechatLoginEntity = JSON.parseObject(wechatLoginDataStr, WechatLoginEntity::class.java)
                }
            }
        }

        /**
         * Sets the toolbar title and right-hand text for each mode. Any other mode, such as
         * verifyLogin passed from initView, matches no branch, so only the first two lines apply:
         * the right text is shown and the toolbar image is gone.
         */
        private fun configureToolbar(str: String) {
            findViewById<TextView>(R.id.toolbar_right_text)!!.setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.toolbar_img)!!.setVisibility(View.GONE)
            when (str) {
                "register" -> {
                    findViewById<TextView>(R.id.public_toolbar_title)!!.setText("注册")
                    findViewById<TextView>(R.id.toolbar_right_text)!!.setVisibility(View.GONE)
                }
                "login" -> {
                    findViewById<TextView>(R.id.public_toolbar_title)!!.setText("登录")
                    findViewById<TextView>(R.id.toolbar_right_text)!!.setText("注册")
                }
                "resetPassword" -> {
                    findViewById<TextView>(R.id.public_toolbar_title)!!.setText("设置新密码")
                    findViewById<TextView>(R.id.toolbar_right_text)!!.setVisibility(View.GONE)
                }
            }
        }

        /**
         * Prepares the code-login screen: the clear button, the toolbar, a visible code row, and
         * the agreement text whose two bracketed titles become links opened with ACTION_VIEW.
         */
        private fun setupLoginLayout(str: String) {
            findViewById<View>(R.id.view_clear_num)!!.setOnClickListener {
                findViewById<TextInputEditText>(R.id.edt_phone_num)!!.setText("")
            }
            findViewById<ImageView>(R.id.toolbar_img)!!.setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.toolbar_right_text)!!.setText("注册")
            findViewById<LinearLayout>(R.id.ll_verify_code).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_password).setVisibility(View.GONE)
            showInvisibleCodeIcon()
            configureToolbar(str)
            showCodeLoginLayout(str)
            val protocolInfo = "我已阅读并同意《星河通行证用户协议》与《星河通行证隐私政策》"
            val style1 = "《星河通行证用户协议》"
            val style2 = "《星河通行证隐私政策》"
            val ps = SpannableStringBuilder()
            ps.append(protocolInfo)

            // indexOf finds where each title starts. With this text, the first title spans
            // characters 7 to 18 (a 7-character lead-in, then 11 characters including brackets).
            // The second spans 19 to 30, after the single joining character.
            val protocolIndex1 = protocolInfo.indexOf(style1)
            val protocolIndex2 = protocolInfo.indexOf(style2)

            val textClick1 = object :ClickableSpan() {
                override fun onClick(widget: View) {

                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://h5.app.example/h5/view/protocol/UserAgreementUI")
                    startActivity(intent)
                }

                // Colors the link text and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(getColor(R.color.colorHomeTabRed))
                    ds.setUnderlineText(false)
                }
            }

            val textClick2 = object :ClickableSpan() {
                override fun onClick(widget: View) {

                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://h5.app.example/h5/view/protocol/PrivacyPolicyUI")
                    startActivity(intent)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(getColor(R.color.colorHomeTabRed))
                    ds.setUnderlineText(false)
                }
            }

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            ps.setSpan(textClick1, protocolIndex1,protocolIndex1+style1.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ps.setSpan(textClick2, protocolIndex2 , protocolIndex2+style2.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tv_policy).text = ps
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            findViewById<TextView>(R.id.tv_policy).movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Starts with the hidden-code icon shown and the visible-code icon invisible.
         */
        private fun showInvisibleCodeIcon() {
            findViewById<ImageView>(R.id.iv_code_invisible)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_code_visible)!!.visibility = View.INVISIBLE
        }

        /**
         * Called by the presenter after a successful login; only the code field is cleared.
         */
        override fun onLoginSuccess() {
            findViewById<TextInputEditText>(R.id.edt_code_one)!!.setText("")
        }

        override fun hideLoading() {
        }

        /**
         * Checks the phoneNumber property, not the live field, and returns at the first failure
         * after showing its message. Type 0 (get-code tap) checks only the number; type 1 (login)
         * also needs a requested code and 6 characters in the code field. Example: "138 0013 8000"
         * is stored as 13800138000, which is 11 characters, so it passes the length check and
         * moves on to the format check.
         */
        fun validateInputs(type:Int):Boolean {
            // TextUtils.isEmpty treats both null and "" as missing, which is what lets the !!
            // below hold.
            if (TextUtils.isEmpty(phoneNumber)) {
                ArmsUtils.snackbarText("手机号不能为空")
                return false
            }
            if (phoneNumber!!.length != 11) {
                this.showMessage("请输入11位有效手机号")
                return false
            }
            if (!CheckFormatUtils.isMobilePhone(phoneNumber)) {
                ArmsUtils.snackbarText("手机号格式不正确")
                return false
            }
            if(type == 1) {
                if (verifyCode == null) {
                    this.showMessage("请获取验证码")
                    // When no code has been requested, the typed code is cleared as well.
                    findViewById<TextInputEditText>(R.id.edt_code_one)!!.setText("")
                    return false
                }
                if (findViewById<TextInputEditText>(R.id.edt_code_one).text.toString().length != 6) {
                    ArmsUtils.snackbarText("请输入6位验证码")
                    return false
                }
            }

            return true
        }

            override fun killMyself() {
                finish()
            }

            override fun launchActivity(intent: Intent) {
                Preconditions.checkNotNull(intent)
                ArmsUtils.startActivity(intent)
            }

        /**
         * Handles taps from the views bound in setClickListeners.
         */
        override fun onClick(v: View?) {
            when(v?.id){
                R.id.tv_getVerify_code -> {
                    // Refreshes phoneNumber from the field and asks the presenter for a code only
                    // when type 0 validation passes.
                    phoneNumber = findViewById<TextInputEditText>(R.id.edt_phone_num)!!.text.toString().replace(" ", "")
                    if (validateInputs(0)) {
                        mPresenter.sendVerifyCode(phoneNumber)
                    }
                }
                R.id.toolbar_right_text -> { //注册
                    ArmsUtils.startActivity(RegisterActivity::class.java)
                }
                R.id.iv_login_way -> {//密码登录
                    // Closes this screen before opening the password login screen.
                    finish()
                    ArmsUtils.startActivity(LoginPswActivity::class.java)
                }
                // Only refreshes phoneNumber; the login itself is triggered from view_login in
                // bindLoginButtonState.
                R.id.tv_login -> {
                    val phone = findViewById<TextInputEditText>(R.id.edt_phone_num)
                    phoneNumber = phone!!.text.toString().replace(" ", "")
                }
                R.id.iv_wechat_login -> {//微信登录
                    // Authorization is requested only when the WeChat app is installed, and the
                    // result arrives in umAuthListener.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener) //进行微信授权
                    } else {
                        ArmsUtils.snackbarText("您未安装微信应用")
                    }
                }
            }

        }
        override fun showLoading() {
        }

            /**
             * Builds the Dagger component from the app component and a module holding this view,
             * then injects this activity, which supplies mPresenter.
             */
            override fun setupActivityComponent(appComponent: AppComponent) {
                DaggerLoginFromCodeComponent //如找不到该类,请编译一下项目
                        .builder()
                        .appComponent(appComponent)
                        .loginFromCodeModule(LoginFromCodeModule(this))
                        .build()
                        .inject(this)
            }

        /**
         * setupInputStreams runs first, so the login-button rule is already subscribed when
         * initView's layout setup clears the code field. Click bindings are added last.
         */
        override fun initData(savedInstanceState: Bundle?) {
            setupInputStreams()
            initView()
            this.setClickListeners()
        }

            /**
             * Called by the presenter once a code is issued. Storing it satisfies the
             * code-requested condition of the login rule, and start(180) is then called on the
             * get-code button.
             */
            override fun showVerifyCode(verifyCode: VerifyCode) {
                this.verifyCode = verifyCode
                findViewById<CustomButton>(R.id.tv_getVerify_code)!!.start(180)
            }

            override fun showMessage(message: String) {
                Preconditions.checkNotNull(message)
                ArmsUtils.snackbarText(message)
            }

            /**
             * Called by the presenter when code login fails. It opens registration with the phone
             * digits, spaces removed, in the tel extra.
             */
            override fun onLoginFailed() {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                intent.putExtra("tel", findViewById<AppCompatEditText>(R.id.edt_phone_num)!!.text.toString().replace(" ",""))
                ArmsUtils.startActivity(intent)
            }

                /**
                 * Returns the layout resource for this screen and blanks the window title.
                 */
                override fun initView(savedInstanceState: Bundle?): Int {
                    setTitle("")
                    return R.layout.activity_new_login_2022
                }

        /**
         * Sets up the code-login layout, the phone field formatting, the get-code button opacity
         * and the remote switch visibility.
         */
        private fun initView() {
            setupLoginLayout("verifyLogin")
            findViewById<TextView>(R.id.toolbar_right_text).setText("注册")
            PhoneUtils.formatPhoneInput(findViewById<TextInputEditText>(R.id.edt_phone_num), 20)
            // The get-code button is drawn at full opacity only for an 11-character valid mobile
            // number, spaces removed, and at half opacity otherwise.
            RxTextView.textChanges(findViewById<TextInputEditText>(R.id.edt_phone_num)).toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { charSequence ->
                if(charSequence!=null&&charSequence.toString().replace(" ", "").length == 11&&CheckFormatUtils.isMobilePhone(charSequence.toString().replace(" ", ""))){
                    findViewById<CustomButton>(R.id.tv_getVerify_code).setAlpha(1.0f)
                } else{
                    findViewById<CustomButton>(R.id.tv_getVerify_code).setAlpha(0.5f)
                }
            }
            subscribeLoginWayVisibility()
        }

        /**
         * Receives the map of user data from a completed WeChat authorization.
         */
        fun onWechatAuthData(data: Map<String, String>) {
        }
}
