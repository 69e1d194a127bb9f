/*
 * Base class for helper objects that need the app-wide dependencies without being injected. At
 * construction, its init block reads the application, error handler, app manager and repository
 * manager from the BaseApplication singleton and its component. Subclasses can then use these
 * fields from execute or init.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Application
import android.content.Context

import com.jess.arms.base.BaseApplication
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager

import me.jessyan.rxerrorhandler.core.RxErrorHandler

abstract class BaseProxy(context: Context) {
    /**
     * Kept exactly as passed in, and left reassignable.
     */
    var context = context

    protected lateinit var application : Application
    protected lateinit var errorHandler: RxErrorHandler
    protected lateinit var appManager: AppManager
    protected lateinit var repositoryManager: IRepositoryManager

    init {
        application = BaseApplication.getInstance()
        errorHandler = BaseApplication.getInstance().appComponent.rxErrorHandler()
        appManager = BaseApplication.getInstance().appComponent.appManager()
        repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
    }

    /**
     * Runs the proxy's job. Subclasses override this or init(); by default it runs init().
     */
    open fun execute() = init()

    /**
     * Has an empty default, so execute does nothing unless a subclass overrides one of the two
     * methods.
     */
    open fun init() {}
}
