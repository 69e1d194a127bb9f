/*
 * Shows an editable list of education entries inside a linear layout. create hands a list to
 * EducationAdapter, which binds each Education to a row of selectors and text fields. Degree,
 * country and date picks write straight into both the Education item and its selector. School and
 * major text only reach the list when getData copies it from the rows on screen. The add button
 * appends a blank entry, each row's delete button removes its own entry, and deleteOneLine drops
 * the last one; create must run before the other methods are used.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button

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

import me.jessyan.armscomponent.commonres.model.entity.Education
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class MulitiEducationRecyclerview : AutoLinearLayout {

    /**
     * Holds the rows being edited; create replaces it, and getData returns it after syncing.
     */
    private var educations: MutableList<Education> = mutableListOf()
    private var adapter: DefaultAdapter<*>? = null
    /**
     * Read once in initView and used by create to pick the add button's text color.
     */
    private var city = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun addEmptyEducation(recyclerview: MulitiEducationRecyclerview, view: View) {
        recyclerview.educations.add(Education())
        // The new blank row is at the end, so it is announced at index itemCount - 1; with two
        // rows already present the insert is reported at index 2.
        recyclerview.adapter!!.notifyItemInserted(recyclerview.adapter!!.itemCount - 1)
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.support_view_increase_recyclerview, this, true)
        ButterKnife.bind(this)

        // Read at inflation time, so a later change to the stored city does not recolor an
        // existing view.
        city = PreferenceUtils.getCognizanceOfCity()
    }

    fun create(list: MutableList<Education>) {
        educations = list
        // An empty input is swapped for a new list with one blank Education, so the form starts
        // with one row and the caller's empty list is left untouched.
        if (educations.size == 0) {
            educations = mutableListOf()
            educations.add(Education())
        }
        adapter = EducationAdapter(educations, context)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        // With nested scrolling off, the list scrolls with the enclosing container instead of on
        // its own.
        findViewById<RecyclerView>(R.id.recyclerView)!!.isNestedScrollingEnabled = false

        findViewById<Button>(R.id.btn_increase)!!.setTextColor(resources.getColor(ViewUtils.getCityColor(city)))
        // Each click adds one blank row at the end.
        findViewById<Button>(R.id.btn_increase)!!.setOnClickListener {
            addEmptyEducation(this, it)
        }
    }

    fun deleteOneLine() {
        val dataList = getData()
        // With three rows, the one at index 2 is removed. With a single row, that row is replaced
        // by a blank Education, so this path never leaves the form empty.
        if (dataList.size > 1) {
            dataList.removeAt(dataList.size - 1)
            adapter?.notifyDataSetChanged()
        } else {
            dataList.removeAt(0)
            dataList.add(Education())
            adapter?.notifyDataSetChanged()
        }
    }

    fun getData(): MutableList<Education> {
        // Before create there is no adapter, so the list is returned without syncing.
        if (adapter != null) {
            for (i in 0 until educations.size) {
                // findViewHolderForAdapterPosition gives null for rows that are not laid out, and
                // those rows keep whatever values were last stored in their Education.
                val viewHolder = findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(i) as? BaseHolder<*>
                val education = educations[i]

                if (viewHolder != null) {
                    // Every field is overwritten from the views, and a missing or mistyped view
                    // gives an empty string instead of the old value.
                    education.degree = (viewHolder.getView(R.id.tv_degree) as? NormalSelector)?.text ?: ""
                    education.admissionTime = (viewHolder.getView(R.id.tv_admission_time) as? NormalSelector)?.text ?: ""
                    education.graduationTime = (viewHolder.getView(R.id.tv_graduation_time) as? NormalSelector)?.text ?: ""
                    education.graduateNation = (viewHolder.getView(R.id.tv_country) as? NormalSelector)?.text ?: ""
                    education.graduateSchool = (viewHolder.getView(R.id.tv_school) as? NormalEditText)?.text ?: ""
                    education.major = (viewHolder.getView(R.id.tv_discipline) as? NormalEditText)?.text ?: ""
                }
            }
        }
        return educations
    }


    /**
     * Binds one Education per row and keeps picker results in that item, so the choices survive
     * when rows are recycled and rebound.
     */
    class EducationAdapter(infos: MutableList<Education>, private val context: Context) : DefaultAdapter<Education>(infos) {
        /**
         * Cleared by deleteItem and set again by enableDelete once the timer fires, which makes
         * quick repeated deletes do nothing.
         */
        private var canDelete = true
        override fun getLayoutId(viewType: Int): Int = R.layout.support_education_list

        override fun bindData(holder: BaseHolder<*>, i: Int, item: Education) {

            // Only the first row hides its divider line, so no line is drawn above the list.
            if (i == 0) {
                holder.getView(R.id.line).visibility = View.GONE
            } else {
                holder.getView(R.id.line).visibility = View.VISIBLE
            }

            (holder.getView(R.id.tv_degree) as? NormalSelector)?.apply {
                text = item.degree

                RxDataToolUtils.setViewClickListener(this) { pickDegree(item, this, it) }
            }

            (holder.getView(R.id.tv_admission_time) as? NormalSelector)?.apply {
                text = item.admissionTime

                RxDataToolUtils.setViewClickListener(this) { pickAdmissionTime(this, item, it) }
            }

            (holder.getView(R.id.tv_graduation_time) as? NormalSelector)?.apply {
                text = item.graduationTime
                RxDataToolUtils.setViewClickListener(this) { pickGraduationTime(this, item, it) }
            }

            (holder.getView(R.id.tv_country) as? NormalSelector)?.apply {
                text = item.graduateNation

                RxDataToolUtils.setViewClickListener(this) { pickCountry(item, this, it) }
            }

            holder.getImageView(R.id.btn_delete).setOnClickListener {
                // The bound index goes stale once earlier rows are removed, so use the holder's current position
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    deleteItem(position, it)
                }
            }

            (holder.getView(R.id.tv_school) as? NormalEditText)?.apply {
                // Text fields are filled but get no listener here, so edits to them only reach the
                // item through getData.
                text = item.graduateSchool
            }

            (holder.getView(R.id.tv_discipline) as? NormalEditText)?.apply {
                text = item.major
            }
        }

        private fun pickCountry(item: Education, selector: NormalSelector, view: View) {
            ViewUtils.openCountrySearch(context, object : ViewUtils.OnGetCountryListener {
                override fun onGetCountry(country: String) {
                    item.graduateNation = country
                    selector.text = country
                }
            })
        }

        /**
         * Removes the entry at the holder's current position and reports the removal at that
         * index.
         */
        private fun deleteItem(i: Int, view: View) {
            if (canDelete) {
                canDelete = false
                mInfos.removeAt(i)
                notifyItemRemoved(i)
                notifyItemChanged(i)
                // Ignore further delete clicks for 250 ms after a removal
                Observable.timer(250, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe {
                    enableDelete(it)
                }
            }
        }

        /**
         * The timer's tick value is ignored; only the delay matters.
         */
        private fun enableDelete(l: Long) {
            canDelete = true
        }

        private fun pickDegree(item: Education, selector: NormalSelector, view: View) {
            // The chosen option's text goes through onDegreeSelected, which stores it as the
            // degree.
            DialogUtils.showToolbarListDialog(context, "学位", arrayOf("学士", "硕士", "博士")) { parent, view1, position, id, str ->
                onDegreeSelected(item, selector, parent, view1, position, id, str)
            }
        }

        private fun onDegreeSelected(item: Education, selector: NormalSelector, parent: AdapterView<*>?, view1: View?, position: Int, id: Long, str: String) {
            item.degree = str
            selector.text = str
        }

        private fun pickAdmissionTime(selector: NormalSelector, item: Education, view: View) {
            // The adapter's context must be an Activity, because the cast throws otherwise; create
            // passes the view's own context.
            val activity = context as Activity
            val colorId = R.color.colorHomeTabRed
            val picker = DatePicker(activity, 1).apply {
                setTopLineColor(activity.resources.getColor(colorId))
                setLabelTextColor(activity.resources.getColor(colorId))
                setDividerColor(activity.resources.getColor(colorId))
                // Choices run from January 1900 through the current year and month, and the picker
                // starts on the current month.
                setRangeStart(1900, 1)
                setRangeEnd(ViewUtils.currentYear(), ViewUtils.currentMonth())
                setSelectedItem(ViewUtils.currentYear(), ViewUtils.currentMonth())
                setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    onAdmissionTimePicked(selector, item, year, month)
                })
            }
            picker.show()
        }

        private fun onAdmissionTimePicked(selector: NormalSelector, item: Education, year: String, month: String) {
            // The picked year and month are joined with a hyphen, so "2015" and "9" give "2015-9",
            // and the same string goes to the selector and the item.
            selector.text = "$year-$month"
            item.admissionTime = "$year-$month"
            // After a pick, the selector's text color is set to a fixed gray.
            selector.textView?.setTextColor(Color.parseColor("#666666"))

        }

        private fun pickGraduationTime(selector: NormalSelector, item: Education, view: View) {
            val activity = context as Activity
            val colorId = R.color.colorHomeTabRed
            val yearMonthPickView = DatePicker(activity, 1).apply {
                setTopLineColor(activity.resources.getColor(colorId))
                setLabelTextColor(activity.resources.getColor(colorId))
                setDividerColor(activity.resources.getColor(colorId))
                // Uses the same range and starting month as the admission picker, with no check
                // that graduation comes after admission.
                setRangeStart(1900, 1)
                setRangeEnd(ViewUtils.currentYear(), ViewUtils.currentMonth())
                setSelectedItem(ViewUtils.currentYear(), ViewUtils.currentMonth())
                setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    onGraduationTimePicked(selector, item, year, month)
                })
            }
            yearMonthPickView.show()
        }

        private fun onGraduationTimePicked(selector: NormalSelector, item: Education, year: String, month: String) {
            selector.text = "$year-$month"
            // Saves the picked graduation time in the same year-month form used for admission.
            item.graduationTime = "$year-$month"
            selector.textView?.setTextColor(Color.parseColor("#666666"))
        }

        companion object {
            val maxCount = 512
        }
    }
}
