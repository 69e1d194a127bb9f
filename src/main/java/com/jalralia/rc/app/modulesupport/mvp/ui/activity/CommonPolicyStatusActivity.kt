/*
 * Shows the review status of a policy application passed in as JSON under the "data" extra,
 * reached through the ARouter path "/support/CommonPolicyStatusActivity". initData parses the
 * extra into a CommonPolicyStatus and sets the icon, message and detail lines from its status
 * code. When canSubmit is true, it also reveals a button that reopens the application screen with
 * the same data. initView only sets the title and layout, and component setup does nothing.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import kotlinx.android.synthetic.main.support_activity_common_status.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/CommonPolicyStatusActivity")
class CommonPolicyStatusActivity : StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {

        // comeFrom is read once here and forwarded unchanged to the application screen.
        val comeFrom: String? = intent.getStringExtra("comeFrom")
        val data = intent.getStringExtra("data")
        // A missing extra, or JSON that parses to null, leaves the layout's default views
        // untouched.
        data?.let {
            val info = FastJsonUtils.parseObject2(it, CommonPolicyStatus::class.java)
            info?.let {
                // The new-application button is shown only when canSubmit is true; its click
                // serialises the parsed status again, opens "/support/CommonPolicyActivity" with
                // it and comeFrom, then closes this screen.
                if (it.canSubmit) {
                    bt_new_apply.visibility = View.VISIBLE
                    RxDataToolUtils.click(bt_new_apply) {
                        ARouter.getInstance().build("/support/CommonPolicyActivity")
                            .withString("data", FastJsonUtils.toJsonString(info))
                            .withString("comeFrom", comeFrom)
                            .navigation()
                        finish()
                    }

                }
                // Status "0" is pending and "1" is approved; both show the submit time and project
                // name, plus the payment account only when bankCardTitle is non-empty. Status "2"
                // is rejected: it shows the reason in the time field and hides the project and
                // account rows. Any other code changes no views.
                when (it.status) {
                    "0" -> {
                        iv_pic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shz))
                        tv_tips.text = "您的申请已提交，正在审核中"
                        tv_time.text = "申请时间：${it.insertTime}"
                        tv_project_name.text = "申请项目：${it.policyName}"
                        tv_project_name.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(it.bankCardTitle)) {
                            tv_account.visibility = View.VISIBLE
                            tv_account.text = "收款账号：${it.bankCardTitle}"
                        }
                    }

                    "1" -> {
                        iv_pic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tg))
                        tv_tips.text = "恭喜，您的申请已经通过啦"
                        tv_time.text = "申请时间：${it.insertTime}"
                        tv_project_name.text = "申请项目：${it.policyName}"
                        tv_project_name.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(it.bankCardTitle)) {
                            tv_account.visibility = View.VISIBLE
                            tv_account.text = "收款账号：${it.bankCardTitle}"
                        }
                    }
                    "2" -> {
                        iv_pic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btg))
                        tv_tips.text = "抱歉，您的申请审核不通过"
                        tv_time.text = "原因：\n${it.reason}"
                        tv_project_name.visibility = View.GONE
                        tv_account.visibility = View.GONE
                    }
                    else -> {}
                }
            }

        }

    }

    /**
     * The toolbar title is set here, before the layout id is returned.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "申请进度"
        return R.layout.support_activity_common_status
    }
    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
