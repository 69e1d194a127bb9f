/*
 * Tells DiffUtil how two PolicyMajor lists differ. Rows are matched by equal id, and a matched row
 * counts as unchanged only when its name is also equal. Both lists are kept as the references
 * passed in, and the getters hand back those same lists.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import androidx.recyclerview.widget.DiffUtil
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PolicyMajor

class PolicyMajorDiffCallBack(mOldDatas: MutableList<PolicyMajor>, mNewDatas: MutableList<PolicyMajor>) :
    DiffUtil.Callback() {
    private val oldList: MutableList<PolicyMajor>
    private val newList: MutableList<PolicyMajor>
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        //这里根据自己的需求来决定
        val oldData: PolicyMajor = oldList[oldItemPosition]
        val newData: PolicyMajor = newList[newItemPosition]
        // Kotlin == calls equals, so the ids are compared by value, not by identity.
        return oldData.id == newData.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData: PolicyMajor = oldList[oldItemPosition]
        val newData: PolicyMajor = newList[newItemPosition]
        // The double negative is the same as oldData.name == newData.name. If a different field
        // changes, the row is not reported as changed.
        return !(oldData.name != newData.name)
    }

    fun getOldList(): MutableList<PolicyMajor> {
        return oldList
    }

    fun getNewList(): MutableList<PolicyMajor> {
        return newList
    }

    init {
        oldList = mOldDatas
        newList = mNewDatas
    }
}
