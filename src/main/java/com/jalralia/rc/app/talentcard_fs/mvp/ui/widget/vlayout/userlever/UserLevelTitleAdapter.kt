/*
 * Binds the rows of a header section on a user level page from a UserLevelTitleVo, using one
 * layout for every row and letting the row's type string choose which parts are visible. Types "0"
 * and "1" show a title bar with an icon and a more link, which opens LevelUpdateActivity or a help
 * page in WebViewActivity. Type "2" hides that bar and shows only a picture loaded from a URL.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelTitleVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.LevelUpdateActivity
import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter

class UserLevelTitleAdapter(mLayoutHelper: LayoutHelper, mInfos: UserLevelTitleVo) : BaseVLayoutAdapter<UserLevelTitleVo>(mLayoutHelper, mInfos) {

    override fun getCount(): Int {
        return mInfos.size
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: UserLevelTitleVo) {
        // Any exception thrown while binding is only printed, so the row can be left partly bound.
        try {
            // Each known branch sets both visibilities because row views are reused between binds;
            // an unknown type string changes nothing, so a reused row keeps whatever it showed
            // last.
            when (item.type) {
                "0" -> {
                    holder.getView(R.id.all_layout_head_title).visibility = View.VISIBLE
                    holder.getView(R.id.iv_task_title).visibility = View.GONE
                    holder.setText2(com.jess.arms.R.id.tv_title, item.title).loadResourceImage(R.id.iv_icon, item.drawableIcon)
                    holder.getView(R.id.all_interests_more).setOnClickListener {
                        UiUtils.startActivity(LevelUpdateActivity::class.java)
                    }
                }
                "1" -> {
                    holder.getView(R.id.all_layout_head_title).visibility = View.VISIBLE
                    holder.getView(R.id.iv_task_title).visibility = View.GONE
                    // Same as type "0", plus the subtitle placed in the more link's own text.
                    holder.setText2(com.jess.arms.R.id.tv_title, item.title).setText2(R.id.tv_interests_more, item.subTitle).loadResourceImage(R.id.iv_icon, item.drawableIcon)
                    holder.getView(R.id.all_interests_more).setOnClickListener {
                        // TextUtils.isEmpty treats null and "" alike, so a row without a help URL
                        // ignores the tap instead of opening a blank page.
                        if (!TextUtils.isEmpty(item.helpUrl)) {
                            val intent = Intent(holder.getRootView().context, WebViewActivity::class.java)
                            intent.putExtra("url", item.helpUrl)
                            UiUtils.startActivity(intent)
                        }
                    }
                }
                "2" -> {
                    holder.getView(R.id.all_layout_head_title).visibility = View.GONE
                    holder.getView(R.id.iv_task_title).visibility = View.VISIBLE
                    holder.loadPlaceholderImage(R.id.iv_task_title, item.urlIcon)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_level_title
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, which matches getLayoutId ignoring viewType:
        // all rows share one layout.
        return 120
    }
}
