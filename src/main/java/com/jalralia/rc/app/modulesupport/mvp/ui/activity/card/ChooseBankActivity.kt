/*
 * Lets the user pick a branch bank and hands the choice back to the calling screen. It reads
 * bankId from the launching intent and asks the presenter for a list, which arrives through
 * showBankListTertiary. That callback fills bankList, which the adapter also displays, and sets
 * currentList. A debounced search box then filters currentList and swaps the result into the
 * adapter. Tapping a row sets a RESULT_OK intent carrying bank_code and bank_name, then finishes.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerChooseBankComponent
import com.jalralia.rc.app.modulesupport.di.module.ChooseBankModule
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract
import com.jalralia.rc.app.modulesupport.mvp.presenter.ChooseBankPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.ChooseBankAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_choose_bank.*
import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo.DataListBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Route(path = "/support/ChooseBankActivity")
class ChooseBankActivity : StatusActivity<ChooseBankPresenter>(), ChooseBankContract.View {

    /** 银行列表 */
    lateinit var adapter: ChooseBankAdapter
    /**
     * The adapter is built on this same list instance, so it is refilled in place rather than
     * replaced.
     */
    var bankList: MutableList<DataListBean> = ArrayList()
    /**
     * Assigned only in showBankListTertiary; filterBanks checks isInitialized so a search before
     * the data arrives yields an empty list instead of throwing.
     */
    lateinit var currentList: List<DataListBean>

    private var searchKeyword = ""

    private var pendingText = ""

    /**
     * 银行判断
     */
    private var bankId = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChooseBankComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .chooseBankModule(ChooseBankModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "选择支行"
        return R.layout.activity_choose_bank
    }

    override fun getToolbarBg(): Int {
        return com.jalralia.rc.app.modulesupport.R.color.support_colorPrimary
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        // A missing extra becomes an empty string, so the presenter never receives null here.
        bankId = intent.getStringExtra("bankId") ?: ""
        adapter = ChooseBankAdapter(bankList)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        recyclerView.adapter = adapter
        mPresenter.loadBankCodeList(bankId, "19", "237")

        // Each text change waits for 500 ms of quiet and only the latest value is kept. Typing two
        // characters quickly therefore runs one filter, 500 ms after the second keystroke, and the
        // result is applied on the main thread.
        RxTextView.textChanges(et_search)
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                //在此完成搜索过滤
                filterBanks(it.trim().toString())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //在此刷新页面
                adapter.replaceInfos(it)
            }
    }

    /**
     * 过滤数据
     */
    private fun filterBanks(searchKeyword: String): List<DataListBean> {
        val resultList = mutableListOf<DataListBean>()
        if (!::currentList.isInitialized) {
            return resultList
        }
        if (TextUtils.isEmpty(searchKeyword)) {
            resultList.addAll(currentList)
        } else {
            // bank_name takes priority, and name is checked only when bank_name is empty. An item
            // with bank_name "A" and name "B" does not match the search "B".
            val resultListTemp = currentList.filter { item ->
                if (!TextUtils.isEmpty(item.bank_name)) {
                    item.bank_name.contains(searchKeyword)
                } else if (!TextUtils.isEmpty(item.name)) {
                    item.name.contains(searchKeyword)
                } else {
                    false
                }
            }
            resultList.addAll(resultListTemp)
        }
        return resultList
    }

    override fun showBankListPrimary(dataList: List<DataListBean>) {
        //一级界面的银行列表加载
    }
    override fun showBankListSecondary(dataList: List<DataListBean>) {
        //二级界面的银行列表加载
    }

    override fun showBankListTertiary(dataList: List<DataListBean>) {
        //三级界面的银行列表加载
        if (dataList != bankList){
            bankList.clear()
            bankList.addAll(dataList)
        }
        // currentList points at bankList, so the search filter always sees the latest data.
        currentList = bankList
        adapter.replaceInfos(bankList)
        // The listener is set again each time data arrives. The caller reads the extras openBankId
        // and openBankName.
        adapter.setOnItemClickListener { _, _, item, _ ->
            val openBankId = item.bank_code
            val intent = Intent()
            intent.putExtra("openBankId", openBankId)
            intent.putExtra("openBankName", item.bank_name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Clearing the text fires textChanges, so after the debounce the filter runs with an empty
        // keyword and shows the full list.
        et_search.setText("")
        et_search.hint = "请输入支行名称"
    }



    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {

    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
