/*
 * Shows one module's sub-items as a nested vertical list inside a vlayout section built from the
 * tab_welfare_center_new layout. The module is supplied at construction. Each bind creates a new
 * WelfareAdapter over the module's subList and sends item clicks to ActivityUtils.handleFm1Click.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.WelfareAdapter
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class SinglePicAdapter : NormalViewAdapter {
    var welfareAdapter: WelfareAdapter? = null
    var recyclerView: RecyclerView? = null
    lateinit var mModule: Fm1Vo.MoudleListBean

    constructor(helper: LayoutHelper, moudleListBean: Fm1Vo.MoudleListBean) : super(
        helper,
        R.layout.tab_welfare_center_new
    ) {
        mModule = moudleListBean
    }

    private val currentContext: Context
        private get() {
            // Prefers the current activity and falls back to the application when the app manager
            // returns none, so the getter always yields a context.
            var context: Context? = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
            if (context == null) {
                context = BaseApplication.getInstance()
            }
            return context!!
        }

    override fun getItemViewType(position: Int): Int {
        // Every row of this adapter shares this one fixed view type.
        return 118
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        // The base class binds first. The nested list is then rebuilt on every bind, which
        // replaces the previous adapter and layout manager.
        super.onBindViewHolder(holder, position)

        recyclerView = holder.getView(R.id.recyclerView) as RecyclerView
        welfareAdapter = WelfareAdapter(mModule.subList)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
        recyclerView?.adapter = welfareAdapter
        // The click position indexes mModule.subList directly, which is the same list given to the
        // WelfareAdapter.
        welfareAdapter?.setOnItemClickListener(WelfareAdapter.OnItemClickListener { position ->
            ActivityUtils.handleFm1Click(mModule.subList.get(position) as Fm1Vo.MoudleListBean)
        })
    }
}
