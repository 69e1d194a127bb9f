/*
 * Drives a home-screen fragment that shows a district-specific page of template modules in a
 * RecyclerView, with a toolbar that fades in as the list scrolls. The chosen district code comes
 * from saved preferences, from device location on a first visit, or from the dropdown menu. The
 * code goes through switchCity, which updates the logo and label, asks the presenter to load that
 * district's index, and saves the choice. The presenter answers through showTemplate, which
 * rebuilds the DelegateAdapter's child adapters and caches the template as JSON on an IO thread.
 * initViews must run before any of this, because it creates delegateAdapter and wires the list,
 * refresh layout and popup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationHelper
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.PreferenceRouter
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm1Component
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Menu
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.MsgCountChangeEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.DropdownMenuPopupwindow
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VLayoutLayoutManager
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.Subscriber

class FmZiPingtai : IndexFragment<Fm12022Presenter>(), Fm1Contract.View, OnRefreshListener, OnLoadMoreListener, CustomAdapt {
    private var delegateAdapter: DelegateAdapter? = null
    lateinit var adapters: LinkedList<DelegateAdapter.Adapter<*>>

    /**
     * Template read back from PreferenceRouter for the current city; it is only used to paint the
     * list before the network result arrives.
     */
    private var cachedTemplate: CommonTemplate? = null
    /**
     * Latest value from computeScrollOffset, refreshed on every scroll event and turned into the
     * toolbar alpha.
     */
    private var scrollOffset = 0
    /**
     * District code used for loading, refresh, retry and the cache key; showTemplate and location
     * lookup overwrite it.
     */
    private var city = "CC"//默认
    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque; initViews replaces this
     * value with 60 pt converted to pixels.
     */
    private var scrollThreshold = 150

    /**
     * Holds -1 until the first update, so the first call to updateToolbarAlpha, even with 0,
     * always reaches the view.
     */
    var toolbarAlpha = -1

    /**
     * Caps alpha at 255 and maps it onto the 0..1 view alpha, so 128 becomes about 0.502. It skips
     * the view lookup when the value is unchanged, because scroll events repeat the same number
     * often.
     */
    private fun updateToolbarAlpha(alpha: Int) {
        var alpha = alpha
        if (alpha >= 255) {
            alpha = 255
        }
        if (toolbarAlpha == alpha) {
            return
        }
        toolbarAlpha = alpha
        requireView().findViewById<ImageView>(R.id.fm2_toolbar_layout).setAlpha(alpha / 255f)
    }

    //主页面新手引导
    private fun showGuide() {
        // alwaysShow(true) makes the guide appear on every call, not only once per label.
        val builder: Builder = NewbieGuide.with(this)
                .setLabel("guide1") //设置引导页标示
                .alwaysShow(true)

        // Waits 500 ms, emits one value and then builds the guide on the main thread, which gives
        // the layout time to measure ll_drop before its bounds are highlighted; errors are only
        // logged.
        Observable.interval(500, TimeUnit.MILLISECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe({

            val paint = Paint()
            paint.setColor(Color.WHITE)
            paint.setStyle(Paint.Style.STROKE)
            // The 1.5 pt stroke and the 10-on/10-off dash pattern give the highlight a dashed
            // white outline.
            paint.setStrokeWidth(AutoSizeUtils.pt2px(requireActivity(), 1.5f).toFloat())
            paint.setPathEffect(DashPathEffect(floatArrayOf(10f, 10f), 0f))

            val highlightOptions: HighlightOptions = HighlightOptions.Builder()
                    .setOnHighlightDrewListener { canvas, rectF -> //绘制虚线圆角矩形
                        canvas.drawRoundRect(rectF, AutoSizeUtils.pt2px(requireActivity(), 9f).toFloat(), AutoSizeUtils.pt2px(requireActivity(), 9f).toFloat(), paint)
                    }.build()

            // The arguments after the shape are the 9 pt corner radius and 5 pt padding around
            // ll_drop; the page then overlays the tips_6 layout.
            builder.addGuidePage(GuidePage.newInstance().addHighLight(requireView().findViewById<LinearLayout>(R.id.ll_drop), HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.pt2px(requireActivity(), 9f), AutoSizeUtils.pt2px(requireActivity(), 5f), highlightOptions)
                    .setLayoutRes(R.layout.tips_6).setOnLayoutInflatedListener { view, controller -> })
            builder.show()
        }, { throwable ->
            LoggerFactory.getTraceLogger().error("", throwable)

        })

    }

    /**
     * Shows the matching logo and district label for one of five codes. An unknown code leaves the
     * header unchanged, but that code is still loaded and saved.
     */
    fun switchCity(city: String) {
        when (city) {
            "CC" -> //禅城
            {
                requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo_top_cc)
                (requireView().findViewById<TextView>(R.id.tv_city)).setText("禅城区")

            }
            "NA" -> //南海
            {
                requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo_top_nh)
                (requireView().findViewById<TextView>(R.id.tv_city)).setText("南海区")

            }
            "GM" -> //高明
            {
                requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo_top_gm)
                (requireView().findViewById<TextView>(R.id.tv_city)).setText("高明区")

            }
            "SD" -> //顺德
            {
                requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo_top_sd)
                (requireView().findViewById<TextView>(R.id.tv_city)).setText("顺德区")

            }
            "SS" -> //三水
            {
                requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.logo_top_ss)
                (requireView().findViewById<TextView>(R.id.tv_city)).setText("三水区")

            }

        }
        // Runs after the header update so the label changes at once while the index loads; the
        // presenter must already be injected or this throws.
        this.mPresenter!!.loadCityIndex(city)
        PreferenceUtils.saveCity(city)
    }

    /**
     * Serializes the template on the IO scheduler and stores it under "fm2_2022" plus the current
     * city, so SD gives "fm2_2022SD". A null template is ignored. Failures in serializing or
     * storing go to the error callback; the try only covers building the chain.
     */
    fun cacheTemplateAsync(template: CommonTemplate?) {
        if (template != null) {
            try {
                Observable.just(template)
                        .subscribeOn(Schedulers.io())
                        .map {
                            FastJsonUtils.toJsonString(template)
                        }
                        .subscribe({ json ->
                            DaoUtil.set("fm2_2022" + city, json)
                        }, { throwable ->
                            LoggerFactory.getTraceLogger().error("", throwable)

                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Picks the starting district. A saved code other than an empty one or "FS" is used directly.
     * Otherwise the first visit asks for location, and later visits fall back to the city field.
     */
    override fun loadData() {
        val city = PreferenceUtils.getCity()
        if (!TextUtils.isEmpty(city) && city != "FS") {
            switchCity(city)
        } else if (isFirstVisit("1")) {
            requestLocationPermission()
        } else {
            switchCity(this.city)
        }
    }

    /**
     * 判断是否为第一次显示
     */
    private fun isFirstVisit(newVersion: String): Boolean {
        // Compares the stored number with newVersion as integers. Nothing stored saves it and
        // returns true. Stored "1" with newVersion "1" returns false, and newVersion "2" would
        // store 2 and return true.
        val last_time = DaoUtil.get("fm2_isFirst")
        if (TextUtils.isEmpty(last_time)) {
            DaoUtil.set("fm2_isFirst", newVersion)
            return true
        } else {
            val parseInt = Integer.parseInt(last_time!!)
            val newVersionInt = Integer.parseInt(newVersion)
            if (newVersionInt > parseInt) {
                DaoUtil.set("fm2_isFirst", newVersion)
                return true
            }
        }
        return false
    }

    /**
     * Estimates how far the list has scrolled from the first visible child: (position + 1) × child
     * height − child bottom. For example, position 2, height 300 and bottom 120 give 3 × 300 − 120
     * = 780 px. This treats every row as if it had the first child's height.
     */
    private fun computeScrollOffset(): Int {
        val layoutManager: RecyclerView.LayoutManager? = requireView().findViewById<RecyclerView>(R.id.rv_content).getLayoutManager()
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val c = linearLayoutManager.getChildAt(0)
        val pos = linearLayoutManager.findFirstVisibleItemPosition()
        return (pos + 1) * c!!.height - linearLayoutManager.getDecoratedBottom(c)
    }

    /**
     * Builds a new adapter list from the template's modules, appends the bottom item and hands it
     * to the DelegateAdapter. A null or empty module list keeps whatever is already shown.
     */
    private fun bindTemplate(commonTemplate: CommonTemplate) {
        val modules = commonTemplate.moudleList
        if (modules != null && modules.size > 0) {
            adapters = LinkedList()
            TemplateManager.handleAdapter(adapters, modules)
            TemplateManager.addBottom(adapters)
            // delegateAdapter is created in initViews, so this must not run before it.
            this.delegateAdapter!!.setAdapters(adapters)
            this.delegateAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the stored template for the current city, if any, so the page is not blank while the
     * presenter loads.
     */
    private fun loadCachedTemplate() {
        cachedTemplate = PreferenceRouter.getFm2Vo(city)
        if (cachedTemplate != null) {
            bindTemplate(cachedTemplate!!)
        }
    }

    //请求定位权限并定位
    private fun requestLocationPermission() {
        // Only the first permission group is requested, but all groups in the array are checked
        // with hasPermissions.
        val permissions: Array<Array<String>> = arrayOf(Permission.Group.LOCATION)
        val permission = permissions[0]

        // The explanation tip appears only when permission is missing; the runtime request below
        // runs either way.
        if (!AndPermission.hasPermissions(this, *permissions)) {
            //未授权时先展示定位权限说明
            ArmsUtils.showPermissionTip(activity, "定位权限说明：", "便于为您展示区域政策信息", 5000)
        }
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted { permissions -> //同意权限之后执行
                    val locationHelper = LocationHelper()
                    // Each outcome (a resolved address, a lookup failure, or a denial) ends by
                    // loading a district and showing the guide, so the page never stays empty.
                    locationHelper.startListening(requireActivity(), object : LocationHelper.GetLocationDataListener {
                        override fun location(lbsLocation: Address) {
                            // A district is taken only when the locality matches and subLocality
                            // contains a known district name. Any other address keeps the current
                            // city value.
                            if (!TextUtils.isEmpty(lbsLocation.subLocality) && lbsLocation.locality == "佛山市") {
                                if (lbsLocation.subLocality.contains("南海")) {
                                    city = "NA"
                                }else if (lbsLocation.subLocality.contains("禅城")) {
                                    city = "CC"
                                }else if (lbsLocation.subLocality.contains("高明")) {
                                    city = "GM"
                                }else if (lbsLocation.subLocality.contains("顺德")) {
                                    city = "SD"
                                }else if (lbsLocation.subLocality.contains("三水")) {
                                    city = "SS"
                                }
                            }
                            switchCity(city)
                            showGuide()
                        }

                        override fun failed() {
                            switchCity(city)
                            showGuide()

                        }
                    })
                }
                .onDenied { permissions ->
                    switchCity(city)
                    showGuide()

                }.start()

    }


    /**
     * Sets up the status bar spacer, list, refresh and state layouts, click handlers, dropdown
     * popup and scroll fading. initData calls it, and it must run before loadData and showTemplate
     * use these views.
     */
    private fun initViews() {

        //把状态栏高度填充到toolbar
        val view: View = requireView().findViewById(R.id.view_statusbar)
        val layoutParams: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
        // Makes the spacer as tall as the status bar so the toolbar content sits below it.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        requireView().findViewById<View>(R.id.view_statusbar)
                .layoutParams = layoutParams

        val layoutManager = VLayoutLayoutManager(requireActivity())
        val viewPool = RecyclerView.RecycledViewPool()
        requireView().findViewById<RecyclerView>(R.id.rv_content)?.setRecycledViewPool(viewPool)
        // Keeps up to 10 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10)
        // Starts with a fully transparent toolbar.
        updateToolbarAlpha(0)

        requireView().findViewById<RecyclerView>(R.id.rv_content)
                .setLayoutManager(layoutManager)
        // DelegateAdapter shares the VLayout manager so each child adapter's layout helper can
        // place its rows.
        delegateAdapter = DelegateAdapter(layoutManager, false)
        requireView().findViewById<RecyclerView>(R.id.rv_content)
                .setAdapter(delegateAdapter)


        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Load-more is off, which is why onLoadMore is empty; only pull-to-refresh reloads.
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        this.requireView().findViewById<StateLayout>(R.id.stateLayout).setViewSwitchAnimProvider(FadeScaleViewAnimProvider())
        // The error view's retry action reloads whichever city is current when it is tapped.
        this.requireView().findViewById<StateLayout>(R.id.stateLayout).setErrorAction { v -> mPresenter!!.loadCityIndex(city) }


        //先显示缓存
        loadCachedTemplate()

        //消息
        RxDataToolUtils.throttledClick(this.requireView().findViewById<ImageView>(R.id.iv_msg)) { arg0 ->
            //消息
            UiUtils.startActivityNeedLogin(MsgCenterActivity::class.java)

        }


        //下拉
        RxDataToolUtils.throttledClick(this.requireView().findViewById<LinearLayout>(R.id.ll_drop)) { arg0 ->
            val popup: DropdownMenuPopupwindow = DropdownMenuPopupwindow.getInstance(activity, requireActivity().findViewById(R.id.rl_title))
            // Guards against showing the popup twice. Window dimming is applied only when it
            // actually opens, and the dismiss listener below undoes it.
            if (!popup.isShowing) {
                /*
                        显示在底部，可以通过偏移量来调整位置
                        */ // 先设置透明背景
                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popup.showAsDropDown(requireActivity().findViewById(R.id.rl_title), 0, 0)

                // 背景半透明
                val lp: WindowManager.LayoutParams = requireActivity().window.getAttributes()
                lp.alpha = 0.4f
                requireActivity().getWindow().setAttributes(lp)
            }
        }

        // Listeners are attached to the instance returned for the same activity and anchor as in
        // the click handler above.
        val popup2: DropdownMenuPopupwindow = DropdownMenuPopupwindow.getInstance(activity, requireActivity().findViewById(R.id.rl_title))
        // Maps the tapped district name to its code, then sends a broadcast with action "Peeling"
        // after every tap, including text that matches no district.
        popup2.setContentViewClickListener { text ->
            when (text) {
                "禅城" -> switchCity("CC")
                "南海" -> switchCity("NA")
                "顺德" -> switchCity("SD")
                "三水" -> switchCity("SS")
                "高明" -> switchCity("GM")
            }

            val intent1 =  Intent()
            intent1.action =  "Peeling";
            requireActivity()!!.sendBroadcast(intent1)
        }
        // Restores full window opacity after the 0.4 dimming set when the popup opened.
        popup2.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.getAttributes()
            lp.alpha = 1f
            requireActivity().getWindow().setAttributes(lp)

        }

        //滚动视图大于多少高时Toolbar全显
        scrollThreshold = AutoSizeUtils.pt2px(requireActivity(), 60f)

        this.requireView().findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Maps the scroll offset onto 0..255. With a threshold of 180 px, an offset of 90
                // gives 0.5 and then 127. Offsets past the threshold stay at 255, and negative
                // ones stay at 0.
                scrollOffset = computeScrollOffset()
                var alpha = (scrollOffset * 1.0f / scrollThreshold)
                if (alpha > 1) {
                    alpha = 1f
                }
                if (alpha < 0) {
                    alpha = 0f
                }
                val intAlpha = (alpha * 255).toInt()
                updateToolbarAlpha(intAlpha)
            }
        })


        RxDataToolUtils.throttledClick(this.requireView().findViewById<ImageView>(R.id.iv_search)) { arg0 ->
            ActivityUtils.handleClick("","02","/searchAll/searchAll.html");

        }

    }

    /**
     * Passes banners to the parent class without any extra handling here.
     */
    override fun showBanners(list: List<BannerModel>) {
        super.showBanners(list)
    }

    /**
     * Tells AutoSize to treat the screen as 375 dp wide, which is the basis for the pt2px
     * conversions above.
     */
    override fun getSizeInDp(): Float {
        return 375.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Builds the Dagger component with Fm1Module holding this fragment, then injects it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFm1Component
                .builder()
                .appComponent(appComponent)
                .fm1Module(Fm1Module(this))
                .build()
                .inject(this)
    }

    /**
     * Pull-to-refresh reloads the current city. The spinner stops in showTemplate or hideLoading5.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        mPresenter!!.loadCityIndex(city)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Inflates fm_zipingtai without attaching it, because the fragment machinery attaches the
     * returned view.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fm_zipingtai, container, false)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Stops both the refresh and load-more animations after the parent class handling, so the
     * spinner does not hang when loading ends without a template.
     */
    override fun hideLoading5(){
        super.hideLoading5()

        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

    }

    override fun showMessage(message: String?) {
    }


    override fun launchActivity(intent: Intent?) {
    }

    override fun killMyself() {
    }

    override fun setData(data: Any?) {

    }
    override fun showError(e: Throwable) {
        super.showError(e)

    }


    override fun showMenu(menu: Fm1Menu) {
        super.showMenu(menu)
    }

    /**
     * Handles a loaded template. It hides loading indicators, switches to content, marks data
     * loaded and adopts the returned city before binding. Setting the city first means the cache
     * key uses this city.
     */
    override fun showTemplate(commonTemplate: CommonTemplate, city: String) {
        NetUtils.hideLoading()
        this.requireView().findViewById<StateLayout>(R.id.stateLayout).showContentView()
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        isDataLoaded = true
        this.city = city
        bindTemplate(commonTemplate)
        cacheTemplateAsync(commonTemplate)
    }
    /**
     * Only the parent class handles template details here.
     */
    override fun showTemplateDetail(template: CommonTemplate) {
        super.showTemplateDetail(template)

    }

    //############EventBus事件处理############

    @Subscriber
    fun msgCount(msgCountChangeEvent: MsgCountChangeEvent) {
        // Zero hides the badge. Counts above 99 show "99+", so 150 appears as "99+". Any other
        // non-zero count, including a negative one, is shown as its number.
        if (msgCountChangeEvent.count == 0) {
            requireView().findViewById<TextView>(R.id.tv_msg_count)
                    .setVisibility(View.GONE);
        } else {
            requireView().findViewById<TextView>(R.id.tv_msg_count)
                    .setVisibility(View.VISIBLE);

            if (msgCountChangeEvent.count > 99) {
                requireView().findViewById<TextView>(R.id.tv_msg_count)
                        .setText("99+");
            } else {
                requireView().findViewById<TextView>(R.id.tv_msg_count)
                        .setText(msgCountChangeEvent.count.toString());
            }
        }
    }

}
