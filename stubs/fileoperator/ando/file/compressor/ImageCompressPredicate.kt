// Stand-in for FileOperator's ando.file.compressor.ImageCompressPredicate: which images are compressed; the others are handed back as they are.
package ando.file.compressor

import android.net.Uri

interface ImageCompressPredicate {
    fun apply(uri: Uri?): Boolean
}
