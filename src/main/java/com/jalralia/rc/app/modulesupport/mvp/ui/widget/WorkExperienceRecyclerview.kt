/*
 * Shows an editable, growable list of work-experience entries. initView inflates the layout and
 * reads a city that sets the add button's colour. create binds a RecyclerView to the given list
 * and makes sure it holds at least one blank entry. The nested adapter fills each row and writes
 * picker and country results straight into its item, but typed text stays only in the row views
 * until getData copies it back. For that reason callers should read the list through getData, and
 * deleteOneLine calls getData before it changes anything.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.zhy.autolayout.AutoLinearLayout
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonres.model.entity.WorkExperience
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class WorkExperienceRecyclerview : AutoLinearLayout {
    private var context: Context? = null
    /**
     * The list behind the rows. The add button, deleteOneLine and getData all work on this
     * reference, so it must stay the same list the adapter was built with.
     */
    private var experiences: MutableList<WorkExperience> = ArrayList()
    private var adapter: DefaultAdapter<WorkExperience>? = null
    /**
     * Read once from preferences at construction. It is used only to choose the add button's text
     * colour.
     */
    private var city: String = ""

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        initView()
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot set to true makes the layout's
     * views children of this view, which is why the later findViewById calls on this view find the
     * RecyclerView and the button.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.support_view_increase_recyclerview, this, true)
        ButterKnife.bind(this)
        city = PreferenceUtils.getCognizanceOfCity()
    }

    /**
     * Must be called before any rows appear. Until then adapter is null, so getData returns the
     * list without reading any views.
     */
    fun create(experiences: MutableList<WorkExperience>) {
        this.experiences = experiences
        // An empty input is swapped for a new list with one blank entry, so the caller's empty
        // list is not the one edited afterwards. Any non-empty list is kept by reference and
        // changed in place.
        if (this.experiences.size == 0) {
            this.experiences = ArrayList()
            this.experiences.add(WorkExperience())
        }
        // The context is used as an Activity by the date pickers, so it must not be null and must
        // be an Activity.
        adapter = WorkExperienceAdapter(this.experiences, context!!)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).setNestedScrollingEnabled(false)
        findViewById<Button>(R.id.btn_increase).setTextColor(resources.getColor(ViewUtils.getCityColor(city)))
        // Appends a blank entry and notifies only the new last index. For example, with two
        // entries the new one goes in at index 2.
        findViewById<Button>(R.id.btn_increase).setOnClickListener {
            this.experiences.add(WorkExperience())
            adapter!!.notifyItemInserted(this.experiences.size - 1)
        }
    }

    /**
     * 删除一条最新的信息
     */
    fun deleteOneLine() {
        // Copies visible text into the models first. notifyDataSetChanged rebinds every row from
        // its item, and bindData would otherwise overwrite the unsaved edits with stale values.
        val data = getData()
        // With three entries, the last is removed and two remain. With one or zero entries, the
        // list ends up holding exactly one fresh blank entry, so the view never shows an empty
        // list.
        if (data.size > 1) {
            data.removeAt(data.size - 1)
            adapter?.notifyDataSetChanged()
        } else {
            if (data.isNotEmpty()) data.removeAt(0)
            data.add(WorkExperience())
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取列表中的数据
     */
    fun getData(): MutableList<WorkExperience> {
        if (adapter != null) {
            // findViewHolderForAdapterPosition returns null for positions that have no laid-out
            // holder. Those entries keep whatever values they already had, and a view missing from
            // a holder yields an empty string.
            for (position in 0 until experiences.size) {
                val holder: BaseHolder<*>? = findViewById<RecyclerView>(R.id.recyclerView)
                        .findViewHolderForAdapterPosition(position) as? BaseHolder<*>
                val experience: WorkExperience = experiences[position]
                if (holder != null) {
                    experience.workPost = (holder.getView(R.id.et_workPost) as? NormalEditText)?.text ?: ""
                    experience.inWorkTime = (holder.getView(R.id.tv_inWorkTime) as? NormalSelector)?.text ?: ""
                    experience.outWorkTime = (holder.getView(R.id.tv_outWorkTime) as? NormalSelector)?.text ?: ""
                    experience.workNation = (holder.getView(R.id.tv_workNation) as? NormalSelector)?.text ?: ""
                    experience.workCompany = (holder.getView(R.id.et_workCompany) as? NormalEditText)?.text ?: ""
                }
            }
        }
        return experiences
    }

    /**
     * Binds each entry to a row. Selector and country results are written to the item right away,
     * while the two text fields are only set from the item here and read back later by getData.
     */
    class WorkExperienceAdapter : DefaultAdapter<WorkExperience> {
        private val context: Context

        companion object {
            val limit = 512
        }

        /**
         * Shared by all rows. While it is false, taps on any delete button do nothing.
         */
        private var deleteEnabled = true// 是否可点击


        constructor(infos: MutableList<WorkExperience>, context: Context) : super(infos) {
            this.context = context
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.support_work_experience_list
        }

        /**
         * Every rebind resets all five fields from the item, so text typed into a row and not yet
         * saved by getData is lost when that row is rebound.
         */
        override fun bindData(holder: BaseHolder<*>, position: Int, item: WorkExperience) {
            var line: View = holder.getView(R.id.line)
            // The divider line is hidden only above the first row.
            if (position == 0) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }
            // 初始值
            val et_workPost = holder.getView(R.id.et_workPost) as? NormalEditText
            if (et_workPost != null) {
                et_workPost.setText(item.workPost)
            }
            val tv_inWorkTime = holder.getView(R.id.tv_inWorkTime) as? NormalSelector
            if (tv_inWorkTime != null) {
                tv_inWorkTime.setText(item.inWorkTime)
                RxDataToolUtils.onViewClick(tv_inWorkTime) {
                    // The adapter's context is cast to Activity here, so building the adapter with
                    // a non-Activity context fails on the first tap.
                    val activity = context as Activity
                    val co: Int = R.color.colorHomeTabRed
                    val picker = DatePicker(activity, 1)
                    picker.setTopLineColor(activity.resources.getColor(co))
                    picker.setLabelTextColor(activity.resources.getColor(co))
                    picker.setDividerColor(activity.resources.getColor(co))
                    // The selectable range runs from January 1900 to the current year and month,
                    // and the current month is preselected.
                    picker.setRangeStart(1900, 1)
                    picker.setRangeEnd(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth())
                    picker.setSelectedItem(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth())
                    // The result is written to both the selector and the item, so it survives a
                    // rebind without needing getData. It is stored as the year, a hyphen, then the
                    // month.
                    picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
                        tv_inWorkTime.setText(year + "-" + month)
                        item.inWorkTime = year + "-" + month
                        val textView = tv_inWorkTime.textView
                        textView?.setTextColor(Color.parseColor("#666666"))
                    })
                    picker.show()
                }
            }

            val tv_outWorkTime = holder.getView(R.id.tv_outWorkTime) as? NormalSelector
            if (tv_outWorkTime != null) {
                tv_outWorkTime.setText(item.outWorkTime)
                RxDataToolUtils.onViewClick(tv_outWorkTime) {
                    val activity = context as Activity
                    val co: Int = R.color.colorHomeTabRed
                    // A custom header replaces the picker's default buttons. Submit and cancel
                    // hand off to the picker's own handlers, and the middle button skips date
                    // selection.
                    val v = LayoutInflater.from(context).inflate(R.layout.public_picker_header_now, null)
                    v.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    val picker = DatePicker(activity, 1)
                    picker.setTopLineColor(activity.resources.getColor(co))
                    picker.setLabelTextColor(activity.resources.getColor(co))
                    picker.setDividerColor(activity.resources.getColor(co))
                    picker.setRangeStart(1900, 1)
                    picker.setRangeEnd(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth())
                    picker.setSelectedItem(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth())
                    picker.setHeaderView(v)
                    val rb_sex_man: View? = v.findViewById(R.id.tv_submit)
                    rb_sex_man?.setOnClickListener { _ ->
                        picker.dismiss()
                        picker.onSubmit()
                    }
                    val tv_nation: View? = v.findViewById(R.id.tv_cancel)
                    tv_nation?.setOnClickListener { _ ->
                        picker.dismiss()
                        picker.onCancel()
                    }
                    val tv_now: View? = v.findViewById(R.id.tv_middle)
                    // Stores the fixed text "至今" instead of a year and month, both on screen and
                    // in the item.
                    tv_now?.setOnClickListener { _ ->
                        picker.dismiss()
                        tv_outWorkTime.setText("至今")
                        item.outWorkTime = "至今"
                        val textView = tv_outWorkTime.textView
                        textView?.setTextColor(Color.parseColor("#666666"))
                    }
                    picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
                        tv_outWorkTime.setText(year + "-" + month)
                        item.outWorkTime = year + "-" + month
                        val textView = tv_outWorkTime.textView
                        textView?.setTextColor(Color.parseColor("#666666"))
                    })
                    picker.show()
                }
            }

            val tv_workNation = holder.getView(R.id.tv_workNation) as? NormalSelector
            if (tv_workNation != null) {
                tv_workNation.setText(item.workNation)
                RxDataToolUtils.onViewClick(tv_workNation) {
                    // The chosen country goes into the item and the selector. Nothing changes if
                    // the search returns no result.
                    ViewUtils.openCountrySearch(context, object : ViewUtils.OnGetCountryListener {
                        override fun onGetCountry(country: String) {
                            item.workNation = country
                            tv_workNation.setText(country)
                        }
                    })
                }
            }
            val btn_delete: View = holder.getImageView(R.id.btn_delete)
            btn_delete.setOnClickListener { _ ->
                if (deleteEnabled) {
                    // 绑定时的位置在前面的条目被删除后会失效，这里取当前位置
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        // Locks every delete button. The timer below unlocks them after 250 ms, so
                        // extra taps during the removal animation cannot remove more entries.
                        deleteEnabled = false
                        mInfos.removeAt(current)
                        notifyItemRemoved(current)
                        // Rebinds the row that slid into the removed position so its divider
                        // visibility is computed again. For example, removing row 0 makes the old
                        // row 1 the first row, and its line must then be hidden.
                        notifyItemChanged(current)
                        // 延时250毫秒 恢复可点击状态
                        Observable.timer(250L, TimeUnit.MILLISECONDS)
                                .observeOn(Schedulers.computation())
                                .subscribe { deleteEnabled = true }
                    }
                }
            }
            // Like the post field, the company field is filled from the item only. Edits reach the
            // item when getData reads them back.
            val et_workCompany = holder.getView(R.id.et_workCompany) as? NormalEditText
            if (et_workCompany != null) {
                et_workCompany.setText(item.workCompany)
            }
        }

    }

}
