/*
 * Shows picked items as two grids stacked vertically, with PDFs above images. Incoming beans are
 * split by isImage() into imageList and pdfItems. Each RecyclerView gets an
 * ImageShowPickerAdapter2 that holds both lists by reference, its own list first. Settings come
 * from XML attributes at construction and can be changed by the setters, but adapters only read
 * them in show() or notifyDataSetChanged(). So show() must run before the calls that use the
 * adapters with !!. getDataList returns images first, then PDFs.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.utils.ArmsUtils

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoaderInterface

/**
 * 图片多图展示
 */
@SuppressLint("WrongConstant")
open class ImagePdfShowPickerView : LinearLayout {


    /**
     * Created in initViews. The PDF grid is added first, so it sits above this one.
     */
    private var imageRecyclerView: RecyclerView? = null
    private var pdfRecyclerView: RecyclerView? = null

    private var imageLoader: ImageLoaderInterface<*>?=null

    private var pickerListener: ImageShowPickerListener?=null
    /**
     * Both adapters stay null until show() builds them.
     */
    private var imageAdapter: ImageShowPickerAdapter2? = null
    private var pdfAdapter: ImageShowPickerAdapter2? = null


    /**
     * Pixel size. The XML default of 80dp is converted in loadAttributes.
     */
    private var picSize = 0
    private var addLabelRes = 0
    private var delLabelRes = 0
    private var oneLineShowNum = 0

    private var showAnim = false
    private var maxNum = 0

    private var hideView: View?=null

    /**
     * 已经选中的数据
     */
    private var imageList: ArrayList<ImageShowPickerBean>? = ArrayList()

    /**
     * A val shared with both adapters, so every update refills it in place.
     */
    private val pdfItems =  ArrayList<ImageShowPickerBean>()

    private var showDel = true

    /**
     * Reaches only the image adapter; the PDF adapter is always built without an add button.
     */
    private var showAdd = true


    /**
     * Fallbacks for missing XML attributes; defaultPicSize is in dp.
     */
    companion object {
    private val defaultPicSize = 80
    private val defaultOneLineShowNum = 4
        private val defaultMaxNum = 9
    }


    /**
     * 添加图片
     */
    fun addData(dataList: List<ImageShowPickerBean>?) {
        // A null list is ignored, and no adapter is notified.
        if (dataList == null) {
            return
        }
        // Each bean goes to exactly one list, keeping its relative order.
        dataList.forEach {
            if(it.isImage()){
                imageList?.add(it)
            }else {
                pdfItems.add(it)
            }
        }
       if(showAnim){
           // The range is inserted at the old size. For example, 3 items plus 2 added gives
           // positions 3 and 4; the add cell past them is refreshed.
           val imageCount = dataList.count { it.isImage() }
           imageAdapter?.notifyItemRangeInserted(imageList!!.size-imageCount,imageCount)
           imageAdapter?.notifyItemChanged(imageList!!.size)
       }else{
           imageAdapter?.notifyDataSetChanged()
       }
        if(showAnim){
            // The added pdfs are inserted at the end of the pdf list.
            val pdfCount = dataList.size - dataList.count { it.isImage() }
            pdfAdapter?.notifyItemRangeInserted(pdfItems.size-pdfCount,pdfCount)
        }else{
            pdfAdapter?.notifyDataSetChanged()
        }


    }


    /**
     * 添加图片
     */
    fun addData(data: ImageShowPickerBean) {
        if(data.isImage()){
            imageList?.add(data)
        }else {
            pdfItems.add(data)
        }
        if(showAnim){
            // The item is inserted in its own list only; the slot past each list's end is refreshed.
            if(data.isImage()) imageAdapter?.notifyItemInserted(imageList!!.size-1)
            imageAdapter?.notifyItemChanged(imageList!!.size)
        }else{
            // Unlike the list overload, this uses the adapters with !!, so show() must have run
            // first.
            imageAdapter!!.notifyDataSetChanged()
        }
        if(showAnim){
            if(!data.isImage()) pdfAdapter?.notifyItemInserted(pdfItems.size-1)
            pdfAdapter?.notifyItemChanged(pdfItems.size)
        }else{
            pdfAdapter!!.notifyDataSetChanged()
        }


    }

    /**
     * 添加图片 先清楚后增加
     */
    fun <T : ImageShowPickerBean> addDataAndClear(data: List<T>) {
        // Clearing first makes the new list replace the old one instead of being appended to it.
        clear()
        addData(data)
    }


    /**
     * 清楚数据
     */
    fun clear() {
        if(imageList==null){
            return
        }
        imageList?.clear()
        imageAdapter?.notifyDataSetChanged()
        // Both lists are emptied, so getDataList returns an empty list afterwards.
        pdfItems.clear()
        pdfAdapter?.notifyDataSetChanged()
    }

    /**
     * 获取数据
     */
    fun <T : ImageShowPickerBean> getDataList(): List<T> {
        // Images come first, then PDFs. For example, 2 images and 1 PDF give [image, image, pdf].
        // The cast is unchecked, so elements must really be T.
        val dataList=ArrayList<T>()
        dataList.addAll(imageList!! as List<T>)
        dataList.addAll(pdfItems as List<T>)
        return dataList
    }
    /**
     * 获取数据
     */
    /** The pdfs as Uris, the form the file picker takes. */
    val pdfList: ArrayList<Uri>?
        @JvmName("pdfListValue") get() = getPdfList()

    /** The items as the ImageBeans the app puts in, images first, then pdfs. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getImageList")
    fun getDataList(): MutableList<ImageBean> = getDataList<ImageBean>() as MutableList<ImageBean>

    /**
     * The custom JVM getter names keep these properties from clashing with the getDataList() and
     * getPdfList() methods.
     */
    val dataList: MutableList<ImageBean>
        @JvmName("dataListValue") get() = getDataList()

    /**
     * Each call builds a new list by parsing each PDF's URL, so editing the result leaves pdfItems
     * unchanged. With no PDFs it returns an empty list, not null.
     */
    fun getPdfList(): ArrayList<Uri>? {
        return ArrayList(pdfItems.map { it ->
             Uri.parse(it.getImageShowPickerUrl())
        })
    }


    fun notifyDataSetChanged(){
        // Pushes the current setter values into the image adapter. The PDF adapter receives only
        // showDel.
        imageAdapter!!.setAddResId(addLabelRes)
        imageAdapter!!.setDelResId(delLabelRes)
        imageAdapter!!.setImageSize(picSize)
        imageAdapter!!.setShowDelIcon(showDel)
        imageAdapter!!.setShowAddButton(showAdd)
        imageAdapter!!.setAnimateDelete(showAnim)
        imageAdapter!!.setEmptyView(hideView)
        imageAdapter?.notifyDataSetChanged()
        pdfAdapter?.setShowDelIcon(showDel)
        pdfAdapter?.notifyDataSetChanged()
    }



    /**
     * @param hideView 隐藏视图
     */
    fun setHideView(hideView: View){
        // Read only by show() and notifyDataSetChanged(), so setting it later needs one of them to
        // take effect.
        this.hideView=hideView
    }


    /**
     * @param       imageLoaderInterface  图片加载工具
     */
    fun setImageLoaderInterface(imageLoaderInterface: ImageLoaderInterface<*>) {
        // Passed to the adapters only in show().
        this.imageLoader = imageLoaderInterface
    }

    /**
     * @param maxNum 设置能选的图片最大数量
     */
    fun setMaxNum(maxNum: Int) {
        // Read only in show(), when the adapters are built.
        this.maxNum = maxNum
    }

    /**
     * 新数据
     */
    fun setNewData(dataList: List<ImageShowPickerBean>) {
        // imageList is refilled in place, like setPdfData, so the adapters keep the same list.
        imageList?.clear()
        // Only images are replaced and pdfItems stays as is. Beans are not split by isImage()
        // here.
        imageList?.addAll(dataList)
        if(showAnim){
            // The list was just cleared, so the start is always 0. For example, 3 new items mark
            // positions 0 to 2 changed.
            imageAdapter?.notifyItemRangeChanged(imageList!!.size-dataList.size,dataList.size)
        }else{
            imageAdapter?.notifyDataSetChanged()
        }

    }
    /**
     * @param oneLineShowNum 一行显示的图片数量
     */
    fun setOneLineShowNum(oneLineShowNum: Int) {
        // Becomes the column count of both grids in show().
        this.oneLineShowNum = oneLineShowNum
    }

  /**
   * pdf数据
   */
    fun setPdfData(dataList: List<ImageShowPickerBean>?) {
        if(dataList!=null){
            // pdfItems is a val, so it is refilled in place rather than replaced. A null argument
            // leaves it unchanged.
            pdfItems.clear()
            pdfItems.addAll(dataList)
            if(showAnim){
                // Refreshes the last PDF and the slot after it. For example, with 3 PDFs,
                // positions 2 and 3.
                pdfAdapter?.notifyItemChanged(pdfItems.size-1)
                pdfAdapter?.notifyItemChanged(pdfItems.size)
            }else{
                pdfAdapter!!.notifyDataSetChanged()
            }

        }
    }

    /**
     * @param pickerListener 动作监听
     */
    fun setPickerListener(pickerListener: ImageShowPickerListener) {
        // Given to both adapters in show().
        this.pickerListener = pickerListener
    }

    /**
     * @param showAdd 是否显示增加按钮
     */
    fun setShowAdd(showAdd: Boolean) {
        this.showAdd = showAdd
    }

    /**
     * @param showAnim 是否开启动画
     */
    fun setShowAnim(showAnim: Boolean) {
        // Selects range notifications over full refreshes in the add and set methods, and is also
        // passed to the adapters as their delete animation flag.
        this.showAnim = showAnim
    }

    /**
     * @param showDel 是否显示删除按钮
     */
    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
    }
    /**
     * @param mAddLabel 增加图片的地址
     */
    fun setmAddLabel(mAddLabel: Int) {
        this.addLabelRes = mAddLabel
    }

    /**
     * @param mDelLabel 删除图片的地址
     */
    fun setmDelLabel(mDelLabel: Int) {
        this.delLabelRes = mDelLabel
    }

    /**
     * @param mPicSize 图片大小
     */
    fun setmPicSize(mPicSize: Int) {
        this.picSize = mPicSize
    }
    fun show(){
        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two views.
        val manager = MyGridLayoutManager(context,oneLineShowNum)
        // Auto-measure lets each grid wrap its content inside the vertical LinearLayout.
        manager.setAutoMeasureEnabled(true)
        imageRecyclerView!!.layoutManager=manager

        val manager1 = MyGridLayoutManager(context,oneLineShowNum)
        manager1.setAutoMeasureEnabled(true)
        pdfRecyclerView!!.layoutManager=manager1

        // The image adapter gets imageList as its own list and pdfItems as the second one. Calling
        // show() again replaces both adapters using the current settings.
        imageAdapter = ImageShowPickerAdapter2(maxNum, context, imageList, pdfItems, imageLoader, pickerListener, showAdd)
        imageAdapter?.setAddResId(addLabelRes)
        imageAdapter?.setDelResId(delLabelRes)
        imageAdapter?.setImageSize(picSize)
        imageAdapter?.setShowDelIcon(showDel)
        imageAdapter?.setAnimateDelete(showAnim)
        imageAdapter?.setEmptyView(hideView)

        imageRecyclerView!!.adapter=imageAdapter
        imageAdapter?.notifyDataSetChanged()


        // Lists are swapped here, the add button is off, and ic_pdf is passed as an extra
        // drawable.
        pdfAdapter = ImageShowPickerAdapter2(maxNum, context, pdfItems, imageList, imageLoader, pickerListener, false,R.drawable.ic_pdf)
        pdfAdapter?.setAddResId(addLabelRes)
        pdfAdapter?.setDelResId(delLabelRes)
        pdfAdapter?.setImageSize(picSize)
        pdfAdapter?.setShowDelIcon(showDel)
        pdfAdapter?.setAnimateDelete(showAnim)
        pdfAdapter?.setEmptyView(hideView)

        pdfRecyclerView!!.adapter=pdfAdapter
        pdfAdapter?.notifyDataSetChanged()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor chains here, so views and attributes are always set up once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(getContext(), attrs)

    }


    /**
     * 初始化View
     */
    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Replaces imageList before any adapter exists, so adapters built later share this
        // instance.
        imageList = ArrayList()
        loadAttributes(context, attrs)
        imageRecyclerView = RecyclerView(context)
        pdfRecyclerView = RecyclerView(context)
        orientation=VERTICAL
        // Added first, so in the vertical layout the PDF grid is shown above the image grid.
        addView(pdfRecyclerView)
        addView(imageRecyclerView)
    }

    /**
     * 初始化属性
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Each value read below falls back to its default when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageShowPickerView)
        picSize = typedArray.getDimensionPixelSize(R.styleable.ImageShowPickerView_pic_size, ArmsUtils.dip2px(getContext(),defaultPicSize))
        showDel = typedArray.getBoolean(R.styleable.ImageShowPickerView_is_show_del, true)
        showAnim = typedArray.getBoolean(R.styleable.ImageShowPickerView_is_show_anim, false)
        addLabelRes = typedArray.getResourceId(R.styleable.ImageShowPickerView_add_label, R.drawable.image_show_piceker_add)
        delLabelRes = typedArray.getResourceId(R.styleable.ImageShowPickerView_del_label, R.drawable.image_show_piceker_del)
        oneLineShowNum = typedArray.getInt(R.styleable.ImageShowPickerView_one_line_show_num, defaultOneLineShowNum)
        maxNum = typedArray.getInt(R.styleable.ImageShowPickerView_max_num, defaultMaxNum)
        // The TypedArray is recycled only after all values are read.
        typedArray.recycle()
    }
}
