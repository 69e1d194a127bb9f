// Stand-in for RxDownload4's TaskManager and its extensions: downloads a url over OkHttp into the app's files, reporting each status on the main thread.
package zlc.season.rxdownload4.manager

import android.app.Application
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads each url on its own thread into the target path plus ".tmp" and renames that file to
 * the target at the end; a target with no .tmp beside it counts as Completed from the start. Each
 * status is stored, then posted to the listeners on the main looper, the only thread that changes
 * their list. Unlike RxDownload4, which resumes with ranged requests, a stopped download here
 * starts over from byte zero.
 */
class TaskManager internal constructor(private val url: String) {
    private val main = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<(Status) -> Unit>()
    private var call: Call? = null
    @Volatile private var status: Status = Normal()

    /** Where the download ends up: the app's download folder, named after the url's last segment. */
    internal val target: File by lazy {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
        File(dir, name)
    }
    private val tmp: File get() = File(target.path + ".tmp")

    init {
        if (target.isFile && !tmp.exists()) status = Completed(Progress(target.length(), target.length()))
    }

    private fun emit(s: Status) {
        status = s
        main.post { listeners.toList().forEach { it(s) } }
    }

    internal fun addListener(listener: (Status) -> Unit): Any {
        main.post {
            listeners.add(listener)
            listener(status)
        }
        return listener
    }

    internal fun removeListener(tag: Any) {
        main.post { listeners.remove(tag) }
    }

    @Synchronized
    internal fun begin() {
        if (call != null || status is Completed) return
        val c = client.newCall(Request.Builder().url(url).build())
        call = c
        emit(Downloading(Progress()))
        Thread({ download(c) }, "RxDownload").start()
    }

    private fun download(c: Call) {
        var done = 0L
        var total = 0L
        try {
            c.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("no body for $url")
                total = body.contentLength()
                target.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    tmp.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        var lastReport = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            val now = System.currentTimeMillis()
                            if (now - lastReport > 200) {
                                lastReport = now
                                emit(Downloading(Progress(done, total)))
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!tmp.renameTo(target)) throw IOException("can't move the download to $target")
            emit(Completed(Progress(done, if (total > 0) total else done)))
        } catch (e: IOException) {
            if (!c.isCanceled()) emit(Failed(Progress(done, total), e))
        } finally {
            synchronized(this) { if (call === c) call = null }
        }
    }

    @Synchronized
    internal fun pause() {
        val c = call ?: return
        call = null
        c.cancel()
        emit(Normal(status.progress))
    }

    @Synchronized
    internal fun remove() {
        call?.cancel()
        call = null
        tmp.delete()
        target.delete()
        emit(Deleted())
    }

    companion object {
        private val client by lazy { OkHttpClient() }
        internal val managers = HashMap<String, TaskManager>()
    }
}

/** The one manager of this url. */
fun String.manager(): TaskManager = synchronized(TaskManager.managers) {
    TaskManager.managers.getOrPut(this) { TaskManager(this) }
}

/** Calls function on the main thread with the current status, then with each new one; the tag returned ends it. */
fun TaskManager.subscribe(function: (Status) -> Unit): Any = addListener(function)

fun TaskManager.dispose(tag: Any) = removeListener(tag)

fun TaskManager.start() = begin()

fun TaskManager.stop() = pause()

fun TaskManager.delete() = remove()

fun TaskManager.file(): File = target
