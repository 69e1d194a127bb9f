/*
 * Holds the screen helpers that many screens share: fold and expand toggles, picker setup,
 * launch-for-result calls, date and address dialogs, and code-to-name tables. The fold helpers
 * keep no state of their own; each click reads the content view's current visibility to decide
 * whether to open or close, and finds its arrow or label through view tags inside the title view.
 * The launch helpers build an Intent and start it with AvoidOnResult on the app manager's current
 * activity. Each one filters results by a fixed request and result code, then writes the returned
 * data back into a view or an event. Dialog helpers set range, selection, colours and listener
 * before show(), and write picked values as dash-joined numbers.
 */
package me.jessyan.armscomponent.commonres.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.jess.arms.base.BaseApplication
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.noober.background.drawable.DrawableCreator
import com.zhy.autolayout.AutoLinearLayout

import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import me.jessyan.armscomponent.commonres.model.entity.wheelview.City
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchCountyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.support.InnovationDetailActivity
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.MoreImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.imgaEngine.Loader
import me.jessyan.armscomponent.commonsdk.utils.FilePickerBuilder
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.EventBus

import timber.log.Timber

/**
 * ViewUtils
 *
 * 通用的View操作工具类。
 */
object ViewUtils {
    @JvmField
    val instance = this
    
    /** 默认文字颜色 */
    private const val DEFAULT_TEXT_COLOR = "#666666"
    
    /**
     * 获取当前月份
     * @return 1~12
     */
    fun currentMonth(): Int {
        // Calendar.MONTH counts from 0, so the +1 turns it into 1 to 12; for example February
        // reads as 1 and is returned as 2. The locale argument does not change the time zone,
        // which is still the device default.
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.time = Date()
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * Returns the four-digit year of the current moment in the device's default time zone; the
     * date pickers use it for range ends and for default selections.
     */
    fun currentYear(): Int {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.time = Date()
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 获取当前是本月的第几天
     */
    fun currentDay(): Int {
        // DAY_OF_MONTH starts at 1, so no offset is added, unlike currentMonth().
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.time = Date()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * {@link TreeMap}
     * 数据为空则不参与
     */
    fun removeEmptyValues(parameterMaps: TreeMap<String, String>): Map<String, String> {
        // Copies each entry whose value is non-empty into a new TreeMap, so the result keeps the
        // input's key order. For example {a="", b="1"} becomes {b="1"}. The input map itself is
        // left as it is.
        var responseMap: TreeMap<String, String>? = TreeMap<String, String>()
        for (item in parameterMaps.entries) {
            // TextUtils.isEmpty is true for null and for "", but a value of only spaces has length
            // above zero and is kept.
            if (!TextUtils.isEmpty(item.value)) {
                responseMap!![item.key] = item.value
            }
        }
        try {
            // The returned map is the same TreeMap that was filled above, so callers iterate it in
            // sorted key order.
            return responseMap as MutableMap<String, String>
        } catch (e: Exception) {
            return LinkedHashMap<String, String>()
        }
    }

    /**
     * Passed to the fold helpers below, which call onClick only on the click that collapses the
     * content, never on the click that expands it.
     */
    interface CallBack {
        fun onClick()

    }


    /**
     * 绑定折叠点击事件（无箭头旋转动画）
     * @param titleView 标题View
     * @param contentView 内容View
     * @param callBack 收起时的回调
     */
    fun bindFoldOnClick(titleView: View, contentView: View, callBack: CallBack? = null) {
        // The open or closed state comes from contentView.visibility on each click. Only GONE
        // counts as closed, so a content view that starts INVISIBLE is treated as open: the first
        // click sets it to GONE and fires the callback.
        titleView.setOnClickListener {
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                // The arrow is looked up again by the "right_icon" tag on every click. When no
                // such child exists, the safe call skips the image change and the toggle still
                // works.
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_arrow_up_blue)
            } else {
                contentView.visibility = View.GONE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_arrow_down_blue)
                // The callback runs after the content is already GONE, so it sees the collapsed
                // layout.
                callBack?.onClick()
            }
        }
    }

    /**
     * 绑定折叠点击事件（带箭头旋转动画）
     * @param titleView 标题View
     * @param contentView 内容View
     * @param callBack 收起时的回调
     * @param defColor 箭头颜色资源ID，-1表示使用城市主题色
     */
    fun bindRotateToggle(
        titleView: View, contentView: View, callBack: CallBack? = null, defColor: Int = -1
    ) {
        // The tint is applied once, when the toggle is bound, not on each click. A title view
        // without a "right_icon" child gets no tint but still toggles.
        val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
        if (rightIcon != null) {
            // -1 is the marker for "no colour given". In that case the colour resource comes from
            // getCityColor with the city stored in PreferenceUtils.
            if (defColor != -1) {
                setTintedVectorIcon(
                    titleView.context,
                    R.drawable.ic_arrow_svg,
                    rightIcon,
                    defColor
                )
            } else {
                setTintedVectorIcon(
                    titleView.context,
                    R.drawable.ic_arrow_svg,
                    rightIcon,
                    getCityColor(PreferenceUtils.getCity())
                )
            }
        }
        // This toggle does not swap drawables as the others do. It rotates the same tinted arrow,
        // so the arrow's resting direction depends on the last animation played.
        titleView.setOnClickListener {
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                // Expanding turns the arrow from 180 back to 0 degrees around its own centre (0.5
                // of its width and height). So a freshly bound arrow, which sits at 0, jumps to
                // 180 and then turns back.
                val rotateAnimation = RotateAnimation(
                    180F,
                    0F,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                );//逆时针旋转
                rotateAnimation.duration = 200L
                // fillAfter keeps the end angle after the 200 ms run. Without it the arrow would
                // snap back to its drawable's own direction once the animation ended.
                rotateAnimation.fillAfter = true
                rightIcon?.startAnimation(rotateAnimation)
            } else {
                contentView.visibility = View.GONE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                val rotateAnimation = RotateAnimation(
                    0f,
                    180f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                );//顺时针旋转
                rotateAnimation.duration = 200L
                rotateAnimation.fillAfter = true
                rightIcon?.startAnimation(rotateAnimation)
                // Collapsing turns the arrow from 0 to 180 and leaves it there, then fires the
                // callback.
                callBack?.onClick()
            }
        }
    }

    /**
     * 绑定折叠点击事件（切换白色上下箭头图标）
     * @param titleView 标题View
     * @param contentView 内容View
     * @param callBack 收起时的回调
     */
    fun bindArrowToggle(titleView: View, contentView: View, callBack: CallBack? = null) {
        // Same visibility-driven toggle as bindFoldOnClick, but it switches between a white up
        // arrow and a white down arrow.
        titleView.setOnClickListener {
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_up_arrow_while)
            } else {
                contentView.visibility = View.GONE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_down_arrow_while)
                callBack?.onClick()
            }
        }
    }

    /**
     * The text label shows the next action: it reads "收起" while the content is open and "展开" while
     * it is closed. The arrow here uses a different tag, "right_gray_arrow_icon".
     */
    fun bindFoldTextToggle(
        titleView: AutoLinearLayout,
        contentView: AutoLinearLayout,
        callBack: CallBack? = null
    ) {
        titleView.setOnClickListener {
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                // A TextView tagged "tv_fold_title" must exist inside titleView, because its
                // lookup result is used without a null check. The arrow lookup below uses a safe
                // call instead.
                titleView.findViewWithTag<TextView>("tv_fold_title").setText("收起")
                val rightIcon = titleView.findViewWithTag<ImageView>("right_gray_arrow_icon")
                rightIcon?.setImageResource(R.drawable.ic_arrow_up)
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<TextView>("tv_fold_title").setText("展开")
                val rightIcon = titleView.findViewWithTag<ImageView>("right_gray_arrow_icon")
                rightIcon?.setImageResource(R.drawable.ic_arrow_down)
                callBack?.onClick()
            }
        }

    }

    /**
     * 绑定折叠点击事件（切换蓝色向上/向右箭头图标）
     * @param titleView 标题View
     * @param contentView 内容View
     * @param callBack 收起时的回调
     */
    fun bindConstraintFoldToggle(
        titleView: ConstraintLayout,
        contentView: AutoLinearLayout,
        callBack: CallBack? = null
    ) {
        // When the content is open the arrow points up; when it is closed the arrow points right.
        titleView.setOnClickListener {
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
                callBack?.onClick()
            }
        }
    }

    /**
     * 打开创新点详情页，返回后把内容写回TextView
     * @param textView 需要显示结果的TextView
     * @param type 编号
     * @param title 页面标题
     * @param subTitle 页面副标题
     */
    @SuppressLint("CheckResult")
    fun openInnovationDetail(textView: TextView, type: String, title: String, subTitle: String) {
        // Both the Intent and AvoidOnResult are tied to the activity that the app manager reports
        // as current at call time. The method does not check that activity for null.
        var activity = BaseApplication.getInstance().appComponent.appManager().currentActivity
        var intent = Intent(activity, InnovationDetailActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("subTitle", subTitle)
        intent.putExtra("number", type)
        // The TextView's current text, trimmed of leading and trailing whitespace, is sent as
        // "content" so the detail screen can start from it.
        intent.putExtra("content", textView.text.toString().trim())
        val rxResult = AvoidOnResult(
            BaseApplication.getInstance().appComponent.appManager().currentActivity
        )
        // Request code 666 pairs with result code 104. Any other result, or a result with no data,
        // is filtered out and the TextView keeps its old text.
        rxResult.startForResult(intent, 666)
            .filter { activityResultInfo ->
                activityResultInfo.resultCode == 104
                        && activityResultInfo.data != null
                        && activityResultInfo.requestCode == 666
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { activityResultInfo ->
                    var content = activityResultInfo.data.getStringExtra("content")
                    // The TextView is overwritten with the returned "content" extra.
                    textView.text = content
                },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * 打开相册选择图片，并追加到选择器中
     * @param picker MoreImageShowPickerView实例
     * @param requestCode 请求码
     * @param selectLimit 最多可选数量
     */
    @SuppressLint("CheckResult")
    fun pickImages(picker: MoreImageShowPickerView, requestCode: Int, selectLimit: Int) {
        // The selection limit, no-crop setting and multi-select mode are set before the grid
        // activity is launched, so that launch uses them.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.setSelectLimit(selectLimit)
        imagePicker.setCrop(false)
        imagePicker.setMultiMode(true)
        // The grid activity is started by class with the caller's requestCode. Only result code
        // 1004 with data and a matching request code passes the filter.
        AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
            .startForResult(ImageGridActivity::class.java, requestCode)
            .filter { activityResultInfo ->
                activityResultInfo.resultCode == 1004
                        && activityResultInfo.data != null
                        && activityResultInfo.requestCode == requestCode
            }
            .flatMap { activityResultInfo ->
                val items = activityResultInfo.data?.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                // Each returned ImageItem path is wrapped in an ImageBean. If the
                // "extra_result_items" extra is missing or is not an ArrayList, the lambda yields
                // null; RxJava 2 reports that as an error, which ends in Timber.
                items?.map { item -> ImageBean(item.path) }?.let { Observable.just(it) }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> picker.addData(list) },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * 打开文件选择器选择PDF，并替换选择器中的数据
     * @param picker MoreImageShowPickerView实例
     * @param requestCode 请求码
     * @param selectIndex 选中位置，-1表示不设置
     */
    @SuppressLint("CheckResult")
    fun pickPdf(picker: MoreImageShowPickerView, requestCode: Int, selectIndex: Int = -1) {
        val extensions = arrayOf("pdf", "PDF")
        // At most nine files may be picked. The PDFs the picker already shows are passed in as
        // preselected, so reopening the file picker keeps them. getPdfList() must not return null,
        // because of the !!.
        val builder = FilePickerBuilder.instance.setMaxCount(9)
        val pdfList = picker.getPdfList()
        val pdfBuilder = builder.setSelectedFiles(pdfList!!)
            .addFileSupport("PDF", extensions, R.drawable.ic_pdf)
            .sortDocumentsBy(SortingTypes.name)
            .enableDocSupport(false)
        // -1 is the marker for "no index", and the builder's own default is then left as it is.
        if (selectIndex != -1) {
            pdfBuilder.setSelectIndex(selectIndex)
        }
        val activity = BaseApplication.getInstance().appComponent.appManager().currentActivity
        val intent = pdfBuilder.createPickFileIntent(activity, requestCode)
        AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
            .startForResult(intent, requestCode)
            .filter { activityResultInfo ->
                activityResultInfo.resultCode == Activity.RESULT_OK
                        && activityResultInfo.data != null
                        && activityResultInfo.requestCode == requestCode
            }
            .flatMap { activityResultInfo ->
                val paths = ArrayList<String>()
                // "SELECTED_DOCS" must be present, because of the !!. Its URIs are mapped one by
                // one, in the order returned.
                val docs = activityResultInfo.data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")!!
                paths.addAll(docs.map { uri ->
                    // 网络地址直接使用，本地文件转换为真实路径
                    if (uri.toString().startsWith("http")) {
                        uri.toString()
                    } else {
                        // Any URI whose string starts with "http", including "https", is kept as
                        // text. Every other URI is resolved to a file path, and a null path
                        // throws; the stream then ends in the Timber error handler.
                        ContentUriUtils.getFilePath(
                            BaseApplication.getInstance().appComponent.appManager().currentActivity,
                            uri
                        )!!
                    }
                })
                // addDataAndClear in the subscriber replaces the picker's list, unlike pickImages,
                // which appends. This fits the picker being seeded with the existing PDFs.
                Observable.just(paths.map { path -> ImageBean(path) })
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> picker.addDataAndClear(list) },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * 设置图片或PDF选择器
     * @param picker MoreImageShowPickerView实例
     * @param mode 选择模式
     * @param mContext Context实例
     * @param mHideView 需要隐藏的View
     * @param addItem 可添加数量
     * @param selectIndex 选中位置
     */
    @SuppressLint("CheckResult")
    fun setMoreImgOrPdfPicker(
        picker: MoreImageShowPickerView,
        mode: Int,
        mContext: Context,
        mHideView: View? = null,
        addItem: Int = 0,
        selectIndex: Int = -1
    ) {
        // The image loader, animation flag, three-per-row layout and listener are all set before
        // show(). The optional hide view is passed only when it is non-null.
        picker.setImageLoaderInterface(Loader())
        picker.setShowAnim(true)
        picker.setMoreLineSize(3)
        picker.setPickerListener(
            MoreImgOrPdfPickerListener(picker, mode, selectIndex)
        )
        if (mHideView != null) {
            picker.setHideView(mHideView)
        }
        picker.show()
    }



    /**
     * 设置图片选择器（MoreImagePicker模式）
     * @param picker MoreImageShowPickerView实例
     * @param mode 选择模式
     * @param mContext Context实例
     * @param mHideView 需要隐藏的View
     * @param addItem 可添加数量
     */
    fun setMorePicker(
        picker: MoreImageShowPickerView,
        mode: Int,
        mContext: Context,
        mHideView: View? = null,
        addItem: Int = 0
    ) {
        picker.setImageLoaderInterface(Loader())
        picker.setShowAnim(true)
        picker.setMoreLineSize(3)
        // Sets up the multi-image picker like setMoreImgOrPdfPicker, but with MorePickerListener,
        // which is built from the context, addItem and mode.
        picker.setPickerListener(MorePickerListener(mContext, addItem, mode))
        if (mHideView != null) {
            picker.setHideView(mHideView)
        }
        picker.show()
    }


    /**
     * 设置PDF选择器
     * @param picker ImagePdfShowPickerView实例
     * @param mode 选择模式
     * @param mHideView 需要隐藏的View
     * @param selectIndex 选中位置
     */
    fun setPdfPicker(
        picker: ImagePdfShowPickerView,
        mode: Int,
        mHideView: View? = null,
        selectIndex: Int = -1
    ) {
        picker.setImageLoaderInterface(Loader())
        picker.setShowAnim(true)
        // Sets up a PDF picker: no row size is set, and the listener gets the picker, selectIndex
        // and mode.
        picker.setPickerListener(SetPickerListener(picker, selectIndex, mode))
        if (mHideView != null) {
            picker.setHideView(mHideView)
        }
        picker.show()
    }

    /**
     * 设置图片选择器（ImagePicker模式）
     * @param picker ImageShowPickerView实例
     * @param mode 选择模式
     * @param mHideView 需要隐藏的View
     * @param mContext Context实例
     * @param addItem 可添加数量
     */
    fun setImagePicker(
        picker: ImageShowPickerView,
        mode: Int,
        mHideView: View?,
        mContext: Context,
        addItem: Int
    ) {
        picker.setImageLoaderInterface(Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(PickerListener(mContext, addItem, mode))
        // Unlike the other setters, this one passes mHideView to the picker even when it is null.
        picker.setHideView(mHideView)
        picker.show()
    }

    /**
     * 设置图片选择器（ImagePicker模式，V2版本）
     * @param picker ImageShowPickerView实例
     * @param mode 选择模式
     * @param mHideView 需要隐藏的View
     * @param addItem 可添加数量
     * @param DEFAULT 传给Loader的参数
     */
    fun setImagePickerV2(
        picker: ImageShowPickerView,
        mode: Int,
        mHideView: View?,
        addItem: Int,
        DEFAULT: Boolean = false
    ) {
        // The DEFAULT flag is passed to the Loader constructor. The aliases near the end of the
        // object all leave it false.
        picker.setImageLoaderInterface(Loader(DEFAULT))
        picker.setShowAnim(true)
        picker.setPickerListener(SetPickerV2Listener(addItem, mode, picker))
        picker.setHideView(mHideView)
        picker.show()
    }


    /**
     * 设置文本并将光标移到末尾
     * @param editText EditText实例
     * @param text 要设置的文本
     */
    fun setTextWithCursorAtEnd(editText: EditText, text: String) {
        // Empty or null-free empty text just clears the field. Calling setSelection is skipped
        // there, since there is no text to move the cursor through.
        if (TextUtils.isEmpty(text)) {
            editText.setText("")
        } else {
            editText.setText(text)
            // A selection at text.length puts the cursor after the last character; for "abc" that
            // is position 3.
            editText.setSelection(text.length)
        }
    }

    /**
     * 设置对勾图标的可见性
     * @param imageView ImageView实例
     * @param isVisible 是否可见
     */
    fun setTickVisibility(imageView: ImageView, isVisible: Boolean) {
        // Showing the view also sets the tick drawable each time, so the tick appears even if the
        // view held another image before. Hiding uses GONE, so the view takes no space.
        if (isVisible) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.support_ic_tick)
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * 空实现
     * @param activity Activity实例
     */
    fun initActivity(activity: Activity) {

    }

    /**
     * 设置矢量图标的着色
     * @param context Context实例
     * @param drawableRes 矢量图标资源ID
     * @param imageView ImageView实例
     * @param tintColor 着色颜色资源ID
     */
    fun setTintedVectorIcon(
        context: Context,
        drawableRes: Int,
        imageView: ImageView,
        tintColor: Int
    ) {
        try {
            // drawableRes must name a vector drawable. tintColor is a colour resource id, not a
            // colour value, and is resolved through context.resources.getColor.
            val vectorDrawable = VectorDrawableCompat.create(
                context.resources,
                drawableRes,
                context.theme
            )
            // VectorDrawableCompat.create may return null. Tinting is then skipped, and the null
            // is still set on the ImageView, which clears the image.
            if (vectorDrawable != null) {
                vectorDrawable.setTint(context.resources.getColor(tintColor))
            }
            // Any exception thrown above is caught and dropped. For example, a bad resource id
            // leaves the ImageView as it was and produces no log.
            imageView.setImageDrawable(vectorDrawable)
        } catch (e: Exception) {
        }
    }

    /**
     * 获取城市背景颜色
     * @param city 城市代码
     * @return 颜色资源ID
     */
    fun getCityColor(city: String): Int {
        return R.color.colorHomeTabRed
    }

    /**
     * 获取城市背景Hex颜色
     * @param city 城市代码
     * @return 颜色Hex值
     */
    fun getCityHexColor(city: String): String {
        return "#D52314"
    }

    /**
     * 获取城市主题颜色
     * @param city 城市代码
     * @return 颜色资源ID
     */
    fun getCityThemeColor(city: String): Int {
        // Maps each two-letter city code to its home colour resource; any other code, including an
        // empty one, falls back to colorHomeTabRed, the same value as "FS". For example "NA" gives
        // colorHomeBlue.
        return when (city) {
            "SD" -> R.color.colorHomeGreen
            "SS" -> R.color.colorHomeSS
            "FS" -> R.color.colorHomeTabRed
            "NA" -> R.color.colorHomeBlue
            "GM" -> R.color.colorHomeGM
            "CC" -> R.color.colorHomeYellow
            else -> R.color.colorHomeTabRed
        }
    }

  
    /**
     * 创建城市背景Drawable
     * @param context Context实例
     * @param city 城市代码
     * @return Drawable实例
     */
    fun createCityBackground(context: Context, city: String): Drawable {
        // The corner radius of 6 pt is converted to pixels with AutoSizeUtils, so corners scale
        // with the screen the same way as the layouts. The fill colour comes from getCityColor.
        return DrawableCreator.Builder()
            .setCornersRadius(AutoSizeUtils.pt2px(context, 6f).toFloat())
            .setSolidColor(context.resources.getColor(getCityColor(city)))
            .build()
    }

    /**
     * 设置焦点监听器（递归设置所有子View）
     * @param viewGroup ViewGroup实例
     * @param onFocusChangeListener OnFocusChangeListener实例
     */
    fun setFocusListenerRecursive(viewGroup: ViewGroup, onFocusChangeListener: View.OnFocusChangeListener) {
        // The children are copied into a list first, and only then walked.
        val childViews = ArrayList<View>(viewGroup.childCount)
        for (index in 0 until viewGroup.childCount) {
            childViews.add(viewGroup.getChildAt(index))
        }
        for (childView in childViews) {
            // Only non-ViewGroup leaves get the listener; the containers on the way down get none.
            // The walk goes depth-first, to any depth.
            if (childView is ViewGroup) {
                setFocusListenerRecursive(childView, onFocusChangeListener)
            } else {
                childView.onFocusChangeListener = onFocusChangeListener
            }
        }
    }


    /**
     * 显示地址选择器
     * @param context Activity实例
     * @param addressPicker AddressPicker实例，如为空则创建新的
     * @param addressCallback 地址选择回调
     * @return AddressPicker实例
     */
    fun showAddressPicker(
        context: Activity,
        addressPicker: AddressPicker?,
        addressCallback: AddressCallback
    ): AddressPicker? {
        // The picker is built only once, and only when the caller passes null. Callers are
        // expected to store the returned picker and pass it back on later calls.
        var mAddressPicker = addressPicker
        if (mAddressPicker == null) {
            // AddressInitTask loads the province, city and county lists, then hands them to
            // onDataInitiated. The picker is built and shown there, not on this line.
            AddressInitTask(context, object : AddressInitTask.InitCallback {
                override fun onDataInitiated(
                    province: ArrayList<Province>,
                    city: ArrayList<City>,
                    county: ArrayList<County>
                ) {
                    mAddressPicker = AddressPicker(context, province, city, county)
                    // The lambda captures the local var mAddressPicker. The smart-cast copy gives
                    // a non-null reference to wire up and show.
                    val addressPicker = mAddressPicker ?: return
                    addressPicker.setOnCitySelectListener { province, city, county ->
                        var province = province?.name
                        // City names "市辖区", "县" and "市" are reported as empty strings. Any other
                        // name passes through, and a missing city becomes "". For example "市辖区"
                        // gives "".
                        var city = when (city?.name) {
                            "市辖区" -> ""
                            "县" -> ""
                            "市" -> ""
                            else -> city?.name ?: ""
                        }
                        var county = county?.name ?: ""
                        // The cleaned names are written back as the picker's selected item before
                        // the callback runs. The province may still be null.
                        mAddressPicker?.setSelectedItem(province, city, county)
                        addressCallback.onAddressSelected(province, city, county)
                    }
                    addressPicker.show()
                }
            }).execute()
        } else {
            // When an existing picker is reused, its city-select listener is set again with this
            // call's addressCallback, using the same name cleanup as in the branch above, and the
            // picker is shown at once.
            mAddressPicker?.setOnCitySelectListener { province, city, county ->
                var province = province?.name
                var city = when (city?.name) {
                    "市辖区" -> ""
                    "县" -> ""
                    "市" -> ""
                    else -> city?.name ?: ""
                }
                var county = county?.name ?: ""
                mAddressPicker?.setSelectedItem(province, city, county)
                addressCallback.onAddressSelected(province, city, county)
            }
            mAddressPicker?.show()
        }
        // When a new picker must be built, this reads mAddressPicker right after execute(). It
        // holds the new picker only if onDataInitiated has already run by then; otherwise it is
        // null.
        return mAddressPicker
    }

 
    /**
     * 地址选择回调接口
     */
    interface AddressCallback {
        /**
         * 地址选择完成回调
         * @param province 省份
         * @param city 城市
         * @param county 区县
         */
        fun onAddressSelected(province: String?, city: String?, county: String?)
    }

    /**
     * 显示日期选择器（yyyy-MM-dd格式）
     * @param activity Activity实例
     * @param view 目标TextView
     */
    @SuppressLint("SetTextI18n")
    fun showDatePicker(activity: Activity, view: TextView) {
        // 0: 年月日模式
        val datePicker = DatePicker(activity, 0)
        val yearNow = currentYear()
        val monthNow = currentMonth()
        val dayNow = currentDay()
        // Dates can be picked from 1900-1-1 up to today, so a future date cannot be chosen.
        datePicker.setRangeStart(1900, 1, 1)
        datePicker.setRangeEnd(yearNow, monthNow, dayNow)
        // The current text is split on "-". Parts that are padded, such as "03", and parts that
        // are not both parse to the same Int.
        val currentDate = view.text.split("-")
        if (!TextUtils.isEmpty(view.text)) {
            val year = currentDate[0].toIntOrNull() ?: 2018
            // Any existing year below 2018, or one that does not parse, falls back to 2018. A year
            // below 2018 makes the preselection exactly 2018-1-18, even though the range starts in
            // 1900.
            if (year < 2018) {
                datePicker.setSelectedItem(2018, 1, 18)
            } else {
                val initialYear = currentDate[0].toIntOrNull() ?: 2018
                val initialMonth = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
                val initialDay = currentDate.getOrNull(2)?.toIntOrNull() ?: 18
                datePicker.setSelectedItem(initialYear, initialMonth, initialDay)
            }
        } else {
            datePicker.setSelectedItem(2018, 1, 18)
        }
        // The picked date is written as plain Ints joined by "-", with no zero padding, and the
        // text colour is reset to DEFAULT_TEXT_COLOR.
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 显示日期选择器（yyyy-MM-dd格式，带主题色）
     * @param activity Activity实例
     * @param view 目标TextView
     * @param color 主题颜色资源ID
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerWithColor(activity: Activity, view: TextView, color: Int) {
        // color is a colour resource id. It is resolved three times, for the top line, the cancel
        // button and the confirm button.
        val datePicker = DatePicker(activity, 0)
        datePicker.setTopLineColor(activity.resources.getColor(color))
        datePicker.setCancelTextColor(activity.resources.getColor(color))
        datePicker.setSubmitTextColor(activity.resources.getColor(color))
        val yearNow = currentYear()
        val monthNow = currentMonth()
        val dayNow = currentDay()
        // The range here starts at 2018-1-18, and the fallback selection is the same date, so that
        // fallback always sits inside the range.
        datePicker.setRangeStart(2018, 1, 18)
        datePicker.setRangeEnd(yearNow, monthNow, dayNow)
        val currentDate = view.text.split("-")
        if (!TextUtils.isEmpty(view.text)) {
            val year = currentDate[0].toIntOrNull() ?: 2018
            if (year < 2018) {
                datePicker.setSelectedItem(2018, 1, 18)
            } else {
                val mYear = currentDate[0].toIntOrNull() ?: 2018
                val mMonth = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
                val mDay = currentDate.getOrNull(2)?.toIntOrNull() ?: 18
                datePicker.setSelectedItem(mYear, mMonth, mDay)
            }
        } else {
            datePicker.setSelectedItem(2018, 1, 18)
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 显示日期选择器（yyyy-MM-dd格式，指定起始日期，默认选中今天）
     * @param activity Activity实例
     * @param view 目标TextView
     * @param color 主题颜色资源ID
     * @param initialYear 起始年
     * @param initialMonth 起始月
     * @param initialDay 起始日
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerWithDate(
        activity: Activity,
        view: TextView,
        color: Int,
        initialYear: Int,
        initialMonth: Int,
        initialDay: Int
    ) {
        val datePicker = DatePicker(activity, 0)
        datePicker.setTopLineColor(activity.resources.getColor(color))
        datePicker.setCancelTextColor(activity.resources.getColor(color))
        datePicker.setSubmitTextColor(activity.resources.getColor(color))
        // The range runs from the given start date to today, and today is preselected. Any text
        // already in the view is ignored.
        datePicker.setRangeStart(initialYear, initialMonth, initialDay)
        datePicker.setRangeEnd(currentYear(), currentMonth(), currentDay())
        datePicker.setSelectedItem(currentYear(), currentMonth(), currentDay())
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 显示联动选择器（职称选择）
     * @param activity Activity实例
     * @param color 主题颜色资源ID
     * @param mactivity Activity实例
     * @param major 专业名称
     * @param onPickListener 选择监听器
     */
    fun showLinkagePicker(
        activity: Activity,
        color: Int,
        mactivity: Context?,
        major: String?,
        onPickListener: LinkagePicker.OnStringPickListener
    ) {
        // Each title list is looked up for the given major; a null or empty list adds no tab.
        val highJobTitles = IdentificationUtils.getSecondaryHighTitles(major)
        val midJobTitles = IdentificationUtils.getSecondaryMidTitles(major)
        val tabs: MutableList<String> = ArrayList<String>()
        val tabIndexContentMap = LinkedHashMap<Int, List<String>>()
        var index = 0
        // Tabs and map keys are filled in step, so key N holds the titles of tab N. When both
        // lists are present the result is tabs [正高, 副高] with map {0: high, 1: mid}.
        if (highJobTitles != null && !highJobTitles.isEmpty()) {
            tabs.add("正高")
            tabIndexContentMap[index] = highJobTitles
            index++
        }

        // index is only raised when the high tab was added. So when the high list is empty, the
        // mid titles land at key 0, matching their position as the only tab.
        if (midJobTitles != null && !midJobTitles.isEmpty()) {
            tabs.add("副高")
            tabIndexContentMap[index] = midJobTitles
        }

        val provider = OnGetTitleProviderTwo(tabs, tabIndexContentMap)
        // mactivity must be an Activity or null, because the cast throws ClassCastException for
        // any other Context. The picker is built on mactivity, while the colours are read from the
        // separate activity parameter.
        val picker = LinkagePicker(mactivity as Activity?, provider)
        picker.setCycleDisable(true)
        picker.setUseWeight(true)
        // The first tab and its first title start selected.
        picker.setSelectedIndex(0, 0)
        picker.setTopLineColor(activity.resources.getColor(color))
        picker.setCancelTextColor(activity.resources.getColor(color))
        picker.setSubmitTextColor(activity.resources.getColor(color))
        picker.setOnStringPickListener(onPickListener)
        picker.show()
    }

    /**
     * 显示日期选择器（从今天起，可选到若干年后）
     * @param activity Activity实例
     * @param view 目标TextView
     * @param yearOffset 年份偏移
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerWithOffset(activity: Activity, view: TextView, yearOffset: Int) {
        val datePicker = DatePicker(activity, 0)
        val currentCity = PreferenceUtils.getCity()
        datePicker.setTopLineColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setCancelTextColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setSubmitTextColor(activity.resources.getColor(getCityColor(currentCity)))
        // The range starts today and ends on the same month and day yearOffset years later; for
        // example an offset of 5 allows up to five years ahead.
        datePicker.setRangeStart(currentYear(), currentMonth(), currentDay())
        datePicker.setRangeEnd(currentYear() + yearOffset, currentMonth(), currentDay())
        if (!TextUtils.isEmpty(view.text)) {
            val currentDate = view.text.split("-")
            // The three parts are read by direct index, so text with fewer than three
            // dash-separated parts throws IndexOutOfBoundsException. Parts that do not parse fall
            // back to today's matching field.
            try {
                val year = currentDate[0].toIntOrNull() ?: currentYear()
                val month = currentDate[1].toIntOrNull() ?: currentMonth()
                val day = currentDate[2].toIntOrNull() ?: currentDay()
                datePicker.setSelectedItem(year, month, day)
            } catch (e: Exception) {
                // On any exception the selection resets to today and the view text is cleared, so
                // the bad text is not kept.
                datePicker.setSelectedItem(currentYear(), currentMonth(), currentDay())
                view.text = ""
            }
        } else {
            datePicker.setSelectedItem(currentYear(), currentMonth(), currentDay())
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 显示简单联动选择器（职称选择）
     * @param mactivity Activity实例
     * @param major 专业名称
     * @param onPickListener 选择监听器
     */
    fun showPlainLinkagePicker(
        mactivity: Context?,
        major: String?,
        onPickListener: LinkagePicker.OnStringPickListener
    ) {
        val highJobTitles = IdentificationUtils.getSecondaryHighTitles(major)
        val midJobTitles = IdentificationUtils.getSecondaryMidTitles(major)
        val tabs: MutableList<String> = ArrayList<String>()
        val tabIndexContentMap = LinkedHashMap<Int, List<String>>()
        var index = 0
        if (highJobTitles != null && !highJobTitles.isEmpty()) {
            tabs.add("正高")
            tabIndexContentMap[index] = highJobTitles
            index++
        }

        if (midJobTitles != null && !midJobTitles.isEmpty()) {
            tabs.add("副高")
            tabIndexContentMap[index] = midJobTitles
        }

        // Same tab building as showLinkagePicker, but with OnGetTitleProviderOne and the picker's
        // default colours.
        val provider = OnGetTitleProviderOne(tabs, tabIndexContentMap)
        val picker = LinkagePicker(mactivity as Activity?, provider)
        picker.setCycleDisable(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnStringPickListener(onPickListener)
        picker.show()
    }

    /**
     * 打开支付WebView
     * @param payUrl 支付页面URL
     */
    @SuppressLint("CheckResult")
    fun openPayWebView(payUrl: String) {
        // Returns early without doing anything when there is no current activity.
        val activity = BaseApplication.getInstance().appComponent.appManager().currentActivity ?: return
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            // The pay flag and the URL are stored under keys taken from WebViewActivity, so both
            // sides use the same extra names.
            putExtra(WebViewActivity.getIsPayUrlKey(), true)
            putExtra(WebViewActivity.getUrlKey(), payUrl)
        }
        val rxResult = AvoidOnResult(
            BaseApplication.getInstance().appComponent.appManager().currentActivity
        )
        // Request code 777 pairs with result code 105. A matching result only posts
        // RefreshOrderListEvent on the default EventBus; the returned data is not read.
        rxResult.startForResult(intent, 777)
            .filter { activityResultInfo ->
                activityResultInfo.resultCode == 105
                        && activityResultInfo.data != null
                        && activityResultInfo.requestCode == 777
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { EventBus.getDefault().post(RefreshOrderListEvent()) },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * 显示年月选择器
     * @param activity Activity实例
     * @param view 目标TextView
     * @param color 主题颜色资源ID
     * @param currentYear 起始年
     * @param currentMonth 起始月
     * @param listener 监听器（可为null）
     */
    @SuppressLint("SetTextI18n")
    fun showYearMonthPicker(
        activity: Activity,
        view: TextView,
        color: Int,
        currentYear: Int,
        currentMonth: Int,
        listener: DatePicker.OnYearMonthPickListener? = null
    ) {
        // 1: 年月模式
        val datePicker = DatePicker(activity, 1)
        datePicker.setTopLineColor(activity.resources.getColor(color))
        datePicker.setCancelTextColor(activity.resources.getColor(color))
        datePicker.setSubmitTextColor(activity.resources.getColor(color))
        // The parameters named currentYear and currentMonth hide the functions of the same name.
        // They give the range start, so this. is needed below to reach the functions.
        datePicker.setRangeStart(currentYear, currentMonth)
        // The range runs from the given year and month to the current month, and the current month
        // is preselected.
        datePicker.setRangeEnd(this.currentYear(), this.currentMonth())
        datePicker.setSelectedItem(this.currentYear(), this.currentMonth())
        // The view gets "year-month" without padding, and then the optional listener receives the
        // same two Ints.
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            view.text = "$year-$month"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
            listener?.onDatePicked(year, month)
        })
        datePicker.show()
    }

    /**
     * 打开国家搜索页面
     * @param context Context实例
     * @param onGetCountryListener 获取国家回调
     */
    fun openCountrySearch(context: Context, onGetCountryListener: OnGetCountryListener) {
        val intent = Intent(context, SearchCountyActivity::class.java)
        // The Intent is built on the given context, but the result is tied to the app manager's
        // current activity.
        val rxResult = AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
        rxResult.startForResult(intent, 11)
            .filter { activityResultInfo ->
                activityResultInfo.resultCode == Activity.RESULT_OK
                        && activityResultInfo.requestCode == 11
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { activityResultInfo ->
                    val intent = activityResultInfo?.data
                    // Request code 11 with RESULT_OK passes the filter even without data. A
                    // missing Intent or a missing "nation" extra simply skips the listener.
                    val county = intent?.getStringExtra("nation")
                    if (county != null) {
                        onGetCountryListener.onGetCountry(county)
                    }
                },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * 国家选择监听器接口
     */
    interface OnGetCountryListener {
        fun onGetCountry(nation: String)
    }

    
    /**
     * 显示日期选择器（从1900年开始）
     * @param activity Activity实例
     * @param view 目标TextView
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerFromCity(activity: Activity, view: TextView) {
        // The picker's colours come from getCityColor with the stored city. The range runs from
        // 1900 to today.
        val datePicker = DatePicker(activity, 0)
        val currentCity = PreferenceUtils.getCity()
        datePicker.setTopLineColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setCancelTextColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setSubmitTextColor(activity.resources.getColor(getCityColor(currentCity)))
        val yearNow = currentYear()
        val monthNow = currentMonth()
        val dayNow = currentDay()
        datePicker.setRangeStart(1900, 1, 1)
        datePicker.setRangeEnd(yearNow, monthNow, dayNow)
        if (!TextUtils.isEmpty(view.text)) {
            val currentDate = view.text.split("-")
            // Unlike showDatePicker, any parsed year is preselected as is, with no clamp to 2018.
            // Only parts that are missing or do not parse fall back to 2018, 1 and 18.
            val year = currentDate[0].toIntOrNull() ?: 2018
            val month = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
            val day = currentDate.getOrNull(2)?.toIntOrNull() ?: 18
            datePicker.setSelectedItem(year, month, day)
        } else {
            datePicker.setSelectedItem(2018, 1, 18)
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 滚动到卡片View
     * @param scrollView 滚动的View
     * @param view 目标View
     */
    fun scrollToCard(scrollView: View, view: View) {
        // Only CardView targets do anything; any other view is ignored.
        if (view is CardView) {
            if (view is AutoCardView) {
                // An AutoCardView scrolls the scroll view to the card's top. getTop is measured
                // from the card's own parent.
                scrollView.scrollTo(0, view.getTop())
            } else {
                val parentViewGroup = view.parent
                if (parentViewGroup != null) {
                    if (parentViewGroup is ViewGroup) {
                        // A plain CardView hands the job to its parent. The next call acts only if
                        // that parent is itself a CardView, so the climb stops without scrolling
                        // at the first ancestor that is not one.
                        scrollToCard(scrollView, parentViewGroup)
                    }
                }
            }
        }
    }

    /**
     * 启用滚动焦点处理
     * @param scrollView NestedScrollView实例
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableScrollFocus(scrollView: NestedScrollView) {
        // 自身先于子View获取焦点，触摸时抢占焦点
        scrollView.descendantFocusability = NestedScrollView.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        // On each touch the scroll view asks for focus, which pulls focus away from a focused
        // child such as an EditText.
        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            // Returning false leaves the touch event unconsumed, so scrolling and child clicks
            // still receive it.
            false
        }
    }

  
    /**
     * 显示日期选择器（从1950年开始）
     * @param activity Activity实例
     * @param view 目标TextView
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerFrom1950(activity: Activity, view: TextView) {
        val datePicker = DatePicker(activity, 0)
        val yearNow = currentYear()
        val monthNow = currentMonth()
        val dayNow = currentDay()
        // The range starts at 1950-1-1, and the fallback is 2017-1-1 rather than the 2018-1-18
        // used by the other day pickers.
        datePicker.setRangeStart(1950, 1, 1)
        datePicker.setRangeEnd(yearNow, monthNow, dayNow)
        if (!TextUtils.isEmpty(view.text)) {
            val currentDate = view.text.split("-")
            val year = currentDate[0].toIntOrNull() ?: 2017
            val month = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
            val day = currentDate.getOrNull(2)?.toIntOrNull() ?: 1
            datePicker.setSelectedItem(year, month, day)
        } else {
            datePicker.setSelectedItem(2017, 1, 1)
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

   
    /**
     * 显示日期选择器（从1900年开始，结束年带偏移）
     * @param activity Activity实例
     * @param view 目标TextView
     * @param yearOffset 年份偏移
     */
    @SuppressLint("SetTextI18n")
    fun showDatePickerWithOffset18(activity: Activity, view: TextView, yearOffset: Int) {
        val datePicker = DatePicker(activity, 0)
        val currentCity = PreferenceUtils.getCity()
        datePicker.setTopLineColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setCancelTextColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setSubmitTextColor(activity.resources.getColor(getCityColor(currentCity)))
        val yearNow = currentYear()
        val monthNow = currentMonth()
        val dayNow = currentDay()
        datePicker.setRangeStart(1900, 1, 1)
        // The start is fixed at 1900-1-1, while the end moves yearOffset years past today; a
        // negative offset moves the end into the past.
        datePicker.setRangeEnd(yearNow + yearOffset, monthNow, dayNow)
        if (!TextUtils.isEmpty(view.text)) {
            val currentDate = view.text.split("-")
            val year = currentDate[0].toIntOrNull() ?: 2018
            val month = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
            val day = currentDate.getOrNull(2)?.toIntOrNull() ?: 18
            datePicker.setSelectedItem(year, month, day)
        } else {
            datePicker.setSelectedItem(2018, 1, 18)
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
            view.text = "$year-$month-$day"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }

    /**
     * 显示年月选择器（从1900年开始）
     * @param activity Activity实例
     * @param view 目标TextView
     */
    fun showYearMonthPickerFromCity(activity: Activity, view: TextView) {
        val datePicker = DatePicker(activity, 1)
        val currentCity = PreferenceUtils.getCity()
        datePicker.setTopLineColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setCancelTextColor(activity.resources.getColor(getCityColor(currentCity)))
        datePicker.setSubmitTextColor(activity.resources.getColor(getCityColor(currentCity)))
        // Mode 1 picks only a year and a month, from 1900-1 up to the current month. Missing or
        // non-numeric parts fall back to 2018 and 1.
        datePicker.setRangeStart(1900, 1)
        datePicker.setRangeEnd(currentYear(), currentMonth())
        if (!TextUtils.isEmpty(view.text)) {
            val currentDate = view.text.split("-")
            val year = currentDate[0].toIntOrNull() ?: 2018
            val month = currentDate.getOrNull(1)?.toIntOrNull() ?: 1
            datePicker.setSelectedItem(year, month)
        } else {
            datePicker.setSelectedItem(2018, 1)
        }
        datePicker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            view.text = "$year-$month"
            view.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        })
        datePicker.show()
    }
  

    /**
     * 获取城市对应的按钮背景
     * @param city 城市代码
     * @return 按钮背景资源ID
     */
    fun getButtonBackground(city: String): Int {
        return R.drawable.button
    }

    /**
     * 获取工作类型名称
     * @param typeName 工作类型代码
     * @return 工作类型名称
     */
    fun getJobTypeName(typeName: String): String {
        // Maps a job-type code "0" to "5" to its label; empty or unknown codes give "".
        // getJobTypeCode below does the reverse, so "2" gives "自由职业者" and back again.
        if (TextUtils.isEmpty(typeName)) {
            return ""
        }
        return when (typeName) {
            "0" -> "全职人员"
            "1" -> "柔性引进"
            "2" -> "自由职业者"
            "3" -> "创业人员"
            "4" -> "公务员"
            "5" -> "退休人员"
            else -> ""
        }
    }

    /**
     * 获取工作类型代码
     * @param typeName 工作类型名称
     * @return 工作类型代码
     */
    fun getJobTypeCode(typeName: String): String {
        if (TextUtils.isEmpty(typeName)) {
            return ""
        }
        // The label must match exactly, because when compares whole strings; a label with extra
        // spaces gives "".
        return when (typeName) {
            "公务员" -> "4"
            "创业人员" -> "3"
            "全职人员" -> "0"
            "柔性引进" -> "1"
            "退休人员" -> "5"
            "自由职业者" -> "2"
            else -> ""
        }
    }

    /**
     * 获取区县代码
     * @param district 区县名称
     * @return 区县代码
     */
    fun getDistrictCode(district: String): String {
        if (TextUtils.isEmpty(district)) {
            return ""
        }
        // Maps a district or town name to its fixed 12-digit code, and getDistrictName does the
        // reverse. For example "南海区" gives "440605000000" and back. Names not in the table give
        // "".
        return when (district) {
            "丹灶镇" -> "440605123000"
            "九江镇" -> "440605121000"
            "南海区" -> "440605000000"
            "大沥镇" -> "440605125000"
            "狮山镇" -> "440605124000"
            "西樵镇" -> "440605122000"
            "里水镇" -> "440605126000"
            "桂城街道" -> "440605011000"
            else -> ""
        }
    }

    /**
     * 获取区县名称
     * @param district 区县代码
     * @return 区县名称
     */
    fun getDistrictName(district: String): String {
        if (TextUtils.isEmpty(district)) {
            return ""
        }
        return when (district) {
            "440605000000" -> "南海区"
            "440605011000" -> "桂城街道"
            "440605121000" -> "九江镇"
            "440605122000" -> "西樵镇"
            "440605123000" -> "丹灶镇"
            "440605124000" -> "狮山镇"
            "440605125000" -> "大沥镇"
            "440605126000" -> "里水镇"
            else -> ""
        }
    }

    // The screens call several of the helpers above under other names; each name below hands on
    // to the helper that does its job.

    fun getCurrentYear() = currentYear()

    fun getCurrentMonth() = currentMonth()

    /**
     * Calls bindFoldOnClick with no collapse callback.
     */
    fun bindFoldClick(titleView: View, contentView: View) = bindFoldOnClick(titleView, contentView)

    /**
     * Calls bindConstraintFoldToggle with no collapse callback.
     */
    fun bindFoldClickConstraint(titleView: ConstraintLayout, contentView: AutoLinearLayout) =
        bindConstraintFoldToggle(titleView, contentView)

    fun bindFoldable(titleView: AutoLinearLayout, contentView: AutoLinearLayout) = bindFoldTextToggle(titleView, contentView)

    fun bindFoldLayout(titleView: AutoLinearLayout, contentView: AutoLinearLayout) = bindFoldTextToggle(titleView, contentView)

    fun bindCollapsibleLayout(titleView: AutoLinearLayout, contentView: AutoLinearLayout) =
        bindFoldTextToggle(titleView, contentView)

    /**
     * Like the other bindRotateToggle aliases, this passes neither a callback nor a colour, so the
     * arrow takes the stored city's colour.
     */
    fun bindCollapsible(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun setCollapseExpand(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindFoldView(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindFoldSection(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun setupFoldLayout(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindToggleSection(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindTitleContent(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindExpandable(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindExpandLayout(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindExpandCollapse(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun bindCollapsibleCard(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun setupExpandable(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    fun setupCollapsible(titleView: View, contentView: View) = bindRotateToggle(titleView, contentView)

    /**
     * initImagePicker is overloaded by picker type: an ImageShowPickerView goes to
     * setImagePickerV2 with DEFAULT false, and an ImagePdfShowPickerView goes to setPdfPicker.
     */
    fun initImagePicker(picker: ImageShowPickerView, mode: Int, mHideView: View?, addItem: Int) =
        setImagePickerV2(picker, mode, mHideView, addItem)

    fun setImagePickerDefaults(picker: ImageShowPickerView, mode: Int, mHideView: View?, addItem: Int) =
        setImagePickerV2(picker, mode, mHideView, addItem)

    fun bindImagePicker(picker: ImageShowPickerView, mode: Int, mHideView: View?, addItem: Int) =
        setImagePickerV2(picker, mode, mHideView, addItem)

    fun setupPicker(picker: ImageShowPickerView, mode: Int, mHideView: View?, addItem: Int) =
        setImagePickerV2(picker, mode, mHideView, addItem)

    /**
     * Leaves selectIndex at -1, so the PDF picker gets no preset index.
     */
    fun initImagePicker(picker: ImagePdfShowPickerView, mode: Int, mHideView: View?) = setPdfPicker(picker, mode, mHideView)

    /**
     * Calls setMorePicker with no hide view and with addItem 0.
     */
    fun setMoreImagePicker(picker: MoreImageShowPickerView, mode: Int, mContext: Context) = setMorePicker(picker, mode, mContext)

    /**
     * This five-argument showDatePicker opens the year-month picker, not the day picker, and
     * passes no listener.
     */
    fun showDatePicker(activity: Activity, view: TextView, color: Int, currentYear: Int, currentMonth: Int) =
        showYearMonthPicker(activity, view, color, currentYear, currentMonth)

    /**
     * Both tint aliases pass their arguments on unchanged to setTintedVectorIcon, so tintColor is
     * a colour resource id here too.
     */
    fun setTintedImage(context: Context, drawableRes: Int, imageView: ImageView, tintColor: Int) =
        setTintedVectorIcon(context, drawableRes, imageView, tintColor)

    fun setTintedDrawable(context: Context, drawableRes: Int, imageView: ImageView, tintColor: Int) =
        setTintedVectorIcon(context, drawableRes, imageView, tintColor)
}
