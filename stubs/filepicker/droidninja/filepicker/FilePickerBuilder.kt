// Stand-in for FilePicker's FilePickerBuilder: starts FilePickerActivity (documents through the system's ACTION_OPEN_DOCUMENT).
package droidninja.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import droidninja.filepicker.models.sort.SortingTypes

class FilePickerBuilder {
    private var maxCount = 9
    private val selected = ArrayList<Uri>()
    private val extensions = ArrayList<String>()
    private var theme = 0

    companion object {
        val instance: FilePickerBuilder
            @JvmName("newBuilder") get() = FilePickerBuilder()

        fun getInstance(): FilePickerBuilder = FilePickerBuilder()
    }

    fun setMaxCount(count: Int): FilePickerBuilder {
        maxCount = count
        return this
    }

    /** The files already chosen: they come back first in the result. */
    fun setSelectedFiles(files: ArrayList<Uri>?): FilePickerBuilder {
        selected.clear()
        if (files != null) selected.addAll(files)
        return this
    }

    fun addFileSupport(title: String, extensions: Array<String>, drawable: Int): FilePickerBuilder {
        this.extensions.addAll(extensions)
        return this
    }

    /** The system picker keeps its own order. */
    fun sortDocumentsBy(type: SortingTypes): FilePickerBuilder = this

    /** Documents are always picked through the system picker; there is no document list of its own. */
    fun enableDocSupport(enable: Boolean): FilePickerBuilder = this

    fun setActivityTheme(theme: Int): FilePickerBuilder {
        this.theme = theme
        return this
    }

    private fun intent(context: Context): Intent =
        Intent(context, FilePickerActivity::class.java)
            .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
            .putParcelableArrayListExtra(FilePickerActivity.SELECTED_DOCS, ArrayList(selected))
            .putExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions.toTypedArray())
            .putExtra(FilePickerActivity.EXTRA_THEME, theme)

    fun pickFile(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(intent(activity), requestCode)
    }
}
