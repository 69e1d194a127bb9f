/*
 * Declares the callbacks a file picker raises on removal, selection and page change; every method
 * has an empty default body, so implementers override only what they need.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker

interface FileShowPickerListener {
    /**
     * 回调刚删除选中的头像之后的图片张数，当前选中的position，以及图片显示的总张数count
     */
    fun onImageRemoved(position: Int, count: Int) {
    }

    /**
     * 回调刚添加选中的头像之后的图片URL张数，以及图片显示的总张数count
     */
    fun onImagesSelected(list: List<FilePickerBean>, position: Int, count: Int) {
    }

    /**
     * 回调选中position
     */
    fun onPageSelected(position: Int) {
    }
}
