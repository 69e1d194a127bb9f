/*
 * Tells DiffUtil how two string lists differ. Each string is both its own identity and its own
 * content.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil

class TitleDiffCallBack(mOldDatas: List<String>, mNewDatas: List<String>) :
    DiffUtil.Callback() {
    val oldDatas: List<String>
    val newDatas: List<String>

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
     * Identity is string equality, so an edited title is reported as one removal plus one
     * insertion rather than as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDatas[oldItemPosition] == newDatas[newItemPosition]
    }

    /**
     * This is reached only after areItemsTheSame was true for the pair, so it always returns true
     * here.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDatas[oldItemPosition] == newDatas[newItemPosition]
    }
}
