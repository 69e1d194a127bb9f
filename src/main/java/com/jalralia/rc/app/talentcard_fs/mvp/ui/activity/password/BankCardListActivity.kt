/*
 * Receives the bound bank cards as a JSON string under the data extra, parses them with
 * FastJsonUtils and lists them with BankCardAdapter. Tapping a card passes it on to
 * BankCardVerifyActivity, together with the psw, code and codeId extras received here, and closes
 * this screen. No presenter or injection is set up.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import kotlinx.android.synthetic.main.activity_verify_bank_card.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

/**
 *  作用: 获取绑定的银行卡列表
 */
class BankCardListActivity : StatusActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "重置支付密码"
        return R.layout.activity_verify_bank_card
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bankListStr = intent.getStringExtra("data")
        val bankList = if (bankListStr == null) null else FastJsonUtils.parseList(bankListStr,BankCardListVo::class.java)
        val psw = intent.getStringExtra("psw")
        val code = intent.getStringExtra("code")
        val codeId = intent.getStringExtra("codeId")
        // When the data extra is absent the list is never configured and the screen stays empty.
        if (bankList!=null) {
            UiUtils.configRecycleView(recyclerView, LinearLayoutManager(this))
            val adapter = BankCardAdapter(bankList)
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener { view, position, bankCard, type ->
                openVerifyActivity(code, codeId, psw, view, position, bankCard, type)
            }
        }

    }

    /**
     * Only bankCard and the three strings are used; view, position and type come from the click
     * listener and are not read.
     */
    private fun openVerifyActivity(code: String?,codeId: String?, psw: String?, view: View?, position: Int, bankCard: BankCardListVo?, type: Int) {
        val intent = Intent(this,BankCardVerifyActivity::class.java)
        // Sent as a Serializable so BankCardVerifyActivity can read it with getSerializableExtra.
        intent.putExtra("data",bankCard)
        intent.putExtra("code",code)
        intent.putExtra("codeId",codeId)
        // psw is forwarded only when non-empty. BankCardVerifyActivity closes at once if psw, code
        // or codeId is empty, so without psw the flow stops there.
        if (!TextUtils.isEmpty(psw)) intent.putExtra("psw",psw)
        startActivity(intent)
        // Finishing removes this screen from the back stack; the verify screen also kills it by
        // class on success.
        finish()
    }
}
