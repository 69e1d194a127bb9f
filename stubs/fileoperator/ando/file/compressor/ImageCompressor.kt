// Stand-in for FileOperator's ando.file.compressor.ImageCompressor: scales down and re-encodes images into a directory, off the main thread.
package ando.file.compressor

import ando.file.core.FileDirectory
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors

class ImageCompressor private constructor(private val context: Context) {
    private var sources: List<*> = emptyList<Any>()
    private var ignoreSizeKb = 100
    private var targetDir: String? = null
    private var focusAlpha = false
    private var reuseExisting = false
    private var predicate: ImageCompressPredicate? = null
    private var renameListener: OnImageRenameListener? = null
    private var compressListener: OnImageCompressListener? = null

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60
        private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "ImageCompressor").apply { isDaemon = true } }

        fun with(context: Context): ImageCompressor = ImageCompressor(context.applicationContext ?: context)
    }

    /** the images: paths, Uris or Files */
    fun load(list: List<*>): ImageCompressor = apply { sources = ArrayList(list) }

    /** images of at most this many KB are handed back uncompressed */
    fun ignoreBy(sizeKb: Int): ImageCompressor = apply { ignoreSizeKb = sizeKb }

    /** the directory the compressed files go to */
    fun setTargetDir(dir: String?): ImageCompressor = apply { targetDir = dir }

    /** keep transparency (PNG) for images that have it; otherwise JPEG */
    fun setFocusAlpha(focusAlpha: Boolean): ImageCompressor = apply { this.focusAlpha = focusAlpha }

    /** reuse a compressed file that already has the target name instead of compressing again */
    fun enableCache(enable: Boolean): ImageCompressor = apply { reuseExisting = enable }

    fun filter(predicate: ImageCompressPredicate): ImageCompressor = apply { this.predicate = predicate }

    fun setRenameListener(listener: OnImageRenameListener): ImageCompressor = apply { renameListener = listener }

    fun setImageCompressListener(listener: OnImageCompressListener): ImageCompressor = apply { compressListener = listener }

    /** compresses every image in turn on a worker thread; the listener is called on the main thread */
    fun launch() {
        val main = Handler(Looper.getMainLooper())
        val listener = compressListener
        main.post { listener?.onStart() }
        val items = sources
        worker.execute {
            items.forEachIndexed { index, source ->
                try {
                    val out = compress(index, toUri(source))
                    main.post { listener?.onSuccess(index, out) }
                } catch (e: Exception) {
                    main.post { listener?.onError(e) }
                }
            }
        }
    }

    private fun toUri(source: Any?): Uri = when (source) {
        is Uri -> source
        is File -> Uri.fromFile(source)
        is String -> if (source.contains("://") || source.startsWith("content:")) Uri.parse(source) else Uri.fromFile(File(source))
        else -> throw IllegalArgumentException("not an image: $source")
    }

    private fun compress(index: Int, uri: Uri): Uri {
        if (predicate?.apply(uri) == false) return uri
        if (size(uri) in 0..ignoreSizeKb * 1024L) return uri
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(uri, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not a readable image: $uri")
        var sample = 1
        // Here the sample doubles until halving it again would take the long side below MAX_SIDE,
        // so a 4000 px side gives sample 2 and 2000 px, while FileOperator's compressor picks the
        // sample from the aspect ratio and the long side.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        // The bitmap is encoded as decoded, with no turn for EXIF orientation, while
        // FileOperator's compressor rotates JPEGs to match their orientation tag.
        val bitmap = decode(uri, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("cannot decode $uri")
        val alpha = focusAlpha && bitmap.hasAlpha()
        val dir = File(targetDir ?: FileDirectory.getCacheDir().absolutePath)
        dir.mkdirs()
        val name = renameListener?.rename(uri)?.takeIf { it.isNotEmpty() } ?: "${System.currentTimeMillis()}_$index"
        val out = File(dir, name + if (alpha) ".png" else ".jpg")
        if (!(reuseExisting && out.length() > 0)) {
            FileOutputStream(out).use {
                if (!bitmap.compress(if (alpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, QUALITY, it)) {
                    throw IOException("cannot encode $uri")
                }
            }
        }
        bitmap.recycle()
        return Uri.fromFile(out)
    }

    private fun size(uri: Uri): Long =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        } else {
            File(uri.path ?: "").length()
        }

    private fun decode(uri: Uri, options: BitmapFactory.Options): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}
