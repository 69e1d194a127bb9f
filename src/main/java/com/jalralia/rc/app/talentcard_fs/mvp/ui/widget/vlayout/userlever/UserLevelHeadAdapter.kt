/*
 * Builds the level header section: bindData picks a level badge, fills the experience texts and
 * the current user's avatar and nickname, wires three tap targets, then calls initRecyclerView to
 * show mProfitInfos in a horizontal list. The recyclerView field is the state they share:
 * initRecyclerView stores the list view it set up, and bindData compares it with the bound view's
 * list to decide whether to skip the whole bind. User details come from PreferenceUtils at bind
 * time, not from the bean. Upgrade taps are passed to whatever listener addOnClickListener last
 * stored.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.AllRightsActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.userlevel.UserLevelInterestsGridAdapter
import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Header section showing level, experience, the current user and a horizontal list of profit
 * infos, filled in once for each view.
 */
class UserLevelHeadAdapter(
    mLayoutHelper: LayoutHelper,
    mInfos: UserLevelInfoVo.BaseInfoBean,
    private val mProfitInfos: MutableList<UserLevelInfoVo.ProfitInfosBean>?,
    private val helpUrl: String?) : BaseVLayoutAdapter<UserLevelInfoVo.BaseInfoBean>(mLayoutHelper, mInfos) {

    /**
     * Set only in initRecyclerView; it stays null until the first full bind, so that bind always
     * runs every step.
     */
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: UserLevelInterestsGridAdapter
    private var mOnClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onItemClick()
    }

    /**
     * Holds one listener; a second call replaces the first.
     */
    fun addOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return 119
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_level_head
    }

    override fun getCount(): Int {
        // The row count follows the base class's mInfos, not a fixed value.
        return mInfos.size
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: UserLevelInfoVo.BaseInfoBean) {
        try {
            // Once the inner list exists in this view, later binds of the same view return at once,
            // so new item or user values are not redrawn.
            if (recyclerView!=null && recyclerView === holder.getView(R.id.recyclerView)){
                return
            }
            // Maps level to its badge, e.g. vipLevel 3 gives vip_lv3; any level outside 1 to 5,
            // such as 0 or 6, passes 0 to loadResourceImage.
            val res: Int = when (item.vipLevel) {
                1 -> R.drawable.vip_lv1
                2 -> R.drawable.vip_lv2
                3 -> R.drawable.vip_lv3
                4 -> R.drawable.vip_lv4
                5 -> R.drawable.vip_lv5
                else -> 0
            }
            // Below level 5 the upgrade block is shown with the gap and next-level text, e.g.
            // nextLevel 3 builds "人才值到Lv3". From level 5 up it is INVISIBLE, so it keeps its
            // space, and the gap and next-level texts are not set here.
            if (item.vipLevel < 5) {
                holder.getView(R.id.all_layout)
                        .visibility = View.VISIBLE
                holder.setText2(R.id.tv_personnel_value, item.experience.toString())
                        .setText2(R.id.tv_difference_value, item.updateExperience.toString())
                        .setText2(R.id.tv_str_pretty, "人才值到" + "Lv" + item.nextLevel)
                        .loadImage(R.id.civ_head_img, PreferenceUtils.getCurrentUser().headImg)
                        .setText2(R.id.tv_nickname, PreferenceUtils.getCurrentUser().nickname)
                        .loadResourceImage(R.id.iv_level_icon, res)
            } else {
                holder.getView(R.id.all_layout)
                        .visibility = View.INVISIBLE
                holder.setText2(R.id.tv_personnel_value, item.experience.toString())
                        .loadImage(R.id.civ_head_img, PreferenceUtils.getCurrentUser().headImg)
                        .setText2(R.id.tv_nickname, PreferenceUtils.getCurrentUser().nickname)
                        .loadResourceImage(R.id.iv_level_icon, res)
            }

            //提升等级
            holder.getView(R.id.cbtn_up)
                    .setOnClickListener {
                        // The listener is read when the tap happens, so one added after this bind
                        // is still used; with none added the tap does nothing.
                        if(mOnClickListener!=null){
                            mOnClickListener?.onItemClick()
                        }
                    }

            //查看全部权益
            holder.getView(R.id.all_interests_more)
                    .setOnClickListener { UiUtils.startActivity(AllRightsActivity::class.java) }

            //查看规则说明
            holder.getView(R.id.crl_layout_explain)
                    .setOnClickListener { if (!TextUtils.isEmpty(helpUrl)) {
                        // With helpUrl null or empty the tap does nothing; otherwise the URL goes
                        // to WebViewActivity under the "url" extra.
                        val intent = Intent(holder.getRootView().context,
                            WebViewActivity::class.java)
                        intent.putExtra("url", helpUrl)
                        UiUtils.startActivity(intent)
                    } }

            // Runs last, so an exception in any earlier step skips list setup; the catch below
            // only prints it.
            initRecyclerView(holder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRecyclerView(holder: BaseHolder<*>) {
        // Returns early only when mProfitInfos is null and a list view was set up before; a
        // non-null list makes the first test false, so the rest is not evaluated and the list is
        // always rebuilt.
        if (mProfitInfos == null && TextUtils.isEmpty(mProfitInfos as CharSequence?) && recyclerView != null) {
            return
        }
        recyclerView = holder.getView(R.id.recyclerView) as RecyclerView
        val manager = LinearLayoutManager(holder.getRootView().context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = manager
        recyclerView?.isNestedScrollingEnabled = false
        adapter = UserLevelInterestsGridAdapter(mProfitInfos)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = adapter
    }

}
