/*
 * Connects an image picker view to the ImagePicker library's multi-select ImageGridActivity and to
 * its preview screen. Adding sets up the shared picker and starts the grid for a result under
 * REQUEST_SELECT_FILE, tagged with the constructor's position.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener

class PickerListener constructor(private val context: Context, private val position: Int, private val REQUEST_SELECT_FILE: Int): ImageShowPickerListener {
    override fun onAddClick(maxImageSelectable: Int) {
        val imagePicker = ImagePicker.getInstance()
        // The limit is set on the shared ImagePicker just before launching, so each launch uses
        // the count the view passes in now.
        imagePicker.setSelectLimit(maxImageSelectable)
        imagePicker.setCrop(false)
        imagePicker.setMultiMode(true)
        val intent = Intent(context, ImageGridActivity::class.java)
        intent.putExtra("position",position)
        // If context is not an Activity, nothing is launched and nothing reports it.
        if (context is Activity) context.startActivityForResult(intent,REQUEST_SELECT_FILE)
    }

    override fun onPicClick(imageList: List<ImageShowPickerBean>, currentPosition: Int, limit: Int) {

        // Every entry becomes an ImageItem, whatever it holds, so currentPosition can be reused as
        // the preview index unchanged.
        val images = ArrayList<ImageItem>()
        for (i in imageList.indices) {
            var imageItem = ImageItem()
            imageItem.path = imageList[i].imageShowPickerUrl
            images.add(imageItem)
        }
        // The preview starts from the app's current activity rather than from context.
        val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
        intent.putExtra("extra_image_items", images)
        intent.putExtra("selected_image_position", currentPosition)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("isEdit", true)
        ArmsUtils.startActivity(intent)
    }

    override fun onDelClick(position: Int, limit: Int) {

    }
}
