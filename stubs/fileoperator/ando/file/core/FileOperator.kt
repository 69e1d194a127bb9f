// Stand-in for FileOperator's ando.file.core.FileOperator: holds the application context the file helpers work with.
package ando.file.core

import android.app.Application
import android.content.Context

object FileOperator {
    private var application: Application? = null
    internal var isDebug = false
        private set

    @JvmStatic
    fun init(application: Application, isDebug: Boolean) {
        this.application = application
        this.isDebug = isDebug
    }

    fun getContext(): Context =
        application ?: throw IllegalStateException("FileOperator.init(application, isDebug) has not been called")
}
