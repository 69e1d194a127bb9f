/*
 * Shows one goods item's detail page and hands the buyer's choices on to order confirmation. On
 * each resume, the goods id is read from the "data" extra and the presenter loads the detail. The
 * result comes back through showGoodsDetail, which fills prices, stock, banner, address and buy
 * state, then posts a ScrollEvent that startScroll answers by installing the detail
 * WebViewFragment. Quantity lives in etAmount and is kept within stock, while chosenAddress and
 * addressList hold the delivery choice. buyGoods passes all of this to GoodsConfirmActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.OneDrawable
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerGoodsInfoComponent
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ScrollEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ShowPhotoEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WebViewFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ChooseAddressDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ScoreTIpsDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow.SpecPop

import kotlinx.android.synthetic.main.activity_goods_info.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class GoodsInfoActivity : StatusActivity<GoodsInfoPresenter>(), GoodsInfoContract.View {

    /**
     * Goods id taken from the "data" intent extra in onResume, and reused by the login and retry
     * reloads.
     */
    private var dataId: String? = null
    /**
     * Last detail received from the presenter. Every click handler returns early while it is still
     * null.
     */
    var goodsDetail: GoodsDetail? = null
    private var specPop: SpecPop? = null
    var chosenAddress: GoodsDetail.AddressBean? = null
    /**
     * Last quantity accepted by the amount watcher. The watcher compares against it to stop the
     * re-entry caused by its own setText.
     */
    var currentAmount = 0
    /**
     * showGoodsDetail runs on every resume and after login, so this flag keeps the amount watcher
     * from being attached more than once.
     */
    private var amountWatcherAdded = false
    /**
     * Same list feeds the banner and the full-screen preview opened by showGoodsPhoto.
     */
    private var goodsPhotos: List<GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean>? = null
    private var webViewFragment: Fragment? = null
    private var chooseAddressDialog: ChooseAddressDialog? = null
    private var scoreTipsDialog: ScoreTIpsDialog? = null
    /**
     * Only this request code is handled in onActivityResult. A login started with loginRequestCode
     * is followed up through the LoginEvent subscriber instead.
     */
    private val addressRequestCode = 0x10
    private val loginRequestCode = 0x40

    var recommendGoodsId: String? = null
    var mallGoodsId: String? = null

    /**
     * Fills the whole page from a loaded detail. Everything runs inside try, so a failure part-way
     * is only logged and leaves the fields set before it in place.
     */
    override fun showGoodsDetail(goodsDetail: GoodsDetail) {
        try {
            stateLayout.showContentView()
            this.goodsDetail = goodsDetail
            if (goodsDetail.address != null) {
                // Replaces rather than appends, so repeated loads do not duplicate addresses.
                addressList!!.clear()
                addressList!!.addAll(this.goodsDetail!!.address)
            }
            // Prices are divided by 100 before formatting, so a sellPrice of 1999 is passed to
            // MathUtils.getPointTwo as 19.99.
            tv_money.text = MathUtils.getPointTwo(goodsDetail.goodsDetail.sellPrice.toFloat() / 100)
            tv_talent_price.text =
                    "¥ " + MathUtils.getPointTwo(goodsDetail.goodsDetail.levelPrice.toFloat() / 100)
            tv_title.text = goodsDetail.goodsDetail.title
            tv_sale_count.text = "销量：${goodsDetail.goodsDetail.salesVolume}"
            val storeCount = goodsDetail.goodsDetail.availableStoreCount

            tv_store_count.text = "库存：$storeCount"
            // The red highlight starts at a stock of 5 or fewer, so 5 triggers it and 6 does not.
            if (storeCount <= 5)
                tv_sale_count.setTextColor(Color.parseColor("#ff0000"))

            tv_describe.text = goodsDetail.goodsDetail.subTitle
            goodsPhotos = goodsDetail.goodsDetail.goodsPhotoVoList
            // The points row is left in its layout state unless the item grants more than 0
            // points.
            if (goodsDetail.goodsDetail.integral > 0) {
                crl_score.visibility = View.VISIBLE
                val score = "购买此商品可获得" + goodsDetail.goodsDetail.integral + "积分"
                tv_score.text = score
            }

            banner.setImageLoader(GlideImageLoader())

            //放置图片
            banner.setImages(goodsPhotos!!)
            banner.start()
            tv_goods_unit.text = "/" + goodsDetail.goodsDetail.itemUnit
            if (goodsDetail.address == null || goodsDetail.address.size == 0) {
                layout_no_address.visibility = View.VISIBLE
                layout_address.visibility = View.GONE
            } else {
                layout_no_address.visibility = View.GONE
                layout_address.visibility = View.VISIBLE
                // Picks the first address with isDefault == 1. If none is marked default,
                // chosenAddress keeps its earlier value and the address text is not refreshed.
                for (i in goodsDetail.address.indices) {
                    val addressBean = goodsDetail.address[i]
                    if (addressBean.isDefault == 1) {
                        chosenAddress = addressBean
                        showAddress(addressBean)
                        break
                    }
                }
            }
            if (!amountWatcherAdded) {
            amountWatcherAdded = true
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) {

                }

                override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    if (!TextUtils.isEmpty(charSequence)) {
                        // Parses the typed text, so an empty field is skipped and currentAmount
                        // keeps its previous value.
                        val number = charSequence.toString().toInt()
                        // Setting the text below fires this callback again. This check ends that
                        // second pass, because by then the text equals currentAmount.
                        if (number == currentAmount) return
                        val amount = number
                        // Clamps to stock. With 3 in stock and 7 typed, currentAmount becomes 3
                        // and the field is rewritten to "3", whose callback returns at the check
                        // above.
                        if (amount > this@GoodsInfoActivity.goodsDetail!!.goodsDetail.availableStoreCount) {
                            currentAmount = this@GoodsInfoActivity.goodsDetail!!.goodsDetail.availableStoreCount
                            UiUtils.setText(etAmount, "${this@GoodsInfoActivity.goodsDetail!!.goodsDetail.availableStoreCount}")
                        } else {
                            currentAmount = number
                            UiUtils.setText(etAmount, number.toString())
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
            }
            // The member-price row appears only when levelPrice is non-zero and below sellPrice.
            // For example, 800 against 1000 shows it, while 0 or 1000 hides it.
            if (goodsDetail.goodsDetail.levelPrice < goodsDetail.goodsDetail.sellPrice && goodsDetail.goodsDetail.levelPrice != 0.0f) {
                ll_level.visibility = View.VISIBLE
                tv_level.text = String.format("LV%s尊享价", PreferenceUtils.getVipLevel())
            } else {
                ll_level.visibility = View.GONE
            }

            // Rebound on each load, so sharing uses the most recent detail.
            iv_share.setOnClickListener { v -> shareGoods(goodsDetail, v) }

            // Status "2" greys out and disables the buy button. Any other status restores the red
            // button and enables it.
            if (this.goodsDetail?.goodsDetail?.status == "2") {
                tv_buy.setBackgroundColor(ArmsUtils.getColor(this, R.color.public_9))
                tv_buy.text = "已下架"
                tv_buy.isEnabled = false
            } else {
                tv_buy.setBackgroundResource(R.drawable.bg_button_gradient_no_corner_red)
                tv_buy.text = "立即购买"
                tv_buy.isEnabled = true
            }
            this.goodsDetail?.goodsDetail?.recommendVoList
            // Posted after goodsDetail is assigned, because startScroll reads goodsDetail!! to
            // build the detail fragment.
            EventBus.getDefault().post(ScrollEvent())
        } catch (e: Exception) {
            Logger.e(e, "")
        }

    }

    /**
     * initView wires the click handlers once. loadGoodsIds records a recommend browse when both
     * ids are present. Loading the detail itself waits for onResume.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        loadGoodsIds()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("商品详情")
        return R.layout.activity_goods_info
    }

    /**
     * Falls back to the "add address" prompt when a load fails.
     */
    override fun showError(e: Throwable) {
        layout_no_address.visibility = View.VISIBLE
        layout_address.visibility = View.GONE
    }

    /**
     * Called after an address list reload, for example on return from the address page. It
     * replaces addressList and shows the first default entry.
     */
    override fun showAddresses(addressBeans: List<GoodsDetail.AddressBean>) {
        addressList!!.clear()
        addressList!!.addAll(addressBeans)
        layout_no_address.visibility = View.GONE
        layout_address.visibility = View.VISIBLE
        for (i in addressBeans.indices) {
            val addressBean = addressBeans[i]
            if (addressBean.isDefault == 1) {
                chosenAddress = addressBean
                showAddress(addressBean)

                break
            }
        }
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Joins province, city, district and detail with no separators into one address line.
     */
    fun showAddress(addressBean: GoodsDetail.AddressBean?) {
        tv_receive_address.text = addressBean!!.province + addressBean.city + addressBean.district + addressBean.detail
        tv_receive_name.text = "收货人：" + addressBean.person
        tv_receive_phone.text = addressBean.telephone
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * A successful return from the add-address page reloads the address list, which arrives in
     * showAddresses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == addressRequestCode) {
            mPresenter!!.loadAddressList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Reports browse time only when both recommend ids came with the intent and showResult has
     * stored a non-empty recordId.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewFragment = null
        recommendGoodsId = intent.getStringExtra("recommendGoodsId")
        mallGoodsId = intent.getStringExtra("mallGoodsId")
        if (!TextUtils.isEmpty(recommendGoodsId)
                && !TextUtils.isEmpty(mallGoodsId)
                && !TextUtils.isEmpty(recordId)
        )
            mPresenter!!.setBrowseingTime(recordId)
    }

    @Subscriber
    fun onLoginSuccess(loginEvent: LoginEvent) {
        mPresenter!!.loadGoodsDetail(dataId)
    }

    var firstResume = true
    /**
     * The progress view appears only on the first resume. Every resume reloads the detail, and the
     * screen closes if the "data" extra is missing or empty.
     */
    override fun onResume() {
        super.onResume()

        if (firstResume) {
            stateLayout.showProgressView()
            firstResume = false
        }


        dataId = intent.getStringExtra("data")

        if (!TextUtils.isEmpty(dataId)) {
            mPresenter!!.loadGoodsDetail(dataId!!)
        } else {
            finish()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGoodsInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsInfoModule(GoodsInfoModule(this))
                .build()
                .injectGoodsInfoActivity(this)
    }

    @Subscriber
    fun showGoodsPhoto(showPhotoEvent: ShowPhotoEvent) {
        if (goodsPhotos != null) {
            if (goodsPhotos!!.size > 0) {
                val images: ArrayList<ImageItem> = ArrayList()
                val goodsPhoto = showPhotoEvent.goodsIntroduce
                var position = 0
                for (i in goodsPhotos!!.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = goodsPhotos!![i].url
                    images.add(imageItem)
                    // The preview opens at the last index where DataHelper.isEqual matches the tapped
                    // photo, or at 0 when none matches.
                    if (DataHelper.isEqual(goodsPhotos!![i].id, goodsPhoto.id))
                        position = i
                }
                val intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_image_items", images)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                startActivity(intent)
            }
        }
    }

    @Subscriber
    fun startScroll(scrollEvent: ScrollEvent) {
        if (supportFragmentManager.findFragmentByTag("WebViewFragment") == null) {
            webViewFragment = WebViewFragment.newInstance(
                    goodsDetail!!.goodsDetail.detail, true,
                    goodsDetail?.goodsDetail?.recommendVoList
            )
            if (webViewFragment != null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, webViewFragment!!, "WebViewFragment")
                        .commitAllowingStateLoss()
            }
        } else {
            webViewFragment = supportFragmentManager.findFragmentByTag(
                            "WebViewFragment"
                    ) as WebViewFragment
        }
    }

    var recordId = ""
    /**
     * Keeps recordId only when data is a JSONObject whose "recordId" is a String. Anything else
     * leaves an empty string, which onDestroy treats as "no record".
     */
    override fun showResult(t: BaseJson<*>) {
        val data = t.data
        val jsonObject = if (data is JSONObject) data as JSONObject? else null
        recordId = jsonObject?.get("recordId") as? String ?: ""
    }

    override fun getToolbarBg(): Int {
        return R.drawable.toolbar_mall
    }

    /**
     * Both ids must be non-empty before the recommend browse is recorded. Either one missing skips
     * the call.
     */
    private fun loadGoodsIds() {
        recommendGoodsId = intent.getStringExtra("recommendGoodsId")
        mallGoodsId = intent.getStringExtra("mallGoodsId")
        if (!TextUtils.isEmpty(recommendGoodsId)
                && !TextUtils.isEmpty(mallGoodsId)
        )
            mPresenter!!.recordRecommendBrowse(recommendGoodsId!!, mallGoodsId!!)
    }

    /**
     * Shows the error view with a retry that reloads the same dataId. Any exception while doing so
     * is swallowed.
     */
    override fun showFailure(e: Throwable) {
        try {
            showMessage(UiUtils.handleError(e))
            stateLayout.showErrorView()
            stateLayout.setErrorAction {
                mPresenter!!.loadGoodsDetail(dataId)
            }
        } catch (ex: Exception) {

        }
    }

    private val initialFlag = 1

    /**
     * Shared with the chooser adapter and sent to GoodsConfirmActivity as JSON. showGoodsDetail
     * and showAddresses replace its contents in place.
     */
    var addressList: MutableList<GoodsDetail.AddressBean>? = mutableListOf()
    /**
     * Each share shows a loading indicator in onStart. Cancel, error and success all hide it again
     * and show a short message.
     */
    private val shareListener = object : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@GoodsInfoActivity, "分享取消")
            LogUtils.e(TAG, "onCancel $platform")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@GoodsInfoActivity, "分享失败")
            LogUtils.e(TAG, "onError $platform")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@GoodsInfoActivity, "分享成功")
            LogUtils.e(TAG, "onResult $platform")
        }

        override fun onStart(platform: SHARE_MEDIA) {
            NetUtils.showLoading()
            LogUtils.e(TAG, "onStart $platform")
        }
    }

    /**
     * Every handler wired here returns early until goodsDetail is loaded, so taps made during the
     * first load do nothing.
     */
    private fun initView() {
        layout_address.background = OneDrawable.createBgColorWithDarkMode(
                this, ContextCompat.getColor(
                this,
                R.color.colorWhite
        )
        )
        btnDecrease.setOnClickListener {
            decreaseAmount(
                    it
            )
        }
        btnIncrease.setOnClickListener {
            increaseAmount(
                    it
            )
        }
        RxDataToolUtils.clicks(layout_no_address) { openAddressPage(it) }
        RxDataToolUtils.clicks(layout_address) { showAddressChooser(it) }
        RxDataToolUtils.clicks(tv_contact) { callService(it) }
        RxDataToolUtils.clicks(tv_buy) { buyGoods(it) }
        RxDataToolUtils.clicks(crl_score) { showScoreTips(it) }

    }

    /**
     * Never goes below 1: from "1" the result would be 0, which fails the > 0 check and leaves the
     * field unchanged. Unparsable text counts as 0.
     */
    private fun decreaseAmount(view: View?) {
        if (goodsDetail == null) return
        val text = etAmount.text.toString().toIntOrNull() ?: 0
        if (text - 1 > 0) etAmount.setText("${text - 1}")
    }

    /**
     * Stops at the stock count. With 5 in stock and 5 entered, 6 is refused and a toast is shown
     * instead.
     */
    private fun increaseAmount(view: View?) {
        if (goodsDetail == null) return
        val text = etAmount.text.toString().toIntOrNull() ?: 0
        if (text + 1 <= goodsDetail!!.goodsDetail.availableStoreCount) {
            etAmount.setText("${text + 1}")
        } else
            UiUtils.makeText(this@GoodsInfoActivity, "已达库存上限")
    }

    /**
     * Logged-out users are sent to login first. Logged-in users open the add-address web page for
     * a result that triggers an address reload.
     */
    private fun openAddressPage(view: View?) {
        if (goodsDetail == null) return
        val intent = Intent(this@GoodsInfoActivity, WebViewActivity::class.java)
        intent.putExtra(
                "url",
                ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose"
        )
        if (!PreferenceUtils.isLoggedIn()) {
            startActivityForResult(Intent(this@GoodsInfoActivity, LoginActivity::class.java),
                    loginRequestCode)
        } else
            startActivityForResult(intent,
                    addressRequestCode)
    }

    /**
     * Builds a fresh adapter and dialog on each tap, listing addressList with a marker on the
     * chosen entry.
     */
    private fun showAddressChooser(view: View?) {
        if (goodsDetail == null) return
        val adapter = object : DefaultAdapter<GoodsDetail.AddressBean>(addressList) {
            override fun getItemCount(): Int {
                return mInfos.size
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_receive_address
            }

            override fun bindData(holder: BaseHolder<*>, position: Int, addressBean: GoodsDetail.AddressBean) {
                holder.setText2(
                        R.id.tv_receive_address,
                        addressBean.province + addressBean.city + addressBean.district + addressBean.detail
                ).setText2(R.id.tv_receive_name, "收货人：" + addressBean.person).setText2(
                        R.id.tv_receive_phone,
                        addressBean.telephone
                )

                if (addressBean.id === chosenAddress?.id) holder.getView(R.id.iv).visibility = View.VISIBLE else holder.getView(R.id.iv).visibility = View.INVISIBLE

                // Tapping a row makes it the chosen address, refreshes the header block and closes
                // the dialog.
                holder.rootView.setOnClickListener { view: View? ->
                    chosenAddress = addressBean
                    showAddress(chosenAddress)
                    try {
                        // chooseAddressDialog is assigned further down, before show(), so by the
                        // time a row can be tapped it refers to the open dialog.
                        chooseAddressDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Turns the dialog's bottom button into "add address", which opens the same web page as
        // openAddressPage.
        val onBindViewListener = object : BaseDialog.OnBindViewListener {
            override fun onBindView(view: View?) {
                val tv = view?.findViewById<TextView>(R.id.tv) as TextView
                tv.text = "新增地址"

                view!!.findViewById<View>(R.id.crl_pay)
                        .setOnClickListener {
                            val intent = Intent(
                                    this@GoodsInfoActivity,
                                    WebViewActivity::class.java
                            )
                            intent.putExtra(
                                    "url",
                                    ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/addressUpdateUI?type=add&listNum=0&flag=choose"
                            )
                            // This check uses getCurrentUser() rather than isLoggedIn(). The login
                            // screen is opened without a request code, and the dialog stays open
                            // in that branch.
                            if (PreferenceUtils.getCurrentUser() == null) UiUtils.startActivity(
                                    LoginActivity::class.java
                            ) else {
                                startActivityForResult(intent, addressRequestCode)
                                try {
                                    chooseAddressDialog!!.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
            }
        }

        chooseAddressDialog = ChooseAddressDialog(
                this@GoodsInfoActivity,
                adapter,
                onBindViewListener
        )
        chooseAddressDialog!!.showAnim(SlideBottomEnter())
                .dismissAnim(SlideBottomExit())
                .show()
    }

    private fun callService(view: View?) {
        if (goodsDetail == null) return
        DeviceUtils.openDial(this@GoodsInfoActivity, "010-12345678")
    }

    /**
     * Checks run in order: detail loaded, stock above 0, then login. Only after all three does it
     * read the quantity and open the confirm page.
     */
    private fun buyGoods(view: View?) {
        if (goodsDetail == null) return
        if (goodsDetail!!.goodsDetail.availableStoreCount == 0) {
            showMessage("库存不足，请稍后再买")
            return
        }

        if (!PreferenceUtils.isLoggedIn()) {
            startActivityForResult(
                    Intent(this@GoodsInfoActivity, LoginActivity::class.java),
                    loginRequestCode
            )
            return
        }

        // An empty or non-positive quantity is reset to "1" in the field and treated as 1.
        val amount: Int = if (TextUtils.isEmpty(etAmount.text) || etAmount.text.toString()
                        .trim { it <= ' ' }.toInt() <= 0
        ) {
            etAmount.setText("1")
            1
        } else
            etAmount.text.toString().trim { it <= ' ' }.toInt()
        if (amount == 0) return

        val item: GoodsDetail.GoodsDetailBean = if (this@GoodsInfoActivity.goodsDetail == null) {
            finish()
            return
        } else {
            this@GoodsInfoActivity.goodsDetail!!.goodsDetail
        }
        val goodsItems: MutableList<GoodsItem> = ArrayList()
        goodsItems.add(GoodsItem(item.id, etAmount.text.toString().trim { it <= ' ' }))
        val intent = Intent(this@GoodsInfoActivity, GoodsConfirmActivity::class.java)
        // The confirm page receives the detail, the chosen address if there is one, the address
        // list as JSON if it is non-empty, the entity type and the parsed quantity.
        intent.putExtra("data", goodsDetail)
        if (chosenAddress != null) {
            intent.putExtra("chooseAddress", chosenAddress)
        }
        if (addressList != null) {
            if (addressList!!.size > 0) {
                intent.putExtra("addressList", FastJsonUtils.toJsonString(addressList))
            }
        }
        intent.putExtra("entityType", goodsDetail?.goodsDetail?.entityType)
        intent.putExtra("num", amount)
        this@GoodsInfoActivity.startActivity(intent)
    }

    /**
     * Shares a web link built from GOODS_SHARE_URL plus the goods id, with the item's title and
     * cover. shareListener reports the outcome.
     */
    private fun shareGoods(goodsDetail: GoodsDetail, view: View) {
        ShareUtils.ShareWeb(
                this, ApiConfiguration.Domain.GOODS_SHARE_URL + "?id=" + goodsDetail.goodsDetail.id, "我在示例应用发现一个不错的商品，快来看看吧",
                goodsDetail.goodsDetail.title, goodsDetail.goodsDetail.cover, shareListener
        )
    }

    /**
     * Creates a new points-tips dialog for the current VIP level on each tap, sliding in from the
     * bottom.
     */
    private fun showScoreTips(view: View?) {
        if (goodsDetail == null) return
        scoreTipsDialog = ScoreTIpsDialog(this, PreferenceUtils.getVipLevel())
        scoreTipsDialog!!.showAnim(SlideBottomEnter())
                .dismissAnim(SlideBottomExit())
                .show()
    }
}
