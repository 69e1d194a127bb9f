/*
 * Shows a two-level picker built from a cached tree of MultiData items, read as JSON from DaoUtil
 * under "industryShortTree". The left list holds the top-level items, and the right list shows the
 * children of whichever left item was tapped last, starting with the first. Tapping a right-hand
 * child returns RESULT_OK with the codes of the chosen parent and child as "firstData" and
 * "secondData", and writes both items to DaoUtil as JSON. The left adapter keeps its own highlight
 * state, while the activity tracks the chosen parent in selectedItem, which the right-list click
 * reads. initData must load the tree before setupLists runs, because setupLists builds both
 * adapters from it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerPostNameListComponent
import com.jalralia.rc.app.modulesupport.di.module.PostNameListModule
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MainField
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MultiData
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PostNameListVo
import com.jalralia.rc.app.modulesupport.mvp.presenter.PostNameListPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_post_name_list.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

class ChooseFieldActivity : StatusActivity<PostNameListPresenter>(), PostNameListContract.View {


    private var selectedField: MainField? = null

    private var selectedPosition: Int = 0//左侧行业选中位置

    /**
     * Left item whose children fill the right list; it starts as the first item, and its code is
     * returned as "firstData". It stays null when the tree is empty.
     */
    var selectedItem: MultiData? = null

    /**
     * Whole tree parsed from the cache; each entry's child list feeds the right-hand list.
     */
    private var industryTree: List<MultiData> = mutableListOf()

    /**
     * Taken from the "fieldId" extra when present, otherwise stays empty.
     */
    var fieldId: String = ""
    var title: String = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPostNameListComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(PostNameListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_post_name_list
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    /**
     * Reads the launch extras, then loads the cached tree and builds the lists; a missing or empty
     * "title" extra leaves the toolbar's existing title.
     */
    override fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            it.getStringExtra("fieldId")?.let { id -> fieldId = id }
        }
        intent?.let {
            val title = it.getStringExtra("title")
            if (!title.isNullOrEmpty() && !TextUtils.isEmpty(title)) {
                findViewById<TextView>(R.id.public_toolbar_title)?.run {
                    text = title
                }
            }

        }

        // The cached JSON is parsed into the list of top-level items, each carrying its own
        // children.
        DaoUtil.get("industryShortTree").run {
            industryTree = FastJsonUtils.parseList(this, MultiData::class.java)
        }

        setupLists(industryTree)
    }

    private fun refreshFieldView() {
    }

    /**
     * Stores the MainField delivered by the presenter, then calls refreshFieldView.
     */
    override fun showMainField(t: MainField) {
        selectedField = t
        refreshFieldView()
    }

    override fun showPostNameList(postNameListVo: PostNameListVo?) {
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    /**
     * Layout managers are attached to both RecyclerViews before the empty check, so an empty tree
     * leaves both lists configured but without adapters.
     */
    private fun setupLists(data: List<MultiData>) {

        val leftManager = LinearLayoutManager(this)
        ArmsUtils.configRecyclerView(recyclerView_left, leftManager)
        val rightManager = LinearLayoutManager(this)
        ArmsUtils.configRecyclerView(recyclerView_right, rightManager)

        if (data.isEmpty()) {
            return
        }
        // Left-row clicks look up the tapped parent in currentItems by position, so it must hold
        // the same items, in the same order, as the left adapter.
        currentItems.clear()
        currentItems.addAll(data)

        //设置左侧列表adapter
        val leftAdapter = LeftAdapter(currentItems)
        recyclerView_left.adapter = leftAdapter
        //设置右侧列表adapter
        if (currentItems.size == 0) return
        // The first parent is preselected: the right list opens with its children, and its code is
        // what "firstData" carries if no left row is tapped.
        selectedItem = currentItems[0]
        val rightAdapter = RightAdapter(currentItems[0].child)
        recyclerView_right.adapter = rightAdapter

        // A left tap records the row, makes its item the selected parent and swaps the right list
        // to that item's children; e.g. tapping position 2 shows currentItems[2].child.
        leftAdapter.setOnItemClickListener { view, viewType, data, position ->
            selectedPosition = position
            val data1 = currentItems[position]
            selectedItem = data1
            rightAdapter.updateData(data1.child)
        }

        // A right tap builds the result from the selected parent and the tapped child, then saves
        // both as JSON, parent first; setResult and finish are posted to the main thread only
        // after the second save's Runnable runs.
        rightAdapter.setOnItemClickListener { view, viewType, data, position ->
            val c = Intent()
            c.putExtra("firstData", selectedItem?.code)
            c.putExtra("secondData", data?.code)
            DaoUtil.set("ChooseFieldActivity_firstData", FastJsonUtils.toJsonString(selectedItem),
                object : Runnable {
                    override fun run() {
                        DaoUtil.set("ChooseFieldActivity_secondData", FastJsonUtils.toJsonString(data),
                            object : Runnable {
                                override fun run() {
                                    AndroidSchedulers.mainThread().scheduleDirect {
                                        setResult(Activity.RESULT_OK, c)
                                        finish()
                                    }
                                }
                            })
                    }
                })

            // The same result is also set and the activity finished straight away, without waiting
            // for the save callbacks.
            setResult(Activity.RESULT_OK, c)
            finish()

        }

    }

    /**
     * Left list adapter that also tracks which row holder is highlighted.
     */
    private class LeftAdapter(info: List<MultiData>) :
        DefaultAdapter<MultiData>(info) {
        /**
         * Giving each position its own view type stops RecyclerView from reusing a holder for a
         * different position, so a highlighted holder stays tied to its row.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.support_item_postname_left
        }

        override fun bindData(holder: BaseHolder<*>?, position: Int, data: MultiData?) {
            // Binding errors are caught and printed rather than thrown out of bindData.
            try {
                if (data != null && holder != null) {
                    holder.setText2(R.id.tv_title, data.content)
                    // On tap the new row is highlighted and the previous one reset; tapping the
                    // already highlighted row changes no colors but still forwards the click.
                    holder.itemView.setOnClickListener {
                        if (selectedHolder == null) {
                            setItemSelected(holder, true)
                        } else if (holder != selectedHolder) {
                            setItemSelected(holder, true)
                            setItemSelected(selectedHolder, false)
                        }

                        selectedHolder = holder
                        // The click is passed on only when a listener is set and the list is
                        // non-empty.
                        if (mOnItemClickListener != null && mInfos.size > 0) {
                            mOnItemClickListener.onItemClick(
                                holder.itemView,
                                holder.itemViewType,
                                getItem(position),
                                position
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Holder of the currently highlighted row; null until the first tap.
         */
        var selectedHolder: BaseHolder<*>? = null

        /**
         * Selected rows get support_colorPrimary for both the title text and view_line; unselected
         * rows get cp_color_gray_deep text and a public_C line. A null holder is ignored.
         */
        private fun setItemSelected(holder: BaseHolder<*>?, selected: Boolean) {
            if (holder == null) return
            if (selected) {
                holder.getTextView(R.id.tv_title).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.support_colorPrimary
                        )
                    )
                }
                holder.getView(R.id.view_line).apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.support_colorPrimary
                        )
                    )
                }
            } else {
                holder.getTextView(R.id.tv_title).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.cp_color_gray_deep
                        )
                    )
                }
                holder.getView(R.id.view_line).apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.public_C
                        )
                    )
                }
            }
        }

    }

    /**
     * Right list adapter; unlike the left one, it listens on the bt_title view rather than the
     * whole row and keeps no highlight.
     */
    private class RightAdapter(info: List<MultiData>) :
        DefaultAdapter<MultiData>(info) {
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.support_item_postname_right
        }

        override fun bindData(holder: BaseHolder<*>?, position: Int, data: MultiData?) {
            if (data != null && holder != null) {
                holder.setText2(R.id.bt_title, data.content)
                holder.getView(R.id.bt_title).setOnClickListener {
                    if (mOnItemClickListener != null && mInfos.size > 0) {
                        mOnItemClickListener.onItemClick(
                            holder.itemView,
                            holder.itemViewType,
                            getItem(position),
                            position
                        )
                    }
                }
            }
        }

    }


    companion object {
        val firstSpan = 4
        val secondSpan = 8
    }

    /**
     * Cleared and refilled by setupLists each time it runs with a non-empty tree.
     */
    var currentItems = mutableListOf<MultiData>()//左侧列表数据

}
