/*
 * Shows picked images as a non-scrolling grid in a vertical LinearLayout holding one RecyclerView.
 * Layout attributes set the defaults in init, and the setters overwrite the stored fields. show()
 * builds a fresh MyGridLayoutManager and ImageShowPickerAdapter from those fields. Loader,
 * listener and maxNum reach the adapter only through its constructor in show(). The icons, size,
 * add, delete, animation and empty-view settings are pushed again by notifyDataSetChanged. addData
 * and clear edit the items list, then notify the adapter if one exists.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoaderInterface

/**
 * Grid of picked images with an add cell and delete marks. The setters only store their values;
 * show() builds the grid from them, so configure it first. Taps go to the ImageShowPickerListener.
 */
open class ImageShowPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    /**
     * Null until show() creates it.
     */
    var adapter: ImageShowPickerAdapter? = null
    private val items = ArrayList<ImageShowPickerBean>()
    private var hideView: View? = null

    private val picSize: Int
    private val addLabelRes: Int
    private val delLabelRes: Int
    private val oneLineShowNum: Int
    /**
     * Read only when show() builds the adapter; applySettings does not pass it, so a change after
     * show() needs another show().
     */
    private var maxNum: Int
    private var showDel: Boolean
    private var showAdd: Boolean

    private var loader: ImageLoaderInterface<*>? = null
    private var listener: ImageShowPickerListener? = null
    private var anim = false

    // Callers write these both as setX(..) calls and as properties; the properties' accessors
    // carry other JVM names so that both forms exist.
    var imageLoaderInterface: ImageLoaderInterface<*>?
        @JvmName("imageLoaderInterfaceValue") get() = loader
        @JvmName("imageLoaderInterfaceValue") set(value) { loader = value }

    var pickerListener: ImageShowPickerListener?
        @JvmName("pickerListenerValue") get() = listener
        @JvmName("pickerListenerValue") set(value) { listener = value }

    /**
     * isShowAnim and showAnim both read and write anim, the same flag setShowAnim sets.
     */
    var isShowAnim: Boolean
        @JvmName("isShowAnim") get() = anim
        @JvmName("showAnimValue") set(value) { anim = value }

    var showAnim: Boolean
        @JvmName("getShowAnim") get() = anim
        @JvmName("showAnimProperty") set(value) { anim = value }

    /**
     * Like the listener, the loader reaches the grid only when show() builds the adapter.
     */
    fun setImageLoaderInterface(imageLoaderInterface: ImageLoaderInterface<*>?) {
        loader = imageLoaderInterface
    }

    fun setPickerListener(pickerListener: ImageShowPickerListener?) {
        listener = pickerListener
    }

    fun setShowAnim(showAnim: Boolean) {
        anim = showAnim
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageShowPickerView)
        val density = context.resources.displayMetrics.density
        // The default is 80 dp in pixels, e.g. 240 px at density 3.
        picSize = typedArray.getDimensionPixelSize(R.styleable.ImageShowPickerView_pic_size, (DEFAULT_PIC_SIZE * density).toInt())
        showDel = typedArray.getBoolean(R.styleable.ImageShowPickerView_is_show_del, true)
        anim = typedArray.getBoolean(R.styleable.ImageShowPickerView_is_show_anim, false)
        // The attribute says whether to hide the add cell, so its value is inverted.
        showAdd = !typedArray.getBoolean(R.styleable.ImageShowPickerView_is_hide_addpic, false)
        addLabelRes = typedArray.getResourceId(R.styleable.ImageShowPickerView_add_label, R.drawable.image_show_piceker_add)
        delLabelRes = typedArray.getResourceId(R.styleable.ImageShowPickerView_del_label, R.drawable.image_show_piceker_del)
        oneLineShowNum = typedArray.getInt(R.styleable.ImageShowPickerView_one_line_show_num, DEFAULT_ONE_LINE_SHOW_NUM)
        maxNum = typedArray.getInt(R.styleable.ImageShowPickerView_max_num, DEFAULT_MAX_NUM)
        typedArray.recycle()
        orientation = VERTICAL
        recyclerView = RecyclerView(context)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Builds the grid from the current settings and data. */
    fun show() {
        // Each call makes a new manager and adapter with oneLineShowNum columns; the items list is
        // kept.
        val manager = MyGridLayoutManager(context, oneLineShowNum)
        manager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = manager
        adapter = ImageShowPickerAdapter(maxNum, context, items, loader, listener)
        // Settings go in before the adapter is attached, so the first layout already uses them.
        applySettings()
        recyclerView.adapter = adapter
    }

    private fun applySettings() {
        adapter?.apply {
            setAddResId(addLabelRes)
            setDelResId(delLabelRes)
            setImageSize(picSize)
            setShowAdd(showAdd)
            setAnimateDelete(anim)
            setShowDelIcon(showDel)
            setEmptyView(hideView)
        }
    }

    /** Hands settings changed after show() to the grid. */
    fun notifyDataSetChanged() {
        // Before show() there is no adapter, so this does nothing.
        if (adapter != null) {
            applySettings()
            adapter!!.notifyDataSetChanged()
        }
    }

    /** Appends the items. */
    fun addData(list: List<ImageShowPickerBean?>?) {
        // A null list is ignored, and null entries are dropped.
        if (list == null) return
        val added = list.filterNotNull()
        items.addAll(added)
        adapter?.let {
            if (anim) {
                // With 2 items and 3 added, positions 2 to 4 are announced as inserted, then
                // position 5, one past the last item, is refreshed.
                it.notifyItemRangeInserted(items.size - added.size, added.size)
                it.notifyItemChanged(items.size)
            } else it.notifyDataSetChanged()
        }
    }

    fun addData(bean: ImageShowPickerBean) {
        addData(listOf(bean))
    }

    /** Replaces the items. */
    fun addDataAndClear(list: List<ImageShowPickerBean?>?) {
        items.clear()
        addData(list)
        // Refreshes fully even when addData returned early for a null list, which leaves an empty
        // grid.
        adapter?.notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    /** The items shown, in order; the list is the view's own. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ImageShowPickerBean> getDataList(): List<T> = items as List<T>

    /** The items as the ImageBeans the app puts in. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getImageList")
    fun getDataList(): MutableList<ImageBean> = items as MutableList<ImageBean>

    /**
     * The same list as items, through an unchecked cast: edits made through it change the data
     * without notifying the adapter.
     */
    val dataList: MutableList<ImageBean>
        @JvmName("dataListValue") get() = getDataList()

    fun setHideView(hideView: View?) {
        this.hideView = hideView
    }

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    /**
     * showAdd and showDel reach the grid at the next notifyDataSetChanged or show().
     */
    fun setShowAdd(showAdd: Boolean) {
        this.showAdd = showAdd
    }

    fun setHideAddPic(hideAddPic: Boolean) {
        setShowAdd(!hideAddPic)
    }

    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
    }

    companion object {
        /**
         * In dp; init scales it by density.
         */
        private const val DEFAULT_PIC_SIZE = 80
        private const val DEFAULT_ONE_LINE_SHOW_NUM = 4
        private const val DEFAULT_MAX_NUM = 9
    }
}
