/*
 * Verifies the account holder with a six-digit payment password before moving on to
 * ChangePhoneNewActivity. initData first checks the stored user's pay status. When that status
 * equals "201", it shows a notice that cannot be cancelled and returns without wiring any buttons.
 * Otherwise the next button sends the password to ChangePhoneOldPresenter, which answers through
 * the contract callbacks. showLoading3 marks the password as wrong, and onSubmitSuccess opens the
 * new-number screen and closes this one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerChangePhoneOldComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_modify_phone_psw.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class ModifyPhonePswActivity : StatusActivity<ChangePhoneOldPresenter>(), ChangePhoneOldContract.View {

    private var countdownSeconds = 0
    private var defaultCountdown = 0
    private var context: Context? = null
    private var countdownSubscription: Disposable? = null
    /**
     * Ensures showLoading3 attaches its TextWatcher only once; without it, every wrong password
     * would add another watcher to et_psw.
     */
    private var errorWatcherAdded = false
    var isPasswordSet = false
    var verifyCode: VerifyCode? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        this.setTitle("修改绑定手机")
        return R.layout.activity_modify_phone_psw
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChangePhoneOldComponent.builder()
            .appComponent(appComponent)
            .changePhoneOldModule(ChangePhoneOldModule(this))
            .build()
            .injectModifyPhonePswActivity(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val currentUser = PreferenceUtils.getCurrentUser()
        // Pay status "201" is handled as "no payment password set". The dialog cannot be dismissed
        // by back or by touching outside, only by its button. The early return leaves btn_next and
        // tv_serve without handlers.
        if (DataHelper.isEqual(currentUser?.getPayStatus(), "201")) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("您未设置支付密码，暂无法自助修改手机号码。")
            builder.setPositiveButton("确定"
            ) { dialog, which -> dialog.dismiss() }
            builder.setCancelable(false)
            builder.create().show()
            return
        }

        RxDataToolUtils.throttledClick(btn_next) { v ->
            val password = findViewById<EditText>(R.id.et_psw).getText().toString()
            // Only the length is validated locally, so any six characters, e.g. "abc123", still
            // reach checkPassword; the presenter decides whether it matches.
            if (password.length != 6) {
                showMessage("请输入6位支付密码")
                return@throttledClick
            }

            mPresenter.checkPassword(password)
        }
        // Listeners are passed positionally as cancel, call, dismiss; only the call listener has a
        // body.
        tv_serve.setOnClickListener { v: View ->
            showTwoButtonDialog(
                this,
                "提示",
                "客服热线：0000-00000000",
                "取消",
                "呼叫",
                OnBtnClickL { onCancelClick() },
                OnBtnClickL { callServiceNumber() },
                OnBtnClickL { onDismissClick() }
            )
        }
    }
    /**
     * Opens the dialer with the same hotline number the dialog displays.
     */
    private fun callServiceNumber() {
        DeviceUtils.openDial(this, "0000-00000000")
    }

    private fun onCancelClick() {

    }
    private fun onDismissClick() {

    }
    /**
     * Same styling as the two-button dialog, but with a single blue button and the listeners
     * forwarded in order.
     */
    private fun showOneButtonDialog(context: Context, title: String, message: String, button: String, vararg listeners: OnBtnClickL) {
        val dialog: NormalDialog = NormalDialog(context)
        dialog
            .style(1)
            .setCanceledOnTouchOutsides(true)
            .titleTextColor(Color.parseColor("#333333"))
            .title(title)
            .contentTextColor(Color.parseColor("#333333"))
            .content(message)
            .contentGravity(1)
            .btnNum(1)
            .btnText(button)
            .btnTextColor(Color.parseColor("#33B0F5"))
            .setOnBtnClickL(*listeners)
        dialog.show()
    }
    /**
     * Two-button NormalDialog with fixed colours, grey left and blue right; the vararg listeners
     * are spread into setOnBtnClickL in the order received.
     */
    private fun showTwoButtonDialog(context: Context, title: String, message: String, left: String, right: String, vararg listeners: OnBtnClickL) {
        val dialog: NormalDialog = NormalDialog(context)
        dialog
            .style(1)
            .setCanceledOnTouchOutsides(true)
            .titleTextColor(Color.parseColor("#333333"))
            .title(title)
            .contentTextColor(Color.parseColor("#333333"))
            .content(message)
            .contentGravity(1)
            .btnNum(2)
            .btnText(left, right)
            .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#33B0F5"))
            .setOnBtnClickL(*listeners)
        dialog.show()
    }
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Wrong-password callback: makes tv_error visible, then attaches at most one watcher that
     * hides it again.
     */
    override fun showLoading3() {
        //密码错误
        findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
        if (errorWatcherAdded) return
        errorWatcherAdded = true
        findViewById<EditText>(R.id.et_psw).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so 0 means a pure deletion. The
                // error disappears when the user deletes text, not while typing new digits.
                if (count == 0) {
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun showVerifyCode(t: VerifyCode) {
        this.verifyCode = t
    }

    /**
     * Success callback: confirms with a snackbar, starts ChangePhoneNewActivity and finishes this
     * screen.
     */
    override fun onSubmitSuccess() {
        showMessage("验证成功")
        ArmsUtils.startActivity(ChangePhoneNewActivity::class.java)
        finish()
    }

}
