/*
 * Shows the first-profit section as one row holding a vertical inner list. bindData picks one of
 * three outcomes: at stored VIP level "5" it shows the iv_bg image and hides the list; when the
 * list view was already set up for this view it returns; otherwise, with a non-null item,
 * initRecyclerView builds the list with item spacing and an inner adapter. mRecyclerView is the
 * state that links the two methods.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class UserLevelInterestsContentAdapter(
        mLayoutHelper: LayoutHelper,
        mInfos: UserLevelInfoVo.FirstProfitBean?) : BaseVLayoutAdapter<UserLevelInfoVo.FirstProfitBean>(mLayoutHelper, mInfos) {

    private var mRecyclerView: RecyclerView? = null
    private lateinit var adapter: com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.userlevel.UserLevelInterestsContentAdapter

    override fun getItemViewType(position: Int): Int {
        return 121
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_level_interests_content
    }

    override fun getCount(): Int {
        return 1
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: UserLevelInfoVo.FirstProfitBean?) {
        try {
            // Checked before the reuse test, so at level "5" mRecyclerView is never set, and each
            // bind sets both visibilities again.
            if (PreferenceUtils.getVipLevel2() == "5"){
                holder.getView(R.id.iv_bg).visibility = View.VISIBLE
                holder.getView(R.id.recyclerView).visibility = View.GONE
                return
            }
            // Identity check against the bound view's list, so a different or recycled view is set
            // up again.
            if (mRecyclerView!=null && mRecyclerView === holder.getView(R.id.recyclerView)){
                return
            }
            // A null item leaves the list view without an adapter.
            if (item==null)
                return
            initRecyclerView(holder)
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun initRecyclerView(holder: BaseHolder<*>) {
        mRecyclerView=holder.getView(R.id.recyclerView) as RecyclerView
        mRecyclerView?.layoutManager = LinearLayoutManager(holder.getRootView().context)
        mRecyclerView?.isNestedScrollingEnabled = false

        // Added only when a view is set up, so the spacing is never stacked by repeated binds.
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) !== 0) {
                    outRect.top = DeviceUtils.dpToPixel(view.context, 10f).toInt()
                } //除第一个item外，为每个item添加顶部间距
            }
        })

        // The inner adapter gets the base class's mInfos, not the item passed to bindData.
        adapter = com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.userlevel.UserLevelInterestsContentAdapter(mInfos)
        mRecyclerView?.adapter = adapter
    }
}
