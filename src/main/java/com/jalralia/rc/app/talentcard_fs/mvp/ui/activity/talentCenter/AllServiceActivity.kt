/*
 * Shows service modules from the server as tabs, one ServiceFragment page per module, plus a
 * search box that looks up modules by title. loadServiceList runs once at start and builds the tab
 * titles and pages in matching order. Each change to the search text first shows or hides the
 * search panel and close icon, then waits 500 ms of quiet before searchModules sends a request.
 * Each new search subscription cancels the previous one held in searchDisposable. A reply either
 * fills rv_result with a new adapter or shows the no-result label.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter.ServiceFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.GridRadius2XNAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_all_service.*
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate.MoudleListBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

@Route(path = "/app/AllServiceActivity")
class AllServiceActivity : StatusActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }
    override fun getToolbarBg(): Int = -1
    /**
     * Holds the subscription of the latest search request, so a newer search can cancel it before
     * its reply arrives.
     */
    private var searchDisposable: Disposable? = null
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_all_service


    override fun initData(savedInstanceState: Bundle?) {

        // The module tabs are requested once, before the search pipeline is wired.
        loadServiceList()
        // textChanges also emits the current text on subscribe, so the empty box at start hides
        // the search panel and close icon at once.
        RxTextView.textChanges(et_search).subscribeOn(AndroidSchedulers.mainThread())
            .filter {
                // Visibility is set here, before debounce, so the panel reacts on every keystroke,
                // while empty text is dropped and never sent as a query.
                if (TextUtils.isEmpty(it)) {
                    fl_search.visibility = View.GONE
                    iv_close.visibility = View.GONE
                    return@filter false
                } else {
                    fl_search.visibility = View.VISIBLE
                    iv_close.visibility = View.VISIBLE
                    return@filter true
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only text left unchanged for 500 ms gets here; for example, typing "ab" quickly
                // sends one search for "ab", not two.
                searchModules(it)
            }


        // Clearing the text makes textChanges emit an empty value, which the filter turns into
        // hiding the panel and this icon.
        RxDataToolUtils.setViewClickListener(iv_close) {
            et_search.setText("")
        }
    }


    private fun loadServiceList() {
        //显示动画
        NetUtils.showLoading()
        // An empty map, so the module list request sends no parameters.
        val params = LinkedHashMap<String, String>()
        NetUtils.getRequestForTListSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.SERVICE_MODULE_LIST, params, MoudleListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<List<MoudleListBean>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {

                override fun onNext(t: List<MoudleListBean>) {
                    val mFragments = ArrayList<Fragment>()
                    // Titles and fragments are built from t in the same order, so tab i shows the
                    // page for module i.
                    val list = ArrayList<String>(t.size)
                    t.onEach {
                        list.add(it.moduleTitle)
                    }
                    for (item in t) {
                        mFragments.add(ServiceFragment.newInstance(item))
                    }

                    // The limit equals the module count, so with 4 modules every page stays alive
                    // when switching tabs.
                    viewpager.setOffscreenPageLimit(list.size)
                    tabLayout.setViewPager(viewpager, list.toTypedArray(), this@AllServiceActivity, mFragments)
                }
            }
            )
    }


    private fun searchModules(it: CharSequence?) {
        if (!TextUtils.isEmpty(it)) {
            var params: MutableMap<String, String> = mutableMapOf()
            params["moduleTitle"] = it.toString()
            // The old results are hidden while the request is in flight, and shown again only if
            // matches come back.
            rv_result.visibility = View.GONE
            NetUtils.getRequestForTListSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.SEARCH_SERVICE_MODULE, params, MoudleListBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<MoudleListBean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Cancels the earlier search so that a slow, older reply cannot overwrite
                        // results for newer text.
                        searchDisposable?.dispose()
                        searchDisposable = d
                    }

                    override fun onNext(t: List<MoudleListBean>) {
                        // An empty reply shows the no-result label instead of a list.
                        if (t.size > 0) {
                            tv_no_result.visibility = View.GONE
                            rv_result.visibility = View.VISIBLE
                            val helper: LinearLayoutHelper = LinearLayoutHelper()
                            // The matches are wrapped as the subList of a fresh bean because the
                            // adapter takes a single MoudleListBean.
                            val bean = MoudleListBean()
                            bean.subList = t
                            val adapter = GridRadius2XNAdapter(helper, bean)
                            rv_result.layoutManager = LinearLayoutManager(this@AllServiceActivity)
                            rv_result.adapter = adapter
                        } else {
                            tv_no_result.visibility = View.VISIBLE
                            rv_result.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }
    }

}
