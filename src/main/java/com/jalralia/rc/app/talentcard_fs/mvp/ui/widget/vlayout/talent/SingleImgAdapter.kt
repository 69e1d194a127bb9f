package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

/**
 * One section whose inner list is built on the first bind of each view and reused on later binds.
 */
class SingleImgAdapter: NormalViewAdapter {

    var isHasPadding = true

    var welfareAdapter: PicItemAdapter? = null

    var recyclerView: RecyclerView? = null

    /**
     * isHasPadding reaches PicItemAdapter only when a view is first bound, so changing it after that
     * bind does not affect the list already shown.
     */
    constructor(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean,isHasPadding:Boolean=true) :super(helper,R.layout.tab_welfare_center_new) {
        data = moudleListBean
        this.isHasPadding=isHasPadding
    }

    /**
     * Falls back to the application instance when the first lookup gives null, so it never returns
     * null.
     */
    private fun getCurrentContext():Context{
        var currentContext: ContextWrapper?=BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
        if(currentContext==null)
            currentContext= BaseApplication.getInstance()
        return currentContext!!
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // If this cast fails, recyclerView stays null and the next bind tries again.
            if(recyclerView!==holder.getView(R.id.recyclerView)){
                recyclerView= holder.getView(R.id.recyclerView) as RecyclerView
                welfareAdapter= PicItemAdapter(data.subList,isHasPadding)
                recyclerView?.apply {
                    this.layoutManager = LinearLayoutManager(context)
                    this.adapter=welfareAdapter
                    // Nested scrolling is off so the inner list does not take scroll gestures from
                    // the outer list.
                    this.isNestedScrollingEnabled=false
                    this.setBackgroundColor(Color.TRANSPARENT)
                }
            }else{
                // Later binds of the same view only refresh the adapter created for it.
                welfareAdapter?.notifyDataSetChanged()
            }
        }catch (e:java.lang.Exception){
            LoggerFactory.getTraceLogger().error("",e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 145
    }
}
