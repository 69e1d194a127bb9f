/*
 * Drives attachment picking for a MoreImageShowPickerView that can hold images, PDFs or both.
 * onAddClick branches on the view's type: the fixed types go straight to ViewUtils helpers, while
 * a mixed view first asks the user through a list dialog and then starts either a PDF file picker
 * or the built-in image grid. Each picker's result comes back through AvoidOnResult, and its
 * returned paths are turned into ImageBean items and handed back to the view. onPicClick opens a
 * tapped PDF in DocReaderActivity or previews only the image entries. REQUEST_SELECT_FILE is used
 * both to start each picker and to filter its result.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.MoreImageShowPickerView
import me.jessyan.armscomponent.commonsdk.utils.FilePickerBuilder
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import timber.log.Timber

/**
 * 附件，包含pdf，文件，图片
 */
class MoreImgOrPdfPickerListener constructor(private val picker:MoreImageShowPickerView,private val   REQUEST_SELECT_FILE:Int,private val maxCount:Int): ImageShowPickerListener{
    override fun onAddClick(maxImageSelectable: Int) {
        // "img" and "pdf" views skip the chooser. The image helper gets the limit passed in by the
        // view, while the PDF helper gets the constructor's maxCount. Any other type value shows
        // the chooser.
        when (picker.type) {
            "img" -> {
                ViewUtils.pickImages(picker,REQUEST_SELECT_FILE,maxImageSelectable)
            }
            "pdf" ->{
                ViewUtils.pickPdf(picker, REQUEST_SELECT_FILE,maxCount)
            }
            else ->{
                // The chooser is shown on whatever activity is current. Only the label "pdf" leads
                // to the file picker; every other selection falls through to the image grid.
                DialogUtils.showToolbarListDialog(BaseApplication.getInstance().appComponent.appManager().currentActivity,"图片类型", arrayOf("pdf","照片"), { parent,itemView,position,id,select ->
                        if (select == "pdf"){
                            val extension = arrayOf("pdf","PDF")
                            // The PDF picker caps selection at a fixed 9, whatever
                            // maxImageSelectable is. It is seeded with picker.getPdfList(), which
                            // must not be null because of the !! assertion.
                            val maxFileCount = 9
                            val sorting = SortingTypes.name
                            val builder = FilePickerBuilder.getInstance()
                                .setMaxCount(maxFileCount)
                                .setSelectedFiles(picker.getPdfList()!!)
                                .addFileSupport("PDF", extension, R.drawable.ic_pdf)
                                .setSortingType(sorting)
                                .setCameraPlaceholder(false)
                            // A maxCount of -1 skips this call; any other value, for example 3, is
                            // passed to setMinFileCount.
                            if(maxCount!=-1){
                                builder.setMinFileCount(maxCount)
                            }
                            val intent= builder.getIntent(BaseApplication.getInstance().appComponent.appManager().currentActivity, REQUEST_SELECT_FILE)
                            // Only RESULT_OK with data for this same request code passes the
                            // filter. A cancelled picker emits nothing further, so the view is
                            // left unchanged.
                            AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startForResult(intent,REQUEST_SELECT_FILE)
                                .filter { t ->
                                    t.resultCode == Activity.RESULT_OK
                                            && t.data!= null
                                            && t.requestCode == REQUEST_SELECT_FILE
                                }
                                .flatMap { t->
                                    val docPaths = ArrayList<String>()

                                    // If the "SELECTED_DOCS" extra is missing, or a URI's file
                                    // path cannot be resolved, flatMap throws. The error ends the
                                    // stream and reaches Timber.e instead of the view.
                                    val ImagePaths = t.data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")!!
                                    val paths = ImagePaths.map {
                                        return@map when {
                                            // URIs whose text begins with http are kept as
                                            // strings; the rest are resolved to local paths. Order
                                            // is kept, so two returned URIs yield two ImageBean
                                            // entries in the same order.
                                            it.toString().startsWith("http") -> it.toString()
                                            else -> ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, it)!!
                                        }

                                    }
                                    docPaths.addAll(paths)
                                    val imageBean = docPaths.map {
                                        return@map ImageBean(it)
                                    }
                                    return@flatMap Observable.just(imageBean)
                                }
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    // The PDF result goes to addDataAndClear, while the image
                                    // branch below uses addData.
                                    picker.addDataAndClear(it)
                                },{
                                    Timber.e(it)
                                })

                        }else {
                            //只选择图片，通过内置选择器
                            val imagePicker = ImagePicker.getInstance()
                            // Settings go on the shared ImagePicker instance right before
                            // launching, so this launch uses this call's limit and not one left by
                            // another caller.
                            imagePicker.setSelectLimit(maxImageSelectable)
                            imagePicker.setCrop(false)
                            imagePicker.setMultiMode(true)
                            // The grid's success is matched by result code 1004 rather than
                            // RESULT_OK; the filter passes only that code when it carries data for
                            // this request.
                            AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startActivityForResult(ImageGridActivity::class.java,REQUEST_SELECT_FILE)
                                .filter { t ->
                                    t.resultCode == 1004
                                            && t.data!= null
                                            && t.requestCode == REQUEST_SELECT_FILE
                                }
                                .flatMap{ t: ActivityResultInfo ->
                                    //结果处理
                                    val intent = t.data
                                    // Items come back as a serializable list under
                                    // "extra_result_items". Each item is cast to ImageItem and
                                    // only its path is kept.
                                    val list = intent?.getSerializableExtra("extra_result_items")
                                    if (list is ArrayList<*>){
                                        val imageBean = list.map { item->
                                            return@map ImageBean((item as ImageItem).path)

                                        }
                                        return@flatMap Observable.just(imageBean)
                                    }
                                    return@flatMap null
                                }
                                .subscribeOn(Schedulers.io())
                                .subscribe ({
                                    picker.addData(it)
                                },
                            {
                                Timber.e(it)
                            })
                        }

                 } )
            }
        }

    }

    /**
     * A non-image entry at the tapped position opens in DocReaderActivity. Otherwise the preview
     * gets only the image entries, so the tapped index is remapped: for [image, pdf, image] with
     * currentPosition 2, images holds two items and selectedPosition is 1.
     */
    override fun onPicClick(imageList: List<ImageShowPickerBean>, currentPosition: Int, limit: Int) {
        if (imageList.isNotEmpty() && !imageList[currentPosition].isImage) {
            DocReaderActivity.openPdf(BaseApplication.getInstance().appComponent.appManager().currentActivity, imageList[currentPosition].imageShowPickerUrl)
        }else {
            val images = ArrayList<ImageItem>()
            var selectedPosition = 0
            for (i in imageList.indices) {
                var imageItem = ImageItem()
                if (!imageList[i].isImage){
                    continue
                }
                if (i == currentPosition) {
                    // selectedPosition is the number of images added before the tapped one, which
                    // is its index in the filtered list.
                    selectedPosition = images.size
                }
                imageItem.path = imageList[i].imageShowPickerUrl
                images.add(imageItem)
            }
            val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
            intent.putExtra("extra_image_items", images)
            intent.putExtra("selected_image_position", selectedPosition)
            // PickerListener and MorePickerListener send the same four extras.
            intent.putExtra("extra_from_items", true)
            intent.putExtra("isEdit", true)
            ArmsUtils.startActivity(intent)
        }


    }

    /**
     * A delete triggers no extra work from this listener.
     */
    override fun onDelClick(position: Int, limit: Int) {

    }
}
