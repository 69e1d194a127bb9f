/*
 * Runs the app's main screen: a five-tab bottom bar drives a ViewPager of five fragments, an ad
 * fragment is laid over the whole content area, and popup dialogs are queued so only one shows at
 * a time. EventBus subscribers (login, logout, forced logout, review and talent pushes, WeChat
 * replies) reset the screen to the first tab and feed dialogs into that queue. showNextDialog
 * drains the queue only while no queued dialog is showing and the ad table view is GONE, and each
 * dialog enqueued here calls it again on dismiss. initData wires the tabs, background start-up
 * work, the presenter's menu load and a debounced update stream that onResume feeds. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, which bounds when the
 * @Subscriber methods can fire.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Glide
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.utils.RxLifecycleUtils
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mss.adapter.api.MPSync
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.AppListManager
import com.jalralia.rc.app.talentcard_fs.app.h5.MssLongLinkServiceUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.RootUtil
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.V
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMainComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MainModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MainContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.CardIdEntity
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.EventAd
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReviewStatus
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TabVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.LogOutEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReviewStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.TalentStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.CheckTalentProxy
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MainPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ListFragmentPagerAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm12022
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm42022
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FmZiPingtai
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad.AdFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter.TalentServiceFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AdMessageDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AdTableView
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update.CheckAppVersionUtils
import com.zj.easyfloat.EasyFloat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_main_2022.*
import me.jessyan.armscomponent.commonres.model.event.ChangeIndexEvent
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.model.entity.dao.CardIdDao
import me.jessyan.armscomponent.commonsdk.model.event.DevelopingEvent
import me.jessyan.armscomponent.commonsdk.model.event.ForceLogOutEvent
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.KeyboardUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils as AppNetUtils

/**
 * Registered with ARouter under this path, so other modules can open this screen by the string
 * alone.
 */
@Route(path = "/app/MainActivity")
class MainActivity : StatusActivity<MainPresenter>(), MainContract.View {

    private var loggedIn = false;

    //主框架相关
    var footTabLayout: CommonTabLayout? = null //底部导航
    /**
     * Index 2 has an empty title and borrows the first tab's icons, because the centre tab's look
     * comes from iv_talent_center and tv_talent_center through setBottomTabVisible. initTabs
     * indexes all three arrays by tabTitles.size, so they must keep the same length.
     */
    private val tabTitles = arrayOf("首页", "子平台","", "资讯", "我的")
    private val tabIcons = intArrayOf(
        R.drawable.icon_main_tab1, R.drawable.icon_main_tab2,R.drawable.icon_main_tab1,
        R.drawable.icon_main_tab4, R.drawable.icon_main_tab5
    )
    /**
     * Parallel to tabIcons: entry i is the icon for tab i when it is selected.
     */
    private val tabIconsSelected = intArrayOf(
        R.drawable.icon_main_tab1_select,
        R.drawable.icon_main_tab2_select,
        R.drawable.icon_main_tab1_select,
        R.drawable.icon_main_tab4_select,
        R.drawable.icon_main_tab5_select
    )

    /**
     * Order here is the pager order, so pager position i shows the page for bottom tab i;
     * setCurrentPage and the tab listener rely on that match.
     */
    private val fragments = java.util.ArrayList<Fragment>()
    private var firstShow = true
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Holds the subscription from the latest fetchUserInfo call, so a forced logout can cancel a
     * user-info request still in flight.
     */
    private var disposable: Disposable? = null
    /**
     * Built once on first use and then reused, so repeated forced-logout events show the same
     * dialog instead of stacking new ones.
     */
    private var logoutDialog: AlertDialog? = null
    /**
     * Cached the same way as logoutDialog, for the developing notice.
     */
    private var developingDialog: AlertDialog? = null
    private var adTableView: AdTableView? = null
    var adFragment: AdFragment? = null

    val tabEntities = java.util.ArrayList<CustomTabEntity>()
    /**
     * Last selected bottom tab. The tab listener uses it to restore the selection when a login
     * redirect cancels a tap, and to tell when the centre tab (index 2) is entered or left.
     */
    private var tabIndex = 0

    /**
     * onResume pushes an event on every resume; initData debounces the stream by five seconds
     * before posting the latest event to EventBus.
     */
    val updateSubject: PublishSubject<UpdateInfoEvent> = PublishSubject.create()

    /**
     * Four per-city flags that let each city's review popup through at most once per login;
     * talentReviewPush sets them and onLogin clears them.
     */
    var isFsReviewShown = false
    var isNaReviewShown = false
    var isSdReviewShown = false
    var isCcReviewShown = false

    /**
     * When null, setBottomTabVisible falls back to built-in drawables and fixed grey or dark text
     * colours.
     */
    private var centerTabListener: CenterTabChangeListener? = null

    /**
     * Prevents attachAdFragment from adding the same fragment twice.
     */
    private var adAttached = false

    interface onRefreshUserCallback {
        fun onUserInfoRefreshed(userInfoPo: UserInfoPo)
    }

    /**
     * commitAllowingStateLoss lets the removal run even after the activity state is saved.
     * adFragment is also cleared, so a later attachAdFragment call does nothing until a new
     * AdFragment is assigned.
     */
    fun removeAdFragment() {
        adFragment?.run {
            supportFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
            adFragment = null
            adAttached = false
        }
    }

    /**
     * The dialog most recently taken from dialogQueue; isDialogShowing checks only this one, not
     * dialogs shown by other paths.
     */
    var currentDialog: Dialog? = null
    var repositoryManager: IRepositoryManager? = BaseApplication.getInstance().appComponent.repositoryManager()
    var appManager: AppManager? = BaseApplication.getInstance().appComponent.appManager()

    /**
     * FIFO queue: offer adds at the tail and showNextDialog polls from the head, so dialogs appear
     * in the order they were enqueued.
     */
    private var dialogQueue = ConcurrentLinkedQueue<Dialog>()

    /**
     * Jumps without a scroll animation and moves only the pager; the bottom tab highlight is not
     * updated here.
     */
    fun setCurrentPage(position: Int) {
        content_viewpager_main?.setCurrentItem(position, false)
    }

    /**
     * Supplies the centre tab's icon URLs and colour strings. Non-empty colours go straight to
     * Color.parseColor, which throws IllegalArgumentException on text it cannot parse, such as a
     * missing '#'.
     */
    interface CenterTabChangeListener {
        fun getSelectedIconUrl(): String
        fun getUnselectedTextColor(): String
        fun getSelectedTextColor(): String
        fun getUnselectedIconUrl(): String
    }

    companion object


    /**
     * A null dialog is ignored. Otherwise it joins the queue, and showNextDialog shows it right
     * away only if nothing is showing and the ad table is hidden.
     */
    private fun enqueueDialog(dialog: Dialog?) {
        dialog?.run {
            dialogQueue.offer(dialog)
            showNextDialog()
        }
    }

    /**
     * Styles the centre tab: true applies the selected icon and text colour, false the unselected
     * ones. URLs ending in ".gif" load through asGif so they animate, while other URLs load as
     * still images. An empty colour string falls back to #222222 when selected or #888888 when
     * unselected.
     */
    override fun setBottomTabVisible(visible: Boolean) {
        centerTabListener?.run {
            if (!visible) {
                var imgUrl = getUnselectedIconUrl()
                if (imgUrl.endsWith(".gif")) {
                    Glide.with(iv_talent_center).asGif().load(imgUrl).into(iv_talent_center)
                } else {
                    Glide.with(iv_talent_center).load(imgUrl).into(iv_talent_center)
                }

                if (!TextUtils.isEmpty(getUnselectedTextColor())) {
                    tv_talent_center.setTextColor(Color.parseColor(getUnselectedTextColor()))
                } else {
                    tv_talent_center.setTextColor(Color.parseColor("#888888"))
                }
            } else {
                var imgUrl = getSelectedIconUrl()
                if (imgUrl.endsWith(".gif")) {
                    Glide.with(iv_talent_center).asGif().load(imgUrl).into(iv_talent_center)
                } else {
                    Glide.with(iv_talent_center).load(imgUrl).into(iv_talent_center)
                }

                if (!TextUtils.isEmpty(getSelectedTextColor())) {
                    tv_talent_center.setTextColor(Color.parseColor(getSelectedTextColor()))
                } else {
                    tv_talent_center.setTextColor(Color.parseColor("#222222"))
                }
            }
        } ?: run {
            if (!visible) {
                Glide.with(iv_talent_center).load(R.drawable.ic_main_bottom_un)
                    .into(iv_talent_center)
                tv_talent_center.setTextColor(Color.parseColor("#888888"))
            } else {
                Glide.with(iv_talent_center).load(R.drawable.ic_main_bottom)
                    .into(iv_talent_center)
                tv_talent_center.setTextColor(Color.parseColor("#222222"))
            }
        }

    }

    /**
     * Only the text colour is applied here, selected when tabIndex is 2 and unselected otherwise.
     * The icon changes on the next setBottomTabVisible call.
     */
    override fun setCenterTabListener(centerTabChangeListener: CenterTabChangeListener) {
        centerTabListener = centerTabChangeListener
        if (tabIndex == 2) {
            if (!TextUtils.isEmpty(centerTabChangeListener.getSelectedTextColor())) {
                tv_talent_center.setTextColor(Color.parseColor(centerTabChangeListener.getSelectedTextColor()))
            } else {
                tv_talent_center.setTextColor(Color.parseColor("#222222"))
            }
        } else if (!TextUtils.isEmpty(centerTabChangeListener.getUnselectedTextColor())) {
            tv_talent_center.setTextColor(Color.parseColor(centerTabChangeListener.getUnselectedTextColor()))
        } else {
            tv_talent_center.setTextColor(Color.parseColor("#888888"))
        }
    }

    /**
     * For each city whose tip has status true, posts a ReviewStatusEvent with that tip as JSON and
     * the city code. talentReviewPush below consumes these events. Posts go out in the order NA,
     * FS, SD, CC.
     */
    override fun showReviewStatus(reviewStatus: ReviewStatus) {
        if (reviewStatus.nhShowTalentAnnualTips.status) {
            EventBus.getDefault().post(ReviewStatusEvent(FastJsonUtils.toJson(reviewStatus.nhShowTalentAnnualTips), "NA"))
        }
        if (reviewStatus.fsShowTalentAnnualTips.status) {
            EventBus.getDefault().post(ReviewStatusEvent(FastJsonUtils.toJson(reviewStatus.fsShowTalentAnnualTips), "FS"))
        }
        if (reviewStatus.sdShowTalentAnnualTips.status) {
            EventBus.getDefault().post(ReviewStatusEvent(FastJsonUtils.toJson(reviewStatus.sdShowTalentAnnualTips), "SD"))
        }
        if (reviewStatus.ccShowTalentAnnualTips.status) {
            EventBus.getDefault().post(ReviewStatusEvent(FastJsonUtils.toJson(reviewStatus.ccShowTalentAnnualTips), "CC"))
        }
    }

    /**
     * Anchors the floating button to the bottom-end corner with a bottom margin of 55 pt converted
     * to pixels. The right and top margins read from a freshly made LayoutParams are 0.
     */
    private fun createFloatLayoutParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.END or Gravity.BOTTOM
        val rightMargin = params.rightMargin
        val topMargin = params.topMargin
        params.setMargins(0, topMargin, rightMargin, AutoSizeUtils.pt2px(this, 55f))
        return params
    }

    /**
     * The clicked view is not used; the customer-service page is opened through
     * ActivityUtils.handleClick with fixed codes and a page path.
     */
    private fun openCustomerService(view: View?) {
        ActivityUtils.handleClick(
            "01",
            "02",
            "/customerService/customerService.html"
        )
    }

    /**
     * Returns early when nobody is logged in, so events arriving after the preferences are cleared
     * do nothing. Steps: log out on the server, bring MainActivity forward, wipe preferences and
     * push state, then cancel any pending user-info request. A failure in any step is logged and
     * the UI reset below still runs.
     */
    @Subscriber
    fun OnForceLoginOut(logOutEvent: ForceLogOutEvent) {
        if (!PreferenceUtils.isLoggedIn()) return
        try {
            NetUtils.instance.logout()
            UiUtils.startActivity(MainActivity::class.java)
            PreferenceUtils.clearAll()
            ActivityUtils.clearJpush()
            disposable?.dispose()
        } catch (e: java.lang.Exception) {
            Logger.e(e, "")
        }

        // Returns both the pager and the bottom bar to the first tab so they stay in step.
        content_viewpager_main?.setCurrentItem(0)
        ctl_foot_main?.setCurrentTab(0)
        if (logoutDialog == null) {
            val builder = AlertDialog.Builder(this)
            // An empty event message falls back to the built-in forced-logout text. The dialog
            // cannot be cancelled, so the only way out is the button, and dismissing it opens
            // LoginActivity.
            logoutDialog = builder.setTitle("温馨提示")
                .setMessage(if (!TextUtils.isEmpty(logOutEvent.message)) logOutEvent.message else "您的账号在别处登录，您已被强制下线")
                .setCancelable(false)
                .setPositiveButton("知道了") { dialog, which ->
                }
                .setOnDismissListener {
                    val intents = ArrayList<Intent>()
                    intents.add(Intent(this, LoginActivity::class.java))
                    startActivities(intents.toTypedArray())
                }
                .create()
        }
          // Shows the dialog only if it is not already visible, so a second event while it is open
          // adds nothing.
          logoutDialog?.run {
              if (!isShowing){
                  show()
              }
          }
        onAdHidden()
    }

    private fun onAdHidden() {
    }

    /**
     * Shows a blocking notice with the event's message; its only button exits the whole app
     * through AppManager.appExit.
     */
    @Subscriber
    fun onDeveloping(event: DevelopingEvent) {
        try {
            UiUtils.startActivity(MainActivity::class.java)
        } catch (e: java.lang.Exception) {
            Logger.e(e, "")
        }

        content_viewpager_main?.setCurrentItem(0)
        ctl_foot_main?.setCurrentTab(0)
        if (developingDialog == null) {
            val builder = AlertDialog.Builder(this)
            developingDialog = builder.setTitle("提示")
                .setMessage(event.message)
                .setCancelable(false)
                .setPositiveButton("知道了") { dialog, which ->
                    BaseApplication.getInstance().appComponent.appManager().appExit()
                }
                .create()

        }
          developingDialog?.run {
              if (!isShowing){
                  show()
              }
          }

    }

    /**
     * Returns to the first tab and clears the user from MPLogger login reporting and from MPSync.
     */
    @Subscriber
    fun onLoginOut(loginEvent: LogOutEvent) {
        content_viewpager_main?.setCurrentItem(0)
        ctl_foot_main?.setCurrentTab(0)
        MPLogger.reportUserLogin(null)
        MPSync.clearUserInfo()
    }

    /**
     * Reads a remote value by key and, when it is exactly "true", gives the window's decor view a
     * hardware layer whose paint has a zero-saturation ColorMatrix, so the whole window renders in
     * grayscale. Errors are ignored and leave the colours unchanged.
     */
    fun subscribeGrayscale() {
        NetUtils.instance.fetchValueByKey("ISSAD").observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(value: String) {
                    if (!TextUtils.isEmpty(value) && value == "true") {
                        var paint = Paint()
                        var cm = ColorMatrix()
                        cm.setSaturation(0f)
                        paint.setColorFilter(ColorMatrixColorFilter(cm))
                        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Starts a new session state. Clearing the four review flags lets each city's popup show
     * again, the screen returns to tab 0, the username is reported, the long-link service gets the
     * new user, and the presenter rechecks dynamics and annual review. Ad data is reloaded only
     * when the event says loggedIn.
     */
    @Subscriber
    fun onLogin(loginEvent: LoginEvent) {
        loggedIn = true
        isFsReviewShown = false
        isNaReviewShown = false
        isSdReviewShown = false
        isCcReviewShown = false
        content_viewpager_main?.setCurrentItem(0)
        ctl_foot_main?.setCurrentTab(0)
        MPLogger.reportUserLogin(PreferenceUtils.getCurrentUser().username)
        releaseLongLink()
        mPresenter.checkNewDynamic();
        mPresenter.checkAnnualReview()

        if (loginEvent.loggedIn) {
            adTableView?.run {
                getADData()
            }

        }
    }

    /**
     * Pushes the current user's details to MssLongLinkServiceUtils.
     */
    private fun releaseLongLink() {
        MssLongLinkServiceUtils.updateUserInfo(this)
    }

    /**
     * Only the true case does anything: it queues a prompt whose confirm button opens
     * ConfirmIdentificationActivity through ARouter. "Later" does nothing beyond closing, and the
     * dismiss listener moves the queue on.
     */
    override fun setTabEnabled(enabled: Boolean) {
        if (enabled) {
            run {
                val dialog=TwoBtnDialog(this)
                dialog.title("温馨提示")
                    .content("尊敬的用户，根据《优粤佛山卡服务管理办法》，您已符合优粤佛山卡申领资格，请检查资料是否准确，如无误，即可完成优粤佛山卡申领。")
                    .confirmAction("去检查资料", object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            ARouter.getInstance().build("/app/ConfirmIdentificationActivity")
                                .navigation()
                        }

                    })
                    .cancelAction("稍后处理", object : View.OnClickListener {
                        override fun onClick(view: View?) {
                        }

                    })

                dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(p0: DialogInterface?) {
                        showNextDialog()
                    }

                })

                enqueueDialog(dialog)
            }

        }
    }

    /**
     * Builds one review popup per city per session. status is parsed as JSON, and any of content,
     * level or btnName that is missing or not a string becomes "". Known city codes pass a
     * once-per-login flag, and the per-user "no more" preference can suppress the popup entirely.
     * The flag is set before that preference is checked, so a suppressed city stays marked as
     * shown until the next login.
     */
    @Subscriber
    fun talentReviewPush(event: ReviewStatusEvent) {
        LoggerFactory.getTraceLogger().debug("ReviewStatusEvent", event.toString())
        // Falls back to an empty JSONObject when parseObject gives null, so the field reads below
        // never hit null.
        val jo = JSON.parseObject(event.status) ?: JSONObject()
        var content =
            if (jo.get("content") is String) jo.get("content") as String else ""
        var level =
            if (jo.get("level") is String) jo.get("level") as String else ""
        var btnName =
            if (jo.get("btnName") is String) jo.get("btnName") as String else ""
        // Codes outside NA, FS, SD and CC skip the once-per-login guard.
        when (event.city) {
            "NA" -> {
                if (isNaReviewShown) return
                isNaReviewShown = true
            }
            "FS" -> {
                if (isFsReviewShown) return
                isFsReviewShown = true
            }
            "SD" -> {
                if (isSdReviewShown) return
                isSdReviewShown = true
            }
            "CC" -> {
                if (isCcReviewShown) return
                isCcReviewShown = true
            }
        }
        // Default button label by city: SD and FS each have their own label, and every other code
        // uses the generic one.
        if (TextUtils.isEmpty(btnName)) {
            btnName = if (event.city == "SD") {
                "动态年审"
            } else if (event.city == "FS") {
                "资格审查"
            } else {
                "人才年审"
            }
        }

        // Key is prefix + user id + city. For user id "42" and city FS it is
        // "isNoMoreTalentDialog_42FS", the same key the checkbox below writes.
        if (PreferenceUtils.getBooleanWithDefault(
                "isNoMoreTalentDialog_" + PreferenceUtils.getUserId2() + event.city,
                false
            )
        ) return

        val dialog=TwoBtnDialog(this)
        dialog.title("温馨提示")
            .content(content)
            .confirmAction(btnName, object : View.OnClickListener {
                // Records the city, then opens WebViewActivity in cognizance mode at the user's
                // city H5 address plus "?level=". With level "A" the URL ends "?level=A". SD
                // differs: it runs CheckTalentProxy and returns before any activity starts.
                override fun onClick(p0: View?) {
                    val intent = Intent()
                    intent.setClass(this@MainActivity, WebViewActivity::class.java)
                    intent.putExtra("isCognizance", true)
                    when (event.city) {
                        "NA" -> {
                            PreferenceUtils.saveCognizanceOfCity("NA")
                            intent.putExtra(
                                "url",
                                PreferenceUtils.getCurrentUser().nhH5 + "?level=$level"
                            )
                        }
                        "FS" -> {
                            PreferenceUtils.saveCognizanceOfCity("FS")
                            intent.putExtra(
                                "url",
                                PreferenceUtils.getCurrentUser().fsH5 + "?level=$level"
                            )
                        }
                        "CC" -> {
                            PreferenceUtils.saveCognizanceOfCity("CC")
                            intent.putExtra(
                                "url",
                                PreferenceUtils.getCurrentUser().ccH5 + "?level=$level"
                            )
                        }
                        "SD" -> {
                            PreferenceUtils.saveCognizanceOfCity("SD")
                            CheckTalentProxy(this@MainActivity, event.city).execute()
                            return
                        }
                    }
                    UiUtils.startActivity(intent)
                }

            }).cancelAction("取消", object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                }

            })

        // Lets the next queued dialog appear once this one closes by any route.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(p0: DialogInterface?) {
                showNextDialog()
            }

        })

        // Only FS and SD offer the "don't show again" box. Checking it writes true and unchecking
        // writes false under the key tested above.
        if (event.city == "FS" || event.city == "SD") {
            dialog.showNoMoreBtn(true, object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                    PreferenceUtils.putBooleanValue(
                        "isNoMoreTalentDialog_" + PreferenceUtils.getUserId2() + event.city,
                        isChecked
                    )
                }

            })
        }

        enqueueDialog(dialog)

    }

    /**
     * SD talent push. Unlike talentReviewPush there is no once-per-session guard or opt-out, so
     * each event queues a new dialog. The confirm label depends on whether type equals
     * "pushApply", and both labels lead to the same CheckTalentProxy call for SD.
     */
    @Subscriber
    fun sdTalentPush(event: TalentStatusEvent) {
        LoggerFactory.getTraceLogger().debug("TalentStatusEvent", event.toString())
        val jo = com.alibaba.fastjson.JSON.parseObject(event.status) ?: JSONObject();
        var content = jo.get("content") as? String ?: ""
        var type = jo.get("type") as? String ?: ""

        val dialog=TwoBtnDialog(this)
        dialog.title("温馨提示")
            .content(content)
            .confirmAction(if (type == "pushApply") "补充资料" else "查看", object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    CheckTalentProxy(this@MainActivity, "SD").execute()
                }

            }).cancelAction("取消",  object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                }

            })

        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(p0: DialogInterface?) {
                showNextDialog()
            }

        })

        enqueueDialog(dialog)

    }


    /**
     * Asks the server whether customer service is enabled. Only an Int value of 1 in "enabled"
     * shows the draggable, edge-snapping floating button; a missing or non-Int value counts as 0.
     * Request errors are ignored, so the button simply does not appear.
     */
    fun showCustomerService() {
        NetUtils.instance.requestGet<JSONObject>(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.GET_CUSTOMER_SERVICE_STATUS, LinkedHashMap<String, String>(), JSONObject::class.java
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JSONObject> {
                override fun onNext(t: JSONObject) {
                    val enabled = t.get("enabled") as? Int ?: 0
                    if (1 == enabled) {
                        EasyFloat
                            .setLayoutParams(createFloatLayoutParams())
                            .setDragEnable(true)
                            .setAutoMoveToEdge(true)
                            .setCallbacks(
                                { view -> openCustomerService(view) },
                                {},
                                {
                                    // The third callback gets the float's inflated view and loads
                                    // "expandIcons" into its ImageView. A missing or empty value
                                    // returns early and keeps the layout's own image; a failed
                                    // load shows the default bank icon.
                                    var iconUrl: Any? = t.get("expandIcons")
                                    if (iconUrl == null) iconUrl = ""
                                    if (TextUtils.isEmpty(iconUrl.toString()))
                                        return@setCallbacks
                                    val iv = it?.findViewById<ImageView?>(com.jalralia.rc.app.modulesupport.R.id.iv)
                                    iv?.run {
                                        GlideArms.with(this@MainActivity).load(iconUrl.toString())
                                            .error(com.jalralia.rc.app.talentcard_fs.R.drawable.ic_default_bank_icon)
                                            .into(iv)
                                    }
                                }
                            )
                            .setLayoutId(R.layout.view_customer_service)
                            .show(this@MainActivity)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * A WeChat mini-program launch response with errCode 0 (success in the WeChat SDK) brings
     * MainActivity back to the front. Other response types and codes are ignored.
     */
    @Subscriber
    fun onResp(resp: BaseResp) {
        if ((resp as? WXLaunchMiniProgram.Resp) != null && resp.errCode == 0) {
            ArmsUtils.startActivity(MainActivity::class.java)
        }
    }

    /**
     * Dagger builds the component and injects mPresenter, which every presenter call in this class
     * depends on.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .injectMainActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_2022
    }

    /**
     * Registers with EventBus before the ad fragment is added. The fragment goes into
     * android.R.id.content, so it covers the whole layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        adFragment = AdFragment()
        attachAdFragment()
    }

    /**
     * Adds the fragment at most once while adAttached is false, and commits allowing state loss so
     * a call after onSaveInstanceState does not throw.
     */
    fun attachAdFragment() {
        if (!adAttached && adFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(android.R.id.content, adFragment!!)
            transaction.commitAllowingStateLoss()
            adAttached = true
        }
    }

    /**
     * Start-up order matters: the root check comes first, an empty stored city defaults to "FS",
     * and initTabs runs before footTabLayout is looked up and handed to the presenter, which
     * requires it non-null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if(RootUtil.isDeviceRooted()){
            showRootWarning()
        }
        if (PreferenceUtils.getCity() == "") {
            PreferenceUtils.saveCity("FS")
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("Peeling")
        initTabs()
        // The worker runs this block once on a new thread and then disposes itself. The card table
        // import gets its own plain thread so it does not hold up the rest of the block.
        val worker = Schedulers.newThread().createWorker()
        worker.schedule {
            checkIntentExtras()
            CheckAppVersionUtils.requestVersionUrl(this)
            LogUtils.e("yellow", "is64bit=" + DeviceUtils.supports64Bit())
            // Refreshes the user first, then posts LoginEvent, which triggers onLogin here with
            // the saved user data.
            if (PreferenceUtils.isLoggedIn()) {
                fetchUserInfo(object : onRefreshUserCallback {
                    override fun onUserInfoRefreshed(userInfoPo: UserInfoPo) {
                        EventBus.getDefault().post(LoginEvent())
                    }

                })
            }
            AppListManager.loadAppList()
            Thread {
                initCardDatabase()
            }.start()
            worker.dispose()
        }
        footTabLayout = findViewById<CommonTabLayout>(R.id.ctl_foot_main)
        MssLongLinkServiceUtils.initSync(this)
        mPresenter.loadIndexMenu(footTabLayout!!)
        // Only the last event after five quiet seconds is posted. Resumes at 0 s and 3 s give one
        // post at about 8 s, carrying the second event.
        updateSubject.debounce(5 * 1000, TimeUnit.MILLISECONDS)
            .subscribe({
                EventBus.getDefault().post(it)
            }) {
                LoggerFactory.getTraceLogger().error("updateSubject", it)
            }

       // Runs on every initData, so the grayscale switch is checked once per screen set-up.
       subscribeGrayscale()

    }

    /**
     * Cannot be cancelled; its button finishes the activity and ends the process with
     * System.exit(0).
     */
    private fun showRootWarning() {
        AlertDialog.Builder(this).setTitle("安全警告")
            .setMessage("检测到您的设备已被 Root，出于安全考虑，应用将关闭。")
            .setCancelable(false)
            .setPositiveButton("确定") { dialog, which ->
                finish()
                System.exit(0)
            }
            .show()
    }

    /**
     * Keeps the region lookup table filled. If the row count is above 4727 and the rows for zones
     * 440682 and 371700 exist with the expected descriptions, nothing is done. Otherwise the table
     * is emptied and refilled from the twelve SQL strings. session.clear() then drops greenDAO's
     * cached entities so later queries read the new rows. A null DAO skips the check and goes
     * straight to the insert.
     */
    private fun initCardDatabase() {
        val userId = PreferenceUtils.getUserId2()!!
        V.d("---user---$userId")
        val session = GlobalConfiguration.getDaoSession()
        val cardIdDao = session.cardIdDao
        if (cardIdDao != null) {
            val count = session.cardIdDao.queryBuilder().count()
            val zone = CardIdDao.Properties.Zone
            // unique() returns null when no row matches the zone, which fails the check and forces
            // a re-import.
            val nanhai = session.cardIdDao.queryBuilder().where(zone.eq("440682")).unique()
            val heze = session.cardIdDao.queryBuilder().where(zone.eq("371700")).unique()
            // the region table is already complete, no re-import needed
            if (count > 4727L && nanhai != null && DataHelper.isEqual(nanhai.desc, "广东省佛山市南海区")
                && heze != null && DataHelper.isEqual(heze.desc, "山东省菏泽市")
            ) {
                V.d("allList size is $count")
                return
            }
            session.cardIdDao.deleteAll()
        }
        V.d("do insert data...")
        val sqls = arrayOf(
            CardIdEntity.SQL1, CardIdEntity.SQL2, CardIdEntity.SQL3, CardIdEntity.SQL4,
            CardIdEntity.SQL5, CardIdEntity.SQL6, CardIdEntity.SQL7, CardIdEntity.SQL8,
            CardIdEntity.SQL9, CardIdEntity.SQL10, CardIdEntity.SQL11, CardIdEntity.SQL12
        )
        val database = session.database
        // The loop bound 12 matches the length of sqls; each statement runs in its own
        // transaction.
        for (i in 0 until 12) {
            database.beginTransaction()
            database.execSQL(sqls[i])
            database.setTransactionSuccessful()
            database.endTransaction()
        }
        session.clear()
    }

    /**
     * Badge on tab 4: a count of 0 hides it, anything else shows the number. The margin is
     * reapplied on every call.
     */
    fun setFootMsgCount(num: Int) {
        if (num == 0) {
            ctl_foot_main.hideMsg(4)
        } else {
            ctl_foot_main.showMsg(4, num)
        }
        ctl_foot_main.setMsgMargin(4, -10F, 0F)
    }

    fun isDialogShowing(): Boolean {
        if(null!=currentDialog && currentDialog!!.isShowing){
            return true
        }
        return false
    }

    /**
     * Shows at most one queued dialog at a time and only while the ad table is GONE. With the ad
     * table still visible, or adTableView still null, queued dialogs wait for a later call from a
     * dismiss, a tab switch, onResume or the ad table listener. With the queue empty and the ad
     * table GONE, a downloaded but not yet shown ad gets addFlag(10).
     */
    fun showNextDialog() {
        if (isDialogShowing()) {
            return
        }

        // The second showing test repeats the isDialogShowing check above and cannot change the
        // outcome here.
        if (!dialogQueue.isNullOrEmpty() && (currentDialog == null || !currentDialog!!.isShowing)) {
            if (adTableView?.visibility == View.GONE) {
                currentDialog = dialogQueue.poll()
                currentDialog?.show()
                return
            }
        }


        if (adTableView?.visibility == View.GONE) {
            adTableView?.run {
                if (isDownLoadSuccess()) {
                    if (!isAlreadyShow) {
                        addFlag(10)
                    }
                }
            }
        }
    }

    /**
     * Sets the ad table listener only once. Each message ad becomes its own AdMessageDialog in the
     * queue, and the table hiding or finishing calls showNextDialog, which is what releases
     * dialogs held back while the table was visible.
     */
    public fun refreshAdTable() {
        adTableView?.run {
            if (getiAdTableListener() == null) {
                setiAdTableListener(object : AdTableView.IAdTableListener {
                    override fun onGetMessageAd(adList: List<EventAd>) {
                        for (adItem in adList) {
                            val dialog = AdMessageDialog(this@MainActivity, adItem)
                            dialog.setOnDismissListener {
                                showNextDialog()
                            }
                            enqueueDialog(dialog)
                        }
                    }

                    override fun hide() {
                        showNextDialog()
                    }

                    override fun adTableCompletion() {
                        showNextDialog()
                    }
                })
            }
        }
        showNextDialog()
    }

    // floating coupon hint at the right edge, removed after five seconds
    fun showCouponTips() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Not focusable, so taps and keys outside the view still reach the activity. Because
        // WRAP_CONTENT is -2, x works out to screenWidth + 2 and y to (screenHeight + 2) / 2; on a
        // 1080 x 2340 screen that is x = 1082 and y = 1171.
        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.TRANSLUCENT
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.alpha = 0.9f
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        val screenWidth = windowManager.defaultDisplay.width
        val screenHeight = windowManager.defaultDisplay.height
        params.x = screenWidth - params.width
        params.y = (screenHeight - params.height) / 2
        val view = View.inflate(this, R.layout.view_float_coupon_tips, null)
        // A tap opens the coupon list, or login first if needed, and removes the view at once.
        view.setOnClickListener {
            UiUtils.startActivityNeedLogin(MyCouponActivity::class.java)
            windowManager.removeViewImmediate(view)
        }
        params.windowAnimations = R.style.public_Animation_Right
        windowManager.addView(view, params)
        // Bound to the activity lifecycle, so the timer stops when the activity goes away, and the
        // view is removed either way.
        Observable.timer(5000L, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // The view may already be gone after a tap, so the removal error is caught and
                // ignored.
                try {
                    windowManager.removeView(view)
                } catch (e: Exception) {
                }
            }
            .subscribe()
        // Also makes the service-centre area switch the pager to page 1.
        rl_service_center.setOnClickListener {
            setCurrentPage(1)
        }
    }

    /**
     * Builds the tab entities and the five fragments in tab order. Setting the offscreen limit to
     * 6, above the page count, keeps every page alive after first creation. The select listener
     * below runs the login gate, the centre-tab styling, the page switch and the dialog queue.
     */
    private fun initTabs() {
        val mTabLength = tabTitles.size
        for (i in 0 until mTabLength) {
            tabEntities.add(TabVo(tabTitles[i], tabIconsSelected[i], tabIcons[i]))
        }

        adTableView = findViewById(R.id.ad_table)

        fragments.clear()
        // getInstance() is asserted non-null; a null here throws before the pager is set up.
        fragments.add(Fm12022.getInstance()!!)
        val fragment=FmZiPingtai()
        fragments.add(fragment)
        fragments.add(TalentServiceFragment())
        fragments.add(ZiXunFragment())
        val fm42022Fragment = Fm42022()
        // The pager holds the fragment returned by getFragmentInstance(), not fm42022Fragment itself.
        fragments.add(fm42022Fragment.getFragmentInstance())

        val listFragmentPagerAdapter = ListFragmentPagerAdapter(this.supportFragmentManager, this.fragments)

        content_viewpager_main?.setAdapter(listFragmentPagerAdapter)

        content_viewpager_main?.setOffscreenPageLimit(6)
        content_viewpager_main?.setCurrentItem(0)

        ctl_foot_main?.setTabData(tabEntities)
        ctl_foot_main?.setTextSelectColor(resources.getColor(R.color.colorHomeTabRed))


        ctl_foot_main?.setCurrentTab(0)
        ctl_foot_main?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Tab 4 needs a user. With tabIndex 0 and no user, tapping tab 4 opens
                // LoginActivity and moves the highlight back to tab 0.
                if (position == 4 && PreferenceUtils.getCurrentUser() == null) {
                    UiUtils.startActivity(LoginActivity::class.java)
                    ctl_foot_main?.setCurrentTab(tabIndex)
                    return
                }
                // Restyles the centre tab only when entering or leaving index 2. Going from 2 to 3
                // gives false, from 1 to 2 gives true, and reselecting the same tab gives neither.
                if (tabIndex != position && tabIndex == 2) {
                    setBottomTabVisible(false)
                } else if (tabIndex != position && position == 2) {
                    setBottomTabVisible(true)
                }

                tabIndex = position
                content_viewpager_main?.setCurrentItem(position, false)
                // Each tab switch also gives a waiting dialog a chance to show.
                showNextDialog()
                findViewById<CommonTabLayout>(R.id.ctl_foot_main).setBackgroundResource(R.color.public_white)
            }
        })


        showCustomerService()

    }

    override fun onStart() {
        super.onStart()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
    /**
     * Refreshes the ad table, which can release queued dialogs, tells the long-link service the
     * app is in the foreground, and feeds the debounced update stream.
     */
    override fun onResume() {
        super.onResume()
        refreshAdTable()
        MssLongLinkServiceUtils.appToForeground(this)
        updateSubject.onNext(UpdateInfoEvent(true))
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * A "title" extra clicks the view two parents above tab 3's title, the tab container, so the
     * tab layout treats it as a tap on tab 3. ChangeIndexEvent is posted both sticky, for
     * subscribers that register later, and as a normal event for current ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val title = intent.getStringExtra("title")
        if (title != null) {
            val titleView = ctl_foot_main?.getTitleView(3)
            var viewGroup=titleView?.parent?.parent
            if(viewGroup is View){
                viewGroup?.performClick()
            }
            EventBus.getDefault().postSticky(ChangeIndexEvent(title))
            EventBus.getDefault().post(ChangeIndexEvent(title))
        }
    }


    override fun killMyself() {

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Pairs with the register call in onCreate so no further events reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.clearFocusedViewRefs(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null message throws before any snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
    }


    override fun showLoading() {
    }


    override fun hideLoading() {
    }

    /**
     * Every key press goes through UiUtils.twoExit, whose return value decides whether the key
     * counts as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return UiUtils.twoExit(this, keyCode)
    }


    /**
     * Returns at once when logged out. Otherwise it requests the user info with an empty parameter
     * map, stops at DESTROY, and keeps the subscription so a forced logout can cancel it. On
     * success the user is saved and then the callback runs.
     */
    public fun fetchUserInfo(callback: onRefreshUserCallback) {
        if (!PreferenceUtils.isLoggedIn()) {
            return
        }
        val map = TreeMap<String, String>()
        AppNetUtils.getRequestForTSpring(repositoryManager, ApiConfiguration.Method.GET_USER_INFO, map, UserInfoPo::class.java)
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoPo> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(userInfo: UserInfoPo) {
                    PreferenceUtils.saveUserInfo(userInfo)
                    callback.onUserInfoRefreshed(userInfo)
                }

                override fun onError(e: Throwable) {
                    try {
                        if (e is HttpException) {
                            val code = e.code
                            // HTTP codes 300 and 306 end the session quietly: preferences and push
                            // state are cleared and the pager returns to page 0 with no message.
                            // Any other error is shown as a snackbar text from
                            // UiUtils.handleError.
                            if (DataHelper.isEqual(300, code) || DataHelper.isEqual(306, code)) {
                                //退出登录
                                PreferenceUtils.clearAll()
                                ActivityUtils.clearJpush()
                                setCurrentPage(0)
                                return
                            }
                        }

                        showMessage(UiUtils.handleError(e))
                    } catch (e1: java.lang.Exception) {
                        e1.printStackTrace()
                    }
                }

                override fun onComplete() {}
            })
    }


    private fun checkIntentExtras() {
        intent.extras
    }

}
