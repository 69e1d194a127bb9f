/*
 * Decides where the app goes at launch. onCreate runs checkAndNavigate, which shows a privacy
 * consent dialog while consent is missing. With consent, it shows a restart dialog when the
 * recorded process bitness or an old stored version code calls for it; otherwise it opens
 * MainActivity or WelcomeActivity and finishes. The DaoUtil keys versionCode and lastBit carry
 * state between launches. A splash path fetches SplashData, picks one entry by a saved rotation
 * index, and its click, timer and countdown streams all lead back into checkAndNavigate, which
 * onResume repeats after a jump click.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.V
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.PermissionConformDialog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.SplashData
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class SplashActivity : StatusActivity<IPresenter>() {

    var welcomeShown = false

    //判断是否点击/跳转，是则自动跳转到主页
    var jumpClicked = false

    //是否已获取启动页数据
    var dataLoaded = false

    var timerFinished = false

    //订阅者
    private var clickSubject: PublishSubject<SplashData>? = null

    //引导页数据
    var splashData: SplashData? = null
    /**
     * The full list from the last successful fetch; onDestroy hands it to the image preload.
     */
    var splashDataList: List<SplashData>? = null

    //倒计时订阅
    var disposable: Disposable? = null

    //再次点击跳转
    var clickListener: View.OnClickListener? = null

    /** 订阅点击事件  */
    private fun subscribeClicks(subject: PublishSubject<SplashData>?) {
        if (subject == null) return
        // Debounce emits a click only after one quiet second, so a burst of clicks gives a single
        // handleClickEvent; the lifecycle binding ends the stream with the activity.
        subject.debounce(1000, TimeUnit.MILLISECONDS)
                ?.compose(RxLifecycleUtils.bindToLifecycle<SplashData>(this))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { data -> handleClickEvent(data) }
    }

    private fun handleClickEvent(data: SplashData) {
        // Any click type other than "00" counts as a jump: jumpClicked makes onResume rerun
        // navigation, and disposing the countdown stops it from navigating too.
        if (data.clickType != "00") {
            jumpClicked = true
            disposable?.dispose()
        }
        ActivityUtils.handleClick("00", data.clickType, data.clickTarget)
    }

    /** 确定需要跳转的页面  */
    private fun checkAndNavigate() {
        // Missing keys become empty strings, which the checks below treat as no stored version or
        // no recorded bitness.
        val versionCode = DaoUtil.get("versionCode") ?: ""
        val lastBit = DaoUtil.get("lastBit") ?: ""
        val isUserAgreed = QuinoxlessPrivacyUtil.isUserAgreed(this)
        if (!isUserAgreed) {
            //第一次安装 需要隐私协议确定
            val theme = this.resources.getIdentifier("fulldialog", "style", this.packageName)
            val permissionConformDialog = PermissionConformDialog(this, theme)
            // Consent is broadcast and stored before the recursive call, so that call passes the
            // isUserAgreed check and goes on to the restart checks.
            permissionConformDialog.setConfromOnClickListener { v: View? ->
                LoggerFactory.getTraceLogger().error("startTime", "  permissionConformDialog.setConfromOnClickListener ")
                QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(this)
                QuinoxlessPrivacyUtil.setUserAgreedState(this, true)
                checkAndNavigate()
            }
            permissionConformDialog.show()
            // No screen is launched while the consent dialog is open; navigation continues only
            // from its confirm callback.
            return
        } else {
            //位数变化或旧版本升级时需清除数据重启
            var needRestart = (lastBit == "64" && !DeviceUtils.is64BitProcess())
                    || (lastBit == "32" && DeviceUtils.is64BitProcess())
            // needRestart already holds a bitness change, e.g. lastBit "64" in a 32-bit process;
            // an empty lastBit never matches. This branch adds one case: stored versionCode
            // 20220500 (< 20220600) with an installed version above 20220600 in a 64-bit process.
            if (!needRestart && !TextUtils.isEmpty(versionCode)) {
                // The stored value must be a decimal integer string, or Integer.valueOf throws.
                val openCode = Integer.valueOf(versionCode)
                if (openCode < 20220600){
                    if (DeviceUtils.getVersionCode(this) > 20220600 && DeviceUtils.is64BitProcess()) {
                        needRestart = true
                    }
                }
            }
            // The restart dialog can't be closed by touching outside, and the method returns
            // without launching anything, so its confirm action is the only way forward.
            if (needRestart) {
                val commonConfirmDialog = TwoBtnDialog(this)
                commonConfirmDialog.setCanceledOnTouchOutsides(false)
                commonConfirmDialog.title("优粤佛山卡配置更新完成，需重启生效")
                    .confirmAction("马上重启") {
                        clearAppData()
                    }
                commonConfirmDialog.show()
                return
            }
            // lastBit is recorded only on a pass that needs no restart, so a bitness change keeps
            // raising the dialog until the data is cleared.
            DaoUtil.set("lastBit", if (!DeviceUtils.is64BitProcess()) "32" else "64")
        }
        launchAppropriateScreen(versionCode)
    }

    fun clearAppData() {
        // clearApplicationUserData exists only from API 19; on older releases this method does
        // nothing.
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // clearing app data
        if (Build.VERSION.SDK_INT >= 19) {
            am.clearApplicationUserData()
        }
    }

    // 启动主界面或者欢迎界面
    private fun launchAppropriateScreen(versionCode: String?) {
        // MainActivity is chosen when the stored version is at least the installed one, e.g.
        // stored 12 and installed 12; empty or stored 11 against 12 goes to WelcomeActivity.
        if (!TextUtils.isEmpty(versionCode) && Integer.valueOf(versionCode)>=DeviceUtils.getVersionCode(
                this
            )) {
            Logger.w("跳转", "")
            val intent = Intent(this, MainActivity::class.java)
            // Extras this activity was started with are forwarded to MainActivity.
            val bundle = this.intent.extras
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            overridePendingTransition(0, 0)
            this.startActivity(intent)
            finish()
            return
        }
        V.d("the first? yes!")
        val intent = Intent(this, WelcomeActivity::class.java)
        overridePendingTransition(0, 0)
        startActivity(intent)
        // Storing the installed version here sends the next launch down the MainActivity branch.
        DaoUtil.set("versionCode", "" + DeviceUtils.getVersionCode(this))
        finish()
    }


    /** 初始化界面  */
    private fun initView() {
        //        根布局点击
        clickSubject = PublishSubject.create()
        // Values pushed into clickSubject reach handleClickEvent through the debounced stream.
        subscribeClicks(clickSubject)

        //        跳转
        RxDataToolUtils.throttledClick(findViewById(R.id.tv_splash)) { v: View? -> checkAndNavigate() }
        val versionCode = DaoUtil.get("versionCode") ?: ""
        // The same version test as launchAppropriateScreen picks which listener is prepared.
        if (TextUtils.isEmpty(versionCode) || Integer.valueOf(versionCode) <DeviceUtils.getVersionCode(
                this
            )
        ) {
            clickListener =
                View.OnClickListener { v: View? ->
                    V.d("the first? yes!")
                    UiUtils.startActivity(Intent(this@SplashActivity, WelcomeActivity::class.java))
                    DaoUtil.set("versionCode", "" + DeviceUtils.getVersionCode(this))
                    finish()
                }
        } else {
            clickListener =
                View.OnClickListener { v: View? ->
                    Logger.w("跳转", "")
                    val intent = Intent(this, MainActivity::class.java)
                    val bundle = this.intent.extras
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                    finish()
                }
        }

        //        加载图片或视频
        var delay = 100

        // The splash request starts 100 ms later, posted to the current thread's looper.
        Handler().postDelayed({ requestSplashData() }, delay.toLong())

        //        最长启动页显示时间
        Observable.timer(5000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle<Long>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t: Long? ->
                    if (!this.dataLoaded || !this.timerFinished) {
                        // After 5 seconds, navigation runs unless both dataLoaded and
                        // timerFinished are set; the lifecycle binding drops the timer if the
                        // activity ends first.
                        checkAndNavigate()
                    }
                }
    }

    private fun requestSplashData() {
        // The request is sent with no parameters.
        val data: MutableMap<String, String> = LinkedHashMap()

        NetUtils.getRequestForTListSpring<SplashData>(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.SPLASH_ADS,
                data,
                SplashData::class.java
        )
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .subscribe(object : Observer<List<SplashData>> {
                    override fun onNext(datas: List<SplashData>) {
                        handleSplashData(datas)
                    }

                    override fun onError(e: Throwable) {
                        // A failed request doesn't block start-up; it navigates at once.
                        checkAndNavigate()
                    }

                    override fun onComplete() {}
                    // Disposal is left to the lifecycle binding, so the Disposable isn't kept.
                    override fun onSubscribe(d: Disposable) {}
                })
    }

    private fun handleSplashData(datas: List<SplashData>) {
        dataLoaded = true
        // Selection starts one past the saved index, so successive fetches rotate through the
        // list.
        splashData = selectSplashData(DaoUtil.getSplashIndex() + 1, datas)
        if (splashData != null) {
            // An entry with loopPlay "00" is marked as not-looping once chosen, so
            // selectSplashData skips it later; its id must not be null here.
            if (splashData!!.loopPlay == "00") {
                DaoUtil.setNotLoopId(splashData!!.id!!)
            }
        }
        applySplashData(splashData)
        splashDataList = datas
    }


    private fun applySplashData(data: SplashData?) {
    }

    // 启动页图片加载
    private fun preloadSplashResources(datas: List<SplashData>?, splashData: SplashData?) {

        if (datas == null) return

        // The preload runs later on a new main-thread worker, not inside onDestroy.
        AndroidSchedulers.mainThread().createWorker().schedule { preloadImages(datas) }
    }

    // 启动页图片加载
    private fun preloadImages(datas: List<SplashData>) {
        for (data in datas) {
            // Only type "00" entries are preloaded; other resource types are skipped.
            if (data.resoureType == "00") { // 00:图片
                val lowerCase = data.startupResource.toLowerCase()
                if (lowerCase.endsWith(".gif")) {
                    // GIFs load through asGif with every disk cache strategy; the application
                    // context keeps the requests from being tied to this finishing activity.
                    GlideArms.with(BaseApplication.getInstance()).asGif().load(
                            data.startupResource
                    ).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                } else {
                    GlideArms.with(BaseApplication.getInstance()).load(
                            data.startupResource
                    ).preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }
            }
        }
    }

    // 启动页选定逻辑（是否顺序播放）
    private fun selectSplashData(currentIndex: Int, datas: List<SplashData>): SplashData? {
        // An empty list selects nothing and leaves the saved index unchanged.
        if (datas.size == 0) return null
        var selIndex = currentIndex
        val total = datas.size
        val notPlayRandomIds = DaoUtil.notLoopIdList
        // A start index past the end wraps to 0.
        if (total <= selIndex) {
            selIndex = 0
        }
        // It scans from selIndex to the end, then from 0 up to selIndex, returning the first entry
        // that has loopPlay "01" or isn't yet marked, and saves its position. Example: 3 entries,
        // start 0, entry 0 marked "00", entry 1 "01", so entry 1 is returned and 1 saved.
        for (i in selIndex until total) {
            val current = datas[i]
            if (current.loopPlay == "01") {
                DaoUtil.setSplashIndex(i)
                return current
            }
            if (!notPlayRandomIds.contains(current.id)) {
                DaoUtil.setSplashIndex(i)
                return current
            }
        }
        for (i in 0 until selIndex) {
            val current = datas[i]
            if (current.loopPlay == "01") {
                DaoUtil.setSplashIndex(i)
                return current
            }
            if (!notPlayRandomIds.contains(current.id)) {
                DaoUtil.setSplashIndex(i)
                return current
            }
        }
        // When every entry is a marked "00" entry, nothing is shown and the start index is saved,
        // so the next call begins one further on.
        DaoUtil.setSplashIndex(selIndex)
        return null
    }

    //跳过倒计时
    private fun startCountdown(element: Int) {
        var element = element
        // Ticks once a second, element times, and stops at PAUSE. For element 3 it shows 跳过2秒 and
        // 跳过1秒, then on the third tick it navigates and writes 跳过0秒.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(element.toLong())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so handleClickEvent can cancel the countdown.
                        disposable = d
                    }

                    override fun onNext(aLong: Any) {
                        if (--element == 0) {
                            checkAndNavigate()
                        }
                        val tvCount = findViewById<TextView>(R.id.tv_count)
                        // The layout must contain tv_count, or the !! throws.
                        tvCount!!.text = "跳过" + element + "秒"
                        Logger.e(element.toString(), "")
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation is decided as soon as the activity is created.
        checkAndNavigate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fetched images go to Glide's preload after the activity is destroyed; with no fetched
        // list this does nothing.
        preloadSplashResources(splashDataList, splashData)
    }

    override fun onResume() {
        super.onResume()
        // A jump click set this flag, so coming back to this screen reruns navigation.
        if (jumpClicked) {
            checkAndNavigate()
        }
    }

    companion object
}
