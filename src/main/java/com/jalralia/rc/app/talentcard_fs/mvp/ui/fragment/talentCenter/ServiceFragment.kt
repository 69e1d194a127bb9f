/*
 * Shows the sub-modules of one module as a grid list. newInstance stores the module as JSON under
 * the "data" argument, and loadData parses it back and passes it to setModuleData. setModuleData
 * fetches the sub-module list by the module's id and, on the main thread, turns the result into
 * vlayout adapters that it installs on the DelegateAdapter. stateLayout moves from the progress
 * view to the content or error view, and its error action runs loadData again. moduleDisposable
 * holds the one live request and is disposed when a newer request subscribes or when the view is
 * destroyed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.IndexFragment

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.LinkedList

import kotlinx.android.synthetic.main.fragment_recyclerview.*

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class ServiceFragment : IndexFragment<IPresenter>() {

    private var layoutManager: VirtualLayoutManager? = null
    /**
     * Set in initRecyclerView; while it is still null, a result reaching onNext installs no
     * adapters.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Subscription of the latest sub-module request; it is replaced in onSubscribe and disposed in
     * onDestroyView.
     */
    private var moduleDisposable: Disposable? = null

    override fun onDestroyView() {
        // Disposing before super keeps a late response from updating views that are being torn
        // down.
        moduleDisposable?.dispose()
        super.onDestroyView()
    }

    override fun setData(data: Any?) {}

    private fun initRecyclerView() {
        // A dedicated pool raises the number of recycled views kept for view type 0 to 10.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerview?.setRecycledViewPool(recycledViewPool)
        recycledViewPool.setMaxRecycledViews(0, 10)
        layoutManager = VirtualLayoutManager(requireActivity())
        recyclerview?.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager, false)
        recyclerview?.adapter = delegateAdapter
        // Retrying from the error view reads the argument again and repeats the whole request.
        stateLayout.setErrorAction { loadData() }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {}
    override fun loadData() {
        // Nothing loads when the fragment has no "data" argument, for example when it was not
        // built through newInstance.
        arguments?.getString("data")?.let {
            setModuleData(
                FastJsonUtils.parseObject2(
                    it,
                    CommonTemplate.MoudleListBean::class.java
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    companion object {
        fun newInstance(moduleBean: CommonTemplate.MoudleListBean): ServiceFragment {
            val fragment = ServiceFragment()
            val bundle = Bundle()
            bundle.putString(
                "data",
                FastJsonUtils.toJsonString(moduleBean)
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each call shows the progress view, and a successful response rebuilds every adapter from
     * scratch.
     */
    fun setModuleData(data: CommonTemplate.MoudleListBean) {
        stateLayout.showProgressView()
        val map = mutableMapOf<String, String>();
        map.put("moduleId", data.id)
        NetUtils.getRequestForTListSpring(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.SUB_MODULE_LIST,
            map,
            CommonTemplate.MoudleListBean::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<CommonTemplate.MoudleListBean>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous request here means only the newest call's result
                    // reaches onNext.
                    moduleDisposable?.dispose()
                    moduleDisposable = d
                }

                override fun onNext(templates: List<CommonTemplate.MoudleListBean>) {
                    val adapters: LinkedList<DelegateAdapter.Adapter<*>> = LinkedList()
                    // Every module of this page is shown as a rounded 2xN grid
                    for (item in templates) {
                        item.styleNo = "multi_grid_radius_2XN"
                    }
                    // handleAdapter gets the empty list together with the templates, and whatever
                    // it adds becomes the full adapter set.
                    TemplateManager.handleAdapter(adapters, templates)
                    delegateAdapter?.setAdapters(adapters)
                    delegateAdapter?.notifyDataSetChanged()
                    stateLayout.showContentView()
                    // Set only on success, so a failed request leaves the loaded flag as it was.
                    isDataLoaded = true
                }

                override fun onError(e: Throwable) {
                    // The error view's action, set in initRecyclerView, lets the user retry.
                    stateLayout.showErrorView()
                }
            })
    }
}
