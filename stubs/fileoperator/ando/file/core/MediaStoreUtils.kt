// Stand-in for FileOperator's ando.file.core.MediaStoreUtils: saves images into the shared MediaStore.
package ando.file.core

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.io.InputStream

object MediaStoreUtils {
    /** the values of a new image entry; relativePath is below the shared storage root, e.g. DCIM/camera */
    fun createContentValues(displayName: String?, description: String?, mimeType: String?, title: String?, relativePath: String?, isPending: Int): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.Media.DESCRIPTION, description)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        values.put(MediaStore.Images.Media.TITLE, title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Images.Media.IS_PENDING, isPending)
        } else {
            @Suppress("DEPRECATION")
            val dir = File(Environment.getExternalStorageDirectory(), relativePath ?: Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(dir, displayName ?: "${System.currentTimeMillis()}").absolutePath)
        }
        return values
    }

    /** a new image entry holding the stream's bytes */
    fun insertImage(input: InputStream?, values: ContentValues): Uri {
        val resolver = FileOperator.getContext().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore did not take $values")
        try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
            out.use { input?.copyTo(it) }
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            throw e
        }
        published(resolver, uri)
        return uri
    }

    /** a new image entry holding the bitmap, or null when it cannot be written */
    fun insertBitmap(bitmap: Bitmap?, values: ContentValues): Uri? {
        if (bitmap == null) return null
        val resolver = FileOperator.getContext().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val format = if (values.getAsString(MediaStore.Images.Media.MIME_TYPE) == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val written = try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
        } catch (e: IOException) {
            false
        }
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        published(resolver, uri)
        return uri
    }

    private fun published(resolver: ContentResolver, uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
    }
}
