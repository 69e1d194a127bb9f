/*
 * Shows a coupon-collection page for one activity code taken from the launching intent. After the
 * list and pull-to-refresh are set up, onRefresh asks the presenter for the activity, and the
 * presenter answers through the View callbacks. showReceiveResult fills the item list, HTML
 * fragment, banner, contact list and share button, while the error callbacks show an error state
 * or a dialog. Tapping an item posts a ReceiveCouponEvent, which the userCoupon subscriber turns
 * into a verifyCoupon call. The coupon and qrItems fields hold the latest response, which both the
 * share button and the list adapter read.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyCarComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LocalInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReceiveQrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CarServiceUseEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReceiveCouponEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WebViewFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrCodeDialog
import kotlinx.android.synthetic.main.activity_receive_qr_activity.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ReceiveQrHomeActivity : StatusActivity<MyCarPresenter>(), MyCarContract.View , OnRefreshListener {
    /**
     * Assigned in initView, which must run before the first showReceiveResult calls
     * notifyDataSetChanged on it.
     */
    private lateinit var qrAdapter: QrAdapter
    /**
     * A new adapter is built and attached on every successful response.
     */
    private lateinit var contactAdapter: ContactAdapter
    /**
     * Only bound when initShareButton finds all four share fields present.
     */
    private lateinit var mToolbarRightTitle: TextView
    /**
     * Built on first use, then the same dialog is reused for every code shown and dismissed by
     * serviceUsed.
     */
    private val qrCodeDialog by lazy {
        QrCodeDialog(this)
    }
    /**
     * Backing list shared with qrAdapter; showReceiveResult clears and refills it in place so the
     * adapter keeps the same instance.
     */
    private val qrItems  = mutableListOf<QrItem>()
    private val codes  = mutableListOf<String>()
    /**
     * While this stays empty, onRefresh shows progress but never calls the presenter.
     */
    private var activityCode:String = ""
    /**
     * Latest response; the share click reads it when clicked, not when the listener was set.
     */
    private var coupon: ReceiveQrCoupon? = null

    /**
     * Each end callback hides the loading indicator shown in onStart and toasts the outcome.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            NetUtils.showLoading()
            LogUtils.e(this@ReceiveQrHomeActivity.TAG, "onStart $platform")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@ReceiveQrHomeActivity, "分享成功")
            LogUtils.e(this@ReceiveQrHomeActivity.TAG, "onResult $platform")

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@ReceiveQrHomeActivity, "分享失败")
            LogUtils.e(this@ReceiveQrHomeActivity.TAG, "onError $platform")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@ReceiveQrHomeActivity, "分享取消")
            LogUtils.e(this@ReceiveQrHomeActivity.TAG, "onCancel $platform")
        }
    }

    /**
     * TextUtils.isEmpty is true for null, so a missing coupon or any empty share field leaves the
     * toolbar text untouched. Runs on every response, replacing the click listener each time.
     */
    private fun initShareButton() {
        if (TextUtils.isEmpty(coupon?.shareUrl) || TextUtils.isEmpty(coupon?.shareTitle) || TextUtils.isEmpty(coupon?.shareContent) || TextUtils.isEmpty(coupon?.shareIcon)){
            return
        }
        mToolbarRightTitle = findViewById(R.id.toolbar_right_text)
        mToolbarRightTitle.text = "分享"
        mToolbarRightTitle.setOnClickListener {
            ShareUtils.ShareWeb(this, coupon?.shareUrl, coupon?.shareTitle, coupon?.shareContent, coupon?.shareIcon, shareListener)
        }
    }


    @SuppressLint("WrongConstant")
    private fun initView() {
        qrAdapter = QrAdapter(qrItems)

        UiUtils.configRecycleView(recyclerView, LinearLayoutManager(this))
        recyclerView.adapter = qrAdapter
        // Nested scrolling is off for both lists, so they scroll with the outer scroll view
        // instead of on their own.
        recyclerView.isNestedScrollingEnabled = false
        rv_contact.isNestedScrollingEnabled = false

        refreshLayout.setOnRefreshListener(this)
    }

    /**
     * 用户优惠券
     * */
    @Subscriber
    fun userCoupon(couponEvent: ReceiveCouponEvent) {
        // Verifies the tapped item's coupon id within the current activity.
        mPresenter.verifyCoupon(activityCode, couponEvent.coupon.id)
    }



    /**
     * Returns the layout id for the base class to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_receive_qr_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        activityCode = intent.getStringExtra("activityCode").toString()
        // initView must come first because the first response uses qrAdapter and the refresh
        // listener.
        initView()
        onRefresh(refreshLayout)
    }


    /**
     * Entry point for the first load, pull-to-refresh, error retry, a successful claim and a used
     * service.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        /**
         * 调接口获得数据然后显示数据
         */
        stateLayout.showProgressView()
        if (!TextUtils.isEmpty(activityCode)) {
            mPresenter.receiveQrCoupon(activityCode)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component that injects the presenter into this activity.
        DaggerMyCarComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .myCarModule(MyCarModule(this))
            .build()
            .injectReceiveQrHomeActivity(this)
    }

    /**
     * Left empty; loading is shown through stateLayout in onRefresh instead.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Binds each claimable item; the button posts a ReceiveCouponEvent carrying the item.
     */
    class QrAdapter(list: MutableList<QrItem>) : DefaultAdapter<QrItem>(list) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_car_service
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: BaseHolder<*>?, position: Int, item: QrItem?) {
            holder?.run {
                item?.run {
                    setText2(R.id.tv_title, item.title)
                            .setText2(R.id.tv_des, item.content)
                            .setText2(R.id.tv_bottom, "(${item.useCount}/${item.count})")
                            .loadImage(R.id.iv_cover, item.electronicIcon)
                            .setText2(R.id.tv_status, "领取")

                    RxDataToolUtils.clicks(getView(R.id.btn)) {
                        EventBus.getDefault().post(ReceiveCouponEvent(item))
                    }
                    // Holders are reused, so the button is re-enabled, given its usable color and the
                    // status text reset to "领取" on every bind before the checks below.
                    getView(R.id.btn).setEnabled(true)
                    (getView(R.id.btn) as CustomRelativeLayout).setNormalColor(R.color.public_colorBtnBackground)


                    // Example: useCount 2 and count 2 gives "已领取" with a grey button and white
                    // counter text "(2/2)".
                    if (item.useCount==item.count){
                        setText2(R.id.tv_status, "已领取")
                       (getView(R.id.btn) as CustomRelativeLayout).setNormalColor(R.color.public_C)
                        getTextView(R.id.tv_bottom).setTextColor(ArmsUtils.getColor(holder.getRootView().context,R.color.public_white))
                    }
                    // Checked after the claimed test, so when both hold, "已抢光" is the text left
                    // showing.
                    if (item.pulishCount == item.itemUseCount){
                        setText2(R.id.tv_status, "已抢光")
                        (getView(R.id.btn) as CustomRelativeLayout).setNormalColor(R.color.public_C)
                        getTextView(R.id.tv_bottom).setTextColor(ArmsUtils.getColor(holder.getRootView().context,R.color.public_white))
                    }

                }
            }
        }

    }
    /**
     * Binds each venue's phone and address rows with dial and map actions.
     */
    class ContactAdapter(list: List<LocalInfo>) : DefaultAdapter<LocalInfo>(list) {
        override fun getLayoutId(viewType: Int): Int {
           return R.layout.item_activity_contact
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: BaseHolder<*>?, position: Int, item: LocalInfo?) {
            holder?.run {
                item?.run {
                    // Any exception while binding is caught and dropped, leaving that row partly
                    // filled.
                    try {
                        setText2(R.id.tv_phone, "预约电话：\n${item.phone}")
                        RxDataToolUtils.clicks(getView(R.id.iv_phone)) {
                            DeviceUtils.openDial(BaseApplication.getInstance(),item.phone)
                        }
                        setText2(R.id.tv_address, "活动地点：\n${item.addressInfo}")
                        // For "a,b", location[0] is "a" and location[1] is "b"; they are passed to
                        // showLocation in reverse order, b then a.
                        val location = item.location.split(",")
                        // opens the map at this place
                        RxDataToolUtils.clicks(getView(R.id.iv_address)) {
                            // Only acts when the split gives at least two parts; the stored "lat"
                            // and "lon" preferences, or the literal defaults, are passed first.
                            if (location.size > 1) LocationUtils.showLocation(PreferenceUtils.getStringWithDefault("lat","23.069633"),PreferenceUtils.getStringWithDefault("lon","113.15629"),item.address,location[1],location[0])
                        }
                    }catch (e : Throwable){
                    }

                }
            }
        }

    }
    /**
     * 奖券
     * */
    override fun showQrCoupon(t: QrCoupon) {
    }


    /**
     * 抢优惠券
     * */
    override fun showReceiveStart() {
        // Reloads the page so the counts update, then shows a success dialog whose two buttons
        // only dismiss it.
        onRefresh(refreshLayout)
        val dialog = TwoBtnDialog(this)
        dialog.title("领取成功").confirmAction("去查看") {
            dialog.dismiss()
        }.cancelAction("返回") {
            dialog.dismiss()
        }
        dialog.show()
    }
    override fun showQrCouponError(e: Throwable) {
        stateLayout.showErrorView("出错了")
        // Both refresh animations are stopped, and the error view's action retries through
        // onRefresh.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        stateLayout.setErrorAction {
            onRefresh(refreshLayout)
        }
    }

    /**
     * 抢优惠券
     * */
    override fun showReceiveResult(t: ReceiveQrCoupon) {
        coupon = t
        qrItems.clear()
        qrItems.addAll(t.items)
        // The list's contents changed in place, so the adapter is told to redraw everything.
        qrAdapter.notifyDataSetChanged()
        // Scrolls back to the top after each reload.
        scrollView.scrollTo(0, 0)

        // The HTML fragment is replaced on every response; commitAllowingStateLoss lets the commit
        // go through even after state was saved.
        val webViewFragment =  WebViewFragment.newInstanceWithSpecialMode(t.activityHtmlContent, true, true)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, webViewFragment, webViewFragment.javaClass.simpleName)
                .commitAllowingStateLoss()

        tv_description.text = t.activityContent
        findViewById<TextView>(R.id.public_toolbar_title).text = t.activityTitle

        this.banner.run {
            // Banner images are the resourceList URLs in order; an empty list gives an empty
            // banner.
            val array = t.resourceList.map {
                it.resourceUrl
            }
            setImages(array)
            isAutoPlay(true)
            setImageLoader(GlideImageLoader())
            start()
        }

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Switches from the progress view shown by onRefresh to the content.
        stateLayout.showContentView()

        // Needs coupon, which was set at the top of this method.
        initShareButton()

        contactAdapter = ContactAdapter(t.localInfos)

        rv_contact.layoutManager = LinearLayoutManager(this)
        rv_contact.adapter = contactAdapter

        // An empty subtitle keeps whatever text the view already had.
        if (!TextUtils.isEmpty(t.activitySubTitile)) {
            tv_sub_title.text = t.activitySubTitile
        }
    }

    /**
     * 抢优惠券
     * */
    override fun showReceiveError(e: Throwable) {
        try {
            // Only HttpException opens a dialog; any other error is ignored silently.
            if (e is HttpException){
                val dialog = TwoBtnDialog(this)
                dialog.title(e.message).confirmAction("好的"){
                    dialog.dismiss()
                    // On confirm, a non-null error payload is passed as a string to
                    // ActivityUtils.handleClick with "00" and ActivityUtils.ACTIVITY.
                    if ((e as HttpException).data != null) {
                        val s = (e as HttpException).data.toString()
                        ActivityUtils.handleClick("00", ActivityUtils.ACTIVITY, s)
                    }
                }.cancelAction("返回"){
                    dialog.dismiss()
                }
                dialog.show()
            }
        }catch (e: Throwable){
        }
    }

    override fun showCouponCodes(t: MutableList<String>) {
        // An empty list shows nothing; otherwise only the first code is shown.
        if (t.isEmpty()) return
            qrCodeDialog.code = t[0]
        qrCodeDialog.show()
    }

    /**
     * 核销优惠券
     * */
    @Subscriber
    fun serviceUsed(carServiceUseEvent: CarServiceUseEvent) {
        // Closes the code dialog, reloads the page, then confirms the service was used.
        qrCodeDialog.dismiss()
        onRefresh(refreshLayout)
        val dialog = TwoBtnDialog(this)
        dialog.title("使用成功").confirmAction("好的"){
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Maps 1 to 7 to Chinese numerals; any other value gives an empty string.
     */
    fun Int.toChineseNum() : String {
        return when(this){
            1-> "一"
            2-> "二"
            3-> "三"
            4-> "四"
            5-> "五"
            6-> "六"
            7-> "七"
            else-> ""
        }
    }

}
