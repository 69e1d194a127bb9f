// Stand-in for FileOperator's ando.file.compressor.OnImageCompressListener: told on the main thread as each image is done.
package ando.file.compressor

import android.net.Uri

interface OnImageCompressListener {
    fun onStart()

    /** the image at index of the loaded list is done; uri is the compressed file, or the source when it was not compressed */
    fun onSuccess(index: Int, uri: Uri?)

    fun onError(e: Throwable?)
}
