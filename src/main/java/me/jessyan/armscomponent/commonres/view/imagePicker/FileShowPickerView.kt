/*
 * Shows a grid of picked files in a RecyclerView created inside this LinearLayout, with size,
 * icons, column count and limit read from ImageShowPickerView XML attributes or from setters. One
 * list of FilePickerBean items is kept here and handed by reference to the FileShowPickerAdapter
 * that show() builds. The add, clear and set methods change that list and then notify the adapter:
 * item-level calls when animation is on, a full refresh otherwise. Setters only store values,
 * which reach the adapter when show() runs. Before show() the adapter is null, so edits change the
 * list alone.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoaderInterface

class FileShowPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    /**
     * The same list object is passed to the adapter in show(), so edits made here are what the
     * adapter displays; it is created in initView and never reassigned.
     */
    private var dataList: MutableList<FilePickerBean>? = null
    private var imageLoader: ImageLoaderInterface<*>? = null
    private var pickerListener: FileShowPickerListener? = null
    /**
     * Null until show() runs; every notification below is skipped while it is null.
     */
    var adapter: FileShowPickerAdapter? = null
        private set
    private var picSize: Int = 0
    /**
     * Instance vals declared above init, so they are set before readAttributes reads them;
     * declared below init they would still be 0 there.
     */
    private val DEFAULT_ONE_LINE_NUM = 4
    private val DEFAULT_MAX_NUM = 9
    /** 图片添加图标 */
    private var addLabelRes: Int = 0
    /** 图片删除图标 */
    private var delLabelRes: Int = 0
    /** 是否显示删除图标 */
    private var showDel: Boolean = false
    /** 一行显示图片数量 */
    private var oneLineShowNum: Int = 0
    /** 使用点击操作的动画 */
    private var showAnim: Boolean = false
    /** 最大的选择图片数量 */
    private var maxNum: Int = 0
    private var hideAddPic: Boolean = false
    private var hideView : View? = null
    /**
     * 初始化
     */
    init {
        // Runs after the property initializers above it, so values read from attributes are not
        // overwritten by the "= 0" and "= false" defaults; moving this block above them would
        // reset those values.
        initView(this.context,attrs)
    }

    private fun initView(context: Context,attrs: AttributeSet?) {
        dataList = ArrayList()
        readAttributes(context,attrs)
        //初始化控件
        recyclerView = RecyclerView(context)
        // The RecyclerView is this layout's only child and is created once; show() only swaps its
        // layout manager and adapter.
        this.addView(recyclerView)
    }

    /**
     * 获取属性
     */
    private fun readAttributes(context: Context,attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ImageShowPickerView)
        // Falls back to DEFAULT_PIC_SIZE, 80 dp, converted to pixels for the current screen.
        picSize = array.getDimensionPixelSize(R.styleable.ImageShowPickerView_pic_size, ArmsUtils.dip2px(this.getContext(),DEFAULT_PIC_SIZE))
        showDel = array.getBoolean(R.styleable.ImageShowPickerView_is_show_del, true)
        showAnim = array.getBoolean(R.styleable.ImageShowPickerView_is_show_anim, false)
        hideAddPic = array.getBoolean(R.styleable.ImageShowPickerView_is_hide_addpic, false)
        addLabelRes = array.getResourceId(R.styleable.ImageShowPickerView_add_label, R.drawable.image_show_piceker_add)
        delLabelRes = array.getResourceId(R.styleable.ImageShowPickerView_del_label, R.drawable.image_show_piceker_del)
        oneLineShowNum = array.getInt(R.styleable.ImageShowPickerView_one_line_show_num, DEFAULT_ONE_LINE_NUM)
        maxNum = array.getInt(R.styleable.ImageShowPickerView_max_num, DEFAULT_MAX_NUM)

        // A TypedArray must be recycled once read; no attribute may be read after this line.
        array.recycle()
    }

    /**
     * 添加一条数据
     */
    fun <T : FilePickerBean> addData(bean: T?) {
        // A null bean changes nothing and sends no notification.
        if (bean == null) {
            return
        }
        dataList!!.add(bean)
        if (showAnim) {
            if (adapter != null) {
                // size - 1 is the new item, inserted; size is the slot just past it (the add cell,
                // moved down by one), which is refreshed as well.
                adapter!!.notifyItemInserted(dataList!!.size - 1)
                adapter!!.notifyItemChanged(dataList!!.size)
            }
        } else {
            // Before show() the adapter is null and this does nothing; the list change is still
            // kept.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 添加一组数据
     */
    fun <T : FilePickerBean> addData(list: List<T>?) {
        if (list == null) {
            return
        }
        dataList!!.addAll(list)
        if (showAnim) {
            if (adapter != null) {
                // Inserts the appended range; e.g. 3 existing and 2 added gives size 5, so the
                // range starts at 3 with count 2. The slot past it (the add cell) is refreshed.
                adapter!!.notifyItemRangeInserted(dataList!!.size - list.size, list.size)
                adapter!!.notifyItemChanged(dataList!!.size)
            }
        } else {
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 添加一组数据并清空
     */
    fun <T : FilePickerBean> addDataAndClear(list: List<T>?) {
        // A null list leaves the existing items in place, because the early return comes before
        // clear().
        if (list == null) {
            return
        }
        // clear() sends a full refresh, then addData sends its own notifications; with animation
        // on, the inserted range starts at 0.
        clear()
        addData(list)
    }

    /**
     * 清空数据
     */
    fun clear() {
        if (dataList == null) {
            return
        }
        dataList!!.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置点击事件的监听
     */
    fun setPickerListener(pickerListener: FileShowPickerListener) {
        this.pickerListener = pickerListener
    }

    fun setImageLoaderInterface(imageLoaderInterface: ImageLoaderInterface<*>) {
        this.imageLoader = imageLoaderInterface
    }

    /**
     * Passing null throws a NullPointerException from the !! operator.
     */
    fun setHideAddPic(isHideAddPic: Boolean?) {
        this.hideAddPic = isHideAddPic!!
    }

    fun setHideView(hideView: View) {
        this.hideView = hideView
    }

    /**
     * Like the other setters here, this only stores the value; the adapter gets it when show()
     * next runs.
     */
    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setOneLineShowNum(oneLineShowNum: Int) {
        this.oneLineShowNum = oneLineShowNum
    }

    fun setShowAnim(showAnim: Boolean) {
        this.showAnim = showAnim
    }

    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
    }

    fun setmAddLabel(mAddLabel: Int) {
        this.addLabelRes = mAddLabel
    }

    fun setmDelLabel(mDelLabel: Int) {
        this.delLabelRes = mDelLabel
    }

    fun setmPicSize(mPicSize: Int) {
        this.picSize = mPicSize
    }

    fun <T : FilePickerBean> getDataList(): List<T> {
        // Returns the live list under an unchecked cast, so a wrong T fails only when an element
        // is read; changes made through the result are not reported to the adapter.
        return dataList as MutableList<T>
    }

    /**
     * 得到数据的拷贝
     */
    fun <T : FilePickerBean> getNewDataList(): List<T> {
        // A new list holding the same element objects, so changes to an item are still shared with
        // this view.
        return ArrayList(dataList!! as List<T>)
    }

    /**
     * 获取绑定数据的urls
     */
    fun <T : FilePickerBean> getUrlList(): ArrayList<String>? {
        val list: MutableList<String> = ArrayList()
        for (t in dataList!!) {
            // Collects each item's url in list order; an empty list gives an empty, non-null
            // ArrayList.
            list.add((t as FilePickerBean).url)
        }
        //创建一个新的列表，这样可以在其他任何地方修改
        return ArrayList(list)
    }

    /**
     * 设置新的数据（会删除旧的数据，请谨慎使用）
     */
    fun <T : FilePickerBean> setNewData(list: List<T>) {
        // Refills the same list object, so the adapter and earlier results of getDataList()
        // see the new items.
        val newList = ArrayList<FilePickerBean>(list)
        // newList is copied before clearing, so passing the result of getDataList(), which is this
        // same list, does not leave the view empty.
        dataList!!.clear()
        dataList!!.addAll(newList)
        if (showAnim) {
            if (adapter != null) {
                // dataList was just refilled from list, so this range always starts at 0.
                adapter!!.notifyItemRangeChanged(dataList!!.size - list.size, list.size)
            }
        } else {
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 配置点击RecyclerView在空白区域的点击事件
     */
    fun setRecyclerViewEmptyClick() {
        // On ACTION_UP over blank space (no child under the point) or over a child with no adapter
        // position (-1), performClick() is called on this layout so its own click listener fires.
        recyclerView!!.setOnTouchListener{ _view: View, ev: MotionEvent ->
        if (ev.action == MotionEvent.ACTION_UP) {
            val x = ev.x
            val y = ev.y
            val view = recyclerView!!.findChildViewUnder(x, y)
            if (view == null || recyclerView!!.getChildAdapterPosition(view) == -1) {
                this.performClick()
            }
        }
            //不占用嵌套的父RecyclerView
            false
        }
    }

    /**
     * 当布局确定之后一定要手动调用
     */
    fun show(){
        // Grid columns equal oneLineShowNum, e.g. 4 gives four cells per row; each call builds a
        // new manager and a new adapter.
        val manager = MyGridLayoutManager(context, oneLineShowNum)
        manager.setAutoMeasureEnabled(true)
        recyclerView!!.layoutManager = manager
        // Receives maxNum, the loader and the listener as they are at this moment; later setter
        // calls need another show().
        adapter = FileShowPickerAdapter(maxNum,context, dataList as MutableList<FilePickerBean>?, imageLoader,pickerListener)
            .also { adapter ->
                adapter.setAddResId(addLabelRes)
                adapter.setDelResId(delLabelRes)
                adapter.setImageSize(picSize)
                adapter.setShowDelIcon(showDel)
                adapter.setAnimateDelete(showAnim)
                adapter.setEmptyView(hideView)
                adapter.setHideAdd(hideAddPic)
                recyclerView!!.adapter = adapter
                // Runs after the adapter is attached, so items already in dataList are bound at
                // once.
                adapter.notifyDataSetChanged() }
    }

    companion object {
        /**
         * In dp; readAttributes converts it to pixels and uses it only when pic_size is not set.
         */
        private val DEFAULT_PIC_SIZE = 80
    }

}
