/*
 * Renders a step-by-step progress timeline where each row shows a title, a remark and a time. A
 * city code read from preferences sets the colors and icons. Only the last row is treated as the
 * current step: it hides its connector view and gets an in-progress circle chosen by that code.
 * Earlier rows keep the connector and an outgoing icon.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgress
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class CognizanceProgressAdapter : DefaultAdapter<CognizanceProgress> {

    /**
     * Defaults to false and is set only through the two-argument constructor.
     */
    private var isUpdate = false

    constructor(list: MutableList<out CognizanceProgress> ) : super(list) {

    }

    constructor(list: MutableList<out CognizanceProgress>, isUpdate: Boolean) : this(list) {
        this.isUpdate = isUpdate
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_cognizance_progress
    }

    override fun bindData(holder: BaseHolder<out Any>?, i: Int, item: CognizanceProgress?) {
        if (holder != null) {
            if (item != null) {
                // Compares against the full item count. With three steps, index 2 hides view2 and
                // gets the in-progress icon, while indexes 0 and 1 show view2 and the outgoing
                // icon.
                if (i==infos!!.size -1){
                    holder.getView(R.id.view2)!!.visibility= View.GONE
                    if (PreferenceUtils.getCognizanceOfCity()=="FS"){
                        (holder.getView(R.id.iv_circle) as ImageView).setImageResource(R.drawable.fs_icon_pro_in)
                    }else if (PreferenceUtils.getCognizanceOfCity()=="NA"){
                        (holder.getView(R.id.iv_circle) as ImageView).setImageResource(R.drawable.nh_icon_pro_in)
                    }
                }else{
                    holder.getView(R.id.view2)!!.visibility= View.VISIBLE
                    (holder.getView(R.id.iv_circle) as ImageView).setImageResource(R.drawable.fs_icon_pro_out)
                }
                // The content text color depends only on the city code. "FS" gets one color, and
                // any other value, including null, gets the other.
                if (PreferenceUtils.getCognizanceOfCity()=="FS"){
                    (holder.getView(R.id.tv_content) as TextView).setTextColor(Color.parseColor("#D52314"))
                }else{
                    (holder.getView(R.id.tv_content) as TextView).setTextColor(Color.parseColor("#217BBD"))
                }
                    holder.setText2(R.id.tv_title, item.title)
                            .setText2(R.id.tv_content, item.remark)
                            .setText2(R.id.tv_time, item.insertTime)

            }
        }
    }


}
