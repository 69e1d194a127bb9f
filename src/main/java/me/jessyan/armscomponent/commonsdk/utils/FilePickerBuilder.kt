package me.jessyan.armscomponent.commonsdk.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import droidninja.filepicker.FilePickerActivity
import droidninja.filepicker.models.sort.SortingTypes

/**
 * 文件选择：the options the app's attachment pickers set, handed to the document picker screen as
 * its extras. The picked documents come back as "SELECTED_DOCS", after the ones already chosen.
 */
class FilePickerBuilder {

    private var maxCount = 9
    private var selectIndex = -1
    private val selected = ArrayList<Uri>()
    private val extensions = ArrayList<String>()

    companion object {
        @JvmStatic
        fun getInstance() = FilePickerBuilder()

        val instance: FilePickerBuilder
            @JvmName("newInstance") get() = FilePickerBuilder()
    }

    fun setMaxCount(count: Int) = apply { maxCount = count }

    /** The fewest documents the picker must return; the system picker can't enforce it. */
    fun setMinFileCount(count: Int) = this

    fun setSelectedFiles(files: ArrayList<Uri>) = apply {
        selected.clear()
        selected.addAll(files)
    }

    /** The chosen document that the next pick replaces. */
    fun setSelectIndex(index: Int) = apply { selectIndex = index }

    fun addFileSupport(title: String, types: Array<String>, drawable: Int) = apply { extensions.addAll(types) }

    fun sortDocumentsBy(type: SortingTypes) = this

    fun setSortingType(type: SortingTypes) = this

    fun enableDocSupport(enable: Boolean) = this

    fun setCameraPlaceholder(show: Boolean) = this

    fun getIntent(activity: Activity, requestCode: Int) = createPickFileIntent(activity, requestCode)

    fun createPickFileIntent(activity: Activity, requestCode: Int): Intent {
        val pick = ArrayList(selected)
        if (selectIndex in pick.indices) {
            pick.removeAt(selectIndex)
        }
        return Intent(activity, FilePickerActivity::class.java)
            .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
            .putExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions.toTypedArray())
            .putParcelableArrayListExtra(FilePickerActivity.SELECTED_DOCS, pick)
    }
}
