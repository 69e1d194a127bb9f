/*
 * Shows the inherited web view screen in full screen: a window flag hides the status bar in
 * onCreate, and the toolbar is removed after the base data setup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.jess.arms.widget.autolayout.AutoToolbar
import com.jalralia.rc.app.talentcard_fs.R

/**
 * 需要全屏观看的activty
 */
class FullScreenWebViewActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        //这句就是设置为全屏看
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after super.initData, and throws if the layout has no toolbar_content view.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //这句隐藏toolbar
        findViewById<AutoToolbar>(R.id.toolbar_content).setVisibility(View.GONE)
    }


}
