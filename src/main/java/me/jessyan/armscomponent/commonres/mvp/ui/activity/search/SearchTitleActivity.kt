/*
 * Lets the user pick a professional title from one of two built-in category lists, narrowed by a
 * search box, and returns it with the caller's position. initData reads the city code, position
 * and pageType from the intent and preferences, chooses the source list, then builds the view.
 * Debounced search text is filtered against allTitles, diffed against displayedTitles and applied
 * to the adapter. A tap sends back the title string and position through setResult and finishes.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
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
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 搜索职称Activity
 */
@Route(path = "/common/SearchTitleActivity")
class SearchTitleActivity : StatusActivity<IPresenter>() {
    lateinit var mAdapter: TitleAdapter
    /**
     * Starts empty. The immediate first emission of textChanges fills it with every title about
     * 500 ms after the screen opens.
     */
    var displayedTitles: MutableList<String> = ArrayList()
    var allTitles: List<String> = ArrayList()
    var backupTitles: MutableList<String> = ArrayList()
    /**
     * The "position" extra, -1 if absent, is echoed back unchanged so the caller knows which slot
     * the chosen title fills.
     */
    var position: Int = 0
    /**
     * 0 selects the secondary categories. Any other value, including the -1 default, selects the
     * primary ones.
     */
    private var pageType: Int = -1
    /**
     * Read from preferences in initData and used to choose the toolbar colour.
     */
    private var categoryCode: String = "" // 认定城市

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "选择职称"
        return R.layout.activity_search_country
    }

    /**
     * "FS" gives a red toolbar and "NA" a blue one. Any other code, including the empty default,
     * keeps the base colour.
     */
    override fun getToolbarBg(): Int = when (categoryCode) {
        "FS" -> R.color.colorHomeTabRed
        "NA" -> R.color.colorHomeBlue
        else -> super.getToolbarBg()
    }

    override fun initData(savedInstanceState: Bundle?) {
        categoryCode = PreferenceUtils.getCognizanceOfCity()
        position = intent.getIntExtra("position", -1)
        pageType = intent.getIntExtra("pageType", -1)
        allTitles = if (pageType == 0) {
            // 职称晋升 数据源
            IdentificationUtils.getSecondaryCategories()
        } else {
            // 人才认定 数据源
            IdentificationUtils.getPrimaryCategories()
        }
        initView()
    }

    private fun initView() {
        et_search.setHint("输入职称关键词进行搜索")
        tv_title.text = "请选择您的职称："
        backupTitles.addAll(allTitles)
        mAdapter = TitleAdapter(displayedTitles)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        recyclerView.adapter = mAdapter
        // 使用RxTextView实现搜索功能
        RxTextView.textChanges(et_search)
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { input ->
                filterTitles(input.trim().toString())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                val diffResult =
                    DiffUtil.calculateDiff(TitleDiffCallBack(this.displayedTitles, list.toMutableList()))
                // The diff compares against the old contents, so displayedTitles is refilled only
                // after it is computed.
                diffResult.dispatchUpdatesTo(mAdapter)
                displayedTitles.clear()
                displayedTitles.addAll(list)
            }
        // The lambda's own position parameter shadows the field, so the caller's index is read as
        // this.position.
        mAdapter.setOnItemClickListener { view, viewType, data, position ->
            if (data != null) {
                val intent = Intent()
                intent.putExtra("title", data)
                intent.putExtra("position", this.position)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Returns a new list and leaves allTitles untouched. An empty keyword returns all titles.
     * Otherwise a plain case-sensitive contains test applies: "工程师" keeps "高级工程师" and "工程师".
     */
    fun filterTitles(keyword: String): List<String> {
        val list: MutableList<String> = ArrayList()
        var iterator: Iterable<String>
        if (TextUtils.isEmpty(keyword)) {
            list.addAll(allTitles)
        } else {
            iterator = allTitles
            iterator = iterator.filter { standard ->
                return@filter standard
                    .contains(keyword)
                // 判断职称中是否包含该关键词
            }
            list.addAll(iterator)
        }
        return list

    }

    override fun setupActivityComponent(appComponent: AppComponent) {}

}
