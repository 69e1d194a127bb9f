// Stand-in for FileOperator's ando.file.core.FileDirectory: the app's own storage directories.
package ando.file.core

import android.os.Environment
import java.io.File

class FileDirectory {
    companion object {
        /** the app's cache directory, on external storage when there is one */
        fun getCacheDir(): File {
            val context = FileOperator.getContext()
            return context.externalCacheDir ?: context.cacheDir
        }

        /** the app's own pictures directory, created when missing */
        fun getExternalFilesDirPICTURES(): File {
            val context = FileOperator.getContext()
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            return dir
        }
    }
}
