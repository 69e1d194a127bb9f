/*
 * Streams a file as an OkHttp request body in 8192-byte chunks instead of loading it into memory,
 * and reports the file's current size as the content length.
 */
package me.jessyan.armscomponent.commonsdk.http

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class StreamRequestBody(private val file: File, private val contentType: MediaType?) : RequestBody() {

    companion object {
        private const val bufferSize = 8192
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(bufferSize)
        // Each writeTo call opens a fresh stream from the start of the file, so the body can be
        // written more than once.
        val inputStream = FileInputStream(file)
        inputStream.use {
            var read: Int
            // read returns -1 at end of file, and use closes the stream even when a write throws.
            while ((it.read(buffer)).also { read = it } != -1) {
                sink.write(buffer, 0, read)
            }
        }
    }

}
