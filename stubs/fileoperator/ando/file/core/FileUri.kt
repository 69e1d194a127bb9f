// Stand-in for FileOperator's ando.file.core.FileUri: converts between file paths and Uris.
package ando.file.core

import android.net.Uri
import java.io.File

class FileUri {
    companion object {
        /** the path's Uri; a path that already has a scheme is parsed as it is */
        fun getUriByPath(path: String?): Uri? {
            if (path.isNullOrEmpty()) return null
            return if (path.contains("://") || path.startsWith("content:")) Uri.parse(path) else Uri.fromFile(File(path))
        }

        /** the absolute path of the file behind the Uri, or null */
        fun getPathByUri(uri: Uri?): String? = FileUtils.getFilePathByUri(uri)
    }
}
