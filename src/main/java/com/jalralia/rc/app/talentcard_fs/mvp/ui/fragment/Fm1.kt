/*
 * Runs a home-page fragment that asks its presenter for a menu, turns each module of the returned
 * Fm1Vo into a vlayout adapter by its style code, and shows them in one RecyclerView behind a
 * pull-to-refresh and a state layout. Control runs from initViews to the presenter's loadMenu,
 * then back through showMenu or showError, and showMenu goes on through renderModules and
 * addStyleAdapters to showNewbieGuide. A city code kept in PreferenceUtils picks the location icon
 * and decides whether a first load starts. Picking a city from the dropdown saves the new code,
 * reloads and sends a broadcast. Adapter fields filled while rendering are read later by the
 * guide, so the guide needs a finished render, and a version number stored through DaoUtil limits
 * it to once per version.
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
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.PreferenceRouter
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm1Component
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Menu
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm1Presenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad.AdJobService
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.DropdownMenuPopupwindow
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VLayoutLayoutManager
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.Fm1TopAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.Fm5ServiceAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.MarqueeTabAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.SinglePicAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fm_1.*

import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Receives presenter callbacks through Fm1Contract.View and refresh callbacks from the
 * SmartRefresh layout, while CustomAdapt lets AndroidAutoSize scale this screen by its own
 * settings.
 */
class Fm1 : BaseFragment<Fm1Presenter>(), Fm1Contract.View, OnRefreshListener,
        OnLoadMoreListener, CustomAdapt {

    /**
     * With width as the base and 360 from getSizeInDp, AndroidAutoSize treats the screen width as
     * 360 dp, so a 1080 px wide screen gets a density of 3.
     */
    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float = 360f

    /**
     * Set in onCreateView and released in onDestroyView; it stays null until the view is created.
     */
    var unbinder: Unbinder? = null

    var layout: LinearLayout? = null
    /**
     * Holds the sub list of the last module styled android_index_media. addStyleAdapters hands it
     * to Fm1TopAdapter, so the media module must come before the menu module in moudleList for the
     * menu adapter to get the current value.
     */
    private var subList: List<Fm1Vo.MoudleListBean.SubListBean>? = null
    /**
     * Created in initViews, and every render replaces its adapter list, so initViews must run
     * before renderModules or the !! throws.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Holds the last menu data shown, and stays null until the first successful showMenu.
     */
    private var vo: Fm1Vo? = null

    /**
     * Rebuilt as a new list on each render; because it is lateinit, reading it before the first
     * render throws.
     */
    lateinit var adapters: MutableList<DelegateAdapter.Adapter<*>>
    /**
     * Holds the last menu-grid adapter created; showNewbieGuide reads its recyclerView to find the
     * items to highlight.
     */
    private var topAdapter: Fm1TopAdapter? = null
    /**
     * Holds the last topic-style adapter created by addStyleAdapters.
     */
    private var serviceAdapter: Fm5ServiceAdapter? = null
    // 广告Job是否已调度（只调度一次）
    private var jobScheduled = false


    /**
     * Contract method with an empty body here; menu data reaches the fragment through showMenu
     * instead.
     */
    override fun setData(o: Any?) {

    }

    /**
     * 调度广告Job服务
     */
    private fun scheduleAdJob() {
        // The flag is set before the try, so a failed scheduling is logged once and not tried
        // again by later calls on this fragment instance.
        if (!jobScheduled) {
            jobScheduled = true
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // requireActivity throws when the fragment isn't attached, and the catch below
                    // turns that into a log line.
                    val serviceName: ComponentName = ComponentName(requireActivity(),
                            AdJobService::class.java)
                    // Job id 1: scheduling again with the same id replaces a pending job of that
                    // id instead of adding a second one.
                    val builder: JobInfo.Builder = JobInfo.Builder(1, serviceName)
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) // 有网络连接时才会启动Job
                    // If the service lookup gives null, the job is skipped without a log line.
                    val jobSchedule = activity?.getSystemService(Context.JOB_SCHEDULER_SERVICE)
                    if (jobSchedule != null) {
                        (jobSchedule as JobScheduler).schedule(builder.build())
                        LoggerFactory.getTraceLogger()
                                .debug("adservice", "start AdJobService")
                    }
                }
            } catch (err: Exception) {
                LoggerFactory.getTraceLogger().error("adservice", err.toString())
            }
        }
    }



    /**
     * Returns true once per new version number, because the value stored under isFirst is the last
     * version that showed the guide. With nothing stored and 6 passed in, it stores 6 and returns
     * true. With 5 stored, 6 > 5, so it stores 6 and returns true. With 6 stored it returns false.
     * The stored value and the argument must both parse as integers, or toInt throws.
     */
    private fun shouldShowVersionGuide(versionNamePlus: String): Boolean {
        val isFirst: String? = DaoUtil.get("isFirst")
        if (TextUtils.isEmpty(isFirst)) {
            DaoUtil.set("isFirst", versionNamePlus)
            return true
        }
        val oldVersionCode: Int = isFirst!!.toInt()
        // A lower or equal number leaves the stored value unchanged, so going back to an older
        // version does not show the guide again.
        return if (versionNamePlus.toInt() > oldVersionCode) {
            DaoUtil.set("isFirst", versionNamePlus)
            true
        } else {
            false
        }
    }

    /**
     * Appends zero or one adapter for one module, chosen by styleNo, and returns the same list it
     * was given. A null or unrecognised style adds nothing. Each matching module adds its own
     * adapter, and the adapter fields keep only the last one created.
     */
    private fun addStyleAdapters(adapters: MutableList<DelegateAdapter.Adapter<*>>, moudleBean: Fm1Vo.MoudleListBean): MutableList<DelegateAdapter.Adapter<*>> {
        val subList = moudleBean.subList
        val styleNo: String? = moudleBean.styleNo
        if (styleNo != null) {
            when (styleNo) {
                "android_single_pic" -> {
                    adapters.add(SinglePicAdapter(LinearLayoutHelper(), moudleBean).also { singlePicAdapter = it })
                }
                "android_index_media" -> {
                    // Adds no adapter here; it only keeps the list for the menu grid built by a
                    // later android_index_menu module.
                    this.subList = subList
                }
                "android_index_topic" -> {
                    adapters.add(Fm5ServiceAdapter(LinearLayoutHelper(), subList).also { serviceAdapter = it })
                }
                //公告
                "android_index_scroll" -> {
                    // An empty or null plugInContent skips the marquee entirely.
                    if (!TextUtils.isEmpty(moudleBean.plugInContent)) {
                        adapters.add(MarqueeTabAdapter(LinearLayoutHelper(), moudleBean))

                    }
                }
                //宫格类助手
                "android_index_menu" -> {
                    // Passes the stored media list together with this module's own sub list. If no
                    // media module came before, this.subList still holds null or a list from an
                    // earlier render.
                    adapters.add(Fm1TopAdapter(LinearLayoutHelper(), this.subList, subList).also { topAdapter = it })
                }
            }
        }
        return adapters

    }


    /**
     * Holds the last single-picture adapter. showNewbieGuide dereferences it with !!, so the guide
     * needs a module of that style.
     */
    private var singlePicAdapter: SinglePicAdapter? = null

    // 模块渲染
    private fun renderModules(vo: Fm1Vo) {
        // 模块数据
        val moudleList: List<Fm1Vo.MoudleListBean>? = vo.moudleList
        // A null or empty module list leaves the previous adapters on screen and shows no guide.
        if (moudleList != null && moudleList.size > 0) {
            // A fresh list per render keeps adapters from an earlier load from piling up.
            adapters = ArrayList()
            for (moudleBean in moudleList) {
                adapters?.let { addStyleAdapters(it, moudleBean) }
            }
            delegateAdapter!!.setAdapters(adapters)
            delegateAdapter!!.notifyDataSetChanged()
            // Runs right after notifyDataSetChanged; the guide itself waits 500 ms before looking
            // up views, so the new items have time to be laid out.
            showNewbieGuide()
        }
    }

    /**
     * 渲染模块(不重新加载数据)
     * @param vo
     */
    private fun renderModulesOnly(vo: Fm1Vo) {
        // 模块数据
        val moudleList: List<Fm1Vo.MoudleListBean>? = vo.moudleList
        // Differs from renderModules only in skipping showNewbieGuide.
        if (moudleList != null && moudleList.size > 0) {
            adapters = ArrayList()
            for (moudleBean in moudleList) {
                adapters?.let { addStyleAdapters(it, moudleBean) }
            }
            delegateAdapter!!.setAdapters(adapters)
            delegateAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showBanners(bannerModels: List<BannerModel>) {
    }

    /**
     * 初始化占位资源
     */
    private fun initPlaceholder() {
    }

    private fun initViews() {
        // Stretches the status-bar spacer view to the real status bar height, so the content
        // starts below it.
        val params = view_statusbar.getLayoutParams() as LinearLayout.LayoutParams
        params.height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        view_statusbar.setLayoutParams(params)
        //设置布局管理器
        val manager = VLayoutLayoutManager(context!!)
        // One layout manager serves every sub-adapter, so all modules share the positions of this
        // single RecyclerView.
        rv_content.layoutManager =  manager
        //创建对应的DelegateAdapter对象
        delegateAdapter = DelegateAdapter(manager, false)
        // 将Adapter设置给RecyclerView
        rv_content.adapter = delegateAdapter
        //刷新控件
        refreshLayout.setOnRefreshListener(this)
        // Only refresh is wired. Load-more is marked as exhausted, which matches the empty
        // onLoadMore.
        refreshLayout.setNoMoreData(true)
        stateLayout.setViewSwitchAnimProvider(FadeScaleViewAnimProvider())
        // The error view's action retries the same menu load as pull-to-refresh.
        stateLayout.setErrorAction(View.OnClickListener {
            mPresenter!!.loadMenu()
        })
        // 初始化占位资源
        initPlaceholder()
        // GM:高明  SS:三水 SD:顺德 NA:南海 CC:禅城
        when (PreferenceUtils.getCity()) {
            "SD" -> {
                // Each case sets that city's icon, shows the global loading indicator that
                // showMenu hides through NetUtils.hideLoading, and requests the menu.
                tv_city.setImageResource(R.drawable.pic_location_sd)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
            "SS" -> {
                tv_city.setImageResource(R.drawable.pic_location_ss)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
            "GM" -> {
                tv_city.setImageResource(R.drawable.pic_location_gm)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
            "FS" -> {
                tv_city.setImageResource(R.drawable.pic_location_fs)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
            "NA" -> {
                tv_city.setImageResource(R.drawable.pic_location_nh)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
            "CC" -> {
                tv_city.setImageResource(R.drawable.pic_location_cc)
                NetUtils.showLoading()
                mPresenter!!.loadMenu()
            }
        }
        // Runs whatever city is saved, even when no case matched and no load started, in which
        // case the list stays empty until a city is picked or the user pulls to refresh. Passing
        // true sets the light-status-bar flag.
        setLightStatusBar(activity, true)
    }

    @OnClick(R.id.location)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.location -> {

                // The dropdown is anchored on the activity's location view.
                val dropdownMenu = DropdownMenuPopupwindow.getInstance(activity, activity!!.findViewById<View>(R.id.location))
                // The listener gets the picked label. Each known label stores the same code that
                // initViews reads back on a later start, and then reloads the menu.
                dropdownMenu.setContentViewClickListener { s: String? ->
                    when (s) {
                        "顺德" -> {
                            tv_city.setImageResource(R.drawable.pic_location_sd)
                            PreferenceUtils.saveCity("SD")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        "三水" -> {
                            tv_city.setImageResource(R.drawable.pic_location_ss)
                            PreferenceUtils.saveCity("SS")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        "高明" -> {
                            tv_city.setImageResource(R.drawable.pic_location_gm)
                            PreferenceUtils.saveCity("GM")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        "禅城" -> {
                            tv_city.setImageResource(R.drawable.pic_location_cc)
                            PreferenceUtils.saveCity("CC")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        "佛山" -> {
                            tv_city.setImageResource(R.drawable.pic_location_fs)
                            PreferenceUtils.saveCity("FS")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        "南海" -> {
                            tv_city.setImageResource(R.drawable.pic_location_nh)
                            PreferenceUtils.saveCity("NA")
                            NetUtils.showLoading()
                            mPresenter!!.loadMenu()
                        }
                        else -> {
                        }
                    }
                    // The broadcast with action Peeling goes out after every pick, including
                    // labels that matched no case.
                    val intent = Intent()
                    intent.action = "Peeling"
                    activity!!.sendBroadcast(intent)
                }
                // 弹出时背景变暗，关闭时恢复
                val attributes = activity!!.window.attributes
                // Dims the whole activity window to 40% opacity while the dropdown is open.
                attributes.alpha = 0.4f
                activity!!.window.attributes = attributes
                // Restores full opacity on any dismissal, whether or not a city was picked.
                dropdownMenu.setOnDismissListener {
                    val restored = activity!!.window.attributes
                    restored.alpha = 1.0f
                    activity!!.window.attributes = restored
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the guide at most once for each value passed to shouldShowVersionGuide. The version is
     * stored before the delayed block runs, so a failure inside that block does not bring the
     * guide back for version 6.
     */
    @SuppressLint("CheckResult")
    fun showNewbieGuide() {

        if (shouldShowVersionGuide("6")) {

            //新手引导
            val builder = NewbieGuide.with(activity)
                    .setLabel("guide1")
                    .alwaysShow(true)

            // One tick after 500 ms, delivered on the main thread, gives the newly notified
            // adapters time to lay out their views before they are looked up.
            Observable.interval(500, TimeUnit.MILLISECONDS)
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ aLong: Long? ->
                        val itemCount = topAdapter!!.recyclerView.layoutManager!!.itemCount
                        var rmbView: View? = null
                        var doc: View? = null
                        var serviceView: View? = null
                        // The title match decides whether each page is added, and the matched
                        // view is the item highlighted.
                        for (i in 0 until itemCount) {
                            // topAdapter.recyclerView is the shared list, so i walks every
                            // position of all modules and needs topAdapter set. findViewByPosition
                            // returns null for an item that is not laid out; the !! then throws
                            // into the error branch, which logs and shows no guide.
                            val view = topAdapter!!.recyclerView.layoutManager!!.findViewByPosition(i)!!
                            // tv_title comes from the arms library's R; items from other adapters
                            // that lack it give null and are passed over.
                            val title: TextView? = view.findViewById<TextView>(com.jess.arms.R.id.tv_title)
                            // If two items share a title, the later position wins.
                            if (title !== null) {
                                if (title.text.toString() == "人才分类认定") {
                                    serviceView = view
                                } else if (title.text.toString() == "单位注册") {
                                    doc = view
                                } else if (title.text.toString() == "政策汇编") {
                                    rmbView = view
                                }
                            }
                        }
                        // Pages are added in this order: the three menu items, the single picture,
                        // ll_add, then the second tab icon. Each page's jump button calls
                        // controller.remove().
                        if (doc != null) {
                            builder.addGuidePage(GuidePage.newInstance()
                                    .addHighLight(doc, HighLight.Shape.CIRCLE)
                                    .setLayoutRes(R.layout.tips_4)
                                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                        val textView_jump: View = view.findViewById(R.id.textView_jump)
                                        textView_jump.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                controller.remove()
                                            }

                                        })
                                    })
                        }

                        if (rmbView != null) {
                            builder.addGuidePage(GuidePage.newInstance()
                                    .addHighLight(rmbView, HighLight.Shape.CIRCLE)
                                    .setLayoutRes(R.layout.tips_3)
                                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                        val textView_jump: View = view.findViewById(R.id.textView_jump)
                                        textView_jump.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                controller.remove();
                                            }

                                        })
                                    })
                        }
                        if (serviceView != null) {
                            builder.addGuidePage(GuidePage.newInstance()
                                    .addHighLight(serviceView, HighLight.Shape.CIRCLE)
                                    .setLayoutRes(R.layout.tips_1)
                                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                        val textView_jump: View = view.findViewById(R.id.textView_jump)
                                        textView_jump.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                controller.remove();
                                            }

                                        })
                                    })
                        }

                        //引导页
                        if (singlePicAdapter!!.recyclerView!!.layoutManager!!.itemCount > 0) {
                            // Highlights position 0 of the shared list, reached through the
                            // single-picture adapter's RecyclerView; singlePicAdapter must be set,
                            // since it is dereferenced with !!.
                            builder.addGuidePage(GuidePage.newInstance()
                                    .addHighLight(singlePicAdapter!!.recyclerView!!.layoutManager!!.findViewByPosition(0))
                                    .setLayoutRes(R.layout.tips_2)
                                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                        val textView_jump: View = view.findViewById(R.id.textView_jump)
                                        textView_jump.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                controller.remove();
                                            }

                                        })
                                    })
                        }
                        // The ll_add page and the tab-icon page are added without a condition, so
                        // the guide has at least these two pages.
                        builder.addGuidePage(GuidePage.newInstance()
                                .addHighLight(ll_add, HighLight.Shape.CIRCLE)
                                .setLayoutRes(R.layout.tips_6)
                                .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                    val textView_jump: View = view.findViewById(R.id.textView_jump)
                                    textView_jump.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            controller.remove();
                                        }

                                    })
                                })
                        // Highlights the parent of the icon at tab index 1 of MainActivity's
                        // footer; the cast requires this fragment to live in MainActivity.
                        builder.addGuidePage(GuidePage.newInstance()
                                .addHighLight((activity as MainActivity?)!!.footTabLayout!!.getIconView(1).parent as View, HighLight.Shape.CIRCLE)
                                .setLayoutRes(R.layout.tips_5)
                                .setOnLayoutInflatedListener { view: View, controller: Controller ->
                                    val textView_jump: View = view.findViewById(R.id.textView_jump)
                                    textView_jump.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            controller.remove();
                                        }

                                    })
                                })
                        // Shows all pages added above, in the order they were added.
                        builder.show()
                    }, { err: Throwable ->
                        LoggerFactory.getTraceLogger().error("guide", err.toString())
                    })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds ButterKnife to the view the base class returns, so the @OnClick handler works; the
        // Unbinder is kept for onDestroyView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        unbinder = ButterKnife.bind(this, view!!)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any failure while unbinding, including a null unbinder, is swallowed.
            unbinder!!.unbind()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        // Only defers to the base class.
        super.onResume()
    }

    /**
     * 刷新整体数据
     * @param fm1Menu
     */
    override fun showMenu(fm1Menu: Fm1Menu) {
        // Hides the loading indicator shown before loadMenu, switches the state layout to content
        // and ends a pull-to-refresh if one is running.
        NetUtils.hideLoading()
        stateLayout.showContentView()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // vo is stored before rendering, so a later showError keeps the content instead of showing
        // the error view.
        vo = fm1Menu.fm1Vo
        renderModules(fm1Menu.fm1Vo)
        // Saves the menu through PreferenceRouter after rendering.
        PreferenceRouter.setFm1(fm1Menu.fm1Vo)
    }

    override fun showError(e: Throwable) {
        // Ends both refresh animations whether or not the error view is shown below.
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // vo is set once a menu was shown, so the error view appears only when no content is
        // shown yet.
        if (vo == null) {
            stateLayout.showErrorView("网络不可用")
        }
    }

    override fun showMessage(message: String) {
        // checkNotNull rejects a null message before it is shown as a snackbar.
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }


    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Pull-to-refresh reloads the menu, and showMenu or showError then ends the refresh
        // animation.
        mPresenter!!.loadMenu()
    }

    /**
     * There is no paging: initViews calls setNoMoreData(true) and registers no load-more listener.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
    }

    override fun showLoading() {
    }

    override fun hideLoading5() {

        // Ends both refresh animations without touching the state layout or the loading indicator.
        refreshLayout!!.finishRefresh()
        refreshLayout!!.finishLoadMore()
    }

    override fun hideLoading() {
    }

    override fun killMyself() {}
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with Fm1Module wrapping this view and injects it, which
        // supplies the mPresenter used by every loadMenu call.
        DaggerFm1Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .fm1Module(Fm1Module(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's returned view is attached by the fragment
        // manager.
        val view: View = inflater.inflate(R.layout.fm_1, container,false)
        return view;
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the view setup, which also triggers the first menu load when a known city is
        // saved.
        initViews()
    }

    override fun launchActivity(intent: Intent) {
        // checkNotNull rejects a null intent before UiUtils starts it.
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    companion object {
        /**
         * Shared across the process: getInstance creates it on the first call and returns the same
         * fragment afterwards.
         */
        private var instance: Fm1? = null

        /**
         * 获取通知权限,
         *
         * @param context 上下文
         * @return true 表示开启
         */
        fun isNotificationEnabled(context: Context): Boolean {
            // Reads the package name and uid that the reflective query below needs.
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid
            try {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Reaches the hidden getService method by reflection, then calls
                // areNotificationsEnabledForPackage(package, uid) on the object it returns.
                val method = notificationManager.javaClass.getDeclaredMethod("getService")
                method.isAccessible = true
                val iNotificationManager = method.invoke(notificationManager)
                val methodName = iNotificationManager.javaClass.getDeclaredMethod("areNotificationsEnabledForPackage", String::class.java, Int::class.javaPrimitiveType)
                methodName.isAccessible = true
                return methodName.invoke(iNotificationManager, pkg, uid) as Boolean
            } catch (e: Exception) {
                // Any reflection failure, such as a missing method, reports notifications as
                // enabled.
                return true
            }

        }

        fun getInstance(): Fm1? {
            if (instance == null) {
                instance = Fm1()
            }
            return instance
        }

        fun setLightStatusBar(activity: Activity?, dark: Boolean) {
            // Below API 23 this does nothing. Only the light-status-bar bit (0x2000) changes and
            // other flags are kept, so with old flags 0x0100, dark true gives 0x2100, and dark
            // false turns 0x2100 back into 0x0100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The activity must not be null on API 23 and up, or the !! throws.
                val decorView = activity!!.window.decorView
                val oldVis = decorView.systemUiVisibility
                val newVis = if (dark) {
                    oldVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 设置白底黑字
                } else {
                    oldVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()//正常
                }
                decorView.systemUiVisibility = newVis
            }
        }
    }
}
