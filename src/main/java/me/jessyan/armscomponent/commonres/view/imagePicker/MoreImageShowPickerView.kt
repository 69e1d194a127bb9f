package me.jessyan.armscomponent.commonres.view.imagePicker

import android.content.Context
import android.util.AttributeSet

/**
 * Attachment picker of images and pdfs: an ImagePdfShowPickerView that also says which kind the
 * add button picks ("img", "pdf", or null to let the user choose).
 */
class MoreImageShowPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImagePdfShowPickerView(context, attrs, defStyleAttr) {

    var type: String? = null

    /**
     * @param size 一行显示的数量
     */
    fun setMoreLineSize(size: Int) {
        setOneLineShowNum(size)
    }
}
