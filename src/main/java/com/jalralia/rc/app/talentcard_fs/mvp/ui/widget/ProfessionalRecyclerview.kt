/*
 * Shows an editable list of occupational qualifications inside a linear layout, with an add button
 * under a RecyclerView. `create` must run first: it sets the list and the adapter that
 * `deleteOneLine` and `update` rely on, and wires the add button. A non-empty list passed to
 * `create` is kept by reference, so row edits made through the item dialogs change the caller's
 * objects directly. Each row picks its category and level from dialogs and searches its name in
 * `SearchQualificationActivity`, sending the row position and a category code. `update` then
 * writes a returned name back into that row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.RatingIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.AutoCompleteAdapter
import com.zhy.autolayout.AutoLinearLayout
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchQualificationActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils

class ProfessionalRecyclerview : AutoLinearLayout {

    private var mContext: Context? = null
    private var mList: MutableList<OccupationQualification>? = null
    private var mAdapter: DefaultAdapter<*>? = null


    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        // Attaching to this view makes the inflated layout's children its own, so the
        // `findViewById` calls in `create` find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_increase_recyclerview, this, true)
        ButterKnife.bind(this)
    }

    fun create(list: MutableList<OccupationQualification>) {

        this.mList = list
        // An empty input is swapped for a new list holding one blank row, so the caller's empty
        // list stays empty; rows are read back through `data`.
        if (list.size == 0) {
            mList = ArrayList()
            mList!!.add(OccupationQualification())
        }

        mAdapter = TitleAdapter(mList!!, mContext)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView)!!.isNestedScrollingEnabled = false
        // Each new row is blank and is appended, so only the last position is reported as
        // inserted.
        findViewById<Button>(R.id.btn_increase)!!.setOnClickListener {
            mList!!.add(OccupationQualification())
            mAdapter!!.notifyItemInserted(mList!!.size - 1)
        }
    }

    /**
     * The list never becomes empty here. With three rows the last is dropped, leaving two. With
     * one row it is swapped for a blank row. Before `create`, `data` is null and nothing happens.
     */
    fun deleteOneLine() {
        val data = data
        if (data != null) {
            if (data.size > 1) {
                data.removeAt(data.size - 1)
                mAdapter?.notifyDataSetChanged()
            } else {
                data.removeAt(0)
                data.add(OccupationQualification())
                mAdapter?.notifyDataSetChanged()
            }

        }
    }

    val data: MutableList<OccupationQualification>? get() = mList

    /**
     * A position of -1 is ignored; any other position must be inside the list, or the index access
     * throws.
     */
    fun update(position: Int, text: String) {

        if (position != -1) {
            val data = data
            if (data != null) {
                data[position].name = (text)
                // The old level belonged to the previous name, so it is cleared along with the
                // name change.
                data[position].level = ""
                mAdapter?.notifyDataSetChanged()
            }
        }

    }

    class TitleAdapter(infos: List<OccupationQualification>, val mContext: Context?) : DefaultAdapter<OccupationQualification>(infos) {

        private var tAdapter: AutoCompleteAdapter
        private var sAdapter: AutoCompleteAdapter

        init {
            tAdapter = AutoCompleteAdapter(mContext, IdentificationUtils.getQualificationTypes(), 50)
            sAdapter = AutoCompleteAdapter(mContext, IdentificationUtils.getSkillTypes(), 50)
            tAdapter.setMatchMode(1)
            sAdapter.setMatchMode(1)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_professional_qualification
        }

        override fun bindData(holder: BaseHolder<*>, position: Int, item: OccupationQualification) {
            val tv_title = holder.getTextView(R.id.tv_occupationQualification)
            val ll_occupationQualification = holder.getView(R.id.ll_occupationQualification)
            val tv_occupationQualification_level = holder.getTextView(R.id.tv_occupationQualification_level)
            val tv_occupationQualificationType = holder.getTextView(R.id.tv_occupationQualificationType)
            tv_occupationQualificationType.text = item.type
            tv_occupationQualification_level.text = item.level
            tv_title.text = item.name

            // `type` is local to this binding and captured by the listeners below, so a category
            // picked in the dialog changes what the name search sends. Example: picking "技能类" sets
            // it to 1, while "专业技术类" gives 0.
            var type = -1
            // A row with no category yet keeps -1; any other type than "专业技术类" maps to 1.
            type = if (item.type.isNullOrEmpty()) -1 else if (item.type == "专业技术类") 0 else 1

            holder.getView(R.id.rl_occupationQualification).setOnClickListener {
                // Choosing a category also clears the row's name, because names are searched
                // within one category.
                DialogUtils.showToolbarListDialog(mContext, "请选择职业资格类别", arrayOf("专业技术类", "技能类"), { view: AdapterView<*>, view1: View, i: Int, l: Long, text: String ->
                    tv_occupationQualificationType.text = text
                    // Changing the category clears the name, since a name is chosen within
                    // one category.
                    tv_title.text = ""
                    item.name = ""
                    item.type = text
                    type = if (text == "专业技术类") 0 else 1
                })
            }
            ll_occupationQualification.setOnClickListener {
                // With no category yet, the row shows a prompt instead of opening the search.
                if (type == -1) {
                    UiUtils.snackbarText("请选择职业资格类别")
                } else {
                    val intent = Intent(mContext, SearchQualificationActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra("type", type)

                    // The search opens only when the context is a `RatingIdentificationActivity`.
                    // Otherwise the safe call skips the whole statement, including the cast in its
                    // argument.
                    val activity: ComponentActivity? = if (mContext is RatingIdentificationActivity) mContext as RatingIdentificationActivity else null
                    activity?.startActivityForResult(intent, (mContext as RatingIdentificationActivity).requestCodeOther)
                }
            }
            // The chosen level text is stored on the row item as shown, with no mapping to a
            // number.
            holder.getView(R.id.rl_occupationQualification_level).setOnClickListener(View.OnClickListener {
                DialogUtils.showToolbarListDialog(mContext, "请选择职业资格等级", arrayOf("一级（高级技师）",  "二级（技师）",  "三级（高级工）",  "四级（中级工）",  "五级（初级工）"), { view: AdapterView<*>, view1: View, i: Int, l: Long, text: String ->
                    tv_occupationQualification_level.text = text
                    item.level = text
                })
            })
        }
    }
}
