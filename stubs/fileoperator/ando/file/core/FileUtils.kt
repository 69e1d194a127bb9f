// Stand-in for FileOperator's ando.file.core.FileUtils: names and paths behind file and content Uris.
package ando.file.core

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

class FileUtils {
    companion object {
        /** the extension of the Uri's file name (as written, without the dot), or "" */
        fun getExtension(uri: Uri?): String {
            if (uri == null) return ""
            val name = displayName(uri)
            val dot = name?.lastIndexOf('.') ?: -1
            if (name != null && dot >= 0) return name.substring(dot + 1)
            val type = FileOperator.getContext().contentResolver.getType(uri) ?: return ""
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: ""
        }

        /** the absolute path of the file behind the Uri, or null when it has none */
        fun getFilePathByUri(uri: Uri?): String? {
            if (uri == null) return null
            if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
            return query(uri, MediaStore.MediaColumns.DATA)
        }

        internal fun displayName(uri: Uri): String? =
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) query(uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment
            else uri.path?.let { File(it).name }

        private fun query(uri: Uri, column: String): String? = try {
            FileOperator.getContext().contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
            }
        } catch (e: RuntimeException) {
            // the provider has no such column
            null
        }
    }
}
