/*
 * Builds a vlayout page on a RecyclerView from module data fetched from the server. The
 * constructor installs the layout manager and a DelegateAdapter once. moduleName posts a signed
 * request and, on success, passes the returned module list to setData. setData turns each module
 * into zero or one section adapter through handleMenu and replaces all sections in one step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jess.arms.base.BaseApplication
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VLayoutLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class VlayoutManager(recyclerView: RecyclerView) {
    private lateinit var delegateAdapter: DelegateAdapter

    init {
        val layoutManager = VLayoutLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // With false, DelegateAdapter assigns its own view types for each sub-adapter instead of
        // using their raw type values as they are.
        delegateAdapter = DelegateAdapter(layoutManager, false)
        recyclerView.adapter = delegateAdapter
    }


    fun moduleName(moduleName: String) {
        var subscribeMap = sortedMapOf<String, String>()
        // The given name is sent as the pageNo parameter. For example, moduleName("home") posts
        // pageNo=home.
        subscribeMap.put("pageNo", moduleName)
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_HOME_INDEX,
                subscribeMap,
                Fm1Vo::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<Fm1Vo>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                // Errors go to the app's rxErrorHandler, so only a successful response rebuilds
                // the page.
                override fun onNext(t: Fm1Vo) {
                    setData(t.moudleList)
                }
            })


    }


    public fun setData(moudleList: List<Fm1Vo.MoudleListBean>) {
        // A new list is built on each call, so earlier sections are replaced rather than merged.
        var listAdapter: MutableList<DelegateAdapter.Adapter<*>> = mutableListOf()
        for (item in moudleList) {
            handleMenu(listAdapter, item)
        }
        delegateAdapter.setAdapters(listAdapter)
        delegateAdapter.notifyDataSetChanged()
    }

    /**
     * 处理条目信息
     */
    fun handleMenu(
        adapters: MutableList<DelegateAdapter.Adapter<*>>,
        moudle: Fm1Vo.MoudleListBean
    ): MutableList<DelegateAdapter.Adapter<*>>? {
        var list = moudle.subList
        when (moudle.styleNo) {
            "android_index_scroll" -> {
                // The scroll section is added only when plugInContent is non-empty.
                if (!TextUtils.isEmpty(moudle.plugInContent)) {
                    adapters.add(MarqueeTabAdapter(LinearLayoutHelper(), moudle))

                }
            }
            "android_single_pic" -> {
                //福利卡
                moudle.subList.forEach {
                    // Each sub-item gets a fixed size of 335 by 106 before the section adapter is
                    // created.
                    it.width = 335f
                    it.height = 106f
                }
                val welfareAdapter = SinglePicAdapter(LinearLayoutHelper(), moudle)//福利频道
                adapters.add(welfareAdapter)
            }

            else -> {
            }
        }
        // Unknown styleNo values add nothing. The list passed in is returned, so callers can
        // ignore the result.
        return adapters
    }
}
