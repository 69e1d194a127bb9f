/*
 * Handles add and preview clicks for a view that holds both images and PDFs. Adding opens a titled
 * list dialog with "pdf" and "照片". handlePickerChoice then either requests storage permission and
 * launches a document picker, or launches the image grid picker. Both paths start the activity
 * through AvoidOnResult, filter the result, map it to a list of ImageBean and write it back to the
 * view. PDF results replace the view's PDF data, while image results are appended. Preview opens a
 * non-image entry in the document reader and otherwise opens the image preview. Every launch uses
 * the app manager's current activity.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonsdk.utils.FilePickerBuilder
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import timber.log.Timber

/**
 * A selectedIndex of -1 means no preselection in the document picker.
 */
class SetPickerListener constructor(
    private val pickerView: ImagePdfShowPickerView,
    private val selectedIndex: Int,
    private val requestCode: Int
) : ImageShowPickerListener {

    /**
     * maxCount is captured by the dialog lambda but only limits the image branch; the PDF branch
     * always uses a fixed maximum of 9.
     */
    override fun addOnClickListener(maxCount: Int) {
        val cityColor = ViewUtils.getCityHexColor(PreferenceUtils.getCity())
        DialogUtils.showTitledListDialog(
            BaseApplication.getInstance().appComponent.appManager().currentActivity, cityColor, "图片类型", arrayOf("pdf", "照片")
        ) { parent: AdapterView<*>?, view: View?, position: Int, id: Long, title ->
            handlePickerChoice(
                pickerView, selectedIndex, maxCount, requestCode, parent, view, position, id, title
            )
        }
    }

    /**
     * The reader shortcut applies only when the list is non-empty and the tapped entry is not an
     * image.
     */
    override fun picOnClickListener(imageList: List<ImageShowPickerBean>, index: Int, maxCount: Int) {
        if (imageList.isNotEmpty()) {
            if (!imageList[index].isImage()) {
                //不是图片预览
                DocReaderActivity.openPdf(
                    BaseApplication.getInstance().appComponent.appManager().currentActivity, imageList[index].imageShowPickerUrl
                )
                return
            }
        }
        // Every entry's URL goes into the preview list, so index still points at the tapped entry.
        val images = java.util.ArrayList<ImageItem>()
        for (i in imageList.indices) {
            val imageItem = ImageItem()
            imageItem.path = imageList[i].imageShowPickerUrl
            images.add(imageItem)
        }
        val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
        intent.putExtra("extra_image_items", images)
        intent.putExtra("selected_image_position", index)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("isEdit", true)
        ArmsUtils.startActivity(intent)
    }

    override fun delOnClickListener(pos: Int, pdfSize: Int) {
    }

    private fun handlePickerChoice(
        pdfView: ImagePdfShowPickerView,
        index: Int,
        maxCount: Int,
        requestCode: Int,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        title: String
    ) {
        // The branch is chosen by the item title, not by position. Any title other than "pdf"
        // takes the image path.
        if (title == "pdf") {
            val pdfOnly = arrayOf("pdf", "PDF")
            // The view's current PDF list is passed in as the selection. The !! throws if
            // getPdfList returns null.
            val pickerBuilder: FilePickerBuilder =
                FilePickerBuilder.instance.setMaxCount(9).setSelectedFiles(pdfView.getPdfList()!!)
                    .addFileSupport("PDF", pdfOnly, R.drawable.ic_pdf)
                    .sortDocumentsBy(SortingTypes.name).enableDocSupport(false)
            // -1 means there is no selected index, so setSelectIndex is not called.
            if (index != -1) {
                pickerBuilder.setSelectIndex(index)
            }

            // The picker intent is built and launched only after the permission is granted. On
            // denial only a snackbar is shown.
            PermissionUtil.requestStoragePermission(object :
                PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    val path: Intent = pickerBuilder.createPickFileIntent(
                        BaseApplication.getInstance().appComponent.appManager().currentActivity,
                        requestCode
                    )
                    // isSelectResult drops cancelled or empty results, so on cancel neither
                    // subscriber lambda runs and the view stays unchanged.
                    AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
                        .startForResult(path, requestCode)
                        .filter { isSelectResult(it) }
                        .flatMap { toDocBeans(it) }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { list: List<ImageBean> ->
                                setPdfDataTo(
                                    pdfView,
                                    list
                                )
                            },
                            { error: Throwable ->
                                logPickError(
                                    error
                                )
                            })
                }

                override fun onRequestPermissionFailure() {
                    ArmsUtils.snackbarText("需要获取存储权限")
                }
            }, RxPermissions(BaseApplication.getInstance().appComponent.appManager().currentActivity), BaseApplication.getInstance().appComponent.rxErrorHandler())
        } else {
            // ImagePicker.getInstance is a shared singleton. The limit, crop and multi-mode
            // settings written here stay in effect for any later use of it.
            val imagePicker = ImagePicker.getInstance()
            imagePicker.setSelectLimit(maxCount)
            imagePicker.setCrop(false)
            imagePicker.setMultiMode(true)
            // If toImageBeans returns null, the !! in flatMap throws, and RxJava routes that
            // exception to logError instead of updating the view.
            AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
                .startForResult(ImageGridActivity::class.java, requestCode)
                .filter { isPickerResult(requestCode, it) }
                .flatMap { toImageBeans(it)!! }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { list: ArrayList<ImageBean?> -> appendPickedData(pdfView, list) },
                    { error: Throwable ->
                        logError(
                            error
                        )
                    })
        }
    }

    /**
     * A result counts only when it has result code 1004, has data, and carries the same request
     * code that was used to launch.
     */
    private fun isPickerResult(requestCode: Int, it: ActivityResultInfo): Boolean {
        return it.resultCode == 1004 && it.data != null && requestCode == it.requestCode
    }

    /**
     * The safe cast yields null when the "extra_result_items" extra is absent or not an ArrayList,
     * and the caller then throws.
     */
    private fun toImageBeans(it: ActivityResultInfo): Observable<ArrayList<ImageBean?>>? {
        val serializableExtra =
            it.data?.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
        if (serializableExtra != null) {
            val beans = java.util.ArrayList<ImageBean?>()
            for (item in serializableExtra) {
                beans.add(ImageBean(item.path))
            }
            return Observable.just(beans)
        }
        return null
    }

    /**
     * Null beans are dropped before the view receives the list.
     */
    private fun appendPickedData(pdfView: ImagePdfShowPickerView, list: List<ImageBean?>) {
        pdfView.addData(list.filterNotNull())
    }

    private fun logError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Unlike isPickerResult, this check ignores the request code and requires RESULT_OK.
     */
    private fun isSelectResult(it: ActivityResultInfo): Boolean {
        return it.resultCode == Activity.RESULT_OK && it.data != null
    }

    private fun toDocBeans(it: ActivityResultInfo): ObservableSource<List<ImageBean>> {
        val docPaths: MutableList<String> = java.util.ArrayList<String>()
        // Uris whose text starts with "http" are kept as strings, and other Uris are resolved to a
        // file path. For example, a content Uri becomes its local path. A missing extra or an
        // unresolvable Uri throws through !! and ends in logPickError.
        val selected = it.data!!.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
        val paths = selected!!
            .map { if (it.toString().startsWith("http")) it.toString() else ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, it)!! }
        docPaths.addAll(paths)
        val beans = docPaths
            .map { ImageBean(it) }
        return Observable.just(beans)
    }

    /**
     * setPdfData is called here, not addData, so a PDF pick replaces the view's PDF data instead
     * of appending to it.
     */
    private fun setPdfDataTo(pdfView: ImagePdfShowPickerView, list: List<ImageBean>) {
        pdfView.setPdfData(list)
    }

    private fun logPickError(error: Throwable) {
        Timber.e(error)
    }
}
