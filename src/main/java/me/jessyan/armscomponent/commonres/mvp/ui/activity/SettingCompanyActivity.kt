/*
 * Lets the user search for a company by keyword, pick one from a result list, and confirm it.
 * Keystrokes in the search field are debounced and passed to the presenter with a city key, the
 * query type and the optional JSON parameters taken from the launching intent. The presenter
 * answers through showCompanyList or showNoResult. On confirm, the page either returns the picked
 * company to its caller as result extras, or asks the presenter to save it and waits for
 * bindSuccess. The selected company lives in the company field and is checked against the search
 * text before either path runs.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.Preconditions
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_company_setting.*
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerSettingCompanyComponent
import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule
import me.jessyan.armscomponent.commonres.model.entity.Company
import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract
import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.adapter.CompanyAdapter
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 就职公司
 *
 */

@Route(path = "/common/SettingCompanyActivity")
class SettingCompanyActivity : StatusActivity<SettingCompanyPresenter>(), SettingCompanyContract.View {

    /**
     * Replaced with a new instance each time showCompanyList receives results.
     */
    private var adapter: CompanyAdapter? = null
    /**
     * Set only by a list item click and kept across later searches; both confirm paths and
     * bindSuccess read it.
     */
    private var company: Company? = null
    /**
     * Read from the intent extra, false when absent. True returns the company to the caller, false
     * saves it through the presenter.
     */
    private var isGetCompany = false
    /**
     * Parsed from the "dataParam" string extra and stays null when that extra is missing; it is
     * passed unchanged into every query.
     */
    var dataParam: JSONObject? = null
    private var queryType: String = ""
    private var cityCode: String = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingCompanyComponent.builder().appComponent(appComponent).settingCompanyModule(SettingCompanyModule(this)).
                build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("就职公司")
        return R.layout.activity_company_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        var city = ""
        // The code read here decides both the button background and the city key sent with each
        // query.
        cityCode = PreferenceUtils.getCognizanceOfCity()
        intent.getStringExtra("queryType")?.let { queryType = it }
        intent.getStringExtra("dataParam")?.let { dataParam = JSON.parseObject(it) }
        // Maps each of the six known codes to a lowercase key. Any other code leaves city as "",
        // and that value is what every query then sends.
        when (cityCode) {
            "NA" -> city = "nh"
            "GM" -> city = "gm"
            "CC" -> city = "cc"
            "SD" -> city = "sd"
            "SS" -> city = "ss"
            "FS" -> city = "fs"
        }
        btn_confirm.setBackgroundResource(ViewUtils.getButtonBackground(cityCode))

        // Must be read before the search subscription starts.
        isGetCompany = intent.getBooleanExtra("isGetCompany", false)
        // 输入停顿 500ms 后按关键字查询公司
        RxTextView.textChanges(et_search_company).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The RxBinding text stream emits the current text when subscribed, so a first
                    // query also runs 500 ms after the page opens. Picking a list item rewrites
                    // the text as well, which starts another query with the full company name.
                    mPresenter.queryCompanies(city, it.toString(), queryType, dataParam)
                }
        // Lets a title too long for its view be scrolled instead of cut off.
        tv_title.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 显示查无结果
     */
    override fun showNoResult() {
        // Only the list and the tips view change here; the result container keeps whatever
        // visibility it had.
        layout_no_auth_tips.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE
    }

    override fun showCompanyList(companies: List<Company>) {
        ll_result_layout.visibility = View.VISIBLE
        layout_no_auth_tips.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this@SettingCompanyActivity))
        // Each result calls this method again. The count check stops a second divider from
        // stacking onto the list.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(DividerItemDecoration(this@SettingCompanyActivity, DividerItemDecoration.VERTICAL))
        adapter = CompanyAdapter(companies)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener { _, _, item, _ ->
            et_search_company.setText(item.name)
            et_search_company.setSelection(item.name.length)
            company = item
        })
        // Attached again on every result; each new listener replaces the old one and still reads
        // the shared company field.
        RxDataToolUtils.setViewClickListener(btn_confirm) {
            if (company != null) {
                // A picked company only counts while the field still holds its exact name. For
                // example, after picking "A公司" and typing "x", the text "A公司x" no longer matches
                // and the prompt is shown.
                if (DataHelper.isEqual(company?.name, et_search_company?.text.toString())) {
                    //将数据重新带回去
                    if (isGetCompany) {
                        val intent = Intent()
                        intent.apply {
                            putExtra("company", company?.name)
                            putExtra("companyId", company?.id)
                            putExtra("subdistrictNo", company?.regionId)
                            putExtra("workAddress", company?.address)
                            putExtra("corporationNature", company?.corporationNature)
                            putExtra("data", FastJsonUtils.toJsonString(company))
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // The !! is reached only inside the non-null check above.
                        mPresenter.saveCompany(company!!.id, company!!.name)
                    }

                } else {
                    showMessage("请选择你的公司")
                }
            } else {
                showMessage("请选择你的公司")
            }
        }

    }

    override fun bindSuccess() {
        showMessage("绑定成功")
        // Lets other screens refresh their info. Unlike the picking path, only the name is sent
        // back to the caller.
        EventBus.getDefault().post(UpdateInfoEvent(false))
        val intent = Intent()
        intent.apply {
            // company was set before saveCompany was called, so it is not null here.
            putExtra("company", company!!.name)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * 弹窗显示错误信息
     */
    override fun showError(e: Throwable?) {
        // A null error shows nothing. The dialog's confirm action is empty, so it only shows the
        // message.
        if (e != null) {
            TwoBtnDialog(this@SettingCompanyActivity)
                    .title(e.message)
                    .confirmAction("好的") {}
                    .show()
        }
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {
        // Swaps the page content for the progress view until hideLoading shows the content again.
        stateLayout.showProgressView()
    }

    override fun hideLoading() {
        stateLayout.showContentView()
    }

    companion object {
        val REQUEST_CODE = 0x40

        /**
         * Called by a page that reuses this page's search field (the logistics page) for every result
         * it gets, with no request code, result or data: there is nothing of the result to act on.
         */
        fun handleActivityResult() {
        }
    }


}
