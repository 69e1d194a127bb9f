// Stand-in for FileOperator's ando.file.compressor.OnImageRenameListener: the file name (without extension) of a compressed image.
package ando.file.compressor

import android.net.Uri

interface OnImageRenameListener {
    fun rename(uri: Uri?): String?
}
