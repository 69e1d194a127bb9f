/*
 * A compound view that keeps an editable list of title qualifications, each row holding a name and
 * a level. create() hands in the backing list and wires the add button, so it must run before
 * deleteOneLine, update or getData return anything other than a no-op or null. Tapping a row's
 * name starts SearchTitleActivity for a result with that row's position as an extra, and
 * update(position, text) writes the returned name into that row. Tapping a row's level opens a
 * two-level picker whose choices depend on the row's current name, and the pick is written
 * straight into the row's item.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.AutoCompleteAdapter
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.view_increase_recyclerview.view.*
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTitleActivity
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker

class TitleRecyclerview : AutoLinearLayout {
    /**
     * This is the same list object the TitleAdapter holds, so changes made here show on screen
     * only after an adapter notify call; it is null until create runs.
     */
    private var list: MutableList<TitleQualification>? = null
    private var ctx: Context? = null
    private var adapter: DefaultAdapter<*>? = null
    constructor(context: Context) : super(context) {
        ctx = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ctx = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ctx = context
        initView()
    }

    /**
     * The layout is inflated into this view with attachToRoot true, which provides the
     * recyclerView and btn_increase that create reaches through synthetic accessors.
     */
    private fun initView() {
        LayoutInflater.from(ctx).inflate(R.layout.view_increase_recyclerview, this, true)
        ButterKnife.bind(this)
    }

    /**
     * The caller's list is kept by reference, so row edits land in it, except when it is empty: it
     * is then replaced by a new list holding one blank entry, and the caller's empty list never
     * sees later changes.
     */
    fun create(list: MutableList<TitleQualification>) {
        this.list = list
        if (list.isEmpty()) {
            this.list = ArrayList()
            this.list!!.add(TitleQualification())
        }
        adapter = TitleAdapter(this.list!!, ctx)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        // With nested scrolling off, the rows scroll together with an enclosing scroll container
        // instead of on their own.
        recyclerView.isNestedScrollingEnabled = false
        // Each tap appends a blank entry and notifies only the new slot; for example, with 3 rows
        // it notifies insertion at index 2.
        btn_increase.setOnClickListener {
            this.list!!.add(TitleQualification())
            adapter!!.notifyItemInserted(this.list!!.size - 1)
        }
    }

    /**
     * This removes the last row but never leaves the list empty: with a single row, that row is
     * swapped for a blank TitleQualification, so one editable row always remains.
     */
    fun deleteOneLine() {
        val data = getData()
        if (data == null) {
            return
        }
        if (data.size > 1) {
            data.removeAt(data.size - 1)
            adapter?.notifyDataSetChanged()
            return
        }
        data.removeAt(0)
        data.add(TitleQualification())
        adapter?.notifyDataSetChanged()
    }

    fun getData(): MutableList<TitleQualification>? {
        return list
    }

    /**
     * A position of -1 is ignored. Setting a new name clears the level, because the levels the
     * picker offers are derived from the name.
     */
    fun update(position: Int, text: String) {
        if (position == -1) return
        val data = getData()
        if (data == null) {
            return
        }
        data[position].name = text
        data[position].level = ""
        adapter?.notifyDataSetChanged()
    }


    class TitleAdapter(infos: MutableList<TitleQualification>, context: Context?) :
        DefaultAdapter<TitleQualification>(infos) {
        val mContext = context
        private val adapter: AutoCompleteAdapter

        init {
            adapter = AutoCompleteAdapter(
                context,
                IdentificationUtils.getPrimaryCategories(),
                50
            ).also {
                it.setMatchMode(1)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_title_qualification
        }

        /**
         * The listeners are set again on every bind, and each click closure captures the position
         * and item from the time of binding.
         */
        override fun bindData(holder: BaseHolder<*>, position: Int, item: TitleQualification) {
            val tv_title_name = holder.getTextView(R.id.tv_title_name)
            val tv_title_level = holder.getTextView(R.id.tv_title_level)
            holder.getView(R.id.ll_title).setOnClickListener {
                val intent = Intent(mContext, SearchTitleActivity::class.java)
                intent.putExtra("position", position)
                (mContext as? Activity)?.startActivityForResult(intent, GET_TITLE)
            }
            // The level can be chosen only if the name is non-empty and accepted by
            // hasPrimaryCategory; otherwise a toast is shown and no picker opens.
            holder.getView(R.id.rl_title_level).setOnClickListener {
                val text = tv_title_name.text
                if (TextUtils.isEmpty(text) || IdentificationUtils.hasPrimaryCategory(text.toString()).not()) {
                    UiUtils.makeText(it.context, "请输入正确职称")
                    return@setOnClickListener
                }
                // The name is captured at tap time, so the name stored with the picked level is
                // the same one used to build the choices.
                val title = text.toString()
                onGetTitle(text.toString(), object : LinkagePicker.OnStringPickListener {
                    override fun onPicked(first: String?, second: String?, third: String?) {
                        tv_title_level.text = second.toString()
                        item.name = title
                        item.level = second.toString()
                    }
                })
            }

            tv_title_name.text = item.name
            tv_title_level.text = item.level
        }

        /**
         * The first column is a fixed list of three grades at indices 0, 1 and 2, and the second
         * column lists that grade's titles for the given name; any other index yields an empty
         * column. mContext must be an Activity, or the cast fails.
         */
        fun onGetTitle(title: String?, onPickListener: LinkagePicker.OnStringPickListener) {
            // Two-level picker: grade first, then the titles of that grade
            val remindDataProvider: LinkagePicker.DataProvider = object : LinkagePicker.DataProvider() {
                override fun provideFirstData(): MutableList<String> {
                    val firstList = ArrayList<String>()
                    firstList.add("高级")
                    firstList.add("中级")
                    firstList.add("初级")
                    return firstList
                }

                override fun provideSecondData(firstIndex: Int): MutableList<String> {
                    val secondList = ArrayList<String>()
                    if (firstIndex == 0) {
                        secondList.addAll(IdentificationUtils.getPrimaryHighTitles(title))
                    } else if (firstIndex == 1) {
                        secondList.addAll(IdentificationUtils.getPrimaryMidTitles(title))
                    } else if (firstIndex == 2) {
                        secondList.addAll(IdentificationUtils.getPrimaryLowTitles(title))
                    }
                    return secondList
                }

                override fun provideThirdData(
                    firstIndex: Int,
                    secondIndex: Int
                ): MutableList<String> {
                    // The third column stays empty because isOnlyTwo returns true.
                    return ArrayList()
                }

                override fun isOnlyTwo(): Boolean {
                    return true
                }
            }

            val picker = LinkagePicker(mContext as Activity, remindDataProvider)
            picker.setCycleDisable(true)
            picker.setUseWeight(true)
            // The picker opens on the first grade and the first title within it.
            picker.setSelectedIndex(0, 0)
            picker.setOnStringPickListener(onPickListener)
            picker.show()
        }

        companion object {
            // Request code for picking a title in SearchTitleActivity
            val GET_TITLE = 512
        }

    }

}
