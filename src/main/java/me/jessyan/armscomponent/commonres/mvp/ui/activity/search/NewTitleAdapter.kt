/*
 * Shows each TitleTree's content in an item_textview_right row with the arrow hidden;
 * NewSearchTitleActivity passes in its currentList, so the rows follow that list's in-place
 * changes.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.TitleTree

class NewTitleAdapter(val list: List<TitleTree>) :
        DefaultAdapter<TitleTree>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview_right
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, data: TitleTree?) {
        data?.apply {
            holder?.apply {
                setText2(R.id.tv_content, content)
                this.getView(R.id.iv_right_arrow).visibility = View.GONE
            }
        }
    }

}
