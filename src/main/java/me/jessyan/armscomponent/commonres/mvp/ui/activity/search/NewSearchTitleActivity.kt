/*
 * Lets the user pick one TitleTree from a list passed as JSON in the "data" extra, filtering it as
 * they type, and returns the pick as JSON in "item" with RESULT_OK. After initData parses the
 * extras, the private initView sets up the hint and headings, builds an adapter over currentList
 * and subscribes to text changes in the search box. Each debounced change is filtered by
 * searchTitles, and updateSearchList diffs the result into the adapter before replacing the
 * contents of currentList in place.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.TitleTree
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Description:搜索标签 用于选择标签的地方
 */
@Route(path = "/common/NewSearchTitleActivity")
class NewSearchTitleActivity : StatusActivity<IPresenter>() {
    lateinit var mAdapter: NewTitleAdapter
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled rather than
     * reassigned.
     */
    var currentList: MutableList<TitleTree> = ArrayList()
    var allTitles: List<TitleTree> = ArrayList()
    var selectedTitles: MutableList<TitleTree> = ArrayList()
    private var pageType = -1
    private var city: String = ""
    var pageTitle: String = ""
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCognizanceOfCity()
        pageType = intent.getIntExtra("pageType", -1)
        val data = intent.getStringExtra("data")
        // If the "data" extra is missing, allTitles stays empty and every search returns an empty
        // list.
        if (data != null) allTitles = FastJsonUtils.parseList(data, TitleTree::class.java)
        initView()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        pageTitle = "选择职称"
        return R.layout.activity_search_country
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    private fun initView() {
        findViewById<EditText>(R.id.et_search).hint = "输入职称关键词进行搜索"
        findViewById<TextView>(R.id.tv_title).text = "请选择您的职称："

        // The optional "title" extra replaces the default wording; for "学历" the hint becomes
        // "输入学历关键词进行搜索" and the toolbar shows "学历".
        val type = intent.getStringExtra("title")
        if (type != null) {
            findViewById<EditText>(R.id.et_search).hint = "输入${type}关键词进行搜索"
            findViewById<TextView>(R.id.tv_title).text = "请选择您的${type}："

            // The lookup may return null, so the toolbar title is set only when the layout has
            // that view.
            val titleTV: TextView? = findViewById(R.id.public_toolbar_title)
            titleTV?.apply {
                text = type
            }
        }

        selectedTitles.addAll(allTitles)
        // currentList is still empty here; rows appear once the first text event is filtered.
        mAdapter = NewTitleAdapter(currentList)
        ArmsUtils.configRecyclerView(findViewById<RecyclerView>(R.id.recyclerView), LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // RxBinding emits the box's current text on subscribe, so after the 500 ms quiet period
        // the full list appears. The debounce keeps only the last change, LATEST keeps the newest
        // result, and the update runs on the main thread.
        RxTextView.textChanges(findViewById<EditText>(R.id.et_search))
                .subscribeOn(Schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .map { filterByKeyword(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSearchList(it) }

        // A tap returns the tapped item and closes the screen; a null item is ignored.
        mAdapter.setOnItemClickListener { view, viewType, data, position ->
            if (data != null) {
                val intent = Intent()
                intent.putExtra("item", FastJsonUtils.toJsonString(data))
                setResult(RESULT_OK, intent)
                finish()

            }
        }
    }

    private fun filterByKeyword(t: CharSequence): List<TitleTree> {
        // Trimming makes "  工程师 " search for "工程师", and text made only of spaces counts as empty,
        // which gives the full list.
        return searchTitles(t.trim().toString())
    }

    private fun updateSearchList(newList: List<TitleTree>) {
        // The diff must be computed while currentList still holds the old rows, because the
        // adapter reads that same list; the list is updated only after the changes have been
        // dispatched.
        val result = DiffUtil.calculateDiff(NewTitleDiffCallBack(currentList, newList.toMutableList()))
        result.dispatchUpdatesTo(mAdapter)
        currentList.clear()
        currentList.addAll(newList)
    }

    /**
     * An empty keyword returns a copy of all titles. Otherwise titles whose content contains the
     * keyword are kept in their original order, with case counted.
     */
    fun searchTitles(keyword: String): List<TitleTree> {
        val result: MutableList<TitleTree> = mutableListOf()
        if (TextUtils.isEmpty(keyword)) {
            result.addAll(allTitles)
        } else {
            result.addAll(allTitles.filter {
                it.content.contains(keyword, ignoreCase = false)
            })
        }
        return result
    }

}
