/*
 * Supplies the header shown above a page while it is pulled down: a centered text label as wide as
 * its parent.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.providers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alipay.mobile.nebula.view.H5PullHeaderView

/**
 * 页面下拉时显示在顶部的提示
 */
class H5PullHeaderViewExImpl(context: Context?, parent: ViewGroup?) : H5PullHeaderView {
    private val header = TextView(context).apply {
        gravity = Gravity.CENTER
        text = "下拉刷新"
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The same TextView is returned on every call, so all callers share one header view.
     */
    override fun getContentView(): View = header
}
