/*
 * Lists plain strings as rows, reusing a layout that has a right arrow and hiding that arrow on
 * every row.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import me.jessyan.armscomponent.commonres.R

class TitleAdapter(val list: List<String>) : DefaultAdapter<String>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview_right
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: String?) {
        if (item == null || holder == null) {
            return
        }
        holder.setText2(R.id.tv_content, item)
        // GONE rather than INVISIBLE, so the hidden arrow takes up no space in the row.
        holder.getView(R.id.iv_right_arrow).visibility = View.GONE
    }
}
