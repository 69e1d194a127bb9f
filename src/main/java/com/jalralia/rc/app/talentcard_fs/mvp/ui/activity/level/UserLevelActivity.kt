/*
 * Shows the user's level screen as one vertical list built from several sub-adapters. The
 * presenter is asked for level data on start and on each resume, and it answers through
 * showUserLevelInfo, which rebuilds the whole list in bindUserLevelInfo. initRecyclerView creates
 * the delegateAdapter that binding fills, so it must have run before a result is bound. The
 * section order is fixed: a head section, a titled rights section, a titled experience section,
 * then one title and one task list per task group.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerUserLevelActivityComponent
import com.jalralia.rc.app.talentcard_fs.di.module.UserLevelActivityModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelTitleVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UserLevelActivityPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever.UserLevelHeadAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever.UserLevelInterestsContentAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever.UserLevelTaskContentAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever.UserLevelTitleAdapter
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.activity_user_level.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import java.util.LinkedList

class UserLevelActivity : StatusActivity<UserLevelActivityPresenter>(), UserLevelActivityContract.View {

    /**
     * Parent adapter for the whole list; created in initRecyclerView and given a fresh set of
     * sub-adapters on every bind.
     */
    private lateinit var delegateAdapter: DelegateAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserLevelActivityComponent
                .builder()
                .appComponent(appComponent)
                .userLevelActivityModule(UserLevelActivityModule(this))
                .build()
                .injectUserLevelActivity(this)
    }

    /**
     * Sets the screen title and returns the layout id that the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "用户等级"
        return R.layout.activity_user_level
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.toolbar_img).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.toolbar_container).setBackgroundColor(Color.parseColor("#0484CA"))
        mPresenter.fetchUserLevelInfo()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val virtualLayoutManager = VirtualLayoutManager(this)
        recyclerView.layoutManager = virtualLayoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        // Each listed view type keeps up to 10 detached views in the shared pool instead of the
        // default of 5.
        viewPool.setMaxRecycledViews(0, 10)
        viewPool.setMaxRecycledViews(119, 10)
        viewPool.setMaxRecycledViews(120, 10)
        viewPool.setMaxRecycledViews(121, 10)
        viewPool.setMaxRecycledViews(122, 10)
        recyclerView.setRecycledViewPool(viewPool)
        //设置适配器
        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        recyclerView.adapter = delegateAdapter
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Builds the sub-adapter list from the response and installs it, replacing whatever was shown
     * before, so repeated fetches do not stack sections. Any exception while building is printed,
     * and the previous list stays on screen.
     */
    fun bindUserLevelInfo(response: UserLevelInfoVo) {
        try {
            val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
            //用户升级相关信息
            val baseInfo = response.baseInfo
            //获取当前等级特权信息
            val profitInfos = response.profitInfos
            var helpUrl = response.helpUrl
            val helper = LinearLayoutHelper()
            val levelHeadAdapter = UserLevelHeadAdapter(helper, baseInfo, profitInfos, helpUrl)
            levelHeadAdapter.addOnClickListener(object : UserLevelHeadAdapter.OnClickListener {
                override fun onItemClick() {
                    // Scrolls to the number of sub-adapters minus one, read at click time after
                    // the list is complete. With two task groups there are 8 sub-adapters, so the
                    // position is 7. This is a count of sub-adapters, not of items.
                    recyclerView.smoothScrollToPosition(adapters.size - 1)
                }
            })
            adapters.add(levelHeadAdapter)
            val vo0 = UserLevelTitleVo()
            vo0.type = "0"
            vo0.title = "权益升级"
            vo0.drawableIcon = R.drawable.ic_user_level_updata_icon
            val helper0 = LinearLayoutHelper()
            // Each section title after the head gets a 20dp top margin, converted to whole pixels.
            helper0.setMargin(0, DeviceUtils.dpToPixel(this, 20f).toInt(), 0, 0)
            val titleAdapter0 = UserLevelTitleAdapter(helper0, vo0)
            adapters.add(titleAdapter0)

            val layoutHelper = LinearLayoutHelper()
            val contentAdapter = UserLevelInterestsContentAdapter(layoutHelper, response.firstProfit)
            adapters.add(contentAdapter)

            val vo = UserLevelTitleVo()
            vo.type = "1"
            vo.title = "赚经验"
            vo.subTitle = "升级秘籍"
            vo.drawableIcon = R.drawable.ic_user_level_exp_icon
            // The experience title gets the same help link that the head section receives.
            vo.helpUrl = response.helpUrl

            val helper1 = LinearLayoutHelper()
            helper1.setMargin(0, DeviceUtils.dpToPixel(this, 20f).toInt(), 0, 0)
            val titleAdapter = UserLevelTitleAdapter(helper1, vo)
            adapters.add(titleAdapter)

            val taskInfo = response.taskInfo
            // Each task group adds one title and one task-list adapter. An empty taskInfo leaves
            // only the four fixed sub-adapters.
            for (i in taskInfo.indices) {
                val rectangleHelper = LinearLayoutHelper()
                // The first group sits directly under the experience title. Each later group gets
                // a 20dp gap above it.
                if (i != 0) {
                    rectangleHelper.setMargin(0, DeviceUtils.dpToPixel(this, 20f).toInt(), 0, 0)
                }
                val vo2 = UserLevelTitleVo()
                vo2.type = "2"
                vo2.urlIcon = taskInfo[i].taskTypeLogo
                adapters.add(UserLevelTitleAdapter(rectangleHelper, vo2))

                val taskList = taskInfo[i].taskList
                val contentHelper = LinearLayoutHelper()
                adapters.add(UserLevelTaskContentAdapter(contentHelper, taskList, taskInfo[i]))
            }
            // setAdapters swaps in the whole list, and notifyDataSetChanged then redraws
            // everything.
            delegateAdapter.setAdapters(adapters)
            delegateAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Presenter callback; all building happens in bindUserLevelInfo.
     */
    override fun showUserLevelInfo(response: UserLevelInfoVo) {
        bindUserLevelInfo(response)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume. Together with the call in initData, a first launch issues two
        // requests.
        mPresenter.fetchUserLevelInfo()
    }

    /**
     * The loading indicator is the app-wide one from NetUtils, not a view on this screen.
     */
    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }
}
