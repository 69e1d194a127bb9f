/*
 * Shows a home screen built from a server-supplied CommonTemplate: the presenter's loadCityIndex
 * result arrives in showTemplate, which rebuilds the DelegateAdapter's adapter list through
 * TemplateManager, saves the template and schedules AdJobService once. initViews first fills the
 * list from a cached template, and showError shows the error view only when no template is held.
 * Scrolling the RecyclerView fades the toolbar in through computeScrollDistance and
 * updateToolbarAlpha, and EventBus subscribers set the toolbar colour and the unread badge. After
 * a fresh template arrives, showNewbieGuide may run a highlight tour whose targets are found by
 * label text in TopBg1Adapter and in the MainActivity tab bar.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.PreferenceRouter
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm1Component
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ChangeToolbarEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.MsgCountChangeEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad.AdJobService
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VLayoutLayoutManager
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.TopBg1Adapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Method
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fm_1_2022.*
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.Subscriber

/**
 * 首页一 2022版本
 */
class Fm12022 : BaseFragment<Fm12022Presenter>(), Fm1Contract.View,OnRefreshListener,
    OnLoadMoreListener,CustomAdapt {

    /**
     * Last measured scroll offset in pixels, recomputed by computeScrollDistance on every scroll
     * event.
     */
    private var scrollY = 0
    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque; initViews
     * replaces the 150 default with 60 pt converted to pixels.
     */
    private var scrollThreshold = 150

    /**
     * Last alpha (0 to 255) applied to the toolbar. It starts at -1 so that the first
     * updateToolbarAlpha call, even with 0, is never skipped as unchanged.
     */
    var toolbarAlpha = -1

    /**
     * Set on the first scheduleAdJob call so the ad job is scheduled at most once per fragment
     * instance, however many templates arrive.
     */
    private var jobScheduled = false

    private var delegateAdapter: DelegateAdapter? = null
    private var template: CommonTemplate? = null
    var unbinder: Unbinder? = null

    companion object {
        private var instance: Fm12022? = null

        /**
         * Lazily creates one fragment and keeps it in the companion object, so every later call
         * returns that same instance.
         */
        fun getInstance(): Fm12022? {
            if (instance == null) {
                instance = Fm12022()
            }
            return instance
        }
        /**
         * On API 23 and up, dark = true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false clears it,
         * leaving the other flags untouched; below API 23 it does nothing. The activity must be
         * non-null on API 23 and up, or activity!! throws.
         */
        fun setStatusBarLightMode(activity: Activity?, dark: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val window = activity!!.window
                window.decorView.apply {
                    systemUiVisibility =
                        if (dark) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else {
                            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                }
            }
        }

        /**
         * Asks the notification service through reflection whether notifications are enabled for
         * this app's package and uid. enabled starts as true and the catch swallows every
         * exception, so any reflection failure reports true.
         */
        fun isNotificationEnabled(context: Context): Boolean {
            val AppInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = AppInfo.uid
            var enabled = true
            try {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val getService: Method = notificationManager.javaClass.getDeclaredMethod("getService")
                getService.isAccessible = true
                val sService = getService.invoke(notificationManager)
                val mAreNotificationsEnabledForPackage: Method = sService.javaClass.getDeclaredMethod(
                        "areNotificationsEnabledForPackage",
                        String::class.java, Int::class.javaPrimitiveType
                    )
                mAreNotificationsEnabledForPackage.isAccessible = true
                enabled = mAreNotificationsEnabledForPackage.invoke(sService, pkg, uid) as Boolean
            } catch (e: Exception) {
            }
            return enabled
        }
        /**
         * dismissTips1 to dismissTips5 all do the same thing: they remove the whole guide through
         * its Controller when the skip text is tapped.
         */
        private fun dismissTips1(controller: Controller, view: View) {
            controller.remove()
        }
        private fun dismissTips2(controller: Controller, view: View) {
            controller.remove()
        }
        private fun dismissTips3(controller: Controller, view: View) {
            controller.remove()
        }
        private fun dismissTips4(controller: Controller, view: View) {
            controller.remove()
        }
        private fun dismissTips5(controller: Controller, view: View) {
            controller.remove()
        }
        private fun openMessageCenter(view: View) {
            UiUtils.startActivityNeedLogin(MsgCenterActivity::class.java)
        }

        /**
         * Opens the search page through ActivityUtils.handleClick, passing an empty first
         * argument, the code "02" and the page path.
         */
        private fun openSearch(view: View) {
            ActivityUtils.handleClick("", "02", "/searchAll/searchAll.html");
        }
    }

    /**
     * With isBaseOnWidth returning true, AndroidAutoSize treats the screen width as 375 dp of
     * design width for this fragment, so pt2px values scale with screen width.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView supplies the view inflated in initView. view!! throws if it returns
        // null, and ButterKnife binds to that view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        unbinder = ButterKnife.bind(this, view!!)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // The catch also absorbs the NullPointerException thrown when unbinder was never set.
            unbinder!!.unbind()
        } catch (e: Exception) {
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects mPresenter. initViews dereferences mPresenter with !!, so this injection must
        // run before initData.
        DaggerFm1Component //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .fm1Module(Fm1Module(this))
            .build()
            .inject(this)
    }

    /**
     * Draws the dashed white outline around each guide highlight as a rounded rectangle with 9 pt
     * corners, converted to pixels for the current screen.
     */
    private fun drawHighlight(paint: Paint, canvas: Canvas, rectF: RectF) {
        canvas.drawRoundRect(
            rectF,
            AutoSizeUtils.pt2px(requireActivity(), 9.0f).toFloat(),
            AutoSizeUtils.pt2px(requireActivity(), 9.0f).toFloat(),
            paint
        )
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // A pull-to-refresh reloads the template with the same call that initViews and retryLoad
        // use. Completion comes back through showTemplate or showError, and both finish the
        // refresh.
        mPresenter!!.loadCityIndex("FS")
    }

    /**
     * Left empty because initViews turns load-more off.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
    }

    @Subscriber()
    fun changeToolbar(changeToolbarEvent: ChangeToolbarEvent) {
        // Replaces the toolbar image with a solid ColorDrawable of the event's colour, which sits
        // under the alpha set by updateToolbarAlpha.
        fm1_toolbar_layout.setImageDrawable(ColorDrawable(changeToolbarEvent.color))
    }

    @Subscriber()
    fun msgCount(event: MsgCountChangeEvent){
        // A count of 0 hides the badge. Any count above 99 shows "99+", so 150 reads "99+" and 42
        // reads "42". Any other nonzero value, negatives included, is shown as the number.
        if(event.count == 0) {
            tv_msg_count.visibility = View.GONE
        }else{
            tv_msg_count.visibility = View.VISIBLE
            if (event.count > 99) {
                tv_msg_count.text = "99+"
            } else {
                tv_msg_count.text = "" + event.count
            }
        }
    }

    private fun initViews() {
        // Sizes the spacer view to the status bar height. The cast throws unless the spacer's
        // parent uses LinearLayout.LayoutParams.
        view_statusbar.layoutParams = view_statusbar.layoutParams.apply {
            this as android.widget.LinearLayout.LayoutParams;
            height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        }
        val gridLayoutManager = VLayoutLayoutManager(requireActivity())
        // A shared pool that keeps up to 10 recycled views of view type 0.
        val mPool = RecyclerView.RecycledViewPool()
        rv_content?.setRecycledViewPool(mPool)
        mPool.setMaxRecycledViews(0, 10)
        // Starts the toolbar fully transparent before any scroll happens.
        updateToolbarAlpha(0)
        rv_content.layoutManager = gridLayoutManager
        // The adapter list stays empty until loadCachedTemplate or showTemplate calls setAdapters.
        delegateAdapter = DelegateAdapter(gridLayoutManager, false)
        rv_content.setAdapter(delegateAdapter)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableLoadMore(false)
        stateLayout.setViewSwitchAnimProvider(FadeScaleViewAnimProvider())
        // A tap on the error view's action reloads the template.
        stateLayout.setErrorAction { v -> retryLoad(v) }
        // Shows the saved template first, so content appears before the network request below
        // finishes.
        loadCachedTemplate()
        mPresenter!!.loadCityIndex("FS")
        setStatusBarLightMode(activity, true)
        scrollThreshold = AutoSizeUtils.pt2px(requireActivity(), 60.0f)
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY = computeScrollDistance()
                // Maps scroll distance to opacity. With scrollThreshold = 180 px and scrollY = 90,
                // scale = 0.5 and alpha = 127. With scrollY = 400, scale is clamped to 1, giving
                // 255.
                var scale = scrollY * 1f / scrollThreshold
                if (scale > 1f) {
                    scale = 1f
                }
                if (scale < 0f) {
                    scale = 0f
                }
                val alpha = (255 * scale).toInt()
                updateToolbarAlpha(alpha)
            }
        })

        // Both header icons route their clicks through RxDataToolUtils.throttledClick instead of
        // setting a plain click listener.
        RxDataToolUtils.throttledClick<View>(
            iv_msg,
            { view -> openMessageCenter(view) }
        )
        RxDataToolUtils.throttledClick<View>(
            iv_search,
            { view -> openSearch(view) }
        )
    }

    /**
     * Estimates the scrolled distance as (first visible position + 1) × first child height − the
     * first child's decorated bottom, so every item above is taken to be as tall as the first
     * visible child. Example: position 2, height 300, bottom 100 gives 3 × 300 − 100 = 800.
     * firstChild!! throws if the list has no children when a scroll event fires.
     */
    private fun computeScrollDistance(): Int {
        val mRecyclerView = rv_content
        // The cast holds because initViews gives rv_content the VLayoutLayoutManager, which is a
        // LinearLayoutManager.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val firstChild = layoutManager.getChildAt(0)
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val distance =
            (firstVisiblePosition + 1) * firstChild!!.height - layoutManager.getDecoratedBottom(
                firstChild
            )
        return distance
    }

    /**
     * Reads the stored template through PreferenceRouter.getFm1Vo. A non-null result becomes
     * template, so a later network error keeps the content instead of showing the error view.
     */
    private fun loadCachedTemplate() {
        val moms = PreferenceRouter.getFm1Vo()
        template = moms
        if (template != null) {
            applyTemplateAdapters(template!!)
        }
    }

    private fun retryLoad(v: View) {
        mPresenter!!.loadCityIndex("FS")
    }
    /**
     * Assigned only when a template with at least one module is applied. showGuide iterates it,
     * and it is reached only from applyTemplate after this assignment.
     */
    lateinit var adapters: LinkedList<DelegateAdapter.Adapter<*>>

    /**
     * Used for the cached template. Unlike applyTemplate, it never starts the newbie guide. A null
     * or empty module list leaves the current adapters on screen.
     */
    private fun applyTemplateAdapters(commonTemplate: CommonTemplate) {
        if (commonTemplate.moudleList != null && commonTemplate.moudleList.size > 0) {
            adapters = LinkedList<DelegateAdapter.Adapter<*>>()
            // TemplateManager turns the template's modules into adapters, then appends a bottom
            // adapter before the whole list replaces the DelegateAdapter's contents.
            TemplateManager.handleAdapter(adapters, commonTemplate.moudleList)
            TemplateManager.addBottom(adapters)
            delegateAdapter!!.setAdapters(adapters)
            delegateAdapter!!.notifyDataSetChanged()
        }
    }

    private fun applyTemplate(commonTemplate: CommonTemplate) {
        if (commonTemplate.moudleList != null && commonTemplate.moudleList.size > 0) {
            adapters = LinkedList<DelegateAdapter.Adapter<*>>()
            TemplateManager.handleAdapter(adapters, commonTemplate.moudleList)
            TemplateManager.addBottom(adapters)
            delegateAdapter!!.setAdapters(adapters)
            delegateAdapter!!.notifyDataSetChanged()
            // Guide failures are swallowed so they cannot interrupt showing the template. This
            // includes a NumberFormatException from checkAndStoreFirst when the stored value isn't
            // a number.
            try {
                showNewbieGuide()
            } catch (e: Exception) {
            }
        }
    }
    private fun scheduleAdJob() {
        if (jobScheduled) {
            return
        }
        // The flag is set before the try, so a failed schedule is not retried on later templates.
        jobScheduled = true
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val componentName = ComponentName(requireActivity(),AdJobService::class.java)
                val builder: JobInfo.Builder
                // Job id 1 with a NETWORK_TYPE_ANY constraint, so the job runs only while some
                // network is connected. Under JobScheduler, scheduling the same id again replaces
                // a pending job with that id.
                builder = JobInfo.Builder(1, componentName)
                val network = JobInfo.NETWORK_TYPE_ANY
                builder.setRequiredNetworkType(network)
                val jobScheduler = activity?.getSystemService(Context.JOB_SCHEDULER_SERVICE)
                if (jobScheduler != null) {
                    (jobScheduler as JobScheduler).schedule(builder.build())
                    LoggerFactory.getTraceLogger().debug("adservice", "start AdJobService")
                }
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("adservice", e.toString())
        }
    }

    private fun updateToolbarAlpha(alpha: Int) {
        var alpha = alpha
        // Values above 255 are capped. An unchanged value returns early, so repeated scroll events
        // with the same alpha don't touch the view.
        if (alpha >= 255) {
            alpha = 255
        }
        if (toolbarAlpha == alpha) {
            return
        }
        toolbarAlpha = alpha
        // View alpha runs from 0 to 1, the computed value from 0 to 255
        fm1_toolbar_layout.setAlpha(alpha / 255f)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun setData(data: Any?) {

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fm_1_2022, container, false)
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    /**
     * Only ends the refresh and load-more indicators; it does not touch the state layout.
     */
    override fun hideLoading5() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * The error view appears only when no template has been loaded from cache or network;
     * otherwise the old content stays visible.
     */
    override fun showError(e: Throwable) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        if (template == null) {
            stateLayout.showErrorView("网络不可用")
        }
    }



    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    override fun showBanners(banners: List<BannerModel>) {
    }

    /**
     * Order matters: the content view is shown, template is set so later errors keep it, then
     * applyTemplate rebuilds the list and may start the guide. After that the template is saved
     * through PreferenceRouter.setFm1 and the ad job is scheduled.
     */
    override fun showTemplate(commonTemplate: CommonTemplate,city:String) {
        NetUtils.hideLoading()
        stateLayout.showContentView()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        template = commonTemplate
        applyTemplate(commonTemplate)
        PreferenceRouter.setFm1(commonTemplate)
        scheduleAdJob()
    }

    @SuppressLint("CheckResult")
    fun showNewbieGuide() {
        // checkAndStoreFirst decides whether the tour is shown. alwaysShow(true) leaves that
        // once-per-version choice to the stored value instead of the library's own label record.
        if (checkAndStoreFirst("7")) {
            val builder = NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(true)
            // Emits one value after a 500 ms delay on the main thread and then completes, so
            // showGuide runs once, after the adapters have been set. Errors go to logError.
            Observable.interval(500L, TimeUnit.MILLISECONDS).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { v ->  showGuide(builder,v)}, { e -> logError(e) })
        }

    }

    private fun logError(e: Throwable) {
        LoggerFactory.getTraceLogger().error("", e)
    }

    /**
     * Returns true when ver is newer than the stored "isFirst" value, and stores ver in that case.
     * Example: empty stored value gives true and stores "7"; stored "6" with ver "7" gives true;
     * stored "7" gives false. A non-numeric stored value makes parseInt throw.
     */
    private fun checkAndStoreFirst(ver: String): Boolean {
        var first: String?
        val daoUtil = DaoUtil
        first = daoUtil.get("isFirst")
        if (TextUtils.isEmpty(first)) {
            //没有，则存进去
            daoUtil.set("isFirst", "" + ver)
            return true
        } else {
            val ver2 = Integer.parseInt(ver)
            val first2 = Integer.parseInt(first!!)
            if (ver2 > first2) {
                daoUtil.set("isFirst", "" + ver)
                return true
            }
        }
        return false
    }

    private fun showGuide(builder: Builder, v: Long){
        var cardApplyView: View?= null
        var companyRegisterView: View?= null
        var policyView: View? = null
        // Finds the highlight targets by matching the label texts in TopBg1Adapter. A label that
        // isn't found leaves its view null, and that page is skipped. Note the crossed mapping:
        // cardApplyView takes adapter.view2 and companyRegisterView takes adapter.view1.
        for(adapter in adapters){
            if(adapter is TopBg1Adapter){
                val tvs = arrayOf(adapter.tv1,adapter.tv2,adapter.tv3)
                for(i in tvs.indices){
                    if( tvs[i]?.text== "优粤佛山卡申领"){
                        cardApplyView = adapter.view2
                    }else if(tvs[i]?.text== "单位注册"){
                        companyRegisterView = adapter.view1
                    }else if(tvs[i]?.text== "政策汇编"){
                        policyView = adapter.view3
                    }
                }
            }
        }
        // Stroke paint for drawHighlight: white, 1.5 pt wide, dashed with 10 px dashes and 10 px
        // gaps.
        val paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = AutoSizeUtils.pt2px(requireActivity(), 1.5f).toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        val hightlightOptions = HighlightOptions.Builder()
            .setOnHighlightDrewListener { canvas, rectF -> drawHighlight(paint, canvas, rectF) }
            .build()
        // Pages show in the order they are added: companyRegisterView, cardApplyView, policyView, then the two tab pages.
        if(companyRegisterView != null){
            // Each highlight uses a 9 pt corner radius and 10 pt padding around the target view,
            // and the pages use tips_1 to tips_5 as their overlay layouts.
            builder.addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        companyRegisterView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        AutoSizeUtils.pt2px(requireActivity(), 9.0f),
                        AutoSizeUtils.pt2px(requireActivity(), 10.0f),
                        hightlightOptions
                    )
                    .setLayoutRes(R.layout.tips_1)
                    .setOnLayoutInflatedListener { view, controller -> bindTips1(view, controller) }
            )
        }
        if(cardApplyView != null) {
            builder.addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        cardApplyView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        AutoSizeUtils.pt2px(requireActivity(), 9.0f),
                        AutoSizeUtils.pt2px(requireActivity(), 10.0f),
                        hightlightOptions
                    )
                    .setLayoutRes(R.layout.tips_2)
                    .setOnLayoutInflatedListener { view, controller -> bindTips2(view, controller) }
            )
        }
        if(policyView != null) {
            builder.addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        policyView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        AutoSizeUtils.pt2px(requireActivity(), 9.0f),
                        AutoSizeUtils.pt2px(requireActivity(), 10.0f),
                        hightlightOptions
                    )
                    .setLayoutRes(R.layout.tips_3)
                    .setOnLayoutInflatedListener { view, controller -> bindTips3(view, controller) }
            )
        }
        // The two tab-bar pages are always added. They highlight the grandparent of the
        // MainActivity footTabLayout icons at index 1 and 3, with 5 pt padding, and they throw if
        // the host isn't a MainActivity with footTabLayout set.
        builder.addGuidePage(
            GuidePage.newInstance()
                .addHighLight(
                    (activity as MainActivity?)!!.footTabLayout!!.getIconView(1).parent.parent as View,
                    HighLight.Shape.ROUND_RECTANGLE,
                    AutoSizeUtils.pt2px(requireActivity(), 9.0f),
                    AutoSizeUtils.pt2px(requireActivity(), 5.0f),
                    hightlightOptions
                )
                .setLayoutRes(R.layout.tips_4)
                .setOnLayoutInflatedListener { view, controller -> bindTips4(view, controller) }
        )
        builder.addGuidePage(
            GuidePage.newInstance()
                .addHighLight(
                    (activity as MainActivity?)!!.footTabLayout!!.getIconView(3).parent.parent as View,
                    HighLight.Shape.ROUND_RECTANGLE,
                    AutoSizeUtils.pt2px(requireActivity(), 9.0f),
                    AutoSizeUtils.pt2px(requireActivity(), 5.0f),
                    hightlightOptions
                )
                .setLayoutRes(R.layout.tips_5)
                .setOnLayoutInflatedListener { view, controller -> bindTips5(view, controller) }
        )

        // Shows the collected pages in order. Each page's skip text removes the whole guide
        // through its Controller.
        builder.show()
    }

    /**
     * Hooks the textView_jump view in the inflated tips layout to dismiss the guide; bindTips2 to
     * bindTips5 do the same for their pages.
     */
    private fun bindTips1(view: View, controller: Controller) {
        view.findViewById<View>(R.id.textView_jump).setOnClickListener {dismissTips1(controller,it) }
    }

    private fun bindTips2(view: View, controller: Controller) {
        view.findViewById<View>(R.id.textView_jump).setOnClickListener {dismissTips2(controller,it) }

    }

    private fun bindTips3(view: View, controller: Controller) {
        view.findViewById<View>(R.id.textView_jump).setOnClickListener {dismissTips3(controller,it) }
    }

    private fun bindTips4(view: View, controller: Controller) {
        view.findViewById<View>(R.id.textView_jump).setOnClickListener {dismissTips4(controller,it) }
    }

    private fun bindTips5(view: View, controller: Controller) {
        view.findViewById<View>(R.id.textView_jump).setOnClickListener {dismissTips5(controller,it) }
    }
}
