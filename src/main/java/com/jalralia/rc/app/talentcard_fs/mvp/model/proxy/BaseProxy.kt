/*
 * Base for one-shot actions that run against the app's shared services. The constructor takes the
 * application, error handler, app manager and repository manager from the BaseApplication
 * singleton, and subclasses do their work in execute.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.app.Application
import android.content.Context
import com.jess.arms.base.BaseApplication
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Build only after BaseApplication is set up, because init reads its instance and appComponent at
 * construction.
 */
abstract class BaseProxy(var context: Context) {
    protected var application: Application
    protected var rxErrorHandler: RxErrorHandler
    protected var appManager: AppManager
    protected var repositoryManager: IRepositoryManager


    init {
        application = BaseApplication.getInstance()
        rxErrorHandler = BaseApplication.getInstance().appComponent.rxErrorHandler()
        appManager = BaseApplication.getInstance().appComponent.appManager()
        repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
    }

    abstract fun execute()

}
