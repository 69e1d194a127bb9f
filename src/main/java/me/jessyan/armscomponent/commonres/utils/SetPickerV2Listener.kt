/*
 * Handles add and preview clicks for a view that holds images only. Adding configures the shared
 * ImagePicker and opens the image grid directly, with no type dialog and no PDF branch. The result
 * is accepted only with result code 1004, data present and a matching request code. It is then
 * converted to a list of ImageBean and appended to the view. Preview treats every entry as an
 * image.
 */
package me.jessyan.armscomponent.commonres.utils

import android.annotation.SuppressLint
import android.content.Intent
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import timber.log.Timber

/**
 * selectedIndex is forwarded to the grid activity as the "position" extra.
 */
class SetPickerV2Listener constructor(
    private val selectedIndex: Int,
    private val requestCode: Int,
    private val imageShowPickerView: ImageShowPickerView
) : ImageShowPickerListener {


    @SuppressLint("CheckResult")
    override fun addOnClickListener(maxCount: Int) {
        // The limit, crop and multi-mode settings go into the shared ImagePicker singleton and
        // stay in effect after this call.
        val pickerBuilder = ImagePicker.getInstance()
        pickerBuilder.setSelectLimit(maxCount)
        pickerBuilder.setCrop(false)
        pickerBuilder.setMultiMode(true)

        val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImageGridActivity::class.java)
        intent.putExtra("position", selectedIndex)
        // The intent overload is used so the "position" extra reaches the grid activity. A null
        // conversion result makes the !! in flatMap throw, and logPickerError handles it.
        AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity)
            .startForResult(intent, requestCode)
            .filter { isImagePickResult(requestCode, it) }
            .flatMap { toImageItemsBeans(it)!! }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list: ArrayList<ImageBean?> ->
                    appendImageData(
                        imageShowPickerView,
                        list
                    )
                },
                { error: Throwable ->
                    logPickerError(
                        error
                    )
                })
    }

    /**
     * No document check is made here, so a tap on any entry opens the image preview positioned at
     * index.
     */
    override fun picOnClickListener(imageList: List<ImageShowPickerBean>, index: Int, maxCount: Int) {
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

    private fun isImagePickResult(requestCode: Int, it: ActivityResultInfo): Boolean {
        return it.resultCode == 1004 && it.data != null && requestCode == it.requestCode
    }

    private fun toImageItemsBeans(it: ActivityResultInfo): Observable<ArrayList<ImageBean?>>? {
        val serializableExtra =
            it.data?.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
        // Returns null when the "extra_result_items" extra is missing or has another type.
        // Otherwise it emits one bean per picked path, in picker order.
        return if (serializableExtra != null) {
            val beans = java.util.ArrayList<ImageBean?>()
            for (item in serializableExtra) {
                beans.add(ImageBean(item.path))
            }
            Observable.just<ArrayList<ImageBean?>>(beans)
        } else null
    }

    /**
     * The list is passed on as is, nulls included, unlike SetPickerListener, which filters them
     * out first.
     */
    private fun appendImageData(imageShowPickerView: ImageShowPickerView, list: List<ImageBean?>) {
        imageShowPickerView.addData(list)
    }

    private fun logPickerError(error: Throwable) {
        Timber.e(error)
    }
}
