/*
 * Provides file-name helpers: it resolves a content URI to its MediaStore data path and builds a
 * cache file name from a URL's hash plus the URL's extension.
 */
package me.jessyan.armscomponent.commonres.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

object FileUtils {
    /**
     * Returns "" when the query gives a null cursor or no rows. The finally block closes the
     * cursor even when reading the column throws.
     */
    fun getDataPath(context: Context, uri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.getContentResolver().query(uri, proj, null, null, null)
        var result = ""
        try {
            if(cursor != null && cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(proj[0])
                result = cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return result;
    }

    /**
     * For example, "x/y/pic.png" gives the hash of the whole URL followed by ".png". A URL with no
     * dot gives the hash followed by a bare ".".
     */
    fun buildFileName(url: String): String {
        val md5 = Uitils.md5(url)
        val extension = getFileExtension(url)
        return "$md5.$extension"
    }

    /**
     * Takes the text after the last dot anywhere in the string, so "a.tar.gz" gives "gz" and
     * "readme" gives "". A null or empty input also gives "".
     */
    fun getFileExtension(paramString: String): String {
        if (TextUtils.isEmpty(paramString))
            return ""
        val i = paramString.lastIndexOf('.')
        if (i > -1)
            return paramString.substring(i + 1)
        else
            return ""
    }
}
