/*
 * Shows a pay-password entry screen whose next-step and customer-service links each open a
 * two-button NormalDialog built by showDialog. The next-step handler acts only when the password
 * field is blank after trimming. In that case the dialog's confirm button opens
 * SetPayPasswordActivity with type 1. Presenter output arrives through the view methods at the
 * end, which pass messages and intents to ArmsUtils or finish the activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerModifyPayPasswordComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ModifyPayPasswordModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ModifyPayPasswordPresenter
import kotlinx.android.synthetic.main.activity_modify_pay_password.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL

class ModifyPayPasswordActivity : StatusActivity<ModifyPayPasswordPresenter>(), ModifyPayPasswordContract.View {
    /**
     * Used as the Context for every showDialog call made from the click listeners.
     */
    private var activity: ModifyPayPasswordActivity = this
    /*
   * 展示对话框
   * @param context
   * @param title
   * @param message
   * @param cancel
   * @param confirm
   * @param listener
   */
    private fun showDialog(
        context: Context,
        title: String,
        message: String,
        cancel: String,
        confirm: String,
        vararg listener: OnBtnClickL
    ) {
        // Builds a two-button dialog with fixed colours; the vararg listeners are handed on in the
        // order callers list them, which matches the cancel-then-confirm button texts.
        NormalDialog(context)
            .style(1)
            .setCanceledOnTouchOutsides(false)
            .titleTextColor(Color.parseColor("#333333"))
            .title(
                title
            ).contentTextColor(Color.parseColor("#333333"))
            .content(
                message
            )
            .contentGravity(1)
            .btnNum(2)
            .btnText(cancel, confirm)
            .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#33B0F5"))
            .setOnBtnClickL(*listener)
            .show()
    }

    private fun initEvent() {

        iv_next_step.setOnClickListener {

            // Trimming makes a whitespace-only entry such as "   " count as empty; a non-blank
            // entry does nothing in this handler.
            if (edt_pay_password.text.toString().trim().isEmpty()) {
                showDialog(
                    activity,
                    " ",
                    "您还没有设置支付密码，请先设置支付密码",
                    "取消",
                    "前往设置",
                    OnBtnClickL {
                        // 取消
                    },
                    OnBtnClickL {
                        // Opens the setup screen with the "type" extra set to 1.
                        startActivity(Intent(this, SetPayPasswordActivity::class.java).putExtra("type", 1))
                    }
                )
            }
        }

        // The confirm button passes the number shown in the message to DeviceUtils.openDial.
        tv_serve.setOnClickListener {
            showDialog(
                activity,
                "提示",
                "客服热线：1234567",
                "取消",
                "呼叫",
                OnBtnClickL {
                    // 取消
                },
                OnBtnClickL {
                    DeviceUtils.openDial(this, "1234567")
                },
                OnBtnClickL {
                }
            );
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sets activity again and attaches all click listeners.
        activity = this
        initEvent()
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_pay_password
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerModifyPayPasswordComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .modifyPayPasswordModule(ModifyPayPasswordModule(this))
            .build()
            .injectModifyPayPasswordActivity(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        // Starts activities requested by the presenter through ArmsUtils.
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

}
