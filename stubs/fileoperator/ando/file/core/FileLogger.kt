// Stand-in for FileOperator's ando.file.core.FileLogger: debug log of the file helpers.
package ando.file.core

import android.util.Log

class FileLogger {
    companion object {
        fun d(msg: String?) {
            if (FileOperator.isDebug) Log.d("FileOperator", msg ?: "null")
        }
    }
}
