package me.jessyan.armscomponent.commonres.mvp.ui.activity.search

import androidx.recyclerview.widget.DiffUtil

import me.jessyan.armscomponent.commonsdk.model.entity.dao.Country

/**
 * DiffUtil callback for country lists. Identity is decided by cn and content by en.
 */
class CountryDiffCallBack(mOldDatas: List<Country>//list1
                          , mNewDatas: List<Country>//list2
) : DiffUtil.Callback() {

    val oldList: List<Country>
    val newList: List<Country>
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     * 被DiffUtil调用，用来判断 两个对象是否是相同的Item。
     * For example, if your items have unique ids, this method should check their id equality.
     * 例如，如果你的Item有唯一的id字段，这个方法就 判断id是否相等。
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two entries count as the same item when cn matches, wherever they sit in the lists.
        val country = oldList[oldItemPosition]
        val country1 = newList[newItemPosition]
        return country.cn == country1.cn
    }

    /**
     *  Called by the DiffUtil when the
     *  two items' contents are the same.
     *  被DiffUtil调用，当两个Item的数据相同时
     *  DiffUtil uses this information to detect if the contents of the item has changed.
     *  DiffUtil用它来检查两个item是否含有相同的数据
     *  DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     *  DiffUtil 用这个方法替代equals检查是否相等。
     *  so that you can change its behavior depending on your UI.
     *  所以你可以根据你的UI去改变它的返回值
     *  For example, if you are using DiffUtil with a
     *  {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     *  return whether the items' visual representations are the same.
     *  例如，如果你用RecyclerView.Adapter 配合DiffUtil使用，你需要返回Item的视觉表现是否相同。
     *  This method is called only if {@link #areItemsTheSame(int, int)} returns
     *  {@code true} for these items.
     *  这个方法仅仅是在areItemsTheSame()返回true时，才调用
     *
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only en is compared, so a change in any other field will not rebind the row.
        val country = oldList[oldItemPosition]
        val country1 = newList[newItemPosition]
        return country.en == country1.en
    }

    /**
     * Both lists are kept as the same references that were passed in. They must not change until
     * the diff has been calculated.
     */
    init {
        oldList = mOldDatas
        newList = mNewDatas
    }
}
