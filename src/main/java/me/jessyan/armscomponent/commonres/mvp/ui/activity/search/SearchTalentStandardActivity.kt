/*
 * Shows a searchable list of talent standards received as JSON and returns the one the user taps
 * to the calling screen. initData parses the "json" extra into allStandards and then builds the
 * view. Each debounced edit of the search box runs filterStandards over allStandards, diffs the
 * result against displayedStandards and updates the adapter. A tap puts the chosen entry into the
 * result intent and closes the screen.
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
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class SearchTalentStandardActivity : StatusActivity<IPresenter>() {
    lateinit var mAdapter: TalentStandardAdapter
    /**
     * The full parsed set. It stays empty when no "json" extra was sent, and filtering never
     * changes it.
     */
    var allStandards: List<TalentStandard> = ArrayList()
    /**
     * This same list instance is handed to the adapter, so it is refilled in place rather than
     * reassigned.
     */
    var displayedStandards: MutableList<TalentStandard> = ArrayList()
    private var city: String = ""

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "对应申报标准"
        return R.layout.activity_search_country
    }

    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCognizanceOfCity()
        val json = intent.getStringExtra("json")
        if (json != null) {
            allStandards = FastJsonUtils.parseList(json, TalentStandard::class.java)
        }
        initView()
    }

    private fun initView() {
        et_search.setHint("输入对应申报标准关键词进行搜索")
        tv_title.text = "请选择您的人才分类对应申报标准："
        displayedStandards.addAll(allStandards) // 初始显示全部
        mAdapter = TalentStandardAdapter(displayedStandards)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        // textChanges emits the current text at once and then every edit. debounce waits for 500
        // ms of quiet and runs the filter on the computation scheduler, and observeOn brings the
        // result back to the main thread for the adapter.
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
                    DiffUtil.calculateDiff(TalentStandardDiffCallBack(this.displayedStandards, list.toMutableList()))
                // The diff is taken against the old contents, so displayedStandards is replaced
                // only after calculateDiff has run.
                diffResult.dispatchUpdatesTo(mAdapter)
                displayedStandards.clear()
                displayedStandards.addAll(list)
            }
        mAdapter.setOnItemClickListener { view, viewType, data: TalentStandard?, position ->
            if (data != null) {
                val intent = Intent()
                // The caller reads "standard", "contentId" and "remark" as separate fields, and
                // "data" as the whole entry serialized to JSON.
                intent.putExtra("standard", data.content)
                intent.putExtra("contentId", data.id)
                intent.putExtra("remark", data.remark)
                intent.putExtra("data", FastJsonUtils.toJsonString(data))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Builds a new list, so allStandards is never mutated. An empty keyword, including all-space
     * input because the caller trims it, copies everything. Otherwise a case-sensitive substring
     * test on content decides: the keyword "工程" keeps "高级工程师" and drops "教授".
     */
    fun filterStandards(keyword: String): List<TalentStandard> {
        val list: MutableList<TalentStandard> = ArrayList()
        var iterator: Iterable<TalentStandard>
        if (TextUtils.isEmpty(keyword)) {
            list.addAll(allStandards)
        } else {
            iterator = allStandards
            iterator = iterator.filter { standard ->
                return@filter standard.content
                    .contains(keyword)
                    // 判断content中是否包含该关键词
            }
            list.addAll(iterator)
        }
        return list

    }

    override fun setupActivityComponent(appComponent: AppComponent) {}

}
