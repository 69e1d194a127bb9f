/*
 * Shows one QR-coupon activity, identified by the "activityCode" intent extra, and lets the user
 * pick a coupon from it and display its code as a QR dialog. initData builds the list and triggers
 * onRefresh, which asks the presenter to load the activity; showQrCoupon or showQrCouponError then
 * fills the screen or shows the error state. Each list row posts a UserCarCouponEvent through
 * EventBus, and userCoupon checks card binding and talent level before showing a code or querying
 * the presenter for one. A CarServiceUseEvent closes the dialog and reloads the screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyCarComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCouponItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReceiveQrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CarServiceUseEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.UserCarCouponEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.HandleIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WebViewFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrCodeDialog
import com.youth.banner.Banner
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * @Description 我的二维码
 */
class MyQrHomeActivity : StatusActivity<MyCarPresenter>(), MyCarContract.View,
    OnRefreshListener {

    /**
     * Created in initView over the same couponItems instance, so showQrCoupon must refill that
     * list in place and then notify the adapter.
     */
    private lateinit var adapter: CarServiceAdapter

    /**
     * Created on first use and shared by showCouponCodes and userCoupon, which set a code and show
     * it, and by serviceUsed, which dismisses it.
     */
    private val qrCodeDialog: QrCodeDialog by lazy { QrCodeDialog(this) }

    /**
     * Null until the first showQrCoupon. Read by the share button at click time and by the
     * userCoupon dialogs, which fall back to "该活动" while it is null.
     */
    private var qrCoupon: QrCoupon? = null

    /**
     * Assigned only inside initShareButton, and only when all four share fields are non-empty.
     */
    private lateinit var mToolbarRightTitle: TextView

    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than reassigned.
     */
    private var couponItems: MutableList<QrCouponItem> = mutableListOf()

    private var couponCodes: MutableList<String> = mutableListOf()

    /**
     * Copied from the intent in initData; onRefresh does not call the presenter while it is empty.
     */
    private var activityCode: String = ""

    /**
     * Supplies the layout that every findViewById call in this class looks up.
     */
    public override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_my_car

    /**
     * Shows the share button only when every share field of the coupon is present.
     */
    private fun initShareButton() {
        // Each field is checked in turn; if any one is null or empty, the toolbar text gets no
        // label or click handler.
        val shareUrl = this.qrCoupon?.shareUrl
        if (!TextUtils.isEmpty(shareUrl)) {
            val shareTitle = this.qrCoupon?.shareTitle
            if (!TextUtils.isEmpty(shareTitle)) {
                val shareContent = this.qrCoupon?.shareContent
                if (!TextUtils.isEmpty(shareContent)) {
                    val shareIcon = this.qrCoupon?.shareIcon
                    if (!TextUtils.isEmpty(shareIcon)) {
                        this.mToolbarRightTitle = this.findViewById<TextView>(R.id.toolbar_right_text)
                        this.mToolbarRightTitle.setText("分享")
                        this.mToolbarRightTitle.setOnClickListener {
                            // The lambda reads qrCoupon when clicked, so it shares whatever coupon
                            // the latest refresh stored.
                            ShareUtils.ShareWeb(this, this.qrCoupon?.shareUrl, this.qrCoupon?.shareTitle,
                                this.qrCoupon?.shareContent, this.qrCoupon?.shareIcon, this.shareListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before the first load, because showQrCoupon calls notifyDataSetChanged on the
     * lateinit adapter assigned here.
     */
    private fun initView() {
        this.adapter = CarServiceAdapter(this.couponItems)
        val configRecyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
        UiUtils.configRecycleView(configRecyclerView, LinearLayoutManager(this))
        val recyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setAdapter(this.adapter)
        val nestedRecyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
        nestedRecyclerView.setNestedScrollingEnabled(false)
        val refreshLayout = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Startup order: read the activity code, build the list and refresh listener, then call
     * onRefresh directly so the first load starts without a pull gesture.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val stringExtra = this.getIntent().getStringExtra("activityCode")
        this.activityCode = "${stringExtra}"
        this.initView()
        val refreshLayout = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        this.onRefresh(refreshLayout)
    }

    override fun showReceiveError(e: Throwable) {
        super.showReceiveError(e)
    }

    override fun showReceiveResult(coupon: ReceiveQrCoupon) {
        super.showReceiveResult(coupon)
    }

    /**
     * Only the first code is shown in the QR dialog; an empty list leaves the screen unchanged.
     */
    override fun showCouponCodes(t: MutableList<String>) {
        if (t.isEmpty()) {
            return
        }
        val string = t[0]
        this.qrCodeDialog.code = string
        this.qrCodeDialog.show()
    }

    /**
     * Fills the whole screen from one response. The order is: refill the list, scroll to the top,
     * replace the web content, set the texts and click handlers, start the banner, stop the
     * refresh indicators, show the content view, then set up sharing.
     */
    override fun showQrCoupon(t: QrCoupon) {
        val coupon = t
        this.qrCoupon = coupon
        this.couponItems.clear()
        val couponItems = this.couponItems
        val message = coupon.message
        couponItems.addAll(message)
        this.adapter.notifyDataSetChanged()
        val scrollView = this.findViewById<AutoScrollView>(R.id.scrollView)
        scrollView.scrollTo(0, 0)
        val webViewFragment = WebViewFragment.newInstanceWithSpecialMode(coupon.content, true, true)
        // Replace under a fixed tag means each refresh swaps the web fragment instead of stacking
        // another. Committing with state loss allowed avoids the IllegalStateException a normal
        // commit throws once state has been saved.
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, webViewFragment, "WebViewFragment").commitAllowingStateLoss()
        val tvDesc = this.findViewById<TextView>(R.id.tv_description)
        val activityIntroduction = coupon.activityIntroduction
        tvDesc.setText(activityIntroduction)
        val tvTitle = this.findViewById<TextView>(R.id.public_toolbar_title)
        val activityTitle = coupon.activityTitle
        tvTitle.setText(activityTitle)
        val tvPhone = this.findViewById<TextView>(R.id.tv_phone)
        val custel = coupon.custel
        // Phone and venue are shown under fixed Chinese labels, with a line break after each
        // label.
        tvPhone.setText("预约电话：\n${custel}")
        val tvAddress = this.findViewById<TextView>(R.id.tv_address)
        val activityVenue = coupon.activityVenue
        tvAddress.setText("活动地点：\n${activityVenue}")
        val imPhone = this.findViewById<ImageView>(R.id.iv_phone)
        RxDataToolUtils.setOnClickListener(imPhone) {
            DeviceUtils.openDial(BaseApplication.getInstance(), coupon.custel)
        }
        val ivAddress = this.findViewById<ImageView>(R.id.iv_address)
        RxDataToolUtils.setOnClickListener(ivAddress) {
            // The start point comes from the user's saved "lat"/"lon" preferences, with fixed
            // defaults when none is saved. The destination uses the coupon's own coordinates,
            // converted to strings.
            LocationUtils.showLocation(PreferenceUtils.getStringWithDefault("lat", "23.069633"),
                PreferenceUtils.getStringWithDefault("lon", "113.15629"), coupon.activityVenue,
                "${coupon.latitude}", "${coupon.longitude}")
        }
        // The images, auto-play flag and image loader are set before start(), so the banner begins
        // with this coupon's annexList.
        val banner = this.findViewById<Banner>(R.id.banner)
        val annexList = coupon.annexList
        banner.setImages(annexList)
        val banner2 = this.findViewById<Banner>(R.id.banner)
        banner2.isAutoPlay(true)
        val banner3 = this.findViewById<Banner>(R.id.banner)
        banner3.setImageLoader(GlideImageLoader())
        val banner4 = this.findViewById<Banner>(R.id.banner)
        banner4.start()
        // Both refresh and load-more are finished, so neither indicator keeps spinning whichever
        // one started the load.
        val refreshLayout = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.finishRefresh()
        val refreshLayout2 = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout2.finishLoadMore()
        val stateLayout = this.findViewById<StateLayout>(R.id.stateLayout)
        stateLayout.showContentView()
        this.initShareButton()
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
     * Shows the error view and stops both indicators. The retry action calls onRefresh again,
     * which switches back to the progress view and reloads with the same activityCode.
     */
    public override fun showQrCouponError(e: Throwable) {
        val stateLayout = this.findViewById<StateLayout>(R.id.stateLayout)
        stateLayout.showErrorView("出错了")
        val stateLayout2 = this.findViewById<StateLayout>(R.id.stateLayout)
        val refreshLayout2 = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout2.finishRefresh()
        refreshLayout2.finishLoadMore()
        stateLayout2.setErrorAction {
            val refreshLayout = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            this.onRefresh(refreshLayout)
        }
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showReceiveStart() {
        super.showReceiveStart()
    }

    /**
     * Runs both as the pull-to-refresh callback and as a direct call from initData, serviceUsed
     * and the error retry. The progress view is shown before the activityCode check.
     */
    public override fun onRefresh(refreshLayout: RefreshLayout) {
        val stateLayout = this.findViewById<StateLayout>(R.id.stateLayout)
        stateLayout.showProgressView()
        val isActivityCodeValid = !TextUtils.isEmpty(this.activityCode)
        if (isActivityCodeValid) {
            mPresenter.loadQrCoupon(this.activityCode)
        }
    }

    /**
     * Builds the Dagger component with this activity passed into MyCarModule, then injects the
     * fields, including mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        val builder = DaggerMyCarComponent.builder().appComponent(appComponent)
        val module = MyCarModule(this)
        val componentBuilder = builder.myCarModule(module)
        val component = componentBuilder.build()
        component.injectMyQrHomeActivity(this)
    }

    /**
     * After a coupon is used, the QR dialog closes, the screen reloads so the usage counts update,
     * and a one-button confirmation is shown.
     */
    @Subscriber
    public fun serviceUsed(carServiceUseEvent: CarServiceUseEvent) {
        this.qrCodeDialog.dismiss()
        val refreshLayout = this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        this.onRefresh(refreshLayout)
        val builder = TwoBtnDialog(this)
        val title = builder.title("使用成功")
        title.confirmAction("好的") { builder.dismiss() }
        builder.show()
    }

    /**
     * Handles a tap on a row's button, with three outcomes. If the coupon needs a bound card the
     * user lacks, a bind prompt is shown. If the user's level is within the coupon's range, a code
     * is shown or requested. Otherwise an upgrade prompt names the required level.
     */
    @Subscriber
    public fun userCoupon(carCouponEvent: UserCarCouponEvent) {
        val isBindCard = carCouponEvent.carCoupon.boundCardMark
        if (isBindCard && !PreferenceUtils.isBindTalentCard()) {
            val application = BaseApplication.getInstance()
            val appComponent = application.appComponent
            val appManager = appComponent.appManager()
            val topActivity = appManager.getCurrentActivity()
            // The dialog is attached to the app manager's current activity rather than to this
            // instance.
            val builder = TwoBtnDialog(topActivity)
            val carCoupon = this.qrCoupon
            val name = carCoupon?.activityTitle ?: "该活动"
            val title = builder.title("${name}是人才专属权益，请先绑定人才卡。")
            val cancelClickListener = title.cancelAction("返回") { builder.dismiss() }
            cancelClickListener.confirmAction("去绑定") {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                builder.dismiss()
            }
            builder.show()
            return
        }
        val talentLevel = PreferenceUtils.getTalentLevel2()
        // A level passes when highestObject <= level <= lowestObject, so highestObject is the
        // smaller number. For example, with highestObject 1 and lowestObject 3, level 2 passes and
        // level 4 does not.
        if (talentLevel >= carCouponEvent.carCoupon.highestObject
            && talentLevel <= carCouponEvent.carCoupon.lowestObject) {
            val item = carCouponEvent.carCoupon
            val canUseCouponCodes = item.canUseCouponCodes
            // A locally known usable code is shown at once. Without one, the presenter is asked to
            // query codes using the coupon's couponCode and this activityCode.
            if (canUseCouponCodes.isNotEmpty()) {
                val code = canUseCouponCodes[0]
                this.qrCodeDialog.code = code
                this.qrCodeDialog.show()
            } else {
                val couponCode = item.couponCode
                val activity = this.activityCode
                mPresenter.queryCouponList(couponCode, activity)
            }
            return
        }
        // Builds the level text for the prompt. Equal bounds of 2 give "二". lowestObject 4 and
        // highestObject 2 give "四-二". A value outside 1..7 becomes an empty string.
        val isSingleLevel = carCouponEvent.carCoupon.highestObject == carCouponEvent.carCoupon.lowestObject
        val level = if (isSingleLevel) {
            val highestObject = carCouponEvent.carCoupon.highestObject
            toChineseNumber(highestObject)
        } else {
            val firstText = toChineseNumber(carCouponEvent.carCoupon.lowestObject)
            val secondText = toChineseNumber(carCouponEvent.carCoupon.highestObject)
            "$firstText-$secondText"
        }
        val application2 = BaseApplication.getInstance()
        val appComponent2 = application2.appComponent
        val appManager2 = appComponent2.appManager()
        val topActivity2 = appManager2.getCurrentActivity()
        val builder2 = TwoBtnDialog(topActivity2)
        val carCoupon2 = this.qrCoupon
        val name2 = carCoupon2?.activityTitle ?: "该活动"
        val title2 = builder2.title("${name2}是${level}卡人才专属权益哦~")
        val cancelClickListener2 = title2.cancelAction("返回") { builder2.dismiss() }
        cancelClickListener2.confirmAction("马上升级") {
            ArmsUtils.startActivity(HandleIdentificationActivity::class.java)
            builder2.dismiss()
        }
        builder2.show()
    }

    /**
     * Maps 1 through 7 to single Chinese numerals; any other value, including 0 and negatives,
     * gives "".
     */
    fun toChineseNumber(i: Int): String {
        return when (i) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            else -> ""
        }
    }

    /**
     * Renders each QrCouponItem as a row. Each row's button posts an event that userCoupon
     * handles, instead of calling the activity directly.
     */
    class CarServiceAdapter(data: MutableList<QrCouponItem>) : DefaultAdapter<QrCouponItem>(data) {

        public override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_car_service
        }

        /**
         * Null holders or items are skipped. The count reads "(used/received)"; for example, 1
         * used of 3 received shows "(1/3)".
         */
        public override fun bindData(holder: BaseHolder<*>?, position: Int, item: QrCouponItem?) {
            if (holder == null || item == null) {
                return
            }
            // The title and status view ids come from other modules' R classes, while the
            // remaining ids come from this app's R.
            holder.setText2(com.jess.arms.R.id.tv_title, item.title).setText2(R.id.tv_remark, item.content)
                .setText2(R.id.tv_count, "(${item.usedCount}/${item.userReceiveCount})")
                .loadImage(R.id.iv_cover, item.coverUrl)
                .setText2(com.jalralia.rc.app.modulesupport.R.id.tv_status, "使用")
            val useBtn = holder.getView(R.id.btn)
            // The event carries the bound item, so userCoupon receives that row's coupon.
            RxDataToolUtils.setOnClickListener(useBtn) {
                val userCarCouponEvent = UserCarCouponEvent(item)
                EventBus.getDefault().post(userCarCouponEvent)
            }
            // Holders are reused, so the button is re-enabled and given its usable color on every
            // bind before the check below.
            useBtn.setEnabled(true)
            (useBtn as CustomRelativeLayout).setNormalColor(R.color.public_colorBtnBackground)
            // Equal counts mean every received coupon is used; for example, 3/3 relabels the row
            // "已使用", greys and disables the button, and turns the count text white.
            val usedUpMark = item.usedCount == item.userReceiveCount
            if (usedUpMark) {
                holder.setText2(com.jalralia.rc.app.modulesupport.R.id.tv_status, "已使用")
                val view = holder.getView(R.id.btn) as CustomRelativeLayout
                view.setNormalColor(R.color.public_C)
                val button = holder.getView(R.id.btn) as CustomRelativeLayout
                button.setEnabled(false)
                val textView = holder.getTextView(R.id.tv_count)
                val rootView = holder.getRootView()
                val context = rootView.getContext()
                val color = ArmsUtils.getColor(context, R.color.public_white)
                textView.setTextColor(color)
            }
        }
    }

    /**
     * The loading indicator shown in onStart is hidden by each of onResult, onError and onCancel,
     * and each of those shows its own toast.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            NetUtils.showLoading()
            LogUtils.e(TAG, "onStart $platform")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@MyQrHomeActivity, "分享成功")
            LogUtils.e(TAG, "onResult $platform")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@MyQrHomeActivity, "分享失败")
            LogUtils.e(TAG, "onError $platform")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@MyQrHomeActivity, "分享取消")
            LogUtils.e(TAG, "onCancel $platform")
        }
    }
}
