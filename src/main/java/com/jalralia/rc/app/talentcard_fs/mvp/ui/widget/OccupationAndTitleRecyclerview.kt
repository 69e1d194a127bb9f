/*
 * Shows an editable list of qualification rows, each an OccupationAndTitle that holds either a
 * title qualification or an occupation qualification, in a RecyclerView with an add button below
 * it. create() must run first: it sets mList and the adapter, and every other method relies on
 * them. The adapter's bindData wires each row's type dialog, name search, level pickers, delete
 * button and two image pickers, and writes each choice straight into that row's item. Results from
 * other screens come back through updateTitle, updateOccupationImage and updateTitleImage, keyed
 * by adapter position. The data getter copies the images of bound rows into their items before it
 * returns the list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.RatingIdentificationActivity
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTitleActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Every constructor stores the context before initView runs, because initView inflates through
 * mContext and a lateinit read before assignment throws.
 */
class OccupationAndTitleRecyclerview : AutoLinearLayout {
    private lateinit var mContext: Context
    /**
     * Stays null until create() runs. While it is null, the data getter skips the image sync and
     * returns mList as it stands.
     */
    private var mAdapter: DefaultAdapter<*>? = null
    /**
     * Stays null until create() runs, and most methods dereference it with !!. After create() it
     * holds at least one row.
     */
    private var mList: MutableList<OccupationAndTitle>? = null
    /**
     * Read once in initView with no fallback, and used here only to color the add button. The
     * adapter reads its own city on every bind.
     */
    private var city = ""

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

    private fun initView() {
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // findViewById on this view finds recyclerView and btn_increase.
        LayoutInflater.from(mContext).inflate(R.layout.view_increase_recyclerview, this, true)
        ButterKnife.bind(this)
        city = PreferenceUtils.getCognizanceOfCity()
    }

    /**
     * An empty input list is replaced by a new list holding one blank item, so the form always
     * shows one row and the caller's empty list stays untouched. A non-empty list is kept by
     * reference, so later adds and deletes change the caller's list.
     */
    fun create(list: MutableList<OccupationAndTitle>) {
        mList = list
        if (list.size == 0) {
            mList = ArrayList()
            mList!!.add(OccupationAndTitle())
        }


        mAdapter = OccupationAndTitleAdapter(mList!!, mContext)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setAdapter(mAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // Nested scrolling is turned off so the RecyclerView does not take part in nested
        // scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false)

        // 添加一页
        val btnIncrease = findViewById<Button>(R.id.btn_increase)
        btnIncrease.setTextColor(resources.getColor(ViewUtils.getCityColor(city)))
        // Each tap appends a blank item and reports its insertion at the last index. With 2 rows,
        // for example, the new row goes to index 2.
        btnIncrease.setOnClickListener {
            mList!!.add(OccupationAndTitle())
            mAdapter!!.notifyItemInserted(mList!!.size - 1)
        }
    }

    /**
     * 删除一页
     */
    fun deleteOneLine() {
        // Reading through data first saves the images of visible rows into their items. With more
        // than one row the last row is removed. With exactly one row it is swapped for a blank
        // item, so one row always remains.
        val list = data
        if (list != null) {
            if (list.size > 1) {
                list.removeAt(list.size - 1) // 删除最后一个
                mAdapter?.notifyDataSetChanged()
            } else {
                list.removeAt(0) // 删除第一个
                list.add(OccupationAndTitle()) // 添加空
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取界面数据
     */
    val data: MutableList<OccupationAndTitle>?
        get() {
            if (mAdapter != null) {
                // Only rows whose view holder is currently bound get their images copied. A row
                // that is not laid out keeps whatever image list its item already had.
                for (i in 0 until mList!!.size) {
                    val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i) as? BaseHolder<*>
                    if (holder != null) {
                        // An item with an occupation qualification takes its images from the
                        // occupation picker, even when it also has a title qualification.
                        // Otherwise a title qualification takes its images from the title picker,
                        // and an item with neither is left alone.
                        if (mList!![i].getOccupationQualification() != null) {
                            val picker = holder.getRootView()?.findViewById<ImageShowPickerView>(R.id.picker_item_occupationQualification)
                            mList!![i].getOccupationQualification().setImageList(picker!!.getDataList())
                        } else if (mList!![i].getTitleQualification() != null) {
                            val picker = holder.getRootView()?.findViewById<ImageShowPickerView>(R.id.picker_item_title)
                            mList!![i].getTitleQualification().setImageList(picker!!.getDataList())
                        }
                    }
                }
            }
            // Returns the live list itself, not a copy, so callers that edit the result also edit
            // what the adapter shows.
            return mList
        }

    //职业资格特殊异步更新
    fun updateOccupationImage(position: Int, list: ArrayList<ImageBean>) {
        // -1 means no position and is ignored. If no holder is bound at the position, the images
        // are dropped. addData appends to what the picker already shows.
        if (position != -1) {
            val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)
            if (holder != null && holder is BaseHolder<*>) {
                val picker = holder.getView(R.id.picker_item_occupationQualification) as? ImageShowPickerView
                picker?.addData(list)
            }
        }
    }

    //专业技术资格名称更新
    fun updateTitle(position: Int, text: String) {
        // Sets the row's name text and clears its level text, then writes the same name and an
        // empty level into the item and drops any occupation qualification. It calls data first so
        // visible rows' images are saved before the item changes. If the item has no title
        // qualification, only the occupation one is cleared.
        if (position != -1) {
            val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)
            if (holder != null && holder is BaseHolder<*>) {
                val tv_title_name = holder.getTextView(R.id.tv_title_name)
                val tv_title_level = holder.getTextView(R.id.tv_title_level)
                tv_title_name?.setText(text)
                tv_title_level?.setText("")
                val list = data
                if (list != null) {
                    list[position].getTitleQualification()?.setName(text)
                    list[position].getTitleQualification()?.setLevel("")
                    list[position].setOccupationQualification(null)
                }
            }
        }
    }

    //专业技术资格图片更新
    fun updateTitleImage(position: Int, list: ArrayList<ImageBean>) {
        // Works like updateOccupationImage but targets the title picker. Nothing changes when the
        // position is -1 or the row is not bound.
        if (position != -1) {
            val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)
            if (holder != null && holder is BaseHolder<*>) {
                val picker = holder.getView(R.id.picker_item_title) as? ImageShowPickerView
                picker?.addData(list)
            }
        }
    }

    /**
     * Every row uses the same layout. isDeleteAble and city are adapter-wide state shared by all
     * rows, and GET_TITLE is the request code used when a row launches the title search.
     */
    class OccupationAndTitleAdapter(infos: List<OccupationAndTitle>, private val mContext: Context) : DefaultAdapter<OccupationAndTitle>(infos) {
        /**
         * Goes false for 250 ms after a delete, so a quick second tap does not remove another row
         * while the list is still being updated.
         */
        private var isDeleteAble = true
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_title_occupation_qualification
        }

        private var city = ""

        override fun bindData(holder: BaseHolder<*>, position: Int, item: OccupationAndTitle) {

            // Read again on every bind, falling back to getCity when the cognizance city is empty.
            // onGetTitle also reads this field, so it sees the value from the latest bind.
            city = PreferenceUtils.getCognizanceOfCity()
            if (TextUtils.isEmpty(city)) {
                city = PreferenceUtils.getCity()
            }

            //删除一页
            ViewUtils.setTintedVectorIcon(mContext, R.drawable.ic_delete_svg, holder.getView(R.id.btn_delete) as ImageButton,
                    ViewUtils.getCityColor(city))
            val iv_title_tips = holder.getView(R.id.iv_title_tips) as ImageView
            ViewUtils.setTintedVectorIcon(mContext, R.drawable.ic_normal_tips, iv_title_tips, ViewUtils.getCityColor(city))
            val iv_occupation_tips = holder.getView(R.id.iv_occupation_tips) as ImageView
            ViewUtils.setTintedVectorIcon(mContext, R.drawable.ic_normal_tips, iv_occupation_tips, ViewUtils.getCityColor(city))
            val tv_type = holder.getTextView(R.id.tv_type)
            val ll_type_title = holder.getView(R.id.ll_type_title)
            val tv_title_name = holder.getTextView(R.id.tv_title_name)
            val tv_title_level = holder.getTextView(R.id.tv_title_level)
            val picker_item_title = holder.getView(R.id.picker_item_title) as ImageShowPickerView
            val ll_type_occupation = holder.getView(R.id.ll_type_occupation)
            val tv_occupationQualification_level = holder.getTextView(R.id.tv_occupationQualification_level)
            val picker_item_occupationQualification = holder.getView(R.id.picker_item_occupationQualification) as ImageShowPickerView
            val tv_kaoshi_tips = holder.getTextView(R.id.tv_kaoshi_tips)
            // Holders are recycled, so texts and the exam tip are reset before each bind. Without
            // this, a previous item's values would show on a blank row.
            tv_type.setText("")
            tv_kaoshi_tips.setVisibility(View.GONE)
            tv_title_name.setText("")
            tv_title_level.setText("")
            tv_occupationQualification_level.setText("")
            val btn_delete = holder.getImageButton(R.id.btn_delete)
            // FS, SD and CC get one three-entry list and NA gets another. For any other city the
            // tap does nothing. Picking the review-type entry gives the item a fresh
            // TitleQualification and clears the occupation one. Any other entry does the reverse,
            // so after a pick the item holds only one of the two.
            tv_type.setOnClickListener { v: View? ->
                if (city == "FS" || city == "SD" || city == "CC") {
                    val list = arrayOf("专业技术资格（评审类）", "专业技术资格（考试类）", "职业资格（水平评价类）")
                    DialogUtils.showToolbarListDialog(mContext, "请选择专业技术资格/职业资格", list) { _, _, _, _, returnedVal ->
                        item.setType(returnedVal)
                        tv_type.setText(returnedVal)
                        tv_kaoshi_tips.setVisibility(View.GONE)
                        if (returnedVal == "专业技术资格（评审类）") {
                            item.setTitleQualification(TitleQualification())//置空
                            item.setOccupationQualification(null)
                            ll_type_title.setVisibility(View.VISIBLE)
                            ll_type_occupation.setVisibility(View.GONE)
                        } else {
                            item.setOccupationQualification(OccupationQualification())//置空
                            item.setTitleQualification(null)
                            ll_type_title.setVisibility(View.GONE)
                            ll_type_occupation.setVisibility(View.VISIBLE)
                        }
                    }
                } else if (city == "NA") {
                    val list = arrayOf("职称（评审类）", "职称（考试类）", "职业资格（水平评价类）")
                    DialogUtils.showToolbarListDialog(mContext, "请选择职称/职业资格", list) { _, _, _, _, returnedVal ->
                        item.setType(returnedVal)
                        tv_type.setText(returnedVal)
                        tv_kaoshi_tips.setVisibility(View.GONE)
                        if (returnedVal == "职称（评审类）") {
                            item.setTitleQualification(TitleQualification())//置空
                            item.setOccupationQualification(null)
                            ll_type_title.setVisibility(View.VISIBLE)
                            ll_type_occupation.setVisibility(View.GONE)
                        } else {
                            // In the NA branch only, the exam-type choice shows the exam tip at
                            // once.
                            if (returnedVal == "职称（考试类）") {
                                tv_kaoshi_tips.setVisibility(View.VISIBLE)
                            }
                            item.setOccupationQualification(OccupationQualification())//置空
                            item.setTitleQualification(null)
                            ll_type_title.setVisibility(View.GONE)
                            ll_type_occupation.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            // The row's bound position goes along as an extra, and the search is started for
            // result with GET_TITLE. It only starts when the context is an Activity.
            tv_title_name.setOnClickListener { v: View? ->
                val intent = Intent(mContext, SearchTitleActivity::class.java)
                intent.putExtra("position", position)
                if (mContext is Activity) {
                    (mContext as Activity).startActivityForResult(intent, GET_TITLE)
                }
            }
            // The level picker opens only when the name is non-empty and IdentificationUtils
            // recognises its primary category. The second-column value becomes the level and the
            // name is written back too. A RatingIdentificationActivity host is then asked to
            // refresh its title status.
            tv_title_level.setOnClickListener { v: View? ->
                val name = tv_title_name.getText()?.toString()
                if (!TextUtils.isEmpty(name) && IdentificationUtils.hasPrimaryCategory(name)) {
                    onGetTitle(name, object : LinkagePicker.OnStringPickListener {
                        override fun onPicked(first: String?, second: String?, third: String?) {
                            tv_title_level.setText(second.toString())
                            item.getTitleQualification()?.setName(name.toString())
                            item.getTitleQualification()?.setLevel(second.toString())
                            //获取专业技术资格状态
                            val activity1 = mContext as? RatingIdentificationActivity
                            if (activity1 != null) {
                                activity1.refreshTitleStatus()
                            }
                        }
                    })
                } else {
                    UiUtils.makeText(mContext, "请输入正确专业技术资格")
                }
            }
            // Offers three fixed levels. The choice is written to the item only when it has an
            // occupation qualification, though the text always updates.
            tv_occupationQualification_level.setOnClickListener { v: View? ->
                val list = arrayOf("一级（高级技师）", "二级（技师）", "三级（高级工）")
                DialogUtils.showToolbarListDialog(mContext, "请选择职业资格等级", list) { _, _, _, _, returnedVal ->
                    tv_occupationQualification_level.setText(returnedVal)
                    item.getOccupationQualification()?.setLevel(returnedVal)
                }
            }
            // Removes the item at the position captured at bind time. It then rebinds every row
            // after it so their listeners capture new positions. With 4 rows and position 1
            // deleted, for example, mInfos has 3 entries and the range changed is 1 with count 2.
            btn_delete.setOnClickListener { v: View? ->
                //防连点
                if (isDeleteAble) {
                    isDeleteAble = false
                    mInfos.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, mInfos.size - position)
                    // The 250 ms timer switches deletes back on. The flag is reset on a
                    // computation-scheduler thread.
                    Observable.timer(250L, TimeUnit.MILLISECONDS)
                            .observeOn(Schedulers.computation())
                            .subscribe { aLong: Long? -> isDeleteAble = true }
                }
            }
            // Opens WebViewActivity on a fixed notice page with isCognizance set to true. The
            // title tip below does the same with a different page.
            iv_occupation_tips.setOnClickListener { v: View? ->
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=f6201aa6-16b0-430d-b3a6-45def4abd28b")
                intent.putExtra("isCognizance", true)
                mContext.startActivity(intent)
            }
            iv_title_tips.setOnClickListener { v: View? ->
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=a10b0f12-ab5b-495e-a319-f5da28e6457d")
                intent.putExtra("isCognizance", true)
                mContext.startActivity(intent)
            }

            //初始化picker
            ViewUtils.setImagePicker(picker_item_title, 999, null, mContext, position)
            ViewUtils.setImagePicker(picker_item_occupationQualification, 888, null, mContext, position)
            picker_item_title.clear()
            picker_item_occupationQualification.clear()


            //职业资格
            if ((city == "FS" || city == "SD" || city == "CC")) {
                if (item.getType() == "专业技术资格（评审类）") {
                    if (item.getTitleQualification() != null) {//职业
                        ll_type_title.setVisibility(View.VISIBLE)
                        ll_type_occupation.setVisibility(View.GONE)
                        tv_title_name.setText(item.getTitleQualification().getName())
                        tv_title_level.setText(item.getTitleQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_title.addDataAndClear(item.getTitleQualification().getImageList())
                        LogUtils.debugInfo("渲染 专业技术资格（评审类）")
                    }
                } else if (item.getType() == "专业技术资格（考试类）") {
                    // The exam-type entry is stored as an occupation qualification, so it uses the
                    // occupation section and also shows the exam tip.
                    if (item.getOccupationQualification() != null) {//职业
                        ll_type_title.setVisibility(View.GONE)
                        ll_type_occupation.setVisibility(View.VISIBLE)
                        tv_occupationQualification_level.setText(item.getOccupationQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_occupationQualification.addDataAndClear(item.getOccupationQualification().getImageList())
                        tv_kaoshi_tips.setVisibility(View.VISIBLE)
                        LogUtils.debugInfo("专业技术资格（考试类）")
                    }
                } else if (item.getType() == "职业资格（水平评价类）") {
                    if (item.getOccupationQualification() != null) {//职业
                        ll_type_title.setVisibility(View.GONE)
                        ll_type_occupation.setVisibility(View.VISIBLE)
                        tv_occupationQualification_level.setText(item.getOccupationQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_occupationQualification.addDataAndClear(item.getOccupationQualification().getImageList())
                        LogUtils.debugInfo("职业资格（水平评价类）")
                    }
                } else {
                    ll_type_title.setVisibility(View.GONE)
                    ll_type_occupation.setVisibility(View.GONE)
                }
            } else if (city == "NA") {
                // The NA group uses its own type strings but follows the same rules: the review
                // type uses the title section, and the exam and level-evaluation types use the
                // occupation section.
                if (item.getType() == "职称（评审类）") {
                    if (item.getTitleQualification() != null) {//职业
                        ll_type_title.setVisibility(View.VISIBLE)
                        ll_type_occupation.setVisibility(View.GONE)
                        tv_title_name.setText(item.getTitleQualification().getName())
                        tv_title_level.setText(item.getTitleQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_title.addDataAndClear(item.getTitleQualification().getImageList())
                    }
                } else if (item.getType() == "职称（考试类）") {
                    if (item.getOccupationQualification() != null) {//职业
                        ll_type_title.setVisibility(View.GONE)
                        ll_type_occupation.setVisibility(View.VISIBLE)
                        tv_occupationQualification_level.setText(item.getOccupationQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_occupationQualification.addDataAndClear(item.getOccupationQualification().getImageList())
                        tv_kaoshi_tips.setVisibility(View.VISIBLE)
                    }
                } else if (item.getType() == "职业资格（水平评价类）") {
                    if (item.getOccupationQualification() != null) {//职业
                        ll_type_title.setVisibility(View.GONE)
                        ll_type_occupation.setVisibility(View.VISIBLE)
                        tv_occupationQualification_level.setText(item.getOccupationQualification().getLevel())
                        tv_type.setText(item.getType())
                        //更新图片
                        picker_item_occupationQualification.addDataAndClear(item.getOccupationQualification().getImageList())
                    }
                } else {
                    ll_type_title.setVisibility(View.GONE)
                    ll_type_occupation.setVisibility(View.GONE)
                }
            }
        }

        /**
         * Builds a two-column picker. The first column lists three grades, and the second lists
         * the titles IdentificationUtils gives for the chosen grade and the typed title. The third
         * column is always empty and hidden. The context is cast to Activity for the picker.
         */
        fun onGetTitle(title: String?, onPickListener: LinkagePicker.OnStringPickListener) {
            val provider: LinkagePicker.DataProvider = object : LinkagePicker.DataProvider() {
                override fun provideFirstData(): List<String> {
                    val list = ArrayList<String>()
                    list.add("高级")
                    list.add("中级")
                    list.add("初级")
                    return list
                }

                override fun provideSecondData(firstIndex: Int): List<String> {
                    val secondData: MutableList<String> = ArrayList()
                    // A first index outside 0 to 2 yields an empty second column.
                    if (firstIndex == 0) {
                        secondData.addAll(IdentificationUtils.getPrimaryHighTitles(title))
                    } else if (firstIndex == 1) {
                        secondData.addAll(IdentificationUtils.getPrimaryMidTitles(title))
                    } else if (firstIndex == 2) {
                        secondData.addAll(IdentificationUtils.getPrimaryLowTitles(title))
                    }
                    return secondData
                }

                override fun provideThirdData(firstIndex: Int, secondIndex: Int): List<String> {
                    return ArrayList()
                }

                override fun isOnlyTwo(): Boolean {
                    return true
                }
            }
            val mPicker = LinkagePicker(mContext as Activity?, provider)
            mPicker.setHideThirdLevel(true)
            mPicker.setDividerVisible(true)
            // The picker starts on the first grade and the first title under it.
            mPicker.setSelectedIndex(0, 0)
            mPicker.setOnStringPickListener(onPickListener)
            // FS uses the red home color and NA uses the blue one. Every other city, SD and CC
            // included, keeps the picker's default colors.
            if (city == "FS") {
                mPicker.setDividerColor(ArmsUtils.getColor(mContext, R.color.colorHomeTabRed))
                mPicker.setTextColor(ArmsUtils.getColor(mContext, R.color.colorHomeTabRed))
                mPicker.setTopLineColor(ArmsUtils.getColor(mContext, R.color.colorHomeTabRed))
            } else if (city == "NA") {
                mPicker.setDividerColor(ArmsUtils.getColor(mContext, R.color.colorHomeBlue))
                mPicker.setTextColor(ArmsUtils.getColor(mContext, R.color.colorHomeBlue))
                mPicker.setTopLineColor(ArmsUtils.getColor(mContext, R.color.colorHomeBlue))
            }
            mPicker.show()
        }

        companion object {
            /**
             * Request code passed to startActivityForResult when a row opens the title search.
             */
            val GET_TITLE = 512
        }
    }
}
