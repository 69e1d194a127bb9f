/*
 * Screen that takes a number typed into a search field and submits it, together with an id from
 * the launching intent, through the injected presenter. setupActivityComponent reads the id and
 * builds the Dagger component, initView sets the title and returns the layout, and initData wires
 * the buttons. Loading indicators and messages requested by the presenter go to NetUtils and
 * UiUtils.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerUpdataCustomerServiceComponent
import com.jalralia.rc.app.talentcard_fs.di.module.UpdataCustomerServiceModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UpdataCustomerServicePresenter

import kotlinx.android.synthetic.main.activity_updata_customer_service.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class UpdataCustomerServiceActivity : StatusActivity<UpdataCustomerServicePresenter>(),UpdataCustomerServiceContract.View {
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to SettingCompanyActivity, whatever the request or result code.
        SettingCompanyActivity.handleActivityResult()
    }

    override fun setupActivityComponent(appComponent : AppComponent) {
        // If the extra is absent, toString() on the null value gives the text "null" instead of
        // throwing.
        id = intent.getStringExtra(idExtraKey).toString()
        DaggerUpdataCustomerServiceComponent.builder()
                .appComponent(appComponent)
                .updataCustomerServiceModule(UpdataCustomerServiceModule(this))
                .build().injectUpdataCustomerServiceActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("物流资料")
        return R.layout.activity_updata_customer_service
    }

    override fun initData(savedInstanceState : Bundle?) {
        // The scan button has no action.
        btn_scan.setOnClickListener { }
        btn_confirm.setOnClickListener {
            // An empty field shows a snackbar and sends nothing; otherwise the id and the typed
            // text go to the presenter.
            if(TextUtils.isEmpty(et_search_company.text.toString())){
                UiUtils.snackbarText("订单号不能为空")
            }else{
                mPresenter.submitExpressNo(id,et_search_company.text.toString())
            }
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var id: String


    companion object {
        /**
         * Launchers must put the id extra under this key.
         */
        val idExtraKey = "id"

    }

    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }

    override fun showMessage(message : String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }
}
