/*
 * Shows each TalentStandardTree as one line of text, its name, using the same text-view layout for
 * every view type.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree

class TalentStandardTreeAdapter(val list: List<TalentStandardTree>) :
    DefaultAdapter<TalentStandardTree>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview
    }

    /**
     * A null holder or item leaves the row unbound and returns early.
     */
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: TalentStandardTree?) {
        if (item == null || holder == null) {
            return
        }
        holder.setText2(R.id.tv_content, item.name)
    }
}
