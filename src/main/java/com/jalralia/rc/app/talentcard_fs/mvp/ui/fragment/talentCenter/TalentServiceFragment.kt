/*
 * Builds a vlayout RecyclerView screen from a CommonTemplate's module list. loadData sets up the
 * layout manager and delegate adapter, then reads the cached template on an io thread and also
 * requests a fresh copy from the server. Both sources feed setModules, which turns the modules
 * into sub-adapters through TemplateManager and sets isDataLoaded. The isServerLoaded and
 * isDataLoaded flags decide between the two sources. A cached template that arrives after the
 * server reply is ignored, and the server reply replaces the view only when forced, when nothing
 * is shown yet, or when its time is later. Pull-to-refresh and the error view's action both force
 * a reload.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.FragmentEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm2Vo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.IndexFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.NormalTabAdapter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.TreeMap
import kotlinx.android.synthetic.main.fm_talent_service.*
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class TalentServiceFragment : IndexFragment<IPresenter>(), OnRefreshListener {

    private var layoutManager: VirtualLayoutManager? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var repositoryManager: IRepositoryManager? = null
    private var moduleList: List<Fm2Vo>? = null

    var tabAdapter: NormalTabAdapter? = null


    var isLoaded = false
    /**
     * Becomes true on the first server reply, and stays true after that.
     */
    private var isServerLoaded = false
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fm_talent_service, container, false)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun setData(data: Any?) {

    }

    override fun loadData() {
        stateLayout?.setViewSwitchAnimProvider(FadeScaleViewAnimProvider())


        // The !! throws if the fragment has no attached activity when this runs.
        layoutManager = VirtualLayoutManager(activity!!)

        recyclerview?.layoutManager = layoutManager
        // The cast throws ClassCastException unless the application subclasses BaseApplication.
        repositoryManager = (activity?.application as BaseApplication).appComponent.repositoryManager()

        // This must run before either template source emits, because setModules uses
        // delegateAdapter through a safe call. Without it the modules would be silently dropped.
        initRecycler()

        // show the cached template first, then fetch the latest one
        Observable.create<CommonTemplate> { e -> loadCachedTemplate(e) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommonTemplate> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CommonTemplate) {
                        // The cached copy is used only if no server reply has arrived yet and it
                        // has at least one module.
                        if (!isServerLoaded && t.moudleList != null && t.moudleList!!.isNotEmpty()) {
                            isDataLoaded = true
                            setModules(t.moudleList)

                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })

        // This request is not forced, so a cached view stays unless the server copy is newer.
        requestTemplates(false)

    }

    private fun requestTemplates(force: Boolean) {
        // TreeMap keeps the request parameters ordered by key.
        val params: MutableMap<String, String> = TreeMap()
        params["pageNo"] = "yzs_index"
        val getJiexiListWithCode = NetUtils.getRequestForTSpring(repositoryManager, ApiConfiguration.Method.GET_TEMPLATE, params, CommonTemplate::class.java)
        // Failures get up to 3 retries, 2 seconds apart. The subscription ends when the fragment
        // is destroyed.
        getJiexiListWithCode.retryWhen(RetryWithDelay(3, 2)).compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CommonTemplate> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: CommonTemplate) {
                refreshLayout?.finishRefresh()
                stateLayout?.showContentView()
                isServerLoaded = true
                // A forced request (pull-to-refresh or error retry) always replaces the modules.
                // Otherwise the server copy is shown only when isDataLoaded is false or its time
                // is later than the cached template's.
                if (force || !isDataLoaded || isNewerTemplate(t)) {
                    setModules(t.moudleList)
                }
                // The cache is written after the isNewerTemplate check, so that check compares
                // against the previous copy. The reply is saved even when it is not displayed.
                DaoUtil.putObject(CommonTemplate::class.java, t)

            }

            override fun onError(e: Throwable) {
                refreshLayout?.finishRefresh()
                // If content is already shown, from the cache or an earlier load, it stays and no
                // error view appears.
                if (!isDataLoaded) {
                    stateLayout?.showErrorView()
                }
            }

            override fun onComplete() {

            }
        })
    }

    private fun initRecycler() {
        val viewPool = RecyclerView.RecycledViewPool()
        recyclerview?.setRecycledViewPool(viewPool)
        // View type 0 keeps up to 10 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 10)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        recyclerview?.adapter = delegateAdapter
        // Retrying from the error view is forced, so any reply replaces the modules.
        stateLayout?.setErrorAction { v ->
            requestTemplates(true)
        }
        refreshLayout?.setOnRefreshListener(this)
        // Only pull-down refresh is enabled; there is no paging.
        refreshLayout?.setEnableLoadMore(false)

    }

    private fun loadCachedTemplate(e: ObservableEmitter<CommonTemplate>) {
        val dailyPictureInfoDao = DaoUtil.getObject(CommonTemplate::class.java)
        if (dailyPictureInfoDao != null) {
            e.onNext(dailyPictureInfoDao)
        } else {
            e.onComplete()
        }
    }

    /**
     * Returns false when nothing is cached. For example, a server time of 5 against a cached time
     * of 3 gives true, and equal times give false.
     */
    private fun isNewerTemplate(template: CommonTemplate): Boolean {
        val cachedTemplate = DaoUtil.getObject(CommonTemplate::class.java)
        return cachedTemplate != null && template.time > cachedTemplate.time
    }

    private fun setModules(moduleList: List<CommonTemplate.MoudleListBean>?) {
        try {
            val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
            // A null list throws at the !!, and the exception is caught and logged below. In that
            // case the old adapters stay in place.
            TemplateManager.handleAdapter(adapters, moduleList!!)
            delegateAdapter?.setAdapters(adapters)
            delegateAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("", e)
        }
        // This is set even when building the adapters failed, so a later non-forced reply is shown
        // only if newer.
        isDataLoaded = true
    }

    private var instance: TalentServiceFragment? = null

    /**
     * The fragment is stored in this object's own field, so it is shared only by calls on the same
     * instance.
     */
    fun getInstance(): TalentServiceFragment? {
        if (instance == null) {
            instance = TalentServiceFragment()
        }
        return instance
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Pull-to-refresh forces the request, so the reply always replaces the modules.
        requestTemplates(true)

    }
}
