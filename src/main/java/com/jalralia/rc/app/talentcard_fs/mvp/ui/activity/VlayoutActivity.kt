/*
 * Shows a list screen whose content the launching intent chooses. An optional "title" extra sets
 * the screen title. An optional "moduleName" extra is passed to a VlayoutManager built around the
 * layout's recyclerView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.VlayoutManager

import kotlinx.android.synthetic.main.activity_recyclerview.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

@Route(path = "/app/VlayoutActivity")
class VlayoutActivity : StatusActivity<IPresenter>() {
    /**
     * No injection is set up here; the presenter type is the bare IPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {}
    override fun initView(savedInstanceState: Bundle?): Int {
        // The title is only applied when the extra is present; otherwise the activity keeps its
        // default title.
        val title = intent.getStringExtra("title")
        if (title != null) {
            setTitle(title)
        }
        return R.layout.activity_recyclerview //设置用哪个布局文件
    }

    override fun initData(savedInstanceState: Bundle?) {
        val moduleName = intent.getStringExtra("moduleName")
        // The manager is created even without a moduleName, but then nothing more is called on it.
        val vlayoutManager = VlayoutManager(recyclerView)
        if (moduleName != null) {
            vlayoutManager.moduleName(moduleName)
        }
    }
}
