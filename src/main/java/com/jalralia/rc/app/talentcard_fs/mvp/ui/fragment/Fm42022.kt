/*
 * Drives a profile screen showing the stored user's avatar, nickname and masked phone, bank card
 * and coupon counts, an unread-message badge, a horizontal list of per-city talent levels, and
 * entry rows that open native screens, routed screens or H5 pages. The framework's initData hook
 * binds the click listeners first, then reads the cached user, fetches the appointment switch, and
 * fetches a menu template whose arrival triggers the talent-level request. Pull-to-refresh posts
 * an UpdateInfoEvent over EventBus, which this fragment also receives: it asks MainActivity to
 * refetch the user, redraws through onUserInfoChanged and stops the refresh spinner. Counts reload
 * on each onResume and whenever the page becomes visible. All view lookups go through an id-keyed
 * cache that is cleared in onDestroyView, together with the EventBus unregistration.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.AllTalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentStatus
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UpdateInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserInfoCount
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.MsgCountChangeEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshMsgCountEvent
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MyInformationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MySettingActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.TalentStatusAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.CircleImageView
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update.AppUpdataDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.widget.dialog.CommomImageDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.DownloadTalentInfo
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.armscomponent.commonsdk.utils.Utils

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 我的 (My) 页面
 */
class Fm42022 : BaseFragment<IPresenter>(),OnRefreshListener {
    /**
     * Filled lazily by getFragmentInstance. It holds a separate Fm42022 object, not this one.
     */
    private var fragmentInstance:Fm42022? = null
    /**
     * Snapshot read from PreferenceUtils in initData and drawn once. Later redraws read the stored
     * user again instead of using this field.
     */
    private var userInfoPo: UserInfoPo? = null
    /**
     * Set when user info changes while the page is not resumed. onResume draws the stored user and
     * clears the flag.
     */
    private var pendingUserInfoUpdate = false
    /**
     * True only between onResume and onPause. It decides whether a user change is drawn now or
     * deferred.
     */
    private var isResumed = false
    /**
     * Assigned in initData and passed unchanged to the download and count requests.
     * loadTalentLevel fetches its own from the application instead.
     */
    private var repositoryManager: IRepositoryManager? = null
    private var counter = 0
    private var flag=0

    /**
     * Created on the first portrait call and reused afterwards, so a later UpdateInfo does not
     * replace the dialog's URL, version or text.
     */
    private var updateDialog: AppUpdataDialog? = null
    /**
     * Built on the first talent-level response and bound to rv_level. Later responses only refill
     * talentStatusList and notify.
     */
    var talentStatusAdapter: TalentStatusAdapter? = null
    /**
     * Set by loadMenuTemplate before it requests talent levels. It is handed to the adapter only
     * when the adapter is first constructed.
     */
    var commonTemplate: CommonTemplate? = null
    private val maxLength = 150
    /**
     * Cleared and refilled in place, because the adapter is built from this same list object and
     * is afterwards only notified.
     */
    var talentStatusList: MutableList<TalentStatus> = ArrayList()
    /**
     * Maps a view id to its found view. It must be cleared when the view is destroyed, or a
     * recreated layout would be served views from the old one.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * 保存人才卡信息表图片到本地
     */
    private fun saveImage(url : String) {
        // Glide decodes the URL into a Bitmap tied to the host activity, then writes it through
        // FileUtil.saveBitmapToMediaStore. No failure callback is overridden, so a failed load
        // shows nothing.
        Glide.with(this.requireActivity())
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 保存图片到本地
                    val filePath = FileUtil.saveBitmapToMediaStore(resource,  activity)
                    // A null or empty path produces no message.
                    if (!TextUtils.isEmpty(filePath)) {

                        ArmsUtils.snackbarText("图片保存在：${filePath}")

                    }
                }
            })
    }

    /**
     * Shows a loading indicator and requests the download record list for the stored userId. The
     * TreeMap keeps parameter keys sorted. Both result paths hide the indicator.
     */
    private fun loadDownloadTalentInfo(){
        NetUtils.showLoading()
        val params: MutableMap<String, String> = TreeMap()
        val userId: String = PreferenceUtils.getUserId()
        params["userId"] = userId
        // bindUntilEvent(DESTORY) ends the subscription when the host activity is destroyed, not
        // when this fragment is.
        NetUtils.getRequestForTListSpring(
                repositoryManager,
                ApiConfiguration.Method.DOWNLOAD_TALENT_INFO,
                params,
                DownloadTalentInfo::class.java
            )
            .compose(RxLifecycleUtils.bindUntilEvent<List<DownloadTalentInfo>>(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DownloadTalentInfo>> {
                override fun onSubscribe(d: Disposable) {}

                @SuppressLint("CheckResult")
                override fun onNext(downloadTalentInfoList: List<DownloadTalentInfo>) {
                    NetUtils.hideLoading()
                    // Only the first record is used. An empty list, or a first record with a null
                    // or empty urlStr, just ends after hiding the loader.
                    if(downloadTalentInfoList.size > 0){
                        val downloadTalentInfo = downloadTalentInfoList[0]
                        val url = downloadTalentInfo.urlStr
                        if (url != null && url != "") {
                            // The dialog previews the image from urlStr. Its confirm button is
                            // what leads to saving.
                            val commonImageDialog = CommomImageDialog(context)
                            commonImageDialog.setTitleText("下载人才卡信息表")
                            commonImageDialog.setImageUrl(downloadTalentInfo.urlStr)
                            commonImageDialog.setSubmitText("确定")
                            commonImageDialog.setSubmitListener {
                                // Saving waits for the user to confirm and then for storage
                                // permissions to be granted.
                                requestStoragePermission(downloadTalentInfo, this@Fm42022)
                            }
                            commonImageDialog.show()
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                }
            })
    }
    /**
     * Guards the URL again before asking for both storage permissions. It requires the fragment to
     * be attached, because its activity is unwrapped with !!.
     */
    private fun requestStoragePermission(b: DownloadTalentInfo, a:Fm42022) {
        val url = b.urlStr
        if (url != null && url != "") {
            PermissionUtil.requestWithPermissionX(a.activity!!, object :
                PermissionUtil.RequestPermission {
                override fun onRequestPermissionFailure() {
                    // A denied permission only shows a snackbar, and no save is attempted.
                    ArmsUtils.snackbarText("用户拒绝了读写手机存储权限，保存失败!")

                }

                override fun onRequestPermissionSuccess() {
                    // urlStr was checked non-null and non-empty above, so the unwrap holds.
                    a.saveImage(b.urlStr!!)
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Rebuilds the list in the fixed order fs, nh, sd, cc, skipping null levels and writing the
     * city code onto each object it adds. For example, a response with only fsTalent and ccTalent
     * gives two items, fs first and cc second.
     */
    private fun updateTalentList( level:AllTalentLevel){
        talentStatusList.clear()
        if (level.fsTalent != null) {
            level.fsTalent!!.city="fs"
            talentStatusList.add(level.fsTalent!!)
        }
        if (level.nhTalent != null) {
            level.nhTalent!!.city="nh"
            talentStatusList.add(level.nhTalent!!)
        }
        if (level.sdTalent != null) {
            level.sdTalent!!.city="sd"
            talentStatusList.add(level.sdTalent!!)
        }
        if (level.ccTalent != null) {
            level.ccTalent!!.city="cc"
            talentStatusList.add(level.ccTalent!!)
        }
        // The first response creates the adapter and a horizontal, non-reversed layout manager.
        // Later responses reuse both.
        if (talentStatusAdapter == null) {
            talentStatusAdapter = TalentStatusAdapter(talentStatusList,commonTemplate)
            (findCachedView(R.id.rv_level) as RecyclerView).layoutManager =
                LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
            (findCachedView(R.id.rv_level) as RecyclerView).setAdapter(talentStatusAdapter)
        }
        // Runs both after first creation and after each refill, so the list always reflects the
        // latest response.
        talentStatusAdapter?.notifyDataSetChanged()

    }

    /**
     * The status bar spacer's params are cast to LinearLayout.LayoutParams, so its parent in the
     * layout must be a LinearLayout.
     */
    private fun initViews() {
        // 设置状态栏高度
        val params = findCachedView(R.id.view_statusbar)!!.layoutParams as LinearLayout.LayoutParams
        // Sizes the spacer to the device's real status bar height.
        params.height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        findCachedView(R.id.view_statusbar)!!.layoutParams = params
        val filter = IntentFilter()
        filter.addAction("Peeling")
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener(this)
        // 申领记录
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_my_reocord) as RelativeLayout) { view: View -> this.openAllApplyRecord(view) }

        // 我的信息
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.view_my_info) as ConstraintLayout) { view: View -> this.openMyInformation(
            this,
            view
        ) }

        // 银行卡
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.view_card) as ConstraintLayout) { view: View -> this.openBankCard(view) }

        // 优惠券
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.view_coupon) as ConstraintLayout) { view: View -> this.openCoupon(view) }

        // 我的订单
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_my_order) as RelativeLayout) { view: View -> this.openOrders(view) }

        // 我的预约
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_my_appointment) as RelativeLayout) { view: View ->
            this.openAppointment(
                view
            )
        }


        // 人才资料申报表
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_talent_information_form) as RelativeLayout) { view: View ->
            this.openTalentInformationForm(
                this,
                view
            )
        }

        // 下载人才卡信息表
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_download_talent_info) as RelativeLayout) { _: View -> loadDownloadTalentInfo() }

        // 我的消息
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_my_message) as RelativeLayout) { view: View -> this.openMessageCenter(view) }

        // 帮助中心
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_help) as RelativeLayout) { view: View -> this.openSpeechHelper(
            this,
            view
        ) }

        // 客服中心
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_kefu) as RelativeLayout) { view: View -> this.openCustomerService(
            this,
            view
        ) }

        // 设置
        RxDataToolUtils.setOnClickListener(findCachedView(R.id.rl_setting) as RelativeLayout) { view: View -> this.openSettings(view) }

    }

    /**
     * 打开话务助手
     */
    private fun openSpeechHelper(fragment: Fm42022, view: View) {
        // Opens WebViewActivity on a fixed page URL with type "speechHelper". The customer service
        // entry below passes no type and starts through ArmsUtils instead.
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra(
            "url",
            "https://main.service.example/noticeNews/staticHtml?id=26cda72e-5378-46c4-ad74-283773ac4642"
        )
        intent.putExtra("type", "speechHelper")
        UiUtils.startActivity(intent)
    }

    /**
     * 打开客服中心
     */
    private fun openCustomerService(fragment: Fm42022, view: View) {
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra(
            "url",
            "https://main.service.example/noticeNews/staticHtml?id=2a8b8f22-555f-4944-887d-df51d566c739"
        )
        ArmsUtils.startActivity(intent)
    }

    /**
     * 打开设置页面
     */
    private fun openSettings(view: View) {

        // Opens settings directly, with no login check here.
        UiUtils.startActivity(MySettingActivity::class.java)
    }

    /**
     * 打开人才申请记录界面
     */
    private fun openAllApplyRecord(view: View) {
        val url = "/allApplyRecord/allApplyRecord.html"
        // Passes a site-relative path, whereas openAppointment and openTalentInformationForm pass
        // full URLs.
        ActivityUtils.handleClick("01", "02", url)
    }

    /**
     * 打开个人信息页面
     */
    private fun openMyInformation(fragment: Fm42022, view: View) {
        // Sends logged-out users to LoginActivity and everyone else to MyInformationActivity. It
        // is decided on each click from PreferenceUtils.
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
            if  (!PreferenceUtils.isLoggedIn()) LoginActivity::class.java else MyInformationActivity::class.java
            )
        )
    }

    /**
     * 打开我的银行卡界面
     */
    private fun openBankCard(view: View) {
        // Navigates by route string, so the target is resolved by Utils.navigate rather than by
        // class reference.
        Utils.navigate("/app/BankCardActivity")
    }

    /**
     * 打开我的优惠券界面
     */
    private fun openCoupon(view: View) {
        Utils.navigate("/app/MyCouponActivity")
    }

    /**
     * 打开我的订单界面
     */
    private fun openOrders(view: View) {
        Utils.navigate("/app/MyOrderActivity")
    }

    /**
     * 打开我的预约界面
     */
    private fun openAppointment(view: View) {

        // With the product flag set, this uses a fixed host. Otherwise it prefixes H5_BASE_URL to
        // the same path and query.
        val url = if (me.jessyan.armscomponent.commonsdk.utils.NetUtils.isProductFlag()) "https://m.service.example/h5/rental/myBooking?from=mpaas" else ApiConfiguration.Domain.H5_BASE_URL + "/h5/rental/myBooking?from=mpaas"
        ActivityUtils.handleClick("01", "02", url)
    }

    /**
     * 打开人才资料申报表
     */
    private fun openTalentInformationForm(fragment: Fm42022, view: View) {
        // Requires the stored user to have a non-null, non-empty fsTalentLevel. If it is missing,
        // a toast is shown and nothing is opened.
        if (PreferenceUtils.getUser().fsTalentLevel == null || PreferenceUtils.getUser().fsTalentLevel == "" ) {
            Toast.makeText(fragment.activity, "请先申领优粤佛山卡", Toast.LENGTH_SHORT).show()
            return
        }
        val url = if (me.jessyan.armscomponent.commonsdk.utils.NetUtils.isProductFlag()) "https://m.service.example/h5/base/fs/talentInformationForm?from=mpaas" else ApiConfiguration.Domain.H5_BASE_URL + "/h5/base/fs/talentInformationForm?from=mpaas"
        ActivityUtils.handleClick("01", "02", url)
    }

    /**
     * 打开消息中心
     */
    private fun openMessageCenter(view: View) {
        // Delegates the login gate to UiUtils.startActivityNeedLogin.
        UiUtils.startActivityNeedLogin(MsgCenterActivity::class.java)
    }

    // 页面不可见时先记下，等 onResume 再刷新
    private fun onUserInfoChanged(po: UserInfoPo) {
        // Draws immediately while the page is resumed. Otherwise it only raises the flag, and
        // onResume redraws from the stored user.
        if (isResumed) {
            showUserInfo(po)
            pendingUserInfoUpdate = false
        } else {
            pendingUserInfoUpdate = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(po: UserInfoPo?) {

        // A null user leaves the avatar, name and phone as they are.
        if (po != null) {
            // Uses the application context, so the image request is not bound to this fragment's
            // lifecycle. ic_no_sign shows while loading.
            GlideArms.with(requireActivity().applicationContext)
                .asBitmap()
                .load(po.headImg)
                .centerCrop()
                .placeholder(R.drawable.ic_no_sign)
                .into(findCachedView(R.id.iv_avatar) as CircleImageView)

            (findCachedView(R.id.tv_name) as TextView).text =
                if (po.nickname == null) "登录" else po.nickname
            // Masks the phone by keeping characters 0 to 2 and everything from index 7 on, e.g.
            // 13812345678 becomes 138****5678. This needs at least 7 characters.
            if (po.username != null) {
                (findCachedView(R.id.tv_phone) as TextView).text =  po.username.substring(0,3) + "****"+ po.username.substring(7)
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, since the fragment framework attaches the
        // returned view.
        return inflater.inflate(R.layout.fragment_4_2022, container, false)
    }

    private fun showUpdateDialog(activity: Activity, info: UpdateInfo) {
        // 仅竖屏时弹出更新弹窗
        val orientation = requireActivity().resources.configuration.orientation
        // The dialog is only shown in portrait. In landscape the call does nothing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (updateDialog == null) {
                updateDialog = AppUpdataDialog(requireActivity(),  info.appUrl,info.versionName,info.content)
            }
            // Prevents a second show while the dialog is already open.
            if (updateDialog!!.isShowing) return
            updateDialog!!.show()
        }
    }

    private fun updateUserInfo(needRefreshCount : Boolean) {
        try {
            (activity as? MainActivity)?.fetchUserInfo(object : MainActivity.onRefreshUserCallback {
                override fun onUserInfoRefreshed(userInfoPo: UserInfoPo) {
                    // When needUpdate is false, the callback only stops the refresh spinner.
                    if (needRefreshCount) {
                        onUserInfoChanged(userInfoPo)
                    }
                    (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
                }
            })
            // Starts right away, in parallel with the user fetch, not after it.
            loadTalentLevel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // This fragment is itself subscribed to UpdateInfoEvent, so the refresh returns through
        // onUpdateUser into updateUserInfo(true).
        EventBus.getDefault().post(
            UpdateInfoEvent(true)
        )
    }

    fun loadTalentLevel() {
        // Logged-out users keep whatever talent list is already shown.
        if (!PreferenceUtils.isLoggedIn()) return
        val params : MutableMap<String, String> = LinkedHashMap()
        params["userId"] = PreferenceUtils.getUserId()
        NetUtils.getRequestForTSpring(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.ALL_TALENT_LEVEL,
                params,
                AllTalentLevel::class.java
            )
            .compose<AllTalentLevel>(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AllTalentLevel> {
                override fun onSubscribe(d: Disposable) {}
                // Errors are ignored, so a failed request leaves the previous list in place.
                override fun onNext(t: AllTalentLevel) {
                    updateTalentList(t)
                }

                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                }
            })
    }

    fun loadAppointmentStatus(){
        // Fetches a server config value and caches it under the same key through DaoUtil.
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.fetchValueByKey("MY_APPOINTMENT_STATUS").compose<String>(
            RxLifecycleUtils.bindToLifecycle(
                this
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    DaoUtil.putCache("MY_APPOINTMENT_STATUS", t)
                    // Only the exact string "1" shows the appointment entry. Any other value hides
                    // it, and an error leaves the layout default.
                    if("1" == t){
                        (findCachedView(R.id.rl_my_appointment) as RelativeLayout).visibility= View.VISIBLE
                    }else{
                        (findCachedView(R.id.rl_my_appointment) as RelativeLayout).visibility= View.GONE
                    }
                }

                override fun onError(e: Throwable) {


                }
                override fun onComplete() {
                }
            })
    }

    fun loadMenuTemplate() {
        // Requests the template stored under the key "android_mypage". The subscription is bound
        // to this fragment's lifecycle.
        NetUtils.getIndexMenu("android_mypage").compose<CommonTemplate>(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonTemplate> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: CommonTemplate) {
                    // Stored before loadTalentLevel is called, so the adapter created on that
                    // response receives this template.
                    this@Fm42022.commonTemplate = t
                    loadTalentLevel()
                    if (commonTemplate != null) {
                        if(commonTemplate!!.moudleList != null){
                            // 装修配置数据
                            var headInfo = commonTemplate!!.moudleList.firstOrNull{it.moduleNo == "HeadFigure"}
                            if(headInfo == null) return
                            headInfo?.let {
                                // An empty imgUrl keeps the layout's own header background.
                                if (!TextUtils.isEmpty(it.imgUrl)) {
                                    GlideArms.with(findCachedView(R.id.bg_user_info) as ImageView)
                                        .load(it.imgUrl)
                                        .into(findCachedView(R.id.bg_user_info) as ImageView)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun loadUserCounts() {
        // Logged-out users see both counts as "0" and no request is made. The message badge is
        // left unchanged.
        if (!PreferenceUtils.isLoggedIn()) {
            (findCachedView(R.id.tv_card_count) as TextView).text = "0"
            (findCachedView(R.id.tv_coupon_count) as TextView).text = "0"
            return
        }
        val params: MutableMap<String, String> = TreeMap()
        val userId: String = PreferenceUtils.getUserId()
        params["userId"] = userId
        // Requests the user's card, coupon and message counts. The result is drawn on the main
        // thread.
        NetUtils.getRequestForTSpring(
                repositoryManager,
                ApiConfiguration.Method.USER_INFO_COUNT,
                params,
                UserInfoCount::class.java
            )
            .compose<UserInfoCount>(RxLifecycleUtils.bindUntilEvent<UserInfoCount>(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoCount> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: UserInfoCount) {

                    // Broadcasts the unread count before updating this page, so other listeners
                    // get it too.
                    EventBus.getDefault().post(MsgCountChangeEvent(t.msgCounts))
                    (findCachedView(R.id.tv_coupon_count) as TextView).text = (t.couponCounts).toString()
                    (findCachedView(R.id.tv_card_count) as TextView).text = (t.bankCardCounts).toString()
                    // The badge is shown only for a positive count. For example, 3 shows "3", and
                    // 0 hides it.
                    if(t.msgCounts > 0){
                        (findCachedView(R.id.tv_msg_count) as TextView).visibility =View.VISIBLE
                        (findCachedView(R.id.tv_msg_count) as TextView).text = (t.msgCounts).toString()
                    }else{
                        (findCachedView(R.id.tv_msg_count) as TextView).visibility =View.GONE
                    }


                }

                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * initViews must run first, because the listeners and view cache it sets up are used by the
     * loads in initData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        initData()
    }

    private fun initData() {
        // Set before the loads below, so the later requests that use it do not receive null.
        repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        userInfoPo = PreferenceUtils.getUser()
        loadAppointmentStatus()
        showUserInfo(userInfoPo)
        loadMenuTemplate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so subscribers only run while the
        // view exists.
        EventBus.getDefault().register(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Clearing after the view is destroyed keeps a recreated view from being served old view
        // objects.
        clearViewCache()
    }

    @Subscriber
    fun onUpdateUser(updateInfoEvent: UpdateInfoEvent) {
        // needUpdate decides whether the refreshed user is drawn or only the spinner is stopped.
        updateUserInfo(updateInfoEvent.needUpdate)
    }

    @Subscriber
    fun refreshMsgCount(refreshMsgCountEvent: RefreshMsgCountEvent?) {
    }

    @Subscriber
    fun onLogin(loginEvent: LoginEvent?) {
        // Reads the stored user afresh after login and lets onUserInfoChanged decide whether to
        // draw now or defer.
        val po = PreferenceUtils.getUser()
        onUserInfoChanged(po)
    }

    override fun onPause() {
        super.onPause()
        // From here until onResume, user changes are deferred through pendingUserInfoUpdate.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // Counts reload on every resume, which covers returning from the card, coupon or message
        // screens.
        loadUserCounts()
        isResumed = true
        // Applies a change that arrived while paused, using the latest stored user.
        if (pendingUserInfoUpdate) {
            val po = PreferenceUtils.getUser()
            showUserInfo(po)
            pendingUserInfoUpdate = false
        }
    }

    override fun setData(o: Any?) {}

    /**
     * Creates a new Fm42022 on the first call and returns that same object afterwards.
     */
    fun getFragmentInstance():Fm42022{
        if(fragmentInstance == null){
            fragmentInstance = Fm42022()
        }
        return fragmentInstance as Fm42022
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Can be called before the view exists, so the count load is skipped until there is a
        // view.
        if (isVisibleToUser && view != null) {
            // Fragment 对用户可见时的操作
            loadUserCounts()
        }
    }

    private fun resetIndex(index: Int) {
    }


    fun findCachedView(id: Int): View? {
        // getOrPut caches the first lookup of each id. When there is no view, or the id is not
        // found, the inner return exits with null and caches nothing, so the next call looks it up
        // again.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    fun clearViewCache() {
        // Called from onDestroyView. After this, each id is looked up in the current view again.
        viewCache.clear()
    }
}
