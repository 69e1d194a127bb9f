/*
 * Shows the order confirmation screen for one product bought in a chosen quantity, then hands the
 * order to the presenter. initData reads the product, quantity, entity type, an optional
 * preselected address and a JSON address list from the launching intent, shows the prices, and
 * only then calls the private initView, which reads goods and entityType to wire the clicks.
 * Address changes come back through onActivityResult, then the presenter's loadAddressList, then
 * showGoodsAddresses, all sharing the address and addressList fields. The confirm button checks
 * stock, login and address, then sends the goods JSON, address id, entity type and invoiceId to
 * submitOrder; the back key and toolbar back both go through leaveDialog.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.OneDrawable
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerGoodsConfirmComponent
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsConfirmModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsConfirmPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceWriteActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ChooseAddressDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.SetSizeDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow.SpecPop

import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_goods_confirm.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult

import timber.log.Timber

/**
 * Acts as the view side of GoodsConfirmContract: the presenter calls back into showGoodsAddresses,
 * showAddressError and showOrderError, while this class forwards address reloads and order
 * submission to mPresenter.
 */
class GoodsConfirmActivity : StatusActivity<GoodsConfirmPresenter>(), GoodsConfirmContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated component with a module that holds this view, then injects this
        // activity.
        DaggerGoodsConfirmComponent
            .builder()
            .appComponent(appComponent)
            .goodsConfirmModule(GoodsConfirmModule(this))
            .build()
            .injectGoodsConfirmActivity(this)
    }

    override fun getToolbarBg(): Int {
        return R.drawable.toolbar_mall
    }

    /**
     * Sets the toolbar title ("Confirm order") and returns the layout that the synthetic view
     * fields below refer to.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("确定订单")
        return R.layout.activity_goods_confirm
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Rejects a null message before showing it as a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Only an HttpException gets a dialog; any other error is ignored. The title is the exception
     * message, "Back" only dismisses, and the confirm action drops the dialog reference and passes
     * the error's data, or an empty string when that data isn't a String, to
     * ActivityUtils.handleClick.
     */
    override fun showAddressError(e: Throwable?) {
        if (e is HttpException) {
            errorDialog = TwoBtnDialog(this).title(e.message.toString()).cancelAction("返回") {
                errorDialog?.dismiss()
            }.confirmAction("去认定") {
                errorDialog?.dismiss()
                errorDialog = null
                val skipTo: String? = e.getData() as? String
                ActivityUtils.handleClick("00", "01", skipTo ?: "")
            }.color(R.color.colorPrimary_mall)
            errorDialog?.show()
        }

    }
    /**
     * Ignores the throwable and switches the address area to the empty "add address" row.
     */
    override fun showOrderError(e: Throwable?) {
        layout_no_address.setVisibility(View.VISIBLE)
        layout_address.setVisibility(View.GONE)
    }
    var errorDialog: TwoBtnDialog? = null
    /**
     * Replaces the contents of addressList in place, so a null list leaves it empty and leaves the
     * layout untouched. The first entry with isDefault == 1 becomes the selected address; the
     * return inside forEach exits this whole method, so later defaults are never looked at.
     * Without a default, the current selection stays.
     */
    override fun showGoodsAddresses(list: List<GoodsDetail.AddressBean>?) {
        addressList.clear()
        list?.let {
            addressList.addAll(list)
            layout_no_address.setVisibility(View.GONE)
            layout_address.setVisibility(View.VISIBLE)
            list.forEach {
                if (it.isDefault == 1) {
                    address = it
                    showAddress(address)
                    return
                }
            }
        }
    }

    /**
     * Zero or negative counts are dropped without any change. Otherwise the count is stored and
     * the total is levelPrice times count divided by 100, since prices are kept in hundredths.
     */
    fun updateQuantity(num: Int) {
        if (num <= 0) {
            return
        }
        quantity = num
        tv_size.setText("X " + num)
        tv_total_amount.setText("合计：¥${MathUtils.getPointTwo(goods?.goodsDetail?.levelPrice!! * num / 100)} ")
    }

    fun getCurrentQuantity(): Int {
        return quantity
    }

    /**
     * goods is lateinit, so calling this before initData has run throws.
     */
    fun getGoodsInfo(): GoodsDetail {
        return goods
    }

    private fun showAddress(address: GoodsDetail.AddressBean?) {
        tv_receive_address.setText("${address?.province}${address?.city}${address?.district}${address?.detail}")
        tv_receive_name.setText("收货人：${address?.person}")
        tv_receive_phone.setText(address?.telephone)
    }

    lateinit var goods: GoodsDetail
    var address: GoodsDetail.AddressBean? = null
    var quantity: Int = 1
    /**
     * Marks results from the address web page, so onActivityResult can tell them apart from other
     * launches.
     */
    private val addressRequestCode = 32
    private var specPop: SpecPop? = null

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing or wrong "data" extra makes this cast throw, so the screen can't open without
        // a product. "num" defaults to 1 and "entityType" to 0, the type that needs a delivery
        // address.
        goods = intent.getSerializableExtra("data") as GoodsDetail
        quantity = intent.getIntExtra("num", 1)
        entityType = intent.getIntExtra("entityType", 0)
        intent.getSerializableExtra("chooseAddress")?.let {
            address = it as GoodsDetail.AddressBean
        }
        // A JSON address list from the intent replaces the empty list, so the address dialog works
        // before any reload.
        intent.getStringExtra("addressList")?.let {
            addressList =
                FastJsonUtils.instance.parseList(it, GoodsDetail.AddressBean::class.java)
        }

        // Unit and total prices are in hundredths and shown through MathUtils.getPointTwo. For
        // example, levelPrice 1999 with quantity 3 gives 5997 / 100f = 59.97 as the total and
        // 19.99 as the unit price.
        goods.let {
            tv_title.setText(it.goodsDetail.title)
            GlideArms.with(this)
                .load(it.goodsDetail.cover)
                .into(iv_logo)
            tv_size.setText("X " + quantity)
            tv_total_amount.setText("合计：¥${MathUtils.getPointTwo(quantity * goods?.goodsDetail?.levelPrice!! / 100f)}")
            tv_money.setText("¥${MathUtils.getPointTwo(goods?.goodsDetail?.levelPrice!! / 100f)}")
        }
        // Only entity type 0 shows an address area; any other type hides both the empty and the
        // filled rows.
        if (entityType == 0) {
            //需要收货地址的商品
            if (address == null) {
                layout_no_address.setVisibility(View.VISIBLE)
                layout_address.setVisibility(View.GONE)
            } else {
                layout_no_address.setVisibility(View.GONE)
                layout_address.setVisibility(View.VISIBLE)
                tv_receive_address.setText("${address?.province}${address?.city}${address?.district}${address?.detail}")
                tv_receive_name.setText("收货人：${address?.person}")
                tv_receive_phone.setText(address?.telephone)
            }
        } else {
            layout_no_address.setVisibility(View.GONE)
            layout_address.setVisibility(View.GONE)
        }
        // Runs last because initView reads goods.goodsDetail and entityType, which are set above.
        initView()
    }

    /**
     * Only a successful result from the address page reloads the list; the login launches with
     * code 11101 get no handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == addressRequestCode) {
            mPresenter.loadAddressList()
        }
    }
    var leaveDialog: TwoBtnDialog? = null
    /**
     * leaveDialog is dismissed only when it is on screen; otherwise the reference is kept as it
     * is.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (leaveDialog != null) {
            if (leaveDialog!!.isShowing) {
                leaveDialog?.dismiss()
                leaveDialog = null
            }
        }
    }

    /**
     * Once the "leave" action has set leaveDialog to null, or while the activity is finishing, the
     * back key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (!isFinishing) {
                    // The dialog is shown only if it exists and is not already showing. Any
                    // exception while showing it is swallowed. While the dialog exists, the key
                    // is consumed here instead of going to the default handling.
                    leaveDialog?.let {
                        if (!it.isShowing) {
                            leaveDialog?.show()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Rebuilt on each tap of the filled address row, so it must not be used before the first tap.
     */
    lateinit var chooseAddressDialog: NormalViewDialog
    var entityType: Int = 0
    var addressList: MutableList<GoodsDetail.AddressBean> = ArrayList()
    private fun initView() {
        layout_address.setBackground(OneDrawable.createBgColorWithDarkMode(this, ContextCompat.getColor(this, R.color.colorWhite)))
        layout_no_address.setBackground(OneDrawable.createBgColorWithDarkMode(this, ContextCompat.getColor(this, R.color.colorWhite)))
        // A logged-out user is sent to login (code 11101) instead of the add-address web page,
        // which reports back under addressRequestCode.
        layout_no_address.setOnClickListener {
            val intent = android.content.Intent(this, WebViewActivity::class.java)
            //type=add&listNum=0  新建地址
            intent.putExtra("url", ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose")
            if (!PreferenceUtils.isLoggedIn()) {
                val loginIntent = android.content.Intent(this, LoginActivity::class.java)
                startActivityForResult(loginIntent, 11101)
            } else {
                startActivityForResult(intent, addressRequestCode)
            }
        }
        layout_address.setOnClickListener {
            // The adapter wraps the same addressList object that showGoodsAddresses refills, so a
            // reload is seen the next time the dialog opens.
            chooseAddressDialog = ChooseAddressDialog(this, object : DefaultAdapter<GoodsDetail.AddressBean>(addressList) {
                override fun getItemCount(): Int {
                    return mInfos.size
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_receive_address
                }

                override fun bindData(holder: BaseHolder<*>, position: Int, item: GoodsDetail.AddressBean) {
                    holder.setText2(R.id.tv_receive_address, "${item?.province}${item?.city}${item?.district}${item?.detail}")
                        .setText2(R.id.tv_receive_name, "收货人：${item?.person}")
                        .setText2(R.id.tv_receive_phone, item?.telephone)
                    // The check icon marks the entry whose id equals the current selection;
                    // INVISIBLE keeps the row layout stable.
                    if (item?.id == address?.id) {
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE)
                    } else {
                        holder.getView(R.id.iv).setVisibility(View.INVISIBLE)
                    }
                    // Tapping a row makes it the selection, redraws the address block and closes
                    // the dialog; a failed dismiss is only logged.
                    holder.getRootView().setOnClickListener {
                        address = item
                        showAddress(address)
                        try {
                            chooseAddressDialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

            }, object : BaseDialog.OnBindViewListener {
                // The footer button reads "Add address". Unlike the empty-row click, it checks
                // getCurrentUser for null and starts login without waiting for a result, and the
                // dialog is closed in both cases.
                override fun onBindView(v: View) {
                    val tv = v.findViewById<TextView>(R.id.tv)
                    tv.setText("新增地址")
                    v.findViewById<View>(R.id.crl_pay)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = android.content.Intent(this@GoodsConfirmActivity, WebViewActivity::class.java)
                                intent.putExtra(
                                    "url",
                                    ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose"
                                )
                                if (PreferenceUtils.getCurrentUser() == null) {
                                    UiUtils.startActivity(LoginActivity::class.java)
                                } else {
                                    startActivityForResult(intent, addressRequestCode)
                                }
                                try {
                                    chooseAddressDialog?.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            }).showAnim(SlideBottomEnter())
                .dismissAnim(SlideBottomExit())
            chooseAddressDialog?.show()
        }
        // Opens the quantity dialog with slide-up and slide-down animations.
        tv_edit.setOnClickListener {
            SetSizeDialog(this).showAnim(SlideBottomEnter())
                .dismissAnim(SlideBottomExit()).show()
        }
        // The checks run in this order: out of stock (availableStoreCount == 0) shows a message
        // and stops before the login check, then login, then the quantity, then the address for
        // type 0.
        layout_confirm.setOnClickListener {
            goods?.let {
                if (it.goodsDetail.availableStoreCount == 0) {
                    showMessage("库存不足，请稍后再买")
                    return@setOnClickListener
                }
            }
            if (!PreferenceUtils.isLoggedIn()) {
                val loginIntent = android.content.Intent(this, LoginActivity::class.java)
                startActivityForResult(loginIntent, 11101)
                return@setOnClickListener
            }
            // A non-positive quantity is submitted as 1.
            var num = quantity
            if (num <= 0) {
                tv_size.setText("1")
                num = 1
            }
            if (entityType == 0 && address == null) {
                showMessage("请填写收货地址")
                return@setOnClickListener
            }
            // The goods go out as a JSON list holding one GoodsItem of product id and quantity
            // text. The address id is sent only for type 0, and invoiceId is the empty string when
            // no invoice was chosen.
            val arrayList = ArrayList<GoodsItem>()
            arrayList.add(GoodsItem(goods.goodsDetail.id, num.toString()))
            mPresenter.submitOrder(FastJsonUtils.instance.toJsonString(arrayList), if (entityType == 0) address?.id else null, entityType, invoiceId)
        }
        // Built once. "Think again" only dismisses; "Leave" dismisses, clears the reference and
        // finishes, which is why later back presses skip the dialog.
        if (leaveDialog == null) {
            leaveDialog = TwoBtnDialog(this)
                .title("商品真的很不错哦~\n确定要离开吗？")
                .confirmAction(
                    "再想一下"
                ) { leaveDialog?.dismiss() }
                .cancelAction("忍痛离开") {
                    leaveDialog?.dismiss()
                    leaveDialog = null
                    finish()
                }.color(R.color.colorPrimary_mall)
        }
        // The toolbar back button shows the same dialog but, unlike onKeyDown, does nothing once
        // leaveDialog is null.
        findViewById<View>(R.id.toolbar_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                leaveDialog?.let {
                    if (!it!!.isShowing) {
                        leaveDialog?.show()
                    }
                }
            }
        })
        // Only invoiceMark 0 shows the invoice row.
        if (goods.goodsDetail.invoiceMark == 0) {
            layout_open_invoice.setVisibility(View.VISIBLE)
        } else {
            layout_open_invoice.setVisibility(View.GONE)
        }
        // Starts the invoice form from the current activity the app manager tracks, passing the
        // last invoice JSON. Only results whose resultCode equals
        // InvoiceWriteActivity.getRequestCode(), whose request code is invoiceRequestCode and
        // which carry data get through. Errors are only logged.
        layout_open_invoice.setOnClickListener {
            val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), InvoiceWriteActivity::class.java)
            intent.putExtra("invoiceItem", invoiceItem)
            AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity())
                    .startForResult(intent, invoiceRequestCode)
                    .filter { it.resultCode == InvoiceWriteActivity.getRequestCode() && it.requestCode == invoiceRequestCode && it.data != null }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        invoiceItem = it.data.getStringExtra("invoiceItem").toString()
                        // A non-empty result is parsed into InvoiceAddVo to show its title and
                        // keep its id; an empty one shows "No invoice" and clears both fields.
                        if (!TextUtils.isEmpty(invoiceItem)) {
                            val data: InvoiceAddVo = FastJsonUtils.instance.parseObject2(invoiceItem, InvoiceAddVo::class.java)
                            tv_invoice_content.setText(data.invoiceTitle)
                            invoiceId = data.invoiceId
                        } else {
                            tv_invoice_content.setText("不开发票")
                            invoiceItem = ""
                            invoiceId = ""
                        }
                    }, {
                        Timber.e(it)
                    })
        }
    }

    /**
     * Request code that the AvoidOnResult filter above matches against.
     */
    private val invoiceRequestCode = 101
    /**
     * JSON of the last invoice form result, sent back to the form on the next launch.
     */
    private var invoiceItem: String = ""
    /**
     * Invoice id passed to submitOrder; empty means no invoice was chosen.
     */
    private var invoiceId: String = ""
}
