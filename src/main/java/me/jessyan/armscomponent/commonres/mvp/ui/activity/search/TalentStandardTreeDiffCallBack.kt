/*
 * Tells DiffUtil how two lists of TalentStandardTree differ: rows are matched by id and redrawn
 * only when their name changes. It follows the same pattern as the TalentStandard callback but
 * compares a different field.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree

class TalentStandardTreeDiffCallBack(
    mOldDatas: List<TalentStandardTree>,
    mNewDatas: List<TalentStandardTree>
) :
    DiffUtil.Callback() {
    val oldDatas: List<TalentStandardTree>
    val newDatas: List<TalentStandardTree>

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
     * Ids decide identity, so an entry keeps its row when it moves; equal ids at two places in a
     * list would both match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = oldDatas[oldItemPosition].id
        val newId = newDatas[newItemPosition].id
        return oldId == newId
    }

    /**
     * Only name is compared, so an entry whose other fields change but whose name stays the same
     * is not redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldName = oldDatas[oldItemPosition].name
        val newName = newDatas[newItemPosition].name

        return oldName == newName
    }
}
