/*
 * Compares two string lists for DiffUtil by plain string equality.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil

class QualificationDiffCallBack(val oldDatas: List<String>, val newDatas: List<String>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newDatas.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDatas[oldItemPosition] == newDatas[newItemPosition]
    }

    /**
     * Uses the same test as areItemsTheSame, so every matched pair counts as unchanged and
     * DiffUtil reports only inserts, removals or moves.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDatas[oldItemPosition] == newDatas[newItemPosition]
    }

}
