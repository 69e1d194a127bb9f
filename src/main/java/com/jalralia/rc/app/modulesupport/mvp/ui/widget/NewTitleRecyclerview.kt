/*
 * A FrameLayout that lets the user build a list of qualification rows: each row gets a type, then
 * a name from a search screen, then a level and attachment images. create() takes the caller's
 * list, puts one blank row in it if it is empty, wires the RecyclerView to
 * TitleAndQualificationAdapter and the add button, and loads the qualification tree into
 * IdentificationUtils when it is not cached yet. The adapter's selectors write each choice into
 * the TitleAndQualification item they are bound to. verifyData() and getData() read those rows
 * back after copying the images picked in each visible row into localImages. getData() then
 * uploads each row's images and zips the rows into one list, and it returns an empty list until
 * create() has set the adapter.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.model.entity.TitleData
import me.jessyan.armscomponent.commonres.model.entity.TitleTree
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.NewSearchTitleActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult

class NewTitleRecyclerview : FrameLayout {

    /**
     * Every constructor assigns context before initView(), because initView inflates with it and a
     * val with no initializer must be set on every constructor path.
     */
    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        this.context = context
        initView()
    }

    /**
     * Holds the row models. create() replaces it and passes it to the adapter, and onIncreaseClick
     * appends blank rows to it.
     */
    private var qualifications: MutableList<TitleAndQualification> = ArrayList()
    private var adapter: DefaultAdapter<*>? = null

    private val context:Context
    /**
     * Read once in initView and used only to colour the add button's text.
     */
    private var cityCode = ""

    private fun initView(){
        // Attaching to this view makes recyclerView and btn_increase its children, which is why
        // the later findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.view_increase_recyclerview, this, true)
        ButterKnife.bind(this)
        cityCode = PreferenceUtils.getCognizanceOfCity()

    }

    /**
     * Must be called before the add button does anything or getData returns real data, since it is
     * the only place the adapter and the button listener are set.
     */
    fun create(list: MutableList<TitleAndQualification>){
        qualifications = list
        // An empty input is swapped for a new one-row list rather than filled, so for
        // create(emptyList) the caller's list stays at size 0 while this view holds one blank row.
        if (list.size == 0) {
            qualifications = ArrayList()
            qualifications.add(TitleAndQualification())
        }
        adapter = TitleAndQualificationAdapter(qualifications, context)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the rows scroll together with any scrolling parent instead of
        // on their own.
        recyclerView.isNestedScrollingEnabled = false
        findViewById<Button>(R.id.btn_increase).setTextColor(resources.getColor(ViewUtils.getCityColor(cityCode)))
        findViewById<Button>(R.id.btn_increase).setOnClickListener{ onIncreaseClick(it) }
        // The tree is cached across calls, so it is fetched only while the cache is null; until it
        // arrives, the adapter's type dialog and name selectors do nothing.
        if (IdentificationUtils.currentTitleData == null) initData()
    }

    /**
     * Returns an Observable that, once subscribed, uploads each typed row's local images and emits
     * the rows with images filled in, in list order.
     */
    fun getData(): Observable<List<TitleAndQualification>> {
        return if (adapter != null) {
            val list: MutableList<Observable<TitleAndQualification>> = ArrayList()
            for (i in qualifications.indices) {
                // findViewHolderForAdapterPosition returns null for rows not currently laid out,
                // so those rows keep whatever localImages they already had.
                val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)
                val viewHolder: BaseHolder<*>? = holder as? BaseHolder<*>
                val info: TitleAndQualification = qualifications[i]
                if (viewHolder != null) {
                    // Picks the image picker of the section shown for the row's type; type "3" and
                    // any unknown type fall back to picker_pingsen.
                    val pickImages: NormalImagePicker = when (info.type) {
                        "0" -> viewHolder.getView(R.id.picker_pingsen) as NormalImagePicker
                        "1" -> viewHolder.getView(R.id.picker_kaoshi) as NormalImagePicker
                        "2" -> viewHolder.getView(R.id.picker_shuiping) as NormalImagePicker
                        "3" -> viewHolder.getView(R.id.picker_pingsen) as NormalImagePicker
                        else -> viewHolder.getView(R.id.picker_pingsen) as NormalImagePicker
                    }
                    info.localImages = pickImages.getDataList()
                }
                // Rows with no type are left out, so the result can be shorter than
                // qualifications; for types ["0", "", "3"] two observables are built.
                if (!TextUtils.isEmpty(info.type)) {
                    list.add(buildQualificationObservable(info))
                }
            }
            if (list.isNotEmpty()) {
                NetUtils.sendAppMessageFour()
                // zip waits for every row observable to emit once and combines the emissions in
                // list order, so one failed upload fails the whole result.
                Observable.zip(list) { toListOrEmpty(it) }
            } else {
                // No typed rows (or no adapter below) yields an Observable of an empty list rather
                // than an error.
                Observable.just(ArrayList())
            }
        } else {
            Observable.just(ArrayList())
        }
    }

    /**
     * sendAppMessageFour runs when the chain is built, not when it is subscribed; the upload only
     * starts on subscription.
     */
    private fun buildQualificationObservable(info: TitleAndQualification): Observable<TitleAndQualification> {
        NetUtils.sendAppMessageFour()
        return Observable.just(info)
            .flatMap { item ->
                uploadLocalImages(item)
            }
            .flatMap { list ->
                attachUploadedImages(info, list)
            }
    }

    private fun uploadLocalImages(item: TitleAndQualification): Observable<List<String>> =
        UploadUtils.getListObservable(item.localImages)

    private fun attachUploadedImages(
        info: TitleAndQualification,
        list: List<String>
    ): Observable<TitleAndQualification> {
        // Replaces the row's images with a copy of the upload result, then emits the same row
        // object so zip collects the mutated rows.
        info.images = list.toMutableList()
        return Observable.just(info)
    }

    private fun toListOrEmpty(list: Array<Any>): MutableList<TitleAndQualification> {
        // zip delivers its results as an Array<Any>; they are turned into a list and cast, with an
        // empty list returned if the cast does not succeed.
        return list.toList() as? MutableList<TitleAndQualification> ?: ArrayList()
    }

    /**
     * Sends a signed POST with an empty parameter map and caches the returned TitleData on the
     * main thread. Errors are dropped, so the cache stays null and the next create() tries again.
     */
    fun initData() {
        val data: Map<String, String> = LinkedHashMap()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_GET_QUALIFICATION, data, TitleData::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<TitleData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(titleData: TitleData) {
                IdentificationUtils.setCurrentTitleData(titleData)
            }
            override fun onError(e: Throwable) {
            }
            override fun onComplete() {
            }
        })
    }

    /**
     * Returns true only if every row passes; at the first row that fails it returns false, showing
     * that check's snackbar message when isShowMsg is true.
     */
    fun verifyData(isShowMsg: Boolean): Boolean {
        // The same image sync as in getData has to run first, so the attachment check below sees
        // what is in the pickers right now.
        for (i in qualifications.indices) {
            val holder = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)
            val viewHolder: BaseHolder<*>? = holder as? BaseHolder<*>
            val info: TitleAndQualification = qualifications[i]
            if (viewHolder != null) {
                val pickImages: NormalImagePicker = when (info.type) {
                    "0" -> viewHolder.getView(R.id.picker_pingsen) as NormalImagePicker
                    "1" -> viewHolder.getView(R.id.picker_kaoshi) as NormalImagePicker
                    "2" -> viewHolder.getView(R.id.picker_shuiping) as NormalImagePicker
                    else -> viewHolder.getView(R.id.picker_pingsen) as NormalImagePicker
                }
                info.localImages = pickImages.getDataList()
            }
        }
        // Checked after the sync pass, which does nothing on an empty list.
        if (qualifications.size == 0) {
            if (isShowMsg) {
                ArmsUtils.snackbarText("请选择专业技术资格/职业资格")
            }
            return false
        }
        for (i in qualifications.indices) {
            val info: TitleAndQualification = qualifications[i]
            // Checks run in the order type, name, level, attachments. A row of type "0" with a
            // name but no level stops at the level message.
            if (TextUtils.isEmpty(info.type)) {
                if (isShowMsg) {
                    ArmsUtils.snackbarText("请选择专业技术资格/职业资格")
                }
                return false
            } else {
                if (info.type == "3") {
                    // A row typed "3" needs no name, level or attachment, so it is skipped.
                    continue
                }
                if (TextUtils.isEmpty(info.nameStr)) {
                    if (isShowMsg) {
                        ArmsUtils.snackbarText("请选择专业技术资格系列/职业资格名称")
                    }
                    return false
                }
                if (TextUtils.isEmpty(info.levelStr)) {
                    if (isShowMsg) {
                        ArmsUtils.snackbarText("请选择专业技术资格等级/资格等级")
                    }
                    return false
                }
                // For rows that are off screen, localImages is whatever the last sync or getData
                // stored, not the picker's live content.
                if (info.localImages.size == 0) {
                    if (isShowMsg) {
                        ArmsUtils.snackbarText("请上传专业技术资格/职业资格附件")
                    }
                    return false
                }
            }
        }
        return true
    }

    /**
     * Appends a blank row and reports an insert at the last index; with 2 rows the count becomes 3
     * and index 2 is inserted.
     */
    private fun onIncreaseClick(view: View) {
        qualifications.add(TitleAndQualification())
        adapter!!.notifyItemInserted(adapter!!.getItemCount() - 1)
    }

    /**
     * Binds one row layout per item and updates the bound TitleAndQualification directly from the
     * type dialog, the search screens and the level pickers.
     */
    class TitleAndQualificationAdapter(infos: MutableList<TitleAndQualification>, private val context: Context) : DefaultAdapter<TitleAndQualification>(infos) {
        /**
         * Updated on every bind and read by onGetTitle to colour the level picker.
         */
        private var cityCode = ""
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_new_title
        }

        /**
         * Each bind sets every listener again and sets section visibility from item.type, so a
         * recycled holder shows the new item's state.
         */
        override fun bindData(holder: BaseHolder<*>, position: Int, item: TitleAndQualification) {
            cityCode = PreferenceUtils.getCognizanceOfCity()
            // Falls back to the general city preference when the cognizance city is empty.
            if (TextUtils.isEmpty(cityCode)) { cityCode = PreferenceUtils.getCity() }
            // Tints the delete icon with the colour ViewUtils returns for the current city code.
            ViewUtils.setTintedVectorIcon(context, R.drawable.ic_delete_svg, holder.getView(R.id.btn_delete) as ImageButton, ViewUtils.getCityColor(cityCode))
            val typeSelector: NormalSelector = holder.getView(R.id.tv_type) as NormalSelector
            val llPingsen = holder.getView(R.id.ll_pingsen)
            val pingsenName: NormalSelector = holder.getView(R.id.tv_pingsen_name) as NormalSelector
            val pingsenLevel: NormalSelector = holder.getView(R.id.tv_pingsen_level) as NormalSelector
            val pickPingsen: NormalImagePicker = holder.getView(R.id.picker_pingsen) as NormalImagePicker
            val llKaoshi = holder.getView(R.id.ll_kaoshi)
            val kaoshiName: NormalSelector = holder.getView(R.id.tv_kaoshi_name) as NormalSelector
            val kaoshiLevel: NormalSelector = holder.getView(R.id.tv_kaoshi_level) as NormalSelector
            val pickKaoshi: NormalImagePicker = holder.getView(R.id.picker_kaoshi) as NormalImagePicker
            val llShuiping = holder.getView(R.id.ll_shuiping)
            val shuipingName: NormalSelector = holder.getView(R.id.tv_shuiping_name) as NormalSelector
            val shuipingLevel: NormalSelector = holder.getView(R.id.tv_shuiping_level) as NormalSelector
            val pickShuiping: NormalImagePicker = holder.getView(R.id.picker_shuiping) as NormalImagePicker
           
            // Each tips icon opens the in-app web page route with a fixed page address, one per
            // section.
            pingsenName.setTipsClickListener(View.OnClickListener {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://portal.example/noticeNews/staticHtml?id=f6201aa6-16b0-430d-b3a6-45def4abd28b"
                    )
                    .navigation()
            })
            kaoshiName.setTipsClickListener(View.OnClickListener {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://portal.example/noticeNews/staticHtml?id=09fad4db-d89d-4397-beee-b6d65f51b218"
                    )
                    .navigation()
            })
            shuipingName.setTipsClickListener(View.OnClickListener {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://portal.example/noticeNews/staticHtml?id=a10b0f12-ab5b-495e-a319-f5da28e6457d"
                    )
                    .navigation()
            })

            val btnDelete = holder.getImageButton(R.id.btn_delete)
            // The listeners capture this bind's item, so a choice updates the row that is bound at
            // the moment of the click.
            typeSelector.setOnClickListener { onChooseType(item, typeSelector, llPingsen, llKaoshi, llShuiping, pingsenName, kaoshiName, shuipingName, pingsenLevel, kaoshiLevel, shuipingLevel) }
            // Name selectors do nothing until the qualification tree is cached, because the search
            // screens serialize a branch of it.
            pingsenName.setOnClickListener { if (IdentificationUtils.currentTitleData != null) showPingsenSearch(item, pingsenName, pingsenLevel) }
            kaoshiName.setOnClickListener { if (IdentificationUtils.currentTitleData != null) showKaoshiSearch(item, kaoshiName, kaoshiLevel) }
            shuipingName.setOnClickListener { if (IdentificationUtils.currentTitleData != null) showShuipingSearch(item, shuipingName, shuipingLevel) }
            // Level selectors start as no-ops; a level listener is set only after a name is
            // picked, so a recycled holder does not keep another row's level listener.
            pingsenLevel.setOnClickListener { }
            kaoshiLevel.setOnClickListener { }
            shuipingLevel.setOnClickListener { }
            // Read the position at click time; the bound one goes stale after earlier removals
            btnDelete.setOnClickListener { onDeleteClick(holder.adapterPosition, it) }
            // Maps the stored type code to its label and shows only the matching section; picked
            // images come back from item.images through UploadUtils.toImageBeans.
            when (item.type) {
                "0" -> {
                    typeSelector.setText("专业技术资格（评审认定类）")
                    llPingsen.visibility = View.VISIBLE
                    llKaoshi.visibility = View.GONE
                    llShuiping.visibility = View.GONE
                    pingsenName.setText(item.nameStr)
                    // The level text is shown as "level-post" only when both parts are set, so
                    // levelStr "A" with postStr "B" shows "A-B", and a missing part leaves the
                    // selector as it was.
                    if (!TextUtils.isEmpty(item.levelStr) && !TextUtils.isEmpty(item.postStr)) {
                        pingsenLevel.setText(item.levelStr + "-" + item.postStr)
                    }
                    pickPingsen.addDataAndClear(UploadUtils.toImageBeans(item.images))
                }
                "1" -> {
                    typeSelector.setText("专业技术资格（考试类）")
                    llPingsen.visibility = View.GONE
                    llKaoshi.visibility = View.VISIBLE
                    llShuiping.visibility = View.GONE
                    kaoshiName.setText(item.nameStr)
                    kaoshiLevel.setText(item.levelStr)
                    pickKaoshi.addDataAndClear(UploadUtils.toImageBeans(item.images))
                }
                "2" -> {
                    typeSelector.setText("职业资格（水平评价类）")
                    llPingsen.visibility = View.GONE
                    llKaoshi.visibility = View.GONE
                    llShuiping.visibility = View.VISIBLE
                    shuipingName.setText(item.nameStr)
                    shuipingLevel.setText(item.levelStr)
                    pickShuiping.addDataAndClear(UploadUtils.toImageBeans(item.images))
                }
                "3" -> {
                    typeSelector.setText("无")
                    llPingsen.visibility = View.GONE
                    llKaoshi.visibility = View.GONE
                    llShuiping.visibility = View.GONE
                }
                "" -> {
                    typeSelector.setText("")
                    llPingsen.visibility = View.GONE
                    llKaoshi.visibility = View.GONE
                    llShuiping.visibility = View.GONE
                }
            }
        }

        /**
         * Does nothing while the tree is not cached. Otherwise it shows a four-label dialog and
         * turns the picked label into a type code.
         */
        private fun onChooseType(info: TitleAndQualification, typeSelector: NormalSelector, llPingsen: View, llKaoshi: View, llShuiping: View, pingsenName: NormalSelector, kaoshiName: NormalSelector, shuipingName: NormalSelector, pingsenLevel: NormalSelector, kaoshiLevel: NormalSelector, shuipingLevel: NormalSelector) {
            if (IdentificationUtils.currentTitleData == null) { return }

            // The order of these labels matches the type codes "0" to "3" assigned in the when
            // below.
            val items: Array<String> = arrayOf("专业技术资格（评审认定类）", "专业技术资格（考试类）", "职业资格（水平评价类）", "无")

            DialogUtils.showToolbarListDialog(context, "请选择专业技术资格/职业资格", items){ parent, view, position, id, item ->
                info.type = ""
                info.nameCode = ""
                info.nameStr = ""
                info.levelStr = ""
                info.levelCode = ""
                info.postStr = ""
                info.postCode = ""
                info.type = item
                typeSelector.setText(item)
                // Picking the second label sets type "1" and shows ll_kaoshi. Each branch replaces
                // the bindData name listener with one that has no cache check, since the cache was
                // checked on entry.
                when (item)  {
                    "专业技术资格（评审认定类）" -> {
                        llPingsen.visibility = View.VISIBLE
                        llKaoshi.visibility = View.GONE
                        llShuiping.visibility = View.GONE
                        info.type = "0"
                        //选择或输入资格名称,选择或者输入技术资格级别
                        pingsenName.setOnClickListener { showPingsenSearch(info, pingsenName, pingsenLevel) }
                    }
                    "专业技术资格（考试类）" -> {
                        llPingsen.visibility = View.GONE
                        llKaoshi.visibility = View.VISIBLE
                        llShuiping.visibility = View.GONE
                        info.type = "1"
                        kaoshiName.setOnClickListener { showKaoshiSearch(info, kaoshiName, kaoshiLevel) }
                    }
                    "职业资格（水平评价类）" -> {
                        llPingsen.visibility = View.GONE
                        llKaoshi.visibility = View.GONE
                        llShuiping.visibility = View.VISIBLE
                        info.type = "2"
                        shuipingName.setOnClickListener { showShuipingSearch(info, shuipingName, shuipingLevel) }
                    }
                    "无" -> {
                        info.type = "3"
                        llPingsen.visibility = View.GONE
                        llKaoshi.visibility = View.GONE
                        llShuiping.visibility = View.GONE
                    }
                }
            }
            
        }

        //评审认定方式的资格系列/资格名称
        private fun showPingsenSearch(info: TitleAndQualification, name: NormalSelector, pingsenLevel: NormalSelector) {
            // Reached only through listeners that require the cached tree to be non-null. All
            // three searches pass type "0" and differ only in the tree
            // branch sent as data.
            val intent = Intent(context, NewSearchTitleActivity::class.java).apply {
                putExtra("type", "0")
                putExtra("data", FastJsonUtils.toJsonString(IdentificationUtils.currentTitleData.assessmentQualification.child))
            }
            // Starts the search with request code 11; on RESULT_OK the "item" extra holds the
            // chosen TitleTree node as JSON.
            AvoidOnResult(context as Activity).startForResult(intent, 11, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val content = data.getStringExtra("item")
                        if (content != null) {
                            // The parsed node becomes the row's name, and its child list is what
                            // the level picker offers.
                            val item: TitleTree = FastJsonUtils.parseObject2(content, TitleTree::class.java)
                            name.setText(item.content)
                            info.nameCode = item.code
                            info.nameStr = item.content
                            //清空后面的数据
                            pingsenLevel.setText("")
                            info.levelCode = ""
                            info.levelStr = ""
                            info.postCode = ""
                            info.postStr = ""
                            //选择或者输入技术资格级别
                            pingsenLevel.setOnClickListener {
                                onGetTitle(item, object : LinkagePicker.OnPickListener<TitleTree, TitleTree, TitleTree> {
                                    override fun onPicked(
                                        first: TitleTree?,
                                        second: TitleTree?,
                                        third: TitleTree?
                                    ) {
                                        // A missing side becomes an empty string, so first "X"
                                        // with no second shows "X-" and stores an empty post code.
                                        pingsenLevel.setText((first?.content ?: "") + "-" + (second?.content ?: ""))
                                        info.levelCode = first?.code ?: ""
                                        info.levelStr = first?.content ?: ""
                                        info.postCode = second?.code ?: ""
                                        info.postStr = second?.content ?: ""
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }

        /**
         * Shows a two-column linkage picker: the first column lists the node's children, and the
         * second lists the children of the selected first entry.
         */
        fun onGetTitle(titleTree: TitleTree, onPickListener: LinkagePicker.OnPickListener<TitleTree, TitleTree, TitleTree>) {
            val provider = object : LinkagePicker.Provider<TitleTree, TitleTree, TitleTree> {
                override fun initFirstData(): List<TitleTree> {
                    // Called by the picker for the first column and again after each change of the
                    // first selection.
                    return titleTree.child.toList()
                }

                override fun linkageSecondData(firstIndex: Int): List<TitleTree> {
                    // firstIndex comes from the picker's first column, which is built from this
                    // same child list.
                    return titleTree.child.get(firstIndex).child.toList()
                }

                override fun linkageThirdData(
                    firstIndex: Int,
                    secondIndex: Int
                ): List<TitleTree> {
                    // The third column is never shown, because isOnlyTwo returns true.
                    return ArrayList()
                }

                override fun isOnlyTwo(): Boolean {
                    return true
                }

            }
            val picker = LinkagePicker<TitleTree, TitleTree, TitleTree>(context as Activity, provider)
            picker.setCycleDisable(true)
            picker.setUseWeight(true)
            // Both columns open on their first entry.
            picker.setSelectedIndex(0, 0)
            picker.setOnPickListener(onPickListener)

            // Uses the city code from the most recent bindData; the two listed codes get accent
            // colours and any other code keeps the picker's default colours.
            if (cityCode == "FS") {
                picker.setTopLineColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
                picker.setCancelTextColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
                picker.setSubmitTextColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
            } else if (cityCode == "NA") {
                picker.setTopLineColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
                picker.setCancelTextColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
                picker.setSubmitTextColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
            }
            picker.show()
        }

        //考试类专业资格名称
        private fun showKaoshiSearch(info: TitleAndQualification, name: NormalSelector, kaoshiLevel: NormalSelector) {
            // Same flow as the pingsen search, but with request code 12 and the
            // examineQualification branch as data.
            val intent = Intent(context, NewSearchTitleActivity::class.java).apply {
                putExtra("type", "0")
                putExtra("data", FastJsonUtils.toJsonString(IdentificationUtils.currentTitleData.examineQualification.child))
            }
            AvoidOnResult(context as Activity).startForResult(intent, 12, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val content = data.getStringExtra("item")
                        if (content != null) {
                            val item: TitleTree = FastJsonUtils.parseObject2(
                                content,
                                TitleTree::class.java
                            )
                            name.setText(item.content)
                            info.nameCode = item.code
                            info.nameStr = item.content
                            // Only the level fields are cleared here, because the name change
                            // makes the earlier level no longer apply.
                            kaoshiLevel.setText("")
                            info.levelCode = ""
                            info.levelStr = ""

                            //选择或者输入技术资格级别
                            kaoshiLevel.setOnClickListener {
                                // Level choice here is a single list of the picked node's
                                // children; the second listener supplies the text shown for each
                                // entry.
                                DialogUtils.showDataListDialog(context, "请选择专业技术资格等级", item.child, object : OnOperItemDataClickL<TitleTree>{
                                    override fun onOperItemClick(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long,
                                        item: TitleTree?
                                    ) {
                                        kaoshiLevel.setText(item?.content ?: "")
                                        info.levelCode = item?.code ?: ""
                                        info.levelStr = item?.content ?: ""
                                    }
                                }, object : NormalListDialog.OnGetContentListener<TitleTree> {
                                    override fun getContent(item: TitleTree?): String {
                                        return item?.content ?: ""
                                    }

                                })
                            }
                        }
                    }
                }
            })
        }

        //职业资格（水平评价类）,
        private fun showShuipingSearch(info: TitleAndQualification, name: NormalSelector, shuipingLevel: NormalSelector) {
            // Same flow as the pingsen search, but with request code 13 and the
            // levelEvaluationQualification branch as data.
            val intent = Intent(context, NewSearchTitleActivity::class.java).apply {
                putExtra("type", "0")
                putExtra("data", FastJsonUtils.toJsonString(IdentificationUtils.currentTitleData.levelEvaluationQualification.child))
            }
            AvoidOnResult(context as Activity).startForResult(intent, 13, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val content = data.getStringExtra("item")
                        if (content != null) {
                            val item: TitleTree = FastJsonUtils.parseObject2(
                                content,
                                TitleTree::class.java
                            )
                            name.setText(item.content)
                            info.nameCode = item.code
                            info.nameStr = item.content
                            shuipingLevel.setText("")
                            info.levelCode = ""
                            info.levelStr = ""

                            //选择或者输入技术资格级别
                            shuipingLevel.setOnClickListener {
                                // Picking an entry stores its code and content as the row's level
                                // and shows the content on the selector.
                                DialogUtils.showDataListDialog(context, "请选择资格等级", item.child, object: OnOperItemDataClickL<TitleTree>{
                                    override fun onOperItemClick(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long,
                                        item: TitleTree?
                                    ) {
                                        shuipingLevel.setText(item?.content ?: "")
                                        info.levelCode = item?.code ?: ""
                                        info.levelStr = item?.content ?: ""
                                    }
                                }, object : NormalListDialog.OnGetContentListener<TitleTree> {
                                    override fun getContent(item: TitleTree?): String {
                                        return item?.content ?: ""
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }

        /**
         * Blocks deletes while a previous delete's one-second timer is running.
         */
        private var canDelete = true
        private fun onDeleteClick(position: Int, view: View) {
            // The position is NO_POSITION while the holder is being removed or laid out again, and
            // that click is ignored.
            if (!canDelete || position == RecyclerView.NO_POSITION) {return}
            canDelete = false
            // Removes the row from the adapter's own list, mInfos, not from the outer view's
            // qualifications.
            mInfos.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the row that moved into the removed slot, so it gets a fresh bind with its
            // new position.
            if (position < mInfos.size) notifyItemChanged(position)
            // Deleting the last row leaves one blank row, so the list is never left empty.
            if (mInfos.size == 0) {
                mInfos.add(TitleAndQualification())
                notifyDataSetChanged()
            }
            // Turns deletes back on after 1000 ms; with two taps 300 ms apart, only the first one
            // deletes.
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe { canDelete = true }
        }

        companion object {
            val maxItems = 512
        }
    }
}
