/*
 * A labelled attachment picker that wraps one of two picker views, chosen once from the isOnlyImg
 * attribute. The constructor reads the title, tips, button text, flags and maximum count into
 * fields. initView then inflates the image-only or mixed layout, sets the count limit and
 * add/delete buttons from canEdit, and shows either a tinted tips icon or an outlined tips label.
 * Data calls go to pdfPicker when it is set, otherwise to imgPicker. Most plain setters only store
 * a field that initView has already read.
 */
package me.jessyan.armscomponent.commonres.view

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 描述：通用的标题，标签
 *
 */
class NormalImagePicker : FrameLayout {
    private var title = ""
    private var tipsText = ""
    private var bottomBtnText = ""
    private var showTips = false
    private var canEdit = true
    private var onlyImg = false
    /**
     * The default of 16 is used when the maxSize attribute is absent.
     */
    private var maxSize = 16

    private var pdfPicker: ImagePdfShowPickerView? = null
    private var imgPicker: ImageShowPickerView? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NormalTextView)
        // Nothing is inflated yet, so findViewById finds no title view and only the field is
        // stored; initView later writes it into tv_title.
        setTitle(array.getString(R.styleable.NormalTextView_title) ?: "")
        tipsText = array.getString(R.styleable.NormalTextView_tipsText) ?: ""
        bottomBtnText = array.getString(R.styleable.NormalTextView_bottomBtnText) ?: ""
        onlyImg = array.getBoolean(R.styleable.NormalTextView_isOnlyImg, false)
        showTips = array.getBoolean(R.styleable.NormalTextView_isShowTips, false)
        canEdit = array.getBoolean(R.styleable.NormalTextView_isCanEdit, true)
        maxSize = array.getInt(R.styleable.NormalTextView_maxSize, 16)
        array.recycle()
        initView()
    }

    private fun initView() {
        // Both layouts use the id picker_attachment under different view types, so only one of
        // imgPicker or pdfPicker is ever set here.
        if (onlyImg) {
            inflate(context, R.layout.public_item_common_policy_img_only, this)
            imgPicker = findViewById(R.id.picker_attachment)
            imgPicker?.setMaxNum(maxSize)
            imgPicker?.setShowDel(canEdit)
            imgPicker?.setShowAdd(canEdit)
            // The !! throws if the image-only layout lacks the picker view.
            ViewUtils.setImagePicker(imgPicker!!, 11, null, context, 0)
        } else {
            inflate(context, R.layout.public_item_common_policy_img, this)
            pdfPicker = findViewById(R.id.picker_attachment)
            pdfPicker?.setMaxNum(maxSize)
            pdfPicker?.setShowDel(canEdit)
            pdfPicker?.setShowAdd(canEdit)
            ViewUtils.setPdfPicker(pdfPicker!!, 12)
        }
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<View>(R.id.layout_title)?.let {
            // The title row is hidden when the title is empty and is not shown again by setTitle.
            if (TextUtils.isEmpty(title)) it.visibility = View.GONE
        }
        // showTips takes priority: the icon is shown and tipsText is ignored. The outlined label
        // appears only when showTips is false and tipsText is non-empty; otherwise fl_tips keeps
        // its layout default.
        if (showTips) {
            findViewById<View>(R.id.fl_tips)?.let {
                it.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.layout_tips)?.run {
                    try {
                        this.visibility = View.VISIBLE
                        // 设置控件颜色
                        ViewUtils.setTintedVectorIcon(
                            context,
                            R.drawable.ic_normal_tips,
                            this,
                            ViewUtils.getCityColor(PreferenceUtils.getCity())
                        )
                    } catch (e: Throwable) {
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(tipsText)) {
                findViewById<View>(R.id.fl_tips)?.let {
                    it.visibility = View.VISIBLE
                    findViewById<QMUIRoundButton>(R.id.tv_tips)?.run {
                        try {
                            this.visibility = View.VISIBLE
                            // A 1pt stroke and a 12pt corner radius are converted to pixels by
                            // AutoSizeUtils, both drawn in the colour for the stored city.
                            val builder = QMUIRoundButtonDrawable()
                            builder.setStrokeData(
                                AutoSizeUtils.pt2px(context, 1F),
                                ColorStateList.valueOf(context.resources.getColor(ViewUtils.getCityColor(PreferenceUtils.getCity())))
                            )
                            builder.cornerRadius = AutoSizeUtils.pt2px(context, 12F).toFloat()
                            background = builder
                            text = getTipsText()
                            setTextColor(
                                context.resources.getColor(
                                    ViewUtils.getCityColor(
                                        PreferenceUtils.getCity()
                                    )
                                )
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears and refills whichever picker is active; with neither picker set, the call does
     * nothing.
     */
    fun <T : ImageShowPickerBean> addDataAndClear(list: List<T>) {
        if (pdfPicker != null) {
            pdfPicker!!.addDataAndClear(list)
            return
        }
        imgPicker?.addDataAndClear(list)
    }

    fun clear() {
        if (pdfPicker != null) {
            pdfPicker!!.clear()
            return
        }
        imgPicker?.clear()
    }

    fun getBottomBtnText(): String {
        return bottomBtnText
    }

    /**
     * Returns a fresh empty list when neither picker exists. T is not checked against the stored
     * items.
     */
    fun <T : ImageShowPickerBean> getDataList(): List<T> {
        if (pdfPicker != null) {
            return pdfPicker!!.getDataList<T>()
        }
        if (imgPicker != null) {
            return imgPicker!!.getDataList<T>()
        }
        return ArrayList()
    }

    /** The items as the ImageBeans the app puts in. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getImageList")
    fun getDataList(): MutableList<ImageBean> = getDataList<ImageBean>() as MutableList<ImageBean>

    /**
     * The JvmName keeps this getter from clashing with the getImageList-renamed function and the
     * generic getDataList on the JVM.
     */
    val dataList: MutableList<ImageBean>
        @JvmName("dataListValue") get() = getDataList()

    fun getImgPicker(): ImageShowPickerView? {
        return imgPicker
    }

    fun getMaxSize(): Int {
        return maxSize
    }

    fun getPicker(): ImagePdfShowPickerView? {
        return pdfPicker
    }

    fun getTipsText(): String {
        return tipsText
    }

    fun getTitle(): String {
        return title
    }

    fun isCanEdit(): Boolean {
        return canEdit
    }

    fun isOnlyImg(): Boolean {
        return onlyImg
    }

    fun isShowTips(): Boolean {
        return showTips
    }

    /**
     * Like setCanEdit, setMaxSize, setOnlyImg, setShowTips and setTipsText, this stores the value
     * only; views already built by initView are not updated.
     */
    fun setBottomBtnText(bottomBtnText: String) {
        this.bottomBtnText = bottomBtnText
    }

    fun setCanEdit(canEdit: Boolean) {
        this.canEdit = canEdit
    }

    /**
     * Unlike setCanEdit, this also pushes the flag to both pickers and refreshes them, so the add
     * and delete buttons change on screen.
     */
    fun setEditStatus(isCanEdit: Boolean) {
        this.canEdit = isCanEdit

        imgPicker?.setShowAdd(canEdit)
        imgPicker?.setShowDel(canEdit)
        imgPicker?.notifyDataSetChanged()
        pdfPicker?.setShowAdd(canEdit)
        pdfPicker?.setShowDel(canEdit)
        pdfPicker?.notifyDataSetChanged()
    }

    /**
     * Replacing a picker reference changes where the data methods route, because pdfPicker is
     * checked before imgPicker.
     */
    fun setImgPicker(imgPicker: ImageShowPickerView?) {
        this.imgPicker = imgPicker
    }

    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
    }

    fun setOnlyImg(onlyImg: Boolean) {
        this.onlyImg = onlyImg
    }

    fun setPicker(pdfPicker: ImagePdfShowPickerView?) {
        this.pdfPicker = pdfPicker
    }

    /**
     * Changes only the delete buttons; canEdit and the add buttons are left as they are.
     */
    fun setShowDel(isCanDel: Boolean) {
        imgPicker?.setShowDel(isCanDel)
        imgPicker?.notifyDataSetChanged()
        pdfPicker?.setShowDel(isCanDel)
        pdfPicker?.notifyDataSetChanged()
    }

    fun setShowTips(showTips: Boolean) {
        this.showTips = showTips
    }

    fun setTipsClickListener(onClickListener: View.OnClickListener) {
        // The listener is attached to the fl_tips container, so it covers both the icon and the
        // outlined label modes.
        findViewById<View>(R.id.fl_tips)?.let {
            RxDataToolUtils.setOnClickListener(it, onClickListener)
        }

    }

    fun setTipsText(tipsText: String) {
        this.tipsText = tipsText
    }

    fun setTitle(value: String) {
        // The title row's visibility is not changed here, so a row hidden for an empty title stays
        // hidden.
        findViewById<TextView>(R.id.tv_title)?.text = value
        title = value
    }

    fun setBottomBtnText(content: String, onClickListener: View.OnClickListener) {
        // Unlike the one-argument overload, this shows the bottom button, sets its text and click
        // handler, and fills it with the city colour; the !! throws if no colour was resolved.
        findViewById<QMUIRoundButton>(R.id.btn_bottom)?.let { btnBottom ->
            btnBottom.visibility = View.VISIBLE
            btnBottom.text = content
            btnBottom.setOnClickListener(onClickListener)

            val builder = QMUIRoundButtonDrawable()
            val color = context?.resources?.getColor(ViewUtils.getCityColor(PreferenceUtils.getCity()))
            builder.setBgData(ColorStateList.valueOf(color!!))
            btnBottom.background = builder
        }
    }
}
