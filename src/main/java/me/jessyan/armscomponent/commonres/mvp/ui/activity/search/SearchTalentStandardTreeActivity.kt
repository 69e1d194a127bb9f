/*
 * Lets the user search a talent catalogue tree received as JSON in the "json" extra and returns
 * the tapped node to the caller. initData parses the extra into allStandards and builds the view.
 * Debounced text changes run filterStandards on a background scheduler, and the main thread then
 * diffs and refreshes the adapter. A tap returns the node's name, id and full JSON, then finishes.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_search_country.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class SearchTalentStandardTreeActivity : StatusActivity<IPresenter>() {

    lateinit var mAdapter: TalentStandardTreeAdapter
    /**
     * The unfiltered source. It stays empty if the "json" extra is absent and is only ever read.
     */
    var allStandards: List<TalentStandardTree> = ArrayList()
    /**
     * The adapter receives this exact instance, so updates clear and refill it instead of
     * assigning a new list.
     */
    var displayedStandards: MutableList<TalentStandardTree> = ArrayList()
    private var city: String = ""

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "人才目录"
        return R.layout.activity_search_country
    }

    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCognizanceOfCity()
        val json = intent.getStringExtra("json")
        if (json != null) {
            allStandards = FastJsonUtils.parseList(json, TalentStandardTree::class.java)
        }
        initView()
    }

    private fun initView() {
        et_search.setHint("输入关键词进行搜索")
        tv_title.text = "请选择您符合的《佛山市新引进高等教育教学科研骨干目录》"
        displayedStandards.addAll(allStandards) // 初始显示全部
        mAdapter = TalentStandardTreeAdapter(displayedStandards)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        // The first emission of textChanges is the current text, so after 500 ms the full list is
        // diffed against itself. Later edits are debounced the same way, and only the latest value
        // is kept if the main thread falls behind.
        recyclerView.adapter = mAdapter
        // 使用RxTextView实现搜索功能
        RxTextView.textChanges(et_search)
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { input ->
                filterStandards(input.trim().toString())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                val diffResult =
                    DiffUtil.calculateDiff(TalentStandardTreeDiffCallBack(this.displayedStandards, list.toMutableList()))
                // calculateDiff must see the previous contents, which is why the list is replaced
                // only after the diff.
                diffResult.dispatchUpdatesTo(mAdapter)
                displayedStandards.clear()
                displayedStandards.addAll(list)
            }
        mAdapter.setOnItemClickListener { view, viewType, data: TalentStandardTree?, position ->
            if (data != null) {
                val intent = Intent()
                // Unlike the flat standards screen, the label comes from name and no remark is
                // sent back.
                intent.putExtra("standard", data.name)
                intent.putExtra("contentId", data.id)
                intent.putExtra("data", FastJsonUtils.toJsonString(data))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Always returns a fresh list. A blank keyword returns every node. Otherwise only nodes whose
     * name contains the keyword, with case-sensitive matching, are kept: "教学" keeps "教学科研骨干" but
     * not "行政人员".
     */
    fun filterStandards(keyword: String): List<TalentStandardTree> {
        val list: MutableList<TalentStandardTree> = ArrayList()
        var iterator: Iterable<TalentStandardTree>
        if (TextUtils.isEmpty(keyword)) {
            list.addAll(allStandards)
        } else {
            iterator = allStandards
            iterator = iterator.filter { standard ->
                return@filter standard.name
                    .contains(keyword)
                // 判断name中是否包含该关键词
            }
            list.addAll(iterator)
        }
        return list

    }

    override fun setupActivityComponent(appComponent: AppComponent) {}

}
