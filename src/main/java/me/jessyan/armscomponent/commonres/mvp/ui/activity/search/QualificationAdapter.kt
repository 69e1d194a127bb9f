/*
 * Shows a list of strings in a RecyclerView, one item_textview row per string, with each string
 * written into tv_content.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter

import me.jessyan.armscomponent.commonres.R

class QualificationAdapter(
    val list: List<String>
) : DefaultAdapter<String>(list){
    override fun getLayoutId(viewType: Int): Int = R.layout.item_textview
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: String?) {
        // Null item or holder: skip binding and leave the row unchanged.
        if (item == null || holder == null) {
            return
        }
        holder.setText2(R.id.tv_content, item)
    }

}
