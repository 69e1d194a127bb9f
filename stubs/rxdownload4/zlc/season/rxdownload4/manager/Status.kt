// Stand-in for RxDownload4's download statuses, each with the progress so far.
package zlc.season.rxdownload4.manager

import java.util.Locale

/**
 * Each status carries a Progress; percentStr gives 0.00% until totalSize is positive.
 */
class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
    /** e.g. "45.20%" */
    fun percentStr(): String =
        String.format(Locale.ROOT, "%.2f%%", if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0)

    override fun toString() = "Progress($downloadSize/$totalSize)"
}

sealed class Status(val progress: Progress) {
    override fun toString() = "${javaClass.simpleName}(${progress.percentStr()})"
}

class Normal(progress: Progress = Progress()) : Status(progress)

class Downloading(progress: Progress) : Status(progress)

class Completed(progress: Progress) : Status(progress)

class Failed(progress: Progress, val throwable: Throwable) : Status(progress)

class Deleted(progress: Progress = Progress()) : Status(progress)
