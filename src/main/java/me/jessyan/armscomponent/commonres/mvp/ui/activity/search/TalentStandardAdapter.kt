/*
 * Binds each talent standard to a single text row. When parentContent is non-empty, the row shows
 * "人才类别：" and the parent, a blank line, then the content; otherwise it shows the content alone.
 * getList returns the exact list passed to the constructor.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import android.text.TextUtils

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class TalentStandardAdapter(list: List<TalentStandard>) : DefaultAdapter<TalentStandard>(list) {

    private val standards:List<TalentStandard> = list
    override fun getLayoutId(viewType: Int): Int = R.layout.item_textview
    override fun bindData(holder: BaseHolder<*>?, position: Int, data: TalentStandard?) {
        if (data != null && holder != null) {
            holder.setText2(R.id.tv_content, if (!TextUtils.isEmpty(data.parentContent)) "人才类别：" + data.parentContent + "\n\n" + data.content else data.content)
        }
    }

    fun getList(): List<TalentStandard> {
        return standards
    }
}
