/*
 * Shows a two-column picker for majors in the talent catalogue and returns the chosen pair to the
 * caller. On start it reads "comeFrom" from the launching intent and posts it to the menu
 * endpoint. Each list that comes back replaces menuItems and rebuilds both columns through the
 * private initView(). The left column holds top-level items (empty parentId), and the right column
 * shows the children whose parentId equals the selected left item's code. Tapping a right item
 * finishes with RESULT_OK, passing the child as "data" and its parent as "firstData", both as JSON
 * strings.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PolicyMajor

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_two_line.*

import me.jessyan.armscomponent.commonres.model.entity.MenuItem
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 急需紧缺人才目录专业选择
 */
class SearchPolicyMajorActivity : StatusActivity<IPresenter>() {
    /**
     * Both adapters are replaced, never updated in place, whenever the columns are rebuilt or the
     * left selection changes. rightAdapter is assigned only once the left column has an item or a
     * left item is tapped.
     */
    lateinit var leftAdapter: PolicyMajorAdapter
    lateinit var rightAdapter: PolicyMajorAdapter
    /**
     * Top-level entries, recomputed from menuItems on each rebuild; index 0 is the parent reported
     * when no left item has been tapped yet.
     */
    private lateinit var leftList: List<MenuItem>

    /**
     * 数据源
     */
    var menuItems: MutableList<MenuItem> = ArrayList()

    var policyMajors: MutableList<PolicyMajor> = ArrayList()
    private var cityName: String = ""
    /**
     * Kept from onSubscribe so onDestroy can cancel a pending request before its callbacks reach
     * the views of a finished activity.
     */
    private var menuDisposable: Disposable? = null

    /**
     * The columns stay empty until the response arrives; with no "comeFrom" extra, no request is
     * made at all.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cityName = PreferenceUtils.getCognizanceOfCity()
        loadMenuItemsFromIntent()
    }

    /**
     * Framework hook that only sets the title and returns the layout; the list setup lives in the
     * parameterless overload, which needs menuItems filled first.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("急需紧缺人才目录")
        return R.layout.activity_search_two_line
    }

    private fun initView() {
        et_search.hint = "输入关键词搜索"
        tv_title.text = "请选择您符合的《顺德区急需紧缺人才目录》专业："
        // Example: A (code "1", no parent), B (parentId "1") and C (parentId "2") give leftList
        // [A], and the right column first shows only B.
        leftList = menuItems.filter { TextUtils.isEmpty(it.parentId) }
        leftAdapter =
            PolicyMajorAdapter(
                menuItems.filter { TextUtils.isEmpty(it.parentId) }
            )
        ArmsUtils.configRecyclerView(
            recyclerView_left,
            LinearLayoutManager(this)
        )
        recyclerView_left.adapter = leftAdapter

        // With no top-level items, the right column gets no adapter until a left item is tapped.
        if (!leftList.isNullOrEmpty()) {
            rightAdapter =
                PolicyMajorAdapter(
                    menuItems.filter { it.parentId == leftList[0].code })
            ArmsUtils.configRecyclerView(
                recyclerView_right,
                LinearLayoutManager(this)
            )
            recyclerView_right.adapter = rightAdapter

            rightAdapter.setOnItemClickListener { view, viewType, data, position ->
                if (data != null) {
                    val intent = Intent()
                    intent.putExtra("data", FastJsonUtils.toJsonString(data))
                    // "firstData" here is leftList[0], the default parent, because no left item
                    // has been chosen yet.
                    intent.putExtra(
                        "firstData",
                        FastJsonUtils.toJsonString(leftList[0])
                    )
                    this.setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        leftAdapter.setOnItemClickListener { view, viewType, data, position ->
            if (data != null) {
                // Each left tap builds a fresh right adapter filtered on the tapped item's code
                // and binds a new click listener to it, so the reported parent always matches the
                // column shown.
                rightAdapter =
                    PolicyMajorAdapter(
                        menuItems.filter { it.parentId == data.code })
                ArmsUtils.configRecyclerView(
                    recyclerView_right,
                    LinearLayoutManager(this)
                )
                recyclerView_right.adapter = rightAdapter

                rightAdapter.setOnItemClickListener { view, viewType, rightData, position1 ->
                    if (rightData != null) {
                        val intent = Intent()
                        intent.putExtra(
                            "data",
                            FastJsonUtils.toJsonString(rightData)
                        )
                        // The parent here is the tapped left item captured by the enclosing
                        // listener, not leftList[0].
                        intent.putExtra(
                            "firstData",
                            FastJsonUtils.toJsonString(data)
                        )
                        this.setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun onDestroy() {
        // Disposing first keeps onNext from calling initView after the views are gone.
        menuDisposable?.dispose()
        super.onDestroy()
    }


    /**
     * 获取专业数据列表
     */
    fun fetchMenuItems(comeFrom: String) {
        NetUtils.sendAppMessageFour()
        var params = mutableMapOf<String, String>()
        params["comeFrom"] = comeFrom
        // Posts comeFrom to the menu endpoint and parses the reply as a list of MenuItem. The work
        // runs on the io scheduler, and results arrive on the main thread, which initView needs in
        // order to touch the RecyclerViews.
        NetUtils.requestTokenListPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_IMPORTANT_MENU,
            params,
            MenuItem::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<MenuItem>> {
                override fun onSubscribe(d: Disposable) {
                    menuDisposable = d
                }
                override fun onNext(t: List<MenuItem>) {
                    replaceMenuItems(t)
                }

                // On failure the current lists stay as they are and only a toast is shown.
                override fun onError(e: Throwable) {
                    ArmsUtils.makeText(this@SearchPolicyMajorActivity, "加载失败，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Clears and refills the shared list in place, then rebuilds both columns, so every emission
     * discards earlier adapters and any selection made.
     */
    private fun replaceMenuItems(menuItems: List<MenuItem>) {
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        initView()
    }

    private fun loadMenuItemsFromIntent() {
        intent.getStringExtra("comeFrom")?.let { fetchMenuItems(it) }
    }
}
