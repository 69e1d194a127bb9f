/*
 * Shows a home screen of support services: a one-column list of service groups, a scrolling
 * marquee of notice titles and a dot for unread policies, all filled by presenter callbacks.
 * initData sets up views, then the adapter, then the click listeners, then asks the presenter to
 * load data. The order matters because the listener and later refreshes go through the adapter. A
 * tap on a service item runs through onItemClick. It checks login and talent level, then either
 * opens a page directly or asks the presenter for a query. The presenter's answer comes back
 * through showPolicyStatus, showApplyRecord or showPolicyResult, which route on with ARouter, open
 * dialogs or show snackbars.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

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
 * The route path lets other modules open this screen through ARouter. The adapter calls back into
 * onItemClick through the OnClickListener interface.
 */
@Route(path = "/support/HomeActivity")
class SupportHomeActivity : StatusActivity<SupportHomePresenter>(),SupportHomeContract.View, SupportItemHomeAdapter.OnClickListener {
    /**
     * Set to this in initView and used to build Intents in openApplyRecord and showApplyRecord; it
     * stays null until initView runs.
     */
    private var context: Context? = null
    /**
     * Created in setupRecyclerView; the safe calls on it do nothing if they run before that.
     */
    private var adapter: SupportHomeAdapter? = null
    var flag: Boolean = false

    /**
     * The adapter holds this same list, so showHomeEntities only appends to it and notifies; every
     * delivery adds rows rather than replacing them.
     */
    private val entities = mutableListOf<SupportHomeEntity>()
    /**
     * showNotices appends to this list and nothing here clears it.
     */
    private val noticeTitles = arrayListOf<String>()
    private var applyType: String = ""

    /**
     * Reads the optional JSON string extra "param". A non-empty "title" in it replaces the default
     * title set in initView. The presenter always gets a JSON object, which is empty when the
     * extra is absent. Talent info and user state are only requested for a logged-in user.
     */
    private fun loadIntentParams() {
        val param = intent.getStringExtra("param")
        var paramJSON = JSONObject()
        if (param != null) {
            paramJSON = FastJsonUtils.parseJsonObject(param)
            if (paramJSON.containsKey("title")) {
                if (!TextUtils.isEmpty(paramJSON["title"]?.toString())) {
                    setTitle(paramJSON["title"]?.toString() ?: null)
                }
            }
        }
        mPresenter.loadSupportHome(paramJSON)
        if (PreferenceUtils.getCurrentUser() != null) {
            mPresenter.loadTalentInfo()
            mPresenter.checkUserState()
        }
    }

    /**
     * Uses activity.context, so initView must already have run; the Intent goes out through
     * Uitils.sendAppMessage rather than startActivity.
     */
    private fun openApplyRecord(
        activity: SupportHomeActivity,
        v: View?
    ) {
        Uitils.sendAppMessage(Intent(activity.context, AllApplyRecordActivity::class.java))
    }

    /**
     * Does nothing on an empty list; otherwise a new factory is built with all titles gathered so
     * far and flipping starts.
     */
    private fun setupMarquee() {
        if (!noticeTitles.isNullOrEmpty()) {
            val marqueeFactory = SimpleMF<String>(this)
            marqueeFactory.setData(noticeTitles!!)
            smv_marquee_info.setMarqueeFactory(marqueeFactory)
            smv_marquee_info.startFlipping()
        }
    }

    /**
     * The adapter wraps the shared entities list, which is empty at this point, so rows only
     * appear after showHomeEntities.
     */
    private fun setupRecyclerView() {
        ArmsUtils.configRecyclerView(rv_top, GridLayoutManager(this, 1))
        adapter = SupportHomeAdapter(entities)
        rv_top.adapter = adapter
        rv_top.isNestedScrollingEnabled = false
    }

    private fun openFoBankList() {
        ARouter.getInstance().build("/app/FoBankListActivity").navigation()
    }

    /**
     * Reads the current user without a null check; its only caller is the dialog in onItemClick,
     * which runs after the login check. There are three routes. With the FS2 preference set, the
     * city "FS" is saved and the progress page opens. With a non-empty fsTalentLevel, a web page
     * opens, e.g. level "3" gives fsH5 + "?level=3". Otherwise the identification page on fsHost
     * opens with the stored isNeedApplyCard flag.
     */
    private fun openTalentApply(activity: SupportHomeActivity) {
        val intent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.saveCognizanceOfCity("FS")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        } else {
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                ARouter.getInstance().build("/app/WebViewActivity").withString(
                    WebViewActivity.getUrlKey(), PreferenceUtils.getCurrentUser().fsH5 + "?level=" + PreferenceUtils.getCurrentUser().fsTalentLevel
                ).navigation(activity)
            } else {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(  WebViewActivity.getUrlKey(),
                        PreferenceUtils.getCurrentUser().fsHost + "/h5/base/fs/talentIdentification?isNeedApplyCard=" + PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard")
                    ).navigation(activity)
            }
        }
    }

    /**
     * Saves "FS" as the cognizance city before routing, as openTalentApply does on its first
     * branch.
     */
    private fun openCheckInfo() {
        PreferenceUtils.saveCognizanceOfCity("FS")
        ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
    }

    /**
     * Must run after setupRecyclerView; with a null adapter, setListener is skipped and taps are
     * never delivered.
     */
    private fun initEvent() {
        val activity = this
        view_click_record.setOnClickListener {
            openApplyRecord( activity,it)
        }
        adapter?.setListener(this)
    }

    /**
     * The checks run in a fixed order, and each one can end the tap. First comes login. Next, an
     * item with a limitLevel needs the user to have a level other than empty, "0" or null. Code
     * 2005 opens a fixed page. Then the user's level must appear in limitLevel. Last, the tap is
     * dispatched by targetType or code.
     */
    override fun onItemClick(bean: SupportHomeEntity.SubListBean?) {
        if (PreferenceUtils.getCurrentUser() == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // A restricted item with no user level gets a dialog whose confirm button starts talent
        // application through openTalentApply.
        if (!TextUtils.isEmpty(bean?.limitLevel)) {
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != "" && PreferenceUtils.getCurrentUser().fsTalentLevel != "0" && PreferenceUtils.getCurrentUser().fsTalentLevel != null) {

            } else {
                val tipDialog = CommomDialog(this)
                tipDialog.setTitle_2("温馨提示")
                tipDialog.setContent_2("请先申领优粤佛山卡。")
                tipDialog.setCancelText("返回")
                tipDialog.setConfirmText("立即申领")
                tipDialog.setConfirmCallback { openTalentApply(this@SupportHomeActivity) }
                tipDialog.show()
                return
            }
        }

        // The code must be numeric here, since toInt throws on non-numeric text; a null bean or
        // code matches nothing and falls through.
        when (bean?.code?.toInt()) {
            2005 -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra( WebViewActivity.getUrlKey(),"https://main.service.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df")
                ArmsUtils.startActivity(intent)
                return
            }
        }

        // limitLevel is matched as a substring. For example, limitLevel "1,2" with user level "3"
        // gives contains("3") == false, so the dialog is shown. A null limitLevel yields null, not
        // false, and skips this block.
        if (bean != null && !TextUtils.isEmpty(bean.limitLevel) && bean.limitLevel?.contains(PreferenceUtils.getCurrentUser().fsTalentLevel + "") == false) {
            // bean.tip, when present, is JSON whose key "2" holds a custom message; without it the
            // default text is shown.
            var paramJSON = FastJsonUtils.parseJsonObject("{}")
            if (!TextUtils.isEmpty(bean.tip)) {
                paramJSON = FastJsonUtils.parseJsonObject(bean.tip)
            }
            val levelTips = paramJSON["2"]
            var levelTip = "您的人才类别暂不能申请本项服务。"
            if (levelTips != null) {
                levelTip = levelTips.toString()
            }
            val tipDialog = CommomDialog(this)
            tipDialog.setTitle_2("温馨提示")
            tipDialog.setContent_2(levelTip)
            tipDialog.setCancelText("返回")
            tipDialog.setConfirmText("去重新认定")
            tipDialog.setConfirmCallback { openCheckInfo() }
            tipDialog.show()
            return
        }

        // "01" ends in showPolicyStatus via queryPolicyStatus, and "02" ends in showApplyRecord
        // via loadApplyRecord with the item code as the type. Other items are chosen by numeric
        // code.
        if (bean != null && "01" == bean.targetType) {
            var talentId = bean.code
            mPresenter.queryPolicyStatus(talentId) // 查询对应的政策
        } else  if (bean != null && "02" == bean.targetType) {
            var talentId = bean.code
            mPresenter.loadApplyRecord(talentId, "1")
        } else when (bean?.code?.toInt()) {
            2003 -> {
                mPresenter.loadApplyRecord("2003", "1")
                return
            }
            2004 -> {
                mPresenter.loadApplyRecord("2004", "1")
                return
            }
            2005 -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra( WebViewActivity.getUrlKey(),"https://main.service.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df")
                ArmsUtils.startActivity(intent)
                return
            }
            2006 -> {
                mPresenter.loadApplyRecord("2006", "1")
                return
            }
            else -> {
                // Also reached for a null bean, since null?.toInt() is null.
                ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
            }
        }
    }

    /**
     * The status goes as a JSON string extra "data", with comeFrom "fs" marking the caller.
     */
    override fun showPolicyStatus(t: CommonPolicyStatus) {
        ARouter.getInstance().build("/support/CommonPolicyActivity").withString("data", FastJsonUtils.toJsonString(t)).withString("comeFrom", "fs").navigation()
    }

    /**
     * Each notice's title is appended in order, and the marquee is rebuilt. With no data list,
     * setupMarquee still runs but returns early if no titles were gathered before.
     */
    override fun showNotices(t: SupportNoticeVo) {
        if (t.list?.dataList != null) {
            val datas = t.list.dataList
            val middle = datas?.filter {
                noticeTitles.add(it.title)
            }
        }
        setupMarquee()
    }

    override fun showHomeEntities(entities: List<SupportHomeEntity>) {
        this.entities.addAll(entities)
        adapter?.notifyDataSetChanged()
    }

    override fun showTalentInfo(t: TalentInfo) {
        applyType = t.applyType
    }

    override fun getToolbarBg(): Int {
        return R.color.colorPrimary
    }

    /**
     * For example, a count of 0 hides the dot and 1 shows it.
     */
    override fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity) {
        if ( entity.unReadCount > 0 ) {
            btn_un_read_dot.visibility = View.VISIBLE
        } else {
            btn_un_read_dot.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        setupRecyclerView()
        initEvent()
        loadIntentParams()
    }

    /**
     * Sets the default title; loadIntentParams runs later and may override it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("优粤佛山卡服务")
        return R.layout.support_activity_home
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Runs on every return to the foreground, so the unread dot reflects reads made on other
     * screens; guests never request it.
     */
    override fun onResume() {
        super.onResume()
        if (PreferenceUtils.getCurrentUser() != null) {
            // 处理未读逻辑
            mPresenter.loadUnReadPolicyCount()
        }
    }

    /**
     * Builds the Dagger component with this activity as the contract view and injects it, which
     * supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSupportHomeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .supportHomeModule(SupportHomeModule(this))
            .build()
            .injectSupportHomeActivity(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * A result of 405 shows a dialog with only a confirm button. A result of 404 shows a dialog
     * whose confirm button opens the bank list. Any other result shows msg as a snackbar.
     */
    override fun showPolicyResult(type: String, result: Int, msg: String) {
        when (result) {
            405 -> {
                val tipDialog = CommomDialog(this)
                tipDialog.setTitle_2("温馨提示")
                tipDialog.setContent_2(msg)
                tipDialog.clearCancelListener(View.GONE)
                tipDialog.setConfirmText("取消")
                tipDialog.show()
            }
            404 -> {
                val tipDialog = CommomDialog(this)
                tipDialog.setTitle_2("温馨提示")
                tipDialog.setContent_2(msg)
                tipDialog.setCancelText("返回")
                tipDialog.setConfirmText("立即申领")
                tipDialog.setConfirmCallback { openFoBankList() }
                tipDialog.show()
            }
            else -> {
                ArmsUtils.snackbarText(msg)
            }
        }
    }

    /**
     * Same payload as showPolicyStatus, but it opens the status page.
     */
    override fun showPolicyStatusChange(t: CommonPolicyStatus) {
        ARouter.getInstance().build("/support/CommonPolicyStatusActivity").withString("data", FastJsonUtils.toJsonString(t)).withString("comeFrom", "fs").navigation()
    }

    /**
     * With no records, a "02" target opens offlineUrl as an H5 page. Otherwise the type picks the
     * household service page (2003–2005) or the settle page (2006). With one record, offlineUrl is
     * used when canOfflineUrl is true, else that record's progress page opens. With more records,
     * the full list filtered by type opens.
     */
    override fun showApplyRecord(type: String, result: ApplyRecordEntity) {
        NetUtils.sendAppMessageFive()
        if (result.list == null || result.list!!.size == 0) {
            if ("02" == result.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(result.offlineUrl, bundle)
                return
            }
            when (type) {
                "2003" -> ARouter.getInstance()
                    .build("/app/HouseholdServiceActivity")
                    .withString("type", "2003").navigation()
                "2004" -> ARouter.getInstance()
                    .build("/app/HouseholdServiceActivity")
                    .withString("type", "2004").navigation()
                "2005" -> ARouter.getInstance()
                    .build("/app/HouseholdServiceActivity")
                    .withString("type", "2005").navigation()
                "2006" -> {
                    // Saves "FS" as the city before opening the settle page, as the other FS flows
                    // do.
                    PreferenceUtils.saveCognizanceOfCity("FS")
                    ARouter.getInstance().build("/support/GuganSettleActivity")
                        .withString("policyType", type).navigation()
                }
                else -> ArmsUtils.snackbarText("该功能正在开发中")
            }
        } else {
            if (result.list!!.size == 1) {
                if (result.canOfflineUrl) {
                    val bundle = Bundle()
                    bundle.putString("policyApplyedCount", "1")
                    H5NebulaHelper.openPage(result.offlineUrl, bundle)
                    return
                }
                // The record id is read from the first and only element, keyed by
                // ProgressActivity.idKey.
                ARouter.getInstance().build("/support/ProgressActivity")
                    .withString(ProgressActivity.idKey, (result.list!! as MutableList<ApplyRecordEntity.ListBean>)[0].id).navigation()
            } else {
                // Relies on context set in initView; type is passed on so the list page can filter
                // by it.
                val intent = Intent(context, AllApplyRecordActivity::class.java)
                intent.putExtra("type", type)
                Uitils.sendAppMessage(intent)
            }
        }
    }

    /**
     * Called from initData before the adapter is created. The dot starts hidden until
     * showUnreadPolicyCount reports a count.
     */
    fun initView() {
        context = this
        btn_un_read_dot.visibility = View.GONE
        ViewUtils.setTintedVectorIcon(this, R.drawable.ic_support_home, iv_icon_record,
            R.color.colorHomeTabRed
        )
    }

    /**
     * Loading callbacks from the presenter are ignored; no progress UI is shown.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }
}
