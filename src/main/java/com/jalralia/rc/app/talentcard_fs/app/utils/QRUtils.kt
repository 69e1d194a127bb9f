/*
 * Exposes the app-wide repository manager, fetched from the BaseApplication component when the
 * object is first accessed.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.content.Context
import android.os.Bundle

import com.jess.arms.base.BaseApplication
import com.jess.arms.integration.IRepositoryManager

object QRUtils {

    public val mRepositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

    fun HandleScanResult(context: Context, bundle: Bundle){
    }
}
