/*
 * Shows each Country's cn value in an item_textview_right row with the right arrow hidden, and
 * skips binding when either the item or the holder is null.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonsdk.model.entity.dao.Country

class CountryAdapter(val list: List<Country>) :
        DefaultAdapter<Country>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview_right
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, country: Country?) {
        country?.apply {
            holder?.apply {
                setText2(R.id.tv_content, cn)
                this.getView(R.id.iv_right_arrow).visibility = View.GONE
            }
        }
    }

}
