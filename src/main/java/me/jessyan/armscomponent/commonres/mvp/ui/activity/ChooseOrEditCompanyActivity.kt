/*
 * Lets the user pick a company from a list supplied by the presenter, or type a new name, and
 * returns the choice to the caller as result extras. initData asks SettingCompanyPresenter for
 * companies, and the list comes back through showCompanyList. That method builds the adapter,
 * filters it as the search box changes and wires the confirm button. selectedCompany is shared by
 * the item click, the confirm button and onBindSuccess. It is set by a click and cleared whenever
 * a new list is shown. Errors from the presenter appear in a TwoBtnDialog, and messages appear in
 * a snackbar.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.Preconditions

import kotlinx.android.synthetic.main.activity_company_setting_edit.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerSettingCompanyComponent
import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule
import me.jessyan.armscomponent.commonres.model.entity.Company
import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract
import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter
import me.jessyan.armscomponent.commonres.view.adapter.CompanyAdapter
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus

@Route(path = "/common/ChooseOrEditCompanyActivity")
class ChooseOrEditCompanyActivity : StatusActivity<SettingCompanyPresenter>(), SettingCompanyContract.View {
    companion object {
        /**
         * Returned by getRequestCode and compared against the incoming code in onActivityResult.
         */
        private val requestCode = 0x40
        fun getRequestCode(): Int = requestCode
    }

    /**
     * Null means nothing has been picked. Only a click on a list row sets it.
     */
    private var selectedCompany: Company? = null
    /**
     * Kept in a field so the text-change subscription and the filter listener reach the adapter
     * built by the latest showCompanyList.
     */
    private var adapter: CompanyAdapter? = null

    override fun showCompanyList(companies: List<Company>) {
        // A fresh list may not contain the previous pick, so the selection is dropped before the
        // rows are rebuilt.
        selectedCompany = null
        ll_result_layout.visibility = View.VISIBLE
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        // The guard keeps dividers from stacking when showCompanyList runs more than once on the
        // same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = CompanyAdapter(companies)
        recyclerView.adapter = adapter
        // Clicking a row writes its name into the search box, puts the cursor at the end and
        // records the company so confirm can return it.
        adapter!!.setOnItemClickListener { _, _, data, _ ->
            et_search_company.setText(data!!.name)
            et_search_company.setSelection(data.name.length)
            selectedCompany = data
        }
        // Each text change runs the adapter's filter with the current text. RxBinding also emits
        // the current text on subscribe, so the filter runs once straight away.
        RxTextView.textChanges(et_search_company)
                .subscribe { t: CharSequence ->
                    adapter!!.filter.filter(t)
                }
        // The adapter reports how many rows match. With zero, the tip is shown and the list
        // becomes INVISIBLE, keeping its layout space. Otherwise the tip is GONE and the list is
        // visible.
        adapter!!.onFilterListener = object : CompanyAdapter.OnFilterListener {
            override fun onFiltered(size: Int) {
                if (size == 0) {
                    tv_no_tips.visibility = View.VISIBLE
                    recyclerView.visibility = View.INVISIBLE
                } else {
                    tv_no_tips.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE

                }
            }
        }
        RxDataToolUtils.setOnClickListener(btn_confirm) {
            // A picked company is returned only when DataHelper.isEqual passes for it and the current
            // box text. Otherwise the typed text is treated as a new company.
            if (selectedCompany != null && DataHelper.isEqual(selectedCompany!!.name, et_search_company?.text.toString())) {
                // An existing company returns its name, id, region id, address and corporation
                // nature. A typed name returns only the name and companyId.
                val intent = Intent()
                intent.putExtra("company", selectedCompany?.name)
                intent.putExtra("companyId", selectedCompany?.id)
                //街道编号
                intent.putExtra("subdistrictNo", selectedCompany?.regionId)
                //公司地址
                intent.putExtra("workAddress", selectedCompany?.address)
                intent.putExtra("corporationNature", selectedCompany?.corporationNature)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // The text is trimmed, so "  Acme " is returned as "Acme". Blank input shows a
                // prompt and keeps the activity open.
                val companyName: String = et_search_company.text.toString().trim()
                if (TextUtils.isEmpty(companyName)) {
                    showMessage("请输入公司名称")
                } else {
                    val intent = Intent()
                    intent.putExtra("company", companyName)
                    // A typed name carries the string "0" in place of a real company id.
                    intent.putExtra("companyId", "0")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun showError(errorMsg: Throwable?) {
        // A dialog appears only for a non-null throwable. Its confirm action runs no code of its
        // own.
        errorMsg?.let {
            TwoBtnDialog(this)
                    .setTitle_2(it.message)
                    .confirmAction("好的") {

                    }
                    .show()
        }
    }

    override fun getToolbarBg(): Int {
        // getIntExtra yields -1 when no "color" extra was passed, and then the base toolbar
        // background is used. A color whose int value is -1 also falls back.
        val color = intent.getIntExtra("color", -1)
        return if (color != -1) color else super.getToolbarBg()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An empty string is passed as the query. The results reach this view through
        // showCompanyList or showError.
        mPresenter.loadCompanies("")
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "工作单位"
        return R.layout.activity_company_setting_edit
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ChooseOrEditCompanyActivity.requestCode) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Posts UpdateInfoEvent(false) on the default EventBus and returns only the company name. It
     * expects selectedCompany to be set.
     */
    override fun onBindSuccess() {
        showMessage("绑定成功")
        EventBus.getDefault().post(UpdateInfoEvent(false))
        val intent = Intent()
        intent.putExtra("company", selectedCompany!!.name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the module's view and injects
        // mPresenter.
        DaggerSettingCompanyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .settingCompanyModule(SettingCompanyModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun onSettingComplete() {

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }
}
