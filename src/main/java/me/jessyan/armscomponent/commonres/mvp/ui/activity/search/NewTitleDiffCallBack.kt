/*
 * Lets DiffUtil compare two TitleTree lists, matching rows by code and treating matched rows as
 * unchanged when their content is equal.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil

import me.jessyan.armscomponent.commonres.model.entity.TitleTree

class NewTitleDiffCallBack(mOldDatas: List<TitleTree>, mNewDatas: List<TitleTree>) : DiffUtil.Callback(){
    val oldDatas: List<TitleTree> = mOldDatas
    val newDatas: List<TitleTree> = mNewDatas

    override fun getOldListSize(): Int = oldDatas.size

    override fun getNewListSize(): Int = newDatas.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldDatas[oldItemPosition].code == newDatas[newItemPosition].code)

    /**
     * Asked only for pairs already matched by code; false makes DiffUtil report a change for that
     * row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldDatas[oldItemPosition].content == newDatas[newItemPosition].content)
}
