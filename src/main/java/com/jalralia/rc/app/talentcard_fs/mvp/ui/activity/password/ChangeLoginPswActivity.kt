/*
 * Lets a signed-in user change the login password. Three checkboxes each toggle whether one
 * password field shows its text or masks it. The confirm button checks the old password, the new
 * password and the repeated password in that order, and stops at the first failure with a
 * snackbar. When all three checks pass, both passwords are MD5-hashed, AES-encrypted and
 * URL-encoded, then sent with the stored username through the repository manager. On success,
 * local preferences are cleared, a logout event is posted, and the main screen opens with the
 * login screen on top of it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.AESEncryptUtil
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.LogOutEvent
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_change_login_psw.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

class ChangeLoginPswActivity : StatusActivity<IPresenter>(), CompoundButton.OnCheckedChangeListener {

    /**
     * Read from preferences in initData and used only to choose the confirm button's background.
     */
    private var city: String = ""

    /**
     * Left empty: nothing is injected here, and the repository manager is fetched directly in
     * initData instead.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()

        btn_confirm?.setBackgroundResource(ViewUtils.getButtonBackground(city))

        cb_change_comfirm_password?.setOnCheckedChangeListener(this)
        cb_change_password?.setOnCheckedChangeListener(this)
        cb_change_new_password?.setOnCheckedChangeListener(this)

        // This must be set before the confirm button is tapped, because updatePassword passes it
        // straight to NetUtils.
        repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

        RxDataToolUtils.setViewClickListener(findViewById<View>(R.id.tv_not_remember_psw)) {
            //打开验证码界面
            openVerificationCodeActivity(it)
        }

        // Passes this activity in so that confirmChangePassword reads the three fields through it.
        RxDataToolUtils.setViewClickListener(btn_confirm) {
            confirmChangePassword(this, it)
        }
    }

    /**
     * Sets the title and returns the layout whose views the synthetic properties above refer to.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("修改登录密码")
        return R.layout.activity_change_login_psw
    }

    //CheckBox切换密码可见与不可见
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Each checkbox controls exactly one field, matched by id: checked shows the plain text,
        // unchecked restores masking.
        when (compoundButton.id) {
            R.id.cb_change_password -> {
                if (isChecked) {
                    //如果选中，显示密码
                    et_change_password?.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                } else {
                    //否则隐藏密码
                    et_change_password?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor to the end of the text after the transformation is swapped.
                et_change_password?.setSelection(et_change_password.length())
                //光标设置到最后
            }
            R.id.cb_change_new_password -> {
                if (isChecked) {
                    //如果选中，显示密码
                    et_change_new_password?.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                } else {
                    //否则隐藏密码
                    et_change_new_password?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                }
                et_change_new_password?.setSelection(et_change_new_password.length())
            //光标设置到最后
            }
            R.id.cb_change_comfirm_password -> {
                if (isChecked) {
                    //如果选中，显示密码
                    et_change_verify_password?.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                } else {
                    //否则隐藏密码
                    et_change_verify_password?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                }
                et_change_verify_password?.setSelection(et_change_verify_password.length())
            }
        }
    }

    //打开验证码界面
    private fun openVerificationCodeActivity(view: View) {
        ArmsUtils.startActivity(VerificationCodeModifyPwdActivity::class.java)
    }

    /**
     * 点击确认修改
     *
     * @param activity
     * @param view
     */
    private fun confirmChangePassword(activity: ChangeLoginPswActivity, view: View) {
        // Each value is trimmed, so leading and trailing spaces are neither validated nor sent.
        val oldPsw = activity.et_change_password?.text.toString().trim()
        val newPsw = activity.et_change_new_password?.text.toString().trim()
        val newPswAgain = activity.et_change_verify_password?.text.toString().trim()

        // Only the first failing check shows its message, and nothing is sent. For example, a
        // valid old password with a new password of "abc" fails checkNewPaw, so the match with the
        // repeated entry is never tested.
        if (!UiUtils.checkPaw(oldPsw)) {
            UiUtils.snackbarText("原密码长度为8-20位字符,包含数字和字母")
            return
        }
        if (!UiUtils.checkNewPaw(activity, newPsw)) {
            UiUtils.snackbarText("新密码长度为8-20位字符,包含至少一个大小写字母、特殊符号")
            return
        }
        if (!DataHelper.isEqual(newPsw, newPswAgain)) {
            UiUtils.snackbarText("两次输入密码不一致")
            return
        }
        activity.updatePassword(oldPsw, newPsw)
    }

    /**
     * Null until initData assigns it from the application component.
     */
    private var repositoryManager: IRepositoryManager? = null

    /**
     * 密码修改
     *
     * @param oldPassword
     * @param newPassword
     */
    private fun updatePassword(oldPassword: String, newPassword: String) {
        // Read once and used twice: it is sent in the request map, and it is passed to the login
        // screen on success.
        val username = PreferenceUtils.getUsername2()

        val map = HashMap<String, String>()
        map["username"] = username

        // Old and new passwords go through the same pipeline (MD5, then AES with the same key,
        // then URL encoding), so the server receives both in the same form.
        try {
            var tempString = oldPassword
            tempString = ArmsUtils.encodeToMD5(tempString)

            tempString = AESEncryptUtil.encrypt(tempString, "AES_KEY_PLACEHOLDER")
            // URL-encoded as UTF-8 so the encrypted string can be sent as a request parameter.
            map["oldPsw"] = URLEncoder.encode(tempString, "UTF-8")

            tempString = newPassword
            tempString = ArmsUtils.encodeToMD5(tempString)

            tempString = AESEncryptUtil.encrypt(tempString, "AES_KEY_PLACEHOLDER")
            map["newPsw"] = URLEncoder.encode(tempString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // The subscription ends when the activity is destroyed, and results arrive on the main
        // thread because every callback touches the UI.
        NetUtils.getRequestForTSpring(repositoryManager, ApiConfiguration.Method.UPDATE_PASSWORD, map, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(baseJson: BaseJson<*>) {
                        // Any emitted response is handled as success here. Stored preferences are
                        // wiped first, and only then does the logout event go out.
                        PreferenceUtils.clearAll()
                        //删除Jpush Alias
                        ActivityUtils.clearJpush()
                        //发送EB -> 用户退出
                        EventBus.getDefault().post(LogOutEvent())
                        //返回至首页
                        UiUtils.startActivity(MainActivity::class.java)
                        //打开登录
                        val intent = Intent(BaseApplication.getInstance().appComponent
                                .appManager().getCurrentActivity(), LoginActivity::class.java)
                        // The username was captured before clearAll ran, so it is still available
                        // to prefill the login screen.
                        intent.putExtra("username", username)
                        // Login is started after MainActivity so that it opens above the main
                        // screen. Its intent uses the current foreground activity as context.
                        UiUtils.startActivity(intent)
                        ArmsUtils.snackbarText("密码修改成功")
                    }

                    // Shows the error's message. Any exception thrown while showing the snackbar
                    // is caught and printed, so this failure path does not throw further.
                    override fun onError(e: Throwable) {
                        try {
                            UiUtils.snackbarText(e.message)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }

                    override fun onComplete() {

                    }
                })
    }

}
