/*
 * Lets the user search for and pick a qualification or skill name, then returns it with the
 * caller's position as an activity result. The source list is chosen once from the type extra.
 * Debounced search-box text filters it by substring. Each result is diffed against
 * allQualifications, the list given to the adapter, and then copied into it. That list starts
 * empty, so rows appear only after the first text event passes the 500 ms debounce.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.app.Activity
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
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils

class SearchQualificationActivity : StatusActivity<IPresenter>() {

    /**
     * The caller's position, sent back unchanged in the result; it is -1 when the extra is
     * missing.
     */
    var position: Int = 0
    var allQualifications: MutableList<String> = mutableListOf()
    var sourceList: MutableList<String> = mutableListOf()
    var displayedList: MutableList<String> = mutableListOf()
    lateinit var mAdapter: QualificationAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "选择职业资格"
        return R.layout.activity_search_country
    }

    override fun initData(savedInstanceState: Bundle?) {
        position = intent.getIntExtra("position", -1)
        val type = intent.getIntExtra("type", -1)
        // Type 0 selects qualification types. Any other value, including the -1 default for a
        // missing extra, selects skill types.
        if (type == 0) {
            sourceList = IdentificationUtils.getQualificationTypes().toMutableList()
        } else {
            sourceList = IdentificationUtils.getSkillTypes()
        }

        initView()
    }

    private fun initView() {
        et_search.hint = "输入职业资格关键词进行搜索"
        tv_title.text = "请选择您的职业资格："
        displayedList.addAll(sourceList)

        mAdapter = QualificationAdapter(allQualifications)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        recyclerView.adapter = mAdapter

        //搜索
        RxTextView.textChanges(et_search)
            .subscribeOn(Schedulers.io())
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { t -> queryQualifications(this, t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateList(this, it) }

        // A click returns the chosen string under "title" plus the stored position, not the
        // clicked row index, with RESULT_OK and then finishes. Null items are ignored.
        mAdapter.setOnItemClickListener { view, viewType, t, position ->
            t?.let {
                val data = Intent()
                data.putExtra("title", it)
                data.putExtra("position", this@SearchQualificationActivity.position)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun queryQualifications(
        activity: SearchQualificationActivity,
        t: CharSequence
    ): List<String> {
        // Trimming means input of only spaces becomes an empty keyword and shows the full list.
        return activity.filterList(t.trim().toString())
    }

    private fun updateList(
        activity: SearchQualificationActivity,
        list: List<String>
    ) {
        val newDatas = list.toMutableList()
        // The old side is the current allQualifications, so this must run before that list is
        // overwritten below.
        val result =
            DiffUtil.calculateDiff(QualificationDiffCallBack(activity.allQualifications, newDatas))
        result.dispatchUpdatesTo(activity.mAdapter)
        activity.allQualifications.run {
            clear()
            addAll(list)
        }
    }

    fun filterList(keyword: String): List<String> {
        // A fresh list is built on every call, so changing the result never touches sourceList.
        var res = mutableListOf<String>()
        // An empty keyword returns every source entry. Otherwise matching is a case-sensitive
        // substring test: with sourceList ["A1", "B2"] and keyword "B", the result is ["B2"].
        if (TextUtils.isEmpty(keyword)) {
            res.addAll(sourceList)
        } else {
            sourceList.filter { it.contains(keyword) }.run { res.addAll(this) }
        }
        return res
    }
}
