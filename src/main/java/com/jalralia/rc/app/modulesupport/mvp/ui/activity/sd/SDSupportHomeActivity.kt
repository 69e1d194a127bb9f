/*
 * Shows the policy home for area code "sd": a one-column list of SupportHomeEntity sections, a
 * marquee of notice titles and a record entry with an unread dot. initData sets the presenter's
 * area, builds the views and asks the presenter for the home data. Results come back through the
 * show* callbacks. Taps on a sub-item go through onItemClick, which checks login, talentInfo and
 * limitLevel before asking the presenter for a policy status or apply records. The replies open
 * other screens through ARouter or Intents. talentInfo is shared state: showTalentInfo sets it and
 * clicks read it, so its value depends on whether loadTalentInfo has answered yet.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerSupportHomeComponent
import com.jalralia.rc.app.modulesupport.di.module.SupportHomeModule
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportNoticeVo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.SupportHomePresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AllApplyRecordActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.SupportHomeAdapter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.SupportItemHomeAdapter
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.SimpleMF
import kotlinx.android.synthetic.main.support_activity_home.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Registered with ARouter under this path, so it can be opened by route string.
 */
@Route(path = "/support/SDSupportHomeActivity")
class SDSupportHomeActivity : StatusActivity<SupportHomePresenter>(), SupportHomeContract.View,
    SupportItemHomeAdapter.OnClickListener {

    /**
     * Stays null while the user is logged out or before showTalentInfo runs, and onItemClick
     * treats null as having no card.
     */
    private var talentInfo: TalentInfo? = null
    private var adapter: SupportHomeAdapter? = null
    /**
     * The same list instance is given to the adapter in initRecyclerView, and showHomeEntities
     * adds to it in place before notifying the adapter.
     */
    private val entities: MutableList<SupportHomeEntity> = mutableListOf()
    /**
     * Collects titles across every showNotices call and is never cleared here.
     */
    private val noticeTitles: ArrayList<String> = ArrayList()
    private var applyEnabled = false
    private var applyType: String = ""
    /**
     * Set to this in initView; the Intents built in showApplyRecord and onRecordClick use it as
     * their context.
     */
    private var context: Context? = null

    /**
     * The base activity calls this for the layout. A non-empty "title" in the param extra later
     * replaces the title set here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺峰人才计划")
        return R.layout.support_activity_home
    }

    /**
     * Refreshes the unread dot and talentInfo each time the screen comes back to the front, so an
     * item tap sees a card that was applied for elsewhere. On the first launch, loadTalentInfo is
     * also called from loadIntentParams.
     */
    override fun onResume() {
        super.onResume()
        if (PreferenceUtils.getCurrentUser() != null) {
            mPresenter.loadUnReadPolicyCount()
            mPresenter.loadTalentInfo()
        }
    }

    /**
     * An overload with no arguments, separate from the overridden initView(Bundle). The dot stays
     * hidden until showUnreadPolicyCount reports a count above zero.
     */
    fun initView() {

        context = this
        btn_un_read_dot.visibility = View.GONE

        ViewUtils.setTintedVectorIcon(
            this,
            R.drawable.ic_support_home,
            iv_icon_record,
            R.color.colorHomeGreen
        )
    }

    /**
     * The order matters: the area code is set before any presenter call, and the adapter exists
     * before initEvent attaches the listener and before loadSupportHome can deliver entities.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.areaCode = "sd"
        initView()
        initRecyclerView()
        initEvent()
        loadIntentParams()
    }

    /**
     * Reads the optional JSON string extra "param". For example, {"title":"X"} sets the title to
     * X. The whole object, or an empty one when there is no extra, is passed to loadSupportHome.
     */
    private fun loadIntentParams() {
        val data = intent.getStringExtra("param")
        var json: JSONObject
        if (data != null) {
            json = FastJsonUtils.parseJsonObject(data)
            if (json.containsKey("title")
                && !TextUtils.isEmpty(json["title"]?.toString())
            ) {
                setTitle(json["title"]?.toString())
            }
        } else {
            json = JSONObject()
        }
        mPresenter.loadSupportHome(json)
        if (PreferenceUtils.getCurrentUser() != null) {
            mPresenter.loadTalentInfo()
        }
    }

    fun getTalentInfo(): TalentInfo? {
        return talentInfo
    }

    fun setTalentInfo(talentInfo: TalentInfo?) {
        this.talentInfo = talentInfo
    }

    fun isApplyEnabled(): Boolean {
        return applyEnabled
    }

    fun setApplyEnabled(applyEnabled: Boolean) {
        this.applyEnabled = applyEnabled
    }

    /**
     * Routes the apply records loaded for a policy type. For example, type "3002" with an empty
     * list and a targetType that is not "02" opens XuelitishengActivity. One record opens its
     * progress page, and several open the full record list.
     */
    override fun showApplyRecord(type: String, result: ApplyRecordEntity) {
        NetUtils.sendAppMessageFive()
        // A null list is handled like an empty one, so result.list is non-null in the else
        // branches.
        if (result.list == null || result.list.size == 0) {
            // This is checked before the type switch, so targetType "02" wins even for types 3001
            // to 3004.
            if ("02" == result.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(result.offlineUrl, bundle)
                return
            }

            when (type) {
                "3001" -> {
                    ARouter.getInstance()
                        .build("/support/ShenghuobutieActivity")
                        .withString("policyType", type)
                        .navigation()
                    return
                }
                "3002" -> {
                    ARouter.getInstance()
                        .build("/support/XuelitishengActivity")
                        .withString("policyType", type)
                        .navigation()
                    return
                }
                "3003" -> {
                    ARouter.getInstance()
                        .build("/support/JinshengActivity")
                        .withString("policyType", type)
                        .navigation()
                    return
                }
                "3004" -> {
                    ARouter.getInstance()
                        .build("/support/YiliaobutieActivity")
                        .withString("policyType", type)
                        .navigation()
                    return
                }
            }

            // Reached only when the type matches none of the four routed types.
            ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
        } else if (result.list.size == 1) {
            ARouter.getInstance()
                .build("/support/SDProgressActivity")
                .withString("area", "sd")
                .withString("policyType", result.list[0].policyType)
                .withString(NhProgressActivity.idKey, result.list[0].id)
                .navigation()

        } else {
            // Sent through Uitils.sendAppMessage rather than startActivity, with both the
            // requested type and the area.
            val itemIntent = Intent(
                context,
                AllApplyRecordActivity::class.java
            )
            itemIntent.putExtra("type", type)
            itemIntent.putExtra("area", "sd")
            Uitils.sendAppMessage(itemIntent)
        }
    }

    override fun showTalentInfo(t: TalentInfo) {
        talentInfo = t
        applyType = t.applyType
    }

    /**
     * Adds to the existing sections instead of replacing them, then redraws the whole list.
     */
    override fun showHomeEntities(entities: List<SupportHomeEntity>) {
        this.entities.addAll(entities)
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null list or dataList adds no titles. startMarquee still runs and does nothing while there
     * are no titles.
     */
    override fun showNotices(t: SupportNoticeVo) {
        val dataList = t.list?.dataList
        if (dataList != null) {
            val addedNotices: MutableList<SupportNoticeVo.ListBean.DataListBean> = ArrayList()
            for (dataListBean in dataList) {
                if (noticeTitles.add(dataListBean.title)) {
                    addedNotices.add(dataListBean)
                }
            }
        }
        startMarquee()
    }

    /**
     * Handles a policy query result by its code. 404 offers a confirm button that opens the bank
     * list. 405 shows the message with clearCancelListener(View.GONE) and a confirm text of "取消".
     * Any other code shows a snackbar.
     */
    override fun showPolicyResult(type: String, code: Int, msg: String) {
        when (code) {
            404 -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2(msg)
                dialog.setCancelText("返回")
                dialog.setConfirmText("立即申领")
                dialog.setConfirmCallback {
                    openFoBankList()
                }
                dialog.show()
            }
            405 -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2(msg)
                dialog.clearCancelListener(View.GONE)
                dialog.setConfirmText("取消")
                dialog.show()
            }
            else -> {
                ArmsUtils.snackbarText(msg)
            }
        }
    }

    /**
     * A count of zero or below hides the dot.
     */
    override fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity) {
        if (entity.unReadCount > 0) {
            btn_un_read_dot.visibility = View.VISIBLE
        } else {
            btn_un_read_dot.visibility = View.GONE
        }
    }

    /**
     * Sends the status as a JSON string and marks its origin as "sd". showPolicyStatusChange
     * differs only in the route it opens.
     */
    override fun showPolicyStatus(t: CommonPolicyStatus) {
        ARouter.getInstance()
            .build("/support/CommonPolicyActivity")
            .withString("data", FastJsonUtils.toJsonString(t))
            .withString("comeFrom", "sd")
            .navigation()
    }

    override fun showPolicyStatusChange(t: CommonPolicyStatus) {
        ARouter.getInstance()
            .build("/support/CommonPolicyStatusActivity")
            .withString("data", FastJsonUtils.toJsonString(t))
            .withString("comeFrom", "sd")
            .navigation()
    }

    /**
     * Builds a new factory from every title collected so far on each call. With no titles, the
     * marquee is left untouched.
     */
    private fun startMarquee() {
        if (noticeTitles.isNotEmpty()) {
            val simpleMF = SimpleMF<String>(this)
            simpleMF.setData(noticeTitles)
            smv_marquee_info.setMarqueeFactory(simpleMF)
            smv_marquee_info.startFlipping()
        }
    }

    /**
     * Injects mPresenter through Dagger, with this activity as the contract view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSupportHomeComponent
            .builder()
            .appComponent(appComponent)
            .supportHomeModule(SupportHomeModule(this))
            .build()
            .injectSDSupportHomeActivity(this)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Empty: this screen shows no loading indicator.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * checkNotNull throws on a null message before the snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Opens the records for area "sd" with no type extra, unlike the list opened by
     * showApplyRecord.
     */
    private fun onRecordClick(v: View) {
        val itemIntent = Intent(context, AllApplyRecordActivity::class.java)
        itemIntent.putExtra("area", "sd")
        Uitils.sendAppMessage(itemIntent)
    }

    /**
     * A one-column grid, with nested scrolling turned off so the list moves with its parent.
     */
    private fun initRecyclerView() {
        ArmsUtils.configRecyclerView(rv_top, GridLayoutManager(this, 1))
        adapter = SupportHomeAdapter(entities)
        rv_top.adapter = adapter
        rv_top.isNestedScrollingEnabled = false
    }

    /**
     * Must run after initRecyclerView. Before that, adapter is null and the ?. call would skip
     * setting the listener without any error.
     */
    private fun initEvent() {
        view_click_record.setOnClickListener { view: View -> onRecordClick(view) }
        adapter?.setListener(this)
    }

    /**
     * Checks a sub-item tap in order. A logged-out user goes to login. A user with no talentInfo
     * is prompted to apply for a card. An item with a limitLevel checks the user's level before
     * any presenter request.
     */
    override fun onItemClick(bean: SupportHomeEntity.SubListBean?) {

        if (PreferenceUtils.getCurrentUser() == null) {
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
            return
        } else if (getTalentInfo() == null) {
            //提示去申领优粤卡
            val dialog = CommomDialog(this)
            dialog.setTitle_2("温馨提示")
            dialog.setContent_2("若您尚未进行优粤佛山卡申领，请先完成优粤佛山卡申领，或者尝试顺德人才评定。")
            dialog.setCancelText("取消")
            dialog.setConfirmText("去申领优粤佛山卡")
            dialog.setConfirmCallback {
                handleTalentRequest(this)
            }
            dialog.show()
            return
        }

        // isEmpty covers both null and "", and the bean != null check lets bean smart-cast below.
        if (!TextUtils.isEmpty(bean?.limitLevel) && bean != null) {
            val limitLevel = bean.limitLevel
            if (limitLevel != null) {
                // A null code gives null, which is not 2005. Code 2005 opens a fixed web page
                // whatever the user's level.
                if (bean.code?.toInt() == 2005) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(WebViewActivity.getUrlKey(), "https://main.portal.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df")
                    ArmsUtils.startActivity(intent)
                    return
                }

                // This is a substring test. With limitLevel "1,2", level 2 passes and level 3 is
                // refused. A null level becomes the text "null".
                if (!limitLevel.contains("${getTalentInfo()?.level}")) {
                    val tip: String

                    // An empty tip is parsed as "{}". A missing key "2" then falls back to the
                    // default message.
                    val tipMessageMap: JSONObject = if (!TextUtils.isEmpty(bean.tip)) {
                        FastJsonUtils.parseJsonObject(bean.tip)
                    } else {
                        FastJsonUtils.parseJsonObject("{}")
                    }
                    tip = tipMessageMap.get("2")?.toString() ?: "您的人才类别暂不能申请本项服务。"
                    val dialog = CommomDialog(this)
                    dialog.setTitle_2("温馨提示")
                    dialog.setContent_2(tip)
                    dialog.setCancelText("返回")
                    dialog.setConfirmText("去重新认定")
                    dialog.setConfirmCallback { openCheckInfo() }
                    dialog.show()
                    return
                }
            }
        }

        // targetType "01" asks for a policy status. Every other value, including null, loads apply
        // records with "1". The "02" branch passes bean.code as it is, while the fallback turns a
        // null code into "".
        if (bean != null) {
            when (bean.targetType) {
                "01" -> {
                    mPresenter.queryPolicyStatusSd(bean.code)
                }
                "02" -> {
                    mPresenter.loadApplyRecord(bean.code, "1")
                }
                else -> {
                    mPresenter.loadApplyRecord(bean.code ?: "", "1")
                }
            }
        } else {
            // A null bean still loads records, with an empty code.
            mPresenter.loadApplyRecord("", "1")
        }
    }

    /**
     * Picks the card route. A running FS2 flow opens its progress page. A non-empty fsTalentLevel
     * opens fsH5 with that level, so fsH5 P and level 3 give P?level=3. Otherwise it opens the
     * identification page under fsHost, carrying the stored isNeedApplyCard flag. It is reached
     * only after onItemClick has found a current user, which the getCurrentUser() calls here rely
     * on.
     */
    private fun handleTalentRequest(activity: SDSupportHomeActivity) {
        val webIntent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.saveCognizanceOfCity("FS")
            ARouter.getInstance()
                .build("/app/CognizanceProgressActivity")
                .navigation()
        } else if (PreferenceUtils.getCurrentUser().fsTalentLevel != null
            && PreferenceUtils.getCurrentUser().fsTalentLevel != ""
        ) {
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString(
                    WebViewActivity.getUrlKey(),
                    PreferenceUtils.getCurrentUser().fsH5
                            + "?level=" + PreferenceUtils.getCurrentUser().fsTalentLevel
                )
                .navigation(activity)
        } else {
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString(
                    WebViewActivity.getUrlKey(),
                    PreferenceUtils.getCurrentUser().fsHost +
                            "/h5/base/fs/talentIdentification?isNeedApplyCard="
                            + PreferenceUtils.getBooleanValue("isNeedApplyCard")
                )
                .navigation(activity)
        }
    }

    /**
     * Saves "FS" as the cognizance city before opening the check screen, the same as the FS2
     * branch of handleTalentRequest.
     */
    private fun openCheckInfo() {
        PreferenceUtils.saveCognizanceOfCity("FS")
        ARouter.getInstance()
            .build("/app/CheckInfoActivity")
            .navigation()
    }

    /**
     * Opened by the confirm button of the 404 dialog in showPolicyResult.
     */
    private fun openFoBankList() {
        ARouter.getInstance()
            .build("/app/FoBankListActivity")
            .navigation()
    }

}
