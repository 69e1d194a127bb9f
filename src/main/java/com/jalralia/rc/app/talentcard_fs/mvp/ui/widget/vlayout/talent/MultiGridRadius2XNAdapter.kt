/*
 * Renders one vlayout section from a MoudleListBean as three levels: section, titled rows, then
 * image cells. The outer adapter inflates tab_recyclerview_radius and fills its nested
 * RecyclerView vertically, with one MultiGridRadius2XNItemAdapter row per entry in subList. Each
 * row shows an optional title and a two-column grid of ImageItemAdapter cells built from that
 * entry's own subList. Nested scrolling is turned off on both inner lists, and exceptions during
 * binding are logged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class MultiGridRadius2XNAdapter constructor(helper: LayoutHelper, moudleListBean : CommonTemplate.MoudleListBean) : NormalViewAdapter(helper,R.layout.tab_recyclerview_radius) {
    /**
     * Holds the nested list of the most recently bound holder; it is reassigned on each bind.
     */
    var recyclerView:RecyclerView?=null
    init {
        // onBindViewHolder reads data.subList, so data must be set here before any bind.
        this.data = moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try{
             recyclerView = holder.getView(R.id.recyclerview) as? RecyclerView

            // A fresh row adapter is built on every bind from the current subList.
            var mData= MultiGridRadius2XNItemAdapter(data.subList)
            recyclerView?.layoutManager= LinearLayoutManager(recyclerView?.context)
            recyclerView?.adapter= mData
            recyclerView?.isNestedScrollingEnabled=false

        }catch (e:Exception){
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the same view type for every position of this section.
        return 0x0008e
    }


    class MultiGridRadius2XNItemAdapter constructor(val list: List<CommonTemplate.MoudleListBean>) : DefaultAdapter<CommonTemplate.MoudleListBean>(list) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.layout_module_title_2xn
        }


        override fun bindData(holder: BaseHolder<*>?, position: Int, item: CommonTemplate.MoudleListBean?) {
            try{
                item?.let {
                    // If moduleTitle is null or empty, tv_title keeps the visibility and text it
                    // already had.
                    if(!TextUtils.isEmpty(it.moduleTitle)){
                        holder?.getTextView(com.jess.arms.R.id.tv_title)?.apply {
                            visibility=View.VISIBLE
                            text=it.moduleTitle
                        }
                    }
                    // Each row's grid is built from that row's own subList, not from the section's
                    // list.
                    val mData= ImageItemAdapter(item.subList)
                    val recyclerView=holder?.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview) as? RecyclerView
                    // Two spans per grid row: for example, five entries give three grid rows, and
                    // the last row holds one cell.
                    recyclerView?.layoutManager= GridLayoutManager(recyclerView?.context,2)
                    recyclerView?.adapter=mData
                    recyclerView?.isNestedScrollingEnabled=false
                }
            }catch (e:Exception){
                // A failure in one row is logged, and that row is left partly bound.
                LoggerFactory.getTraceLogger().error("", e)
            }
        }




    }
}
