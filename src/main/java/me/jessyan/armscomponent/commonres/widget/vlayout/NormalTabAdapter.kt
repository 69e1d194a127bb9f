/*
 * Shows a list of NormalTab items as tabs in a vlayout section, one row per entry. Each row gets
 * an image from a drawable resource and/or a URL, plus a title. When a listener is set and the
 * tab's data is non-null, clicking the row passes that data to the listener. When no layout id is
 * passed in, a default layout is used.
 */
package me.jessyan.armscomponent.commonres.widget.vlayout

import android.text.TextUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.NormalTab

class NormalTabAdapter<T> : BaseVLayoutAdapter<NormalTab<T>> {

    private var tabClickListener: OnTabClickListener<T>? = null
    private var layoutId: Int = 0

    interface OnTabClickListener<T> {
        fun onTabClick(t: T?)
    }

    @kotlin.jvm.JvmOverloads
    constructor(mLayoutHelper: LayoutHelper, mInfos: List<NormalTab<T>>,layoutId:Int = 0) : super(mLayoutHelper, mInfos) {
        this.layoutId = layoutId
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, model: NormalTab<T>?) {
        if (holder == null || model == null)
            return
        if (model.drawableId != 0) {
            holder.loadResourceImage(R.id.iv_img, model.drawableId)
        }
        if (!TextUtils.isEmpty(model.imgUrl)) {
            holder.loadImage(R.id.iv_img, model.imgUrl)
        }
        holder.setText2(R.id.tv_title, model.title)
        // The click listener is cleared in the else branch so that a recycled holder keeps no
        // click handler from an earlier item.
        if (tabClickListener != null && model.data != null) {
            // The field is read when the click happens, so a listener set after binding takes
            // effect.
            holder.getRootView().setOnClickListener { tabClickListener?.onTabClick(model.data) }
        } else {
            holder.getRootView().setOnClickListener(null)
        }
    }

    override fun getCount(): Int {
        return mInfos.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every item reports the same view type, so all rows share one layout.
        return 115
    }

    override fun getLayoutId(viewType: Int): Int {
        var layoutId = layoutId
        // A layoutId of 0 means the constructor got no id, so rows fall back to tab_pic_title.
        if(layoutId==0)
            layoutId = R.layout.tab_pic_title
        return layoutId
    }

    fun getTabClickListener(): OnTabClickListener<T>? {
        return tabClickListener
    }

    fun setTabClickListener(tabClickListener: OnTabClickListener<T>?) {
        this.tabClickListener = tabClickListener
    }

    fun setTabClickListenerNonNull(tabClickListener: OnTabClickListener<T>) {
        this.tabClickListener = tabClickListener
    }



}
