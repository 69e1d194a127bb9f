/*
 * Provides a form widget where the user builds a list of qualification rows, each holding either a
 * title-type entry or an occupation-type entry with attached images. The host calls create with
 * its list, which is wrapped in OccupationAndTitleAdapter. Each bound row then edits its
 * OccupationAndTitle in place through list dialogs, a two-column level picker and a search screen.
 * Images stay in each row's NormalImagePicker until getData copies them back into the model. The
 * update methods let the host push activity results into a visible row. The outer view and the
 * adapter are both handed the same list object, and both read a city code from preferences to pick
 * colors and type options.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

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
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.zhy.autolayout.AutoLinearLayout
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTitleActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult

/**
 * Holds the inflated layout, a RecyclerView and an add button. The list shows nothing until create
 * is called.
 */
class SupportOccupationAndTitleRecyclerview : AutoLinearLayout {

    private lateinit var context: Context

    /**
     * The list being edited, null until create runs. addLine, getData's loop and the update
     * methods expect create to have run first.
     */
    private var titleList: MutableList<OccupationAndTitle>? = null

    /**
     * Set by create. getData treats a non-null adapter as the sign that there are bound rows to
     * read images from.
     */
    private var adapter: DefaultAdapter<*>? = null

    /**
     * City code read once in initView and used only to color the add button. The adapter reads its
     * own code on every bind.
     */
    private var city=""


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
     * Called by all three constructors. It inflates the layout as children of this view, binds
     * views and reads the city code.
     */
    private fun initView() {

        LayoutInflater.from(context)
            .inflate(R.layout.view_increase_recyclerview, this, true)

        ButterKnife.bind(this)

        city=PreferenceUtils.getCognizanceOfCity()

    }

    /**
     * Can be called again. Each call builds a new adapter over the given list and replaces the add
     * button's listener.
     */
    fun create(list: MutableList<OccupationAndTitle>) {

        titleList = list

        // An empty list is swapped for a new list holding one blank row, so the form always starts
        // with one row. In that case later edits go to the new list, not the caller's, and the
        // host has to read them back through getData.
        if (titleList!!.isEmpty()) {
            titleList = arrayListOf()
            titleList?.add(OccupationAndTitle())
        }

        adapter = OccupationAndTitleAdapter(titleList!!, context)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        findViewById<RecyclerView>(R.id.recyclerView)!!.isNestedScrollingEnabled = false

        // The add button takes the color ViewUtils maps from the city code read in initView.
        findViewById<Button>(R.id.btn_increase).setTextColor(resources.getColor(ViewUtils.getCityColor(city)))
        findViewById<Button>(R.id.btn_increase)!!.setOnClickListener {
            addLine(it)
        }
    }

    /**
     * Removes the last row but never leaves the list empty. With 3 rows it drops to 2. With 1 row
     * it removes that row and adds a blank one, so the count stays 1. Going through getData first
     * also copies visible row images into the model.
     */
    fun deleteOneLine(){
        var dataList=getData()
        if(dataList==null){
            return
        }
        if (dataList.size>1){
            dataList.removeAt(dataList.size-1)
            // A full data-set change rebinds every row, so each row's listeners capture fresh
            // positions.
            adapter?.notifyDataSetChanged()
        }else{
            if (dataList.isNotEmpty()) dataList.removeAt(0)
            dataList.add(OccupationAndTitle())
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Appends a blank row and reports only that one insertion. With 2 rows, the new row lands at
     * index 2 and the list holds 3 rows.
     */
    private fun addLine(view: View) {
        titleList!!.add(OccupationAndTitle())
        adapter!!.notifyItemInserted(titleList!!.size - 1)
    }

    /**
     * Returns the live list after syncing images. For each row that the RecyclerView currently
     * holds a holder for, the picker's images are copied into whichever qualification is set,
     * checking occupation before title. Rows scrolled off screen have no holder and keep the image
     * list already in the model. Before create, both fields are null and this returns null.
     */
    fun getData(): MutableList<OccupationAndTitle>? {


        if (adapter != null) {
            for (i in 0 until titleList!!.size) {

                val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i) as? BaseHolder<*>
                holder?.let {
                    // A row with neither qualification set, such as a blank row whose type was
                    // never chosen, is skipped.
                    if (titleList!![i].occupationQualification != null) {
                        val picker =
                            holder.getRootView()?.findViewById<NormalImagePicker>(R.id.picker_item_occupationQualification)
                        titleList!![i].occupationQualification.imageList = picker!!.dataList
                    } else if (titleList!![i].titleQualification != null) {
                        val picker = holder.getRootView()?.findViewById<NormalImagePicker>(R.id.picker_item_title)
                        titleList!![i].titleQualification.imageList = picker!!.dataList
                    }
                }
            }
        }
        return titleList
    }

    /**
     * Pushes images picked elsewhere into a row's occupation picker. A position of -1 is ignored,
     * and a row with no bound holder is left unchanged. The model only picks these images up on
     * the next getData.
     */
    fun updateOccupationImage(position: Int, list: ArrayList<ImageBean>) {

        if (position == -1) {
            return
        }

        val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position) as? BaseHolder<*>
        holder?.let {
            val mPicker = holder.getView(R.id.picker_item_occupationQualification) as? NormalImagePicker
            mPicker?.addDataAndClear(list)
        }
    }

    /**
     * Sets a row's title name from outside and clears its level, because pickTitleLevel derives
     * the level list from the name. It also drops any occupation qualification, so the row keeps
     * only title data.
     */
    fun updateTitle(position: Int, text: String) {

        if (position == -1) {
            return
        }

        val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position) as? BaseHolder<*>
        holder?.let {
            val tvTitleName = holder.getTextView(R.id.tv_title_name)
            val tvTitleLevel = holder.getTextView(R.id.tv_title_level)
            tvTitleName?.text = text
            tvTitleLevel?.text = ""
            // getData runs before the edit, so visible pickers' images are already copied into the
            // model when this row changes.
            getData()?.let {
                it[position].titleQualification?.name = text
                it[position].titleQualification?.level = ""
                it[position].occupationQualification = null
            }
        }
    }

    /**
     * Same as updateOccupationImage, but fills the row's title picker. A position of -1 returns at
     * once.
     */
    fun updateTitleImage(position: Int, list: ArrayList<ImageBean>) {
        if (position == -1) return

        val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position) as? BaseHolder<*>
        holder?.let {
            val mPicker = holder.getView(R.id.picker_item_title) as? NormalImagePicker
            mPicker?.addDataAndClear(list)
        }
    }


    /**
     * Binds each OccupationAndTitle to one row layout and handles every edit inside the row. Click
     * handlers write straight into the item objects, so the list is changed in place rather than
     * through callbacks to the outer view.
     */
    class OccupationAndTitleAdapter(infos: List<OccupationAndTitle>, private val context: Context) : DefaultAdapter<OccupationAndTitle>(infos) {
        /**
         * Refreshed on every bind and read later by the click handlers, so the dialogs and picker
         * colors follow the code seen at the most recent bind.
         */
        private var cityCode: String = ""

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.support_item_title_occupation_qualification
        }

        /**
         * Guards deleteItem. A second tap within 250 ms of a delete does nothing.
         */
        private var canDelete = true

        /**
         * Holders are reused, so the row is reset before it is filled: texts emptied, exam tip
         * hidden, both pickers cleared. Listeners are then set for this position and item, and one
         * section is shown according to cityCode and item.type.
         */
        override fun bindData(holder: BaseHolder<*>, position: Int, item: OccupationAndTitle) {
            // Falls back to getCity when getCognizanceOfCity returns an empty code.
            cityCode=PreferenceUtils.getCognizanceOfCity()
            if (TextUtils.isEmpty(cityCode)){
                cityCode=PreferenceUtils.getCity()
            }

            ViewUtils.setTintedVectorIcon(context, R.drawable.ic_delete_svg, holder.getView(R.id.btn_delete) as ImageButton, ViewUtils.getCityColor(cityCode))

            ViewUtils.setTintedVectorIcon(context, me.jessyan.armscomponent.commonres.R.drawable.ic_normal_tips, holder.getView(R.id.iv_title_tips) as ImageView, ViewUtils.getCityColor(cityCode))
            ViewUtils.setTintedVectorIcon(context, me.jessyan.armscomponent.commonres.R.drawable.ic_normal_tips, holder.getView(R.id.iv_occupation_tips) as ImageView, ViewUtils.getCityColor(cityCode))

            val tvType = holder.getTextView(R.id.tv_type)
            val llTypeTitle = holder.getView(R.id.ll_type_title)

            val tvTitleName = holder.getTextView(R.id.tv_title_name)
            val tvTitleLevel = holder.getTextView(R.id.tv_title_level)
            val pickerTitle = holder.getView(R.id.picker_item_title) as NormalImagePicker

            val llTypeOccupation = holder.getView(R.id.ll_type_occupation)

            val tvOccupationLevel = holder.getTextView(R.id.tv_occupationQualification_level)
            val pickerOccupation = holder.getView(R.id.picker_item_occupationQualification) as NormalImagePicker

            val tvKaoshiTips = holder.getTextView(R.id.tv_kaoshi_tips)

            val ivTitleTips=holder.getView(R.id.iv_title_tips)
            val ivOccupationTips=holder.getView(R.id.iv_occupation_tips)

            tvType.text = ""
            tvKaoshiTips.visibility = View.GONE
            tvTitleName.text = ""
            tvTitleLevel.text = ""
            tvOccupationLevel.text = ""


            val viewDelete = holder.getImageButton(R.id.btn_delete)

            tvType.setOnClickListener {
                showTypeDialog(item,tvType,tvKaoshiTips,llTypeTitle,llTypeOccupation,it)
            }
            tvTitleName.setOnClickListener {
                openSearchTitle(position,tvTitleName,tvTitleLevel,item,it)
            }

            tvTitleLevel.setOnClickListener {
                pickTitleLevel(tvTitleName,tvTitleLevel,item,it)
            }

            tvOccupationLevel.setOnClickListener {
                showLevelDialog(tvOccupationLevel,item,it)
            }

            viewDelete.setOnClickListener {
                deleteItem(position,it)
            }

            ivOccupationTips.setOnClickListener {
                openOccupationNotice(it)
            }
            ivTitleTips.setOnClickListener {
                openCognizanceNotice(it)
            }

            // Clearing both pickers before loading the item's images keeps a reused holder from
            // showing another row's pictures.
            pickerTitle.clear()
            pickerOccupation.clear()

            // Only FS, SD, CC and NA have branches. For any other code, section visibility is left
            // as it was. Each group's type strings must match the ones showTypeDialog offers for
            // the same code, or a chosen row falls into the else branch.
            when(cityCode){
                "FS","SD","CC"->{
                    when (item.type) {
                        "专业技术资格（评审类）" -> {

                            // Returns early when the title type is set without a
                            // titleQualification, leaving the fields cleared and tvType empty.
                            if(item.titleQualification == null) return
                            llTypeTitle.visibility = View.VISIBLE
                            llTypeOccupation.visibility = View.GONE
                            tvTitleName.text = item.titleQualification.name
                            tvTitleLevel.text = item.titleQualification.level

                            tvType.text = item.type
                            val data = item.titleQualification.imageList
                            pickerTitle.addDataAndClear(data)
                        }
                        "职业资格（水平评价类）", "专业技术资格（考试类）" -> {

                            // Returns early when one of the occupation types lacks an
                            // occupationQualification, leaving the fields cleared.
                            if(item.occupationQualification == null) return
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.VISIBLE
                            tvOccupationLevel.text = item.occupationQualification.level

                            tvType.text = item.type
                            val data = item.occupationQualification.imageList
                            pickerOccupation.addDataAndClear(data)

                            // Of the two types sharing this branch, only the exam-class one shows
                            // the exam tip.
                            if (item.type == "专业技术资格（考试类）") {

                                tvKaoshiTips.visibility = View.VISIBLE

                            }
                        }
                        else -> {
                            // A blank row or an unmatched type hides both sections, so only the
                            // type selector and delete button remain usable.
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.GONE
                        }
                    }
                }
                "NA"->{

                    when (item.type) {
                        "职称（评审类）" -> {

                            // Same checks as the first group, with the type strings that
                            // showTypeDialog offers for NA.
                            if(item.titleQualification == null) return
                            llTypeTitle.visibility = View.VISIBLE
                            llTypeOccupation.visibility = View.GONE
                            tvTitleName.text = item.titleQualification.name
                            tvTitleLevel.text = item.titleQualification.level

                            tvType.text = item.type
                            val data = item.titleQualification.imageList
                            pickerTitle.addDataAndClear(data)
                        }
                        "职称（考试类）", "职业资格（水平评价类）" -> {

                            if(item.occupationQualification == null) return
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.VISIBLE
                            tvOccupationLevel.text = item.occupationQualification.level

                            tvType.text = item.type
                            val data = item.occupationQualification.imageList
                            pickerOccupation.addDataAndClear(data)

                            // In this group the exam tip belongs to the exam-class title type, not
                            // to the occupation type.
                            if (item.type == "职称（考试类）") {

                                tvKaoshiTips.visibility = View.VISIBLE

                            }
                        }
                        else -> {
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * context must be an Activity, since it is cast for AvoidOnResult; any other Context
         * throws ClassCastException when the name is tapped.
         */
        private fun openSearchTitle(position: Int, tvTitleName: TextView, tvTitleLevel: TextView, item: OccupationAndTitle, it:View) {
            val intent = Intent(context, SearchTitleActivity::class.java)
            intent.putExtra("position", position)
            // The row position travels in the intent. The result goes to this callback, not to the
            // activity, so it sets the row's name here and clears its level, as updateTitle does;
            // the level choices in pickTitleLevel are derived from the name.
            AvoidOnResult(context as Activity)
                .startForResult(intent, requestCode, object : AvoidOnResult.Callback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // If the search screen returns no intent or no title, the row's name and
                        // level stay as they were.
                        data?.let {
                            val position = data.getIntExtra("position", -1)
                            val title: String? = data.getStringExtra("title")
                            title?.let {
                                tvTitleName.text = title
                                tvTitleLevel.text = ""
                                item.titleQualification?.name = title
                                item.titleQualification?.level = ""
                            }
                        }
                    }
                })
        }

        /**
         * The level list comes from the name shown in tvTitleName, so a name is needed first. An
         * empty name, or one hasPrimaryCategory rejects, ends with a toast and no picker.
         */
        private fun pickTitleLevel(tvTitleName:TextView,tvTitleLevel:TextView,item:OccupationAndTitle,v:View) {
            val name: CharSequence? = tvTitleName.getText()
            val title: String? = name?.toString()
            if (TextUtils.isEmpty(title) || !IdentificationUtils.hasPrimaryCategory(title)) {
                ArmsUtils.makeText(context,"请输入正确专业技术资格")
                return
            }

            onGetTitle(title, object : LinkagePicker.OnStringPickListener {
                // Only second is stored as the level. first is the grade column and is not kept,
                // and third is always empty because the picker has two columns.
                override fun onPicked(first: String?, second: String?, third: String?) {
                    tvTitleLevel.setText("$second")
                    item.titleQualification?.name = "$title"
                    item.titleQualification?.level = "$second"
                    (context as? BasePolicyView<*>)?.onPolicyLoaded()
                }
            })
        }

        /**
         * Offers the three type strings for the current city group. Picking one writes the type
         * and replaces the qualification objects with fresh ones, so the row's earlier name, level
         * and images are dropped. Afterwards exactly one of titleQualification and
         * occupationQualification is non-null. Other city codes open no dialog.
         */
        private fun showTypeDialog( item: OccupationAndTitle, tvType: TextView, tvKaoshiTips: TextView, llTypeTitle: View, llTypeOccupation: View,v:View) {

            when(cityCode) {
                "FS", "SD", "CC" -> {
                    DialogUtils.showToolbarListDialog(context,
                        "请选择专业技术资格/职业资格",
                        arrayOf("专业技术资格（评审类）", "专业技术资格（考试类）", "职业资格（水平评价类）")
                    ) { dialog, itemView, position, id,text ->

                        item.type = text
                        tvType.text = text

                        tvKaoshiTips.visibility = View.GONE

                        // The first option selects the title section, and both others select the
                        // occupation section. Only the exam-class option also shows the tip.
                        if (text == "专业技术资格（评审类）") {
                            item.titleQualification= TitleQualification()
                            item.occupationQualification = null
                            llTypeTitle.visibility = View.VISIBLE
                            llTypeOccupation.visibility = View.GONE
                        } else {
                            if (text == "专业技术资格（考试类）") {
                                tvKaoshiTips.visibility = View.VISIBLE
                            }
                            item.occupationQualification = OccupationQualification()
                            item.titleQualification = null
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.VISIBLE
                        }
                    }
                }
                "NA"->{
                    DialogUtils.showToolbarListDialog(context,
                        "请选择职称/职业资格",
                        arrayOf("职称（评审类）", "职称（考试类）", "职业资格（水平评价类）")
                    ) { dialog, itemView, position, id,text ->

                        item.type = text
                        tvType.text = text

                        tvKaoshiTips.visibility = View.GONE

                        // Same split as above, using the NA type strings that bindData matches for
                        // that code.
                        if (text == "职称（评审类）") {
                            item.titleQualification= TitleQualification()
                            item.occupationQualification = null
                            llTypeTitle.visibility = View.VISIBLE
                            llTypeOccupation.visibility = View.GONE
                        } else {
                            if (text == "职称（考试类）") {
                                tvKaoshiTips.visibility = View.VISIBLE
                            }
                            item.occupationQualification = OccupationQualification()
                            item.titleQualification = null
                            llTypeTitle.visibility = View.GONE
                            llTypeOccupation.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Writes the chosen level to the text and to the model. If the row has no
         * occupationQualification, only the text changes.
         */
        private fun showLevelDialog(tvOccupationLevel: TextView, item: OccupationAndTitle,v:View) {
            DialogUtils.showToolbarListDialog(context,
                "请选择职业资格等级",
                arrayOf("一级（高级技师）", "二级（技师）", "三级（高级工）")
            ) { dialog, itemView, position, id,text ->
                tvOccupationLevel.text = text
                item.occupationQualification?.level = text
            }
        }

        /**
         * Removes the row at the position captured when it was last bound. The range change
         * rebinds every row after it, so their listeners pick up new positions. For example,
         * deleting index 1 of 5 leaves 4 rows and rebinds indexes 1 to 3 (count 4 - 1 = 3). The
         * timer re-enables deleting after 250 ms.
         */
        private fun deleteItem(position: Int,v:View) {
            if (canDelete) {
                canDelete = !canDelete
                mInfos.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, mInfos.size - position)
                Observable.timer(250, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe {
                    canDelete = true
                }
            }
        }

        /**
         * Shows a two-column wheel. The first column is a fixed grade list of three entries, and
         * the second holds the level names IdentificationUtils returns for title under the chosen
         * grade.
         */
        fun onGetTitle(title: String?, onPickListener: LinkagePicker.OnStringPickListener) {

            val provider: LinkagePicker.DataProvider = object : LinkagePicker.DataProvider() {

                override fun provideFirstData(): MutableList<String> {

                    val firstList = arrayListOf<String>()
                    firstList.add("高级")
                    firstList.add("中级")
                    firstList.add("初级")
                    return firstList
                }

                override fun provideSecondData(firstIndex: Int): MutableList<String> {
                    val secondList = arrayListOf<String>()
                    // firstIndex 0, 1 and 2 follow the order of provideFirstData. Any other index
                    // yields an empty second column.
                    when (firstIndex) {
                        0 -> {
                            val highTitles = IdentificationUtils.getPrimaryHighTitles(title)
                            secondList.addAll(highTitles)
                        }
                        1 -> {
                            val midTitles = IdentificationUtils.getPrimaryMidTitles(title)
                            secondList.addAll(midTitles)
                        }
                        2 -> {
                            val lowTitles = IdentificationUtils.getPrimaryLowTitles(title)
                            secondList.addAll(lowTitles)
                        }
                    }
                    return secondList

                }

                override fun provideThirdData(firstIndex: Int, secondIndex: Int): MutableList<String> {

                    return arrayListOf()
                }

                // Returning true goes with provideThirdData supplying an empty list, since the
                // wheel has only two columns.
                override fun isOnlyTwo(): Boolean {
                    return true
                }
            }
            val picker = LinkagePicker(context as Activity?, provider)
            picker.setShadowVisible(true)
            picker.setCanLoop(true)
            // Both wheels start at their first entry, so an immediate confirm picks the first
            // level of the first grade.
            picker.setSelectedIndex(0, 0)
            picker.setOnStringPickListener(onPickListener)

            // Only FS and NA recolor the picker's line and buttons. SD, CC and any other code keep
            // the picker's default colors.
            when(cityCode){
                "FS"->{
                    picker.setLineColor(ArmsUtils.getColor(context,R.color.colorHomeTabRed))
                    picker.setCancelTextColor(ArmsUtils.getColor(context,R.color.colorHomeTabRed))
                    picker.setSubmitTextColor(ArmsUtils.getColor(context,R.color.colorHomeTabRed))
                }
                "NA"->{
                    picker.setLineColor(ArmsUtils.getColor(context,R.color.colorHomeBlue))
                    picker.setCancelTextColor(ArmsUtils.getColor(context,R.color.colorHomeBlue))
                    picker.setSubmitTextColor(ArmsUtils.getColor(context,R.color.colorHomeBlue))
                }
            }
            picker.show()
        }

         /**
          * Opens a fixed notice page in WebViewActivity for the title tip icon and passes the
          * isCognizance flag along.
          */
         private fun openCognizanceNotice(it: View){
            var intent=Intent(context, WebViewActivity::class.java)
            var url="https://portal.example/noticeNews/staticHtml?id=a10b0f12-ab5b-495e-a319-f5da28e6457d"
            intent.putExtra(WebViewActivity.getUrlKey(), url)
            intent.putExtra("isCognizance",true)
            context.startActivity(intent)
        }

        /**
         * Same as openCognizanceNotice, but with the notice page for the occupation tip icon.
         */
        private fun openOccupationNotice(it: View){
            var intent=Intent(context, WebViewActivity::class.java)
            var url="https://portal.example/noticeNews/staticHtml?id=f6201aa6-16b0-430d-b3a6-45def4abd28b"
            intent.putExtra(WebViewActivity.getUrlKey(), url)
            intent.putExtra("isCognizance",true)
            context.startActivity(intent)
        }

        companion object{
            /**
             * Request code given to AvoidOnResult when starting the title search. The result
             * returns through the callback in openSearchTitle.
             */
            val requestCode = 512
        }

    }
}
