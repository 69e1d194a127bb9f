/*
 * Tells RecyclerView's DiffUtil how an old and a new list of TalentStandard differ, so that only
 * changed rows are redrawn: rows are matched by id, then compared by their content text.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard

class TalentStandardDiffCallBack(
    mOldDatas: List<TalentStandard>,
    mNewDatas: List<TalentStandard>
) :
    DiffUtil.Callback() {
    val oldDatas: List<TalentStandard>
    val newDatas: List<TalentStandard>

    init {
        this.oldDatas = mOldDatas
        this.newDatas = mNewDatas
    }

    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newDatas.size
    }

    /**
     * Two rows count as the same entry when their ids are equal, even if their positions differ,
     * so a moved entry is reported as a move.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = oldDatas[oldItemPosition].id
        val newId = newDatas[newItemPosition].id
        return oldId == newId
    }

    /**
     * DiffUtil asks this only for pairs already matched by id. oldName and newName hold the
     * content field, so a change to any other field causes no rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldName = oldDatas[oldItemPosition].content
        val newName = newDatas[newItemPosition].content

        return oldName == newName
    }
}
