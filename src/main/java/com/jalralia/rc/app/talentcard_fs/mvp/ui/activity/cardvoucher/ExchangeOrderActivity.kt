/*
 * Shows a confirmation screen for exchanging a gift voucher. The voucher's items arrive as JSON in
 * the launching intent and fill a list, while the presenter supplies the user's saved addresses
 * through showAddresses or showError. The addresses list and selectedAddress are shared by the
 * header block and the chooser dialog, so picking a row in the dialog changes what the exchange
 * button submits. Submitting needs both a selected address id and the voucher id parsed in
 * initData. The presenter's showOrderResult then opens the order detail, closes this screen and
 * posts an event.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R as ModuleSupportR
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerExchangeOrderComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ExchangeOrderModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GiftVoucherListVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ExchageOrderEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ExchangeOrderPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ExchangeGiftListAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ChooseAddressDialog

import kotlinx.android.synthetic.main.activity_exchange_order.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus

class ExchangeOrderActivity : StatusActivity<ExchangeOrderPresenter>(), ExchangeOrderContract.View {

    /**
     * Set only from the intent JSON; it stays empty when there is no "json" extra, and then
     * submitExchange never calls the presenter.
     */
    private var voucherId: String = ""

    private var adapter: ExchangeGiftListAdapter? = null

    /**
     * Address sent with the exchange. It is set from the first default address in showAddresses or
     * by a tap in the chooser dialog, and is null until one of those happens.
     */
    private var selectedAddress: GoodsDetail.AddressBean? = null

    /**
     * Passed to the chooser dialog's adapter each time the dialog opens; showAddresses clears and
     * refills this same list rather than replacing it.
     */
    private var addresses: MutableList<GoodsDetail.AddressBean> = mutableListOf()

    /**
     * Request code for the address web view; the login screen opened from openAddressEditor uses
     * RESULT_FIRST_USER + 11100 instead.
     */
    private val requestCode = 32

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerExchangeOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .exchangeOrderModule(ExchangeOrderModule(this))
                .build()
                .injectExchangeOrderActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "确认兑换订单"
        return R.layout.activity_exchange_order //设置布局id
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        initEvent()
        // The extra holds a serialized PageResult. Only the first entry of itemVos is read, so it
        // must hold at least one entry.
        val decodeJson = intent.getStringExtra("json")
        if (!TextUtils.isEmpty(decodeJson)) {
            val voucherListVo = FastJsonUtils.parseObject2(decodeJson, GiftVoucherListVo.PageResult::class.java)
            val itemVos = voucherListVo.itemVos
            val itemVo = itemVos[0]
            adapter?.updateData(itemVo.items)
            this.voucherId = voucherListVo.id
        }
        mPresenter.loadUserAddressList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so addresses added in the web view appear on return; on first
        // start it runs in addition to the load in initData.
        mPresenter.loadUserAddressList()
    }

    override fun showAddresses(addressBeans: List<GoodsDetail.AddressBean>) {
        addresses.clear()
        addresses.addAll(addressBeans)
        layout_no_address.visibility = View.GONE
        layout_address.visibility = View.VISIBLE
        // Only the first address with isDefault == 1 is selected. If every entry has isDefault 0,
        // the previous selection and header text are kept, so on first load selectedAddress stays
        // null.
        for (bean in addressBeans) {
            if (bean.isDefault == 1) {
                selectedAddress = bean
                showAddressInfo(bean)
                break
            }
        }
    }

    /**
     * Any load failure is shown as having no address, which exposes the empty-state block that
     * opens the address editor.
     */
    override fun showError(e: Throwable) {
        layout_no_address.visibility = View.VISIBLE
        layout_address.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showAddressInfo(addressBean: GoodsDetail.AddressBean?) {
        // A null bean renders each part as the text "null", because Kotlin string templates print
        // null that way.
        tv_receive_address.text = "${addressBean?.province}${addressBean?.city}${addressBean?.district}${addressBean?.detail}"
        tv_receive_name.text = "收货人：${addressBean?.person}"
        tv_receive_phone.text = addressBean?.telephone
    }

    private fun initRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerview, LinearLayoutManager(this))
        // The adapter is created once and reused if this runs again.
        if (adapter == null) {
            adapter = ExchangeGiftListAdapter(ArrayList())
        }
        recyclerview.adapter = adapter
    }

    private fun initEvent() {
        // The empty-state block opens the editor web view directly, while the filled block opens
        // the chooser dialog.
        RxDataToolUtils.setOnViewClickListener(layout_no_address) { openAddressEditor(it) }
        layout_address.setOnClickListener { showAddressChooser(it) }
        tv_exchange.setOnClickListener { submitExchange(it) }
    }

    private fun submitExchange(view: View) {
        val addressBean = this.selectedAddress
        val addressId = addressBean?.id?:""
        // Does nothing when either id is empty, for example before addresses load or when no
        // address is marked default.
        if (!TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(voucherId)) {
            mPresenter.exchangeGiftCoupon(voucherId, addressId)
        }
    }

    override fun showOrderResult(orderId: String) {
        // Same call as hideLoading, which clears the loading state before leaving.
        NetUtils.sendAppMessageFive()
        ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo", orderId).navigation(this)
        killMyself()
        EventBus.getDefault().post(ExchageOrderEvent())
    }

    /**
     * Assigned in showAddressChooser before the dialog is shown. Row clicks and openNewAddress run
     * only from inside that dialog, so they find it set.
     */
    private lateinit var addressDialog: NormalViewDialog

    /**
     * 选择地址
     */
    private fun showAddressChooser(view: View) {
        var addressAdapter = object : DefaultAdapter<GoodsDetail.AddressBean>(addresses) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_receive_address

            override fun getItemCount(): Int = mInfos.size


            override fun bindData(holder: BaseHolder<*>?, position: Int, item: GoodsDetail.AddressBean) {
                holder?.setText2(R.id.tv_receive_address, "${item.province}${item.city}${item.district}${item.detail}")
                holder?.setText2(R.id.tv_receive_name, "收货人：${item.person}")
                holder?.setText2(R.id.tv_receive_phone, item.telephone)

                // Rows are compared by id rather than by object, so the mark still matches after a
                // reload creates new bean objects.
                if(item.id == selectedAddress?.id) {
                    holder?.getView(ModuleSupportR.id.iv)?.visibility = View.VISIBLE
                } else {
                    holder?.getView(ModuleSupportR.id.iv)?.visibility = View.INVISIBLE
                }
                // A tap updates the selection and the header text, then closes the dialog without
                // reloading addresses.
                holder?.getRootView()?.setOnClickListener {
                    selectedAddress = item
                    showAddressInfo(selectedAddress)
                    try {
                        addressDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The dialog's bound view gets the label "新增地址" (add address), and its crl_pay view routes
        // to openNewAddress.
        addressDialog = ChooseAddressDialog(this, addressAdapter, BaseDialog.OnBindViewListener { view: View? ->
            (view?.findViewById<View>(R.id.tv) as TextView).text = "新增地址"
            view!!.findViewById<View>(R.id.crl_pay).setOnClickListener { openNewAddress(it) }
        }).showAnim(SlideBottomEnter()).dismissAnim(SlideBottomExit())
        addressDialog.show()
    }

    private fun openNewAddress(it: View?) {
        val addressUrl = ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose"
        var intent = Intent(this@ExchangeOrderActivity, WebViewActivity::class.java)
        intent.putExtra("url", addressUrl)
        // This path checks getCurrentUser and sends a logged-out user to login without a result
        // code.
        if (PreferenceUtils.getCurrentUser() == null) {
            UiUtils.startActivity(LoginActivity::class.java)
        } else {
            startActivityForResult(intent, requestCode)
        }
        // The dialog is dismissed in both branches, whether login or the web view was opened.
        try {
            addressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAddressEditor(view: View) {
        val addressUrl = ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose"
        var intent = Intent(this@ExchangeOrderActivity, WebViewActivity::class.java)
        intent.putExtra("url", addressUrl)
        if (!PreferenceUtils.isLoggedIn()) {
            // Login is started for result with its own code, so its result is distinct from that
            // of the address web view (32).
            startActivityForResult(Intent(this@ExchangeOrderActivity, LoginActivity::class.java), Activity.RESULT_FIRST_USER + 11100)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun showLoading() {
        // Loading state is signalled through NetUtils messages; hideLoading sends the matching
        // second message.
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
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
}
