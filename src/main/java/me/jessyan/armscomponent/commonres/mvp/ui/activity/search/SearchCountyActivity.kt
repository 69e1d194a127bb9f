/*
 * Lets the user search for and pick a country, then returns the pick to the caller as an activity
 * result. On start, a one-shot background job fills the country store from a bundled asset when
 * DaoUtil says it is needed. Separately, debounced search-box text queries DaoUtil. Each result is
 * diffed against the countries list given to the adapter and then copied into it.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_search_country.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.dao.Country
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil

import timber.log.Timber

class SearchCountyActivity : StatusActivity<IPresenter>() {

    var countries: MutableList<Country> = mutableListOf()
    lateinit var mAdapter: CountryAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "选择国家或地区"
        return R.layout.activity_search_country
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        // Seeding runs on the io scheduler. An empty parse result is dropped by the filter, and a
        // failure such as a missing asset or bad JSON reaches logError instead of crashing.
        Observable.create<List<Country>> { loadCountries(this, it) }
            .subscribeOn(Schedulers.io())
            .filter { hasCountries(it) }
            .observeOn(Schedulers.io())
            .subscribe({ saveCountries(it) }, { logError(it) })
    }

    private fun loadCountries(
        activity: SearchCountyActivity,
        emitter: ObservableEmitter<List<Country>>
    ) {
        // When no seeding is needed the stream just completes, so nothing is saved.
        if (DaoUtil.isNeedAddCountry()) {
            val open = activity.assets.open("country.txt")
            val format = DaoUtil.toString(open)
            emitter.onNext(FastJsonUtils.parseList(format, Country::class.java))
        } else emitter.onComplete()

    }

    private fun hasCountries(list: List<Country>): Boolean = list.isNotEmpty()

    private fun saveCountries(countries: List<Country>) {
        DaoUtil.setCountryData(countries)
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    private fun initView() {
        mAdapter = CountryAdapter(countries)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        recyclerView.adapter = mAdapter

        //搜索
        RxTextView.textChanges(et_search)
            .subscribeOn(Schedulers.io())
            .debounce(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { t -> queryCountries(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateList(this, it) }

        // A click returns the row's cn value under "nation" with RESULT_OK and closes the screen;
        // a null item is ignored.
        mAdapter.setOnItemClickListener { view, viewType, t, position ->
            t?.let {
                val data = Intent()
                data.putExtra("nation", it.cn)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Called off the main thread for each search text that stayed unchanged for 500 ms; typing
     * "ab" quickly yields one query, for "ab". Surrounding spaces are trimmed first.
     */
    private fun queryCountries(t: CharSequence): List<Country> {
        return DaoUtil.getCountryData(t.trim().toString())
    }

    private fun updateList(
        activity: SearchCountyActivity,
        list: List<Country>
    ) {
        // The copy keeps the diff's new list separate from the countries list that is rewritten
        // below.
        val newDatas = list.toMutableList()
        // The diff must read countries before clear() and addAll() change it, because that list
        // still holds the old rows.
        val result =
            DiffUtil.calculateDiff(CountryDiffCallBack(activity.countries, newDatas))
        result.dispatchUpdatesTo(activity.mAdapter)
        activity.countries.run {
            clear()
            addAll(list)
        }
    }

}
