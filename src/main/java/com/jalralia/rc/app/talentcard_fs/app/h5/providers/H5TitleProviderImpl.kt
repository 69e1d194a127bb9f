/*
 * Supplies the views the web container builds for a page: a web content view with a custom
 * progress drawable, a custom pull-down header, no nav menu and a custom title bar. When the title
 * view is made for an Activity, the status bar is first made transparent with dark text. The title
 * bar then turns on its translucent status-bar support with a fixed color.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.providers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alipay.mobile.h5container.api.H5WebContentImpl
import com.alipay.mobile.nebula.provider.H5ViewProvider
import com.alipay.mobile.nebula.view.H5NavMenuView
import com.alipay.mobile.nebula.view.H5PullHeaderView
import com.alipay.mobile.nebula.view.H5TitleView
import com.alipay.mobile.nebula.view.H5WebContentView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.H5Title
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class H5TitleProviderImpl : H5ViewProvider {
    override fun createWebContentView(context: Context?): H5WebContentView {
        val webContentView = H5WebContentImpl(context)
        // The drawable is only replaced when the content view has a progress bar, and context must
        // be non-null then or this throws.
        webContentView.progress?.also {
            webContentView.progress.progressDrawable = ContextCompat.getDrawable(context!!, R.drawable.layer_h5_progress_bg)
        }
        return webContentView
    }

    override fun createNavMenu(): H5NavMenuView? {
        // A null result means no nav menu view is supplied.
        return null
    }

    override fun createPullHeaderView(context: Context?, parent: ViewGroup?): H5PullHeaderView? {
        return H5PullHeaderViewExImpl(context, parent)
    }

    /**
     * 创建titleView
     */
    override fun createTitleView(context: Context?): H5TitleView {
        // For a non-Activity context, the status-bar calls are skipped but a title view is still
        // built.
        val activity = if (context is Activity) context else null
        if (activity != null) {
            /* 透明状态栏 */
            StatusActivity.transparentStatusBar(activity)
            /* 字体为黑色 */
            StatusActivity.setStatusBarDarkMode(activity)
        }
        return H5Title(context).apply {
            /* 支持状态栏 */
            openTranslucentStatusBarSupport(Color.parseColor("#217BBD"))
        }
    }
}
