/*
 * Shows a support-policy home screen for the "nh" area, with a one-column policy list, a notice
 * marquee and an unread badge, then passes the intent's JSON parameters to the presenter, whose
 * results come back through the contract callbacks. The adapter and showHomeEntities share one
 * entities list, so added items appear after notifyDataSetChanged. Item clicks go to
 * HandlePolicyProxy, and the presenter's later answers are routed to native screens, H5 pages or
 * dialogs by record count and policy code. initData fixes the setup order: context and area code
 * first, then the list, then listeners, then loading.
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
import com.jalralia.rc.app.modulesupport.mvp.model.proxy.HandlePolicyProxy
import com.jalralia.rc.app.modulesupport.mvp.presenter.SupportHomePresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.SupportNhHomeAdapter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.SupportNhItemHomeAdapter
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.SimpleMF

import kotlinx.android.synthetic.main.support_nh_activity_home.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.widget.DividerGridItemDecoration
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/support/NhHomeActivity")
class NhSupportHomeActivity : StatusActivity<SupportHomePresenter>(), SupportHomeContract.View, SupportNhItemHomeAdapter.OnClickListener {
    private var context: Context? = null
    private var adapter: SupportNhHomeAdapter? =
        null
    var isLoaded: Boolean = false
    /**
     * The adapter is built on this very list, so it must be mutated in place and never reassigned.
     */
    private val entities: MutableList<SupportHomeEntity> = ArrayList<SupportHomeEntity>()
    /**
     * Notice titles collect here across showNotices calls, and the list allows null titles.
     */
    private val marqueeTitles = ArrayList<String?>()
    var applyType: String = ""
    var corporationNature: String = ""
    /**
     * A missing "param" extra still triggers a load, with an empty JSONObject. The toolbar title
     * is replaced only when "title" exists and is non-empty: {"title":"X"} sets X, while
     * {"title":""} keeps the current title.
     */
    private fun parseIntentParams() {
        val param = intent.getStringExtra("param")
        var jsonObject = JSONObject()
        if (param != null) {
            jsonObject = FastJsonUtils.instance.parseJsonObject(param)
            if (jsonObject.containsKey("title") && !TextUtils.isEmpty(jsonObject["title"]?.toString())) {
                title = jsonObject["title"]?.toString()
            }
        }
        // Runs after initView has set the presenter's areaCode to "nh", so the request carries
        // that area.
        mPresenter.loadSupportHome(jsonObject)
    }

    /**
     * Opens the full record list only once home entities have arrived; before that, taps do
     * nothing.
     */
    private fun onRecordClick(view: View?) {
        if (entities.size > 0) {
            Uitils.sendAppMessage(Intent(context, NhAllApplyRecordActivity::class.java))
        }
    }

    /**
     * Each call with titles builds a new factory and restarts flipping; with no titles the marquee
     * is left untouched.
     */
    private fun initMarquee() {
        if (marqueeTitles.isNotEmpty()) {
            val factory = SimpleMF<String?>(this)
            factory.setData(marqueeTitles)
            smv_marquee_info.setMarqueeFactory(factory)
            smv_marquee_info.startFlipping()
        }
    }

    private fun initRecyclerView() {
        // A grid with span count 1 lays items out as a single column.
        ArmsUtils.configureRecyclerView(recyclerview, GridLayoutManager(this, 1))
        recyclerview.addItemDecoration(DividerGridItemDecoration(this))
        // Keeps an existing adapter so repeated calls do not drop the one bound to entities.
        if (adapter == null) {
            adapter = SupportNhHomeAdapter(entities)
        }
        recyclerview.adapter = adapter
        // Turns off nested scrolling for this list.
        recyclerview.setNestedScrollingEnabled(false)
    }

    private fun initEvent() {
        view_click_record.setOnClickListener { view: View? -> onRecordClick(view) }
        // Depends on initRecyclerView having run first; with a null adapter the safe call silently
        // sets no listener.
        adapter?.setListener(this)
    }

    override fun onItemClick(bean: SupportHomeEntity.SubListBean?) {
        // A null bean or null code is passed as an empty string.
        HandlePolicyProxy(this, "nh", bean?.code ?: "").init()
    }

    /**
     * Chooses the next screen by how many apply records exist: none, exactly one, or several.
     */
    override fun showApplyRecord(type: String, result: ApplyRecordEntity) {
        //展示申报记录列表
        NetUtils.instance.sendAppMessageFive()
        // A null list counts the same as an empty one.
        if (result.list == null || result.list.size == 0) {
            //判断是否为网上申请 网上申请点击直接打开本地h5路由 其他展示组件未开发弹窗
            if ("02" == result.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.instance.openPage(result.offlineUrl, bundle)
            } else {
                when (type) {
                    "1009" -> {
                        //职业技能提升
                        ARouter.getInstance().build("/support/JobImproveActivity").navigation()
                    }
                    "1001" -> {
                        // For code 1001 only a notice dialog is shown, and confirming it closes
                        // this activity.
                        val dialog = CommomDialog(this)
                        dialog.setTitle_2("温馨提示")
                        dialog.setContent_2("根据《佛山市南海区人民政府关于印发佛山市南海区人才引进奖励和培养资助办法的通知》（南府〔2020〕12号）的有关要求，创办企业配套奖励现由单位登录优粤佛山卡南海子平台管理后台进行申报。")
                        dialog.setConfirmText("确定")
                        dialog.setConfirmCallback(Runnable { finishActivity() })
                        dialog.show()
                    }
                    "1010" -> {
                        //各层次人才技能培训补贴
                        ArmsUtils.startActivity(ImproveSubsidizesActivity::class.java)
                    }
                    "1019" -> {
                        ArmsUtils.startActivity(TalentReturnActivity::class.java)
                    }
                    "1007" -> {
                        //支持发表论文
                        ARouter.getInstance().build("/support/PaperSponsorActivity").navigation()
                    }
                    "1004" -> {
                        //在职人才住房租赁补贴
                        ArmsUtils.startActivity(SubsidyActivity::class.java)
                    }
                    "1006" -> {
                        //支持人才到外地参加学术研讨会
                        ArmsUtils.startActivity(JoinLearningMeetingActivity::class.java)
                    }
                    "1008" -> {//本科及以上学历人才提升
                        ArmsUtils.startActivity(EducationImproveActivity::class.java)
                    }
                    "1016" -> {
                        //高层次人才交通补贴
                        ArmsUtils.startActivity(TrafficSubsidizesActivity::class.java)
                    }
                    "1021" -> {
                        //教育促进激励政策
                        ArmsUtils.startActivity(EducationPromotionIncentiveActivity::class.java)
                    }
                    else -> ArmsUtils.snackbarText("该功能正在开发中")
                }
            }
        } else {
            // One record opens the H5 offline page when canOfflineUrl is set, otherwise the native
            // progress screen for that record's id.
            if(result.list.size ==1){
                if (result.canOfflineUrl) {
                    val bundle = Bundle()
                    bundle.putString("policyApplyedCount", "1")
                    H5NebulaHelper.instance.openPage(result.offlineUrl, bundle)
                }else{
                    ARouter.getInstance().build("/support/NhProgressActivity")
                        .withString(
                            ProgressActivity.idKey,
                            result.list[0].id
                        ).navigation()
                }
            }else{
                // Two or more records open the full record list, filtered by this policy code; for
                // example three records under "1004" pass type "1004".
                val intent = Intent(context, NhAllApplyRecordActivity::class.java)
                intent.putExtra("type", type)
                Uitils.sendAppMessage(intent)
            }

        }
    }

    /**
     * The status is serialized to JSON and tagged with comeFrom "nh" so the target screen can
     * rebuild it.
     */
    override fun showPolicyStatus(t: CommonPolicyStatus) {
        //查看申请流程
        ARouter.getInstance().build("/support/CommonPolicyActivity")
            .withString("data", FastJsonUtils.instance.toJsonString(t))
            .withString("comeFrom", "nh")
            .navigation()
    }

    override fun showPolicyStatusChange(t: CommonPolicyStatus) {
        ARouter.getInstance().build("/support/CommonPolicyStatusActivity")
            .withString("data", FastJsonUtils.instance.toJsonString(t))
            .withString("comeFrom", "nh").navigation()
    }

    /**
     * Codes 405 and 404 each show a dialog and return early; any other code only shows msg in a
     * snackbar.
     */
    override fun showPolicyResult(type: String, code: Int, msg: String) {
        when (code) {
            405 -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2(msg)
                // Passes 8 to the dialog's clearCancelListener, and the one remaining button is
                // labelled as cancel.
                dialog.clearCancelListener(8)
                dialog.setConfirmText("取消")
                dialog.show()
                return
            }
            404 -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2(msg)
                // Code 404 offers a back button and a confirm button that leads to the bank list.
                dialog.setCancelText("返回")
                dialog.setConfirmText("立即申领")
                dialog.setConfirmCallback(Runnable { navigateToBankList() })
                dialog.show()
                return
            }
        }
        ArmsUtils.snackbarText(msg)
    }

    /**
     * 跳转到开户银行列表页面
     */
    private fun navigateToBankList() {
        ARouter.getInstance().build("/app/FoBankListActivity").navigation()
    }

    private fun finishActivity() {
        finish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component plus SupportHomeModule bound to this view,
        // then injects this activity.
        DaggerSupportHomeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .supportHomeModule(SupportHomeModule(this))
            .build()
            .injectNhSupportHomeActivity(this)
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme //设置该界面Toolbar的颜色
    }

    override fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity) {
        // The red dot shows only for a positive count; zero or less hides it.
        if (entity.unReadCount > 0) {
            btn_un_read_dot.visibility = View.VISIBLE
        } else {
            btn_un_read_dot.visibility = View.GONE
        }
    }

    /**
     * Order matters: initView sets context and areaCode, the adapter must exist before initEvent
     * sets its listener, and loading starts last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initRecyclerView()
        initEvent()
        parseIntentParams()
    }

    override fun showMessage(message: String) {
        // Checks message before it is shown in the snackbar.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        // Checks intent before starting the activity.
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showNotices(t: SupportNoticeVo) {
        //展示公示
        if (t.list != null && t.list.dataList != null) {
            // Appends each item's title to marqueeTitles; the filter result itself is not used.
            t.list.dataList.filter {
                marqueeTitles.add(it.title)
            }
        }
        // Runs even when nothing was added; initMarquee then returns without touching the view.
        initMarquee()
    }

    override fun showHomeEntities(entities: List<SupportHomeEntity>) {
        // Appends rather than replaces, so each call adds to the items already shown.
        this.entities.addAll(entities)
        adapter?.notifyDataSetChanged()
    }

    override fun showTalentInfo(t: TalentInfo) {
        // Kept in fields and refreshed on every resume through loadTalentInfo.
        applyType = t.applyType
        corporationNature = t.corporationNature
    }

    override fun onResume() {
        super.onResume()
        // Reloads talent info each time the screen returns to the foreground, so applyType and
        // corporationNature follow later changes.
        mPresenter.loadTalentInfo()
    }


    /**
     * 用来 jump to talent identify. 跳转到人才认定界面
     *
     * @param isIdentified true：已认定，false：未认定
     */
    fun jumpToTalentIdentify(isIdentified: Boolean) {
        val intent = Intent()
        // Both branches first check the nh2 preference flag; when it is set, the city is saved as
        // "NA" and the progress screen opens.
        if (isIdentified) {//已认定
            when {
                PreferenceUtils.isRunningTalentNh2() -> {
                    PreferenceUtils.saveCognizanceOfCity("NA")
                    ARouter.getInstance()
                        .build("/app/CognizanceProgressActivity").navigation()

                }
                else -> {
                    // Builds the URL from nhH5 plus a level query: nhH5 "/p" with level "2" gives
                    // "/p?level=2".
                    ARouter.getInstance().build("/app/WebViewActivity")
                        .withString(WebViewActivity.getUrlKey(), PreferenceUtils.getCurrentUser().nhH5+"?level="+PreferenceUtils.getCurrentUser().nhTalentLevel)
                        .navigation(this)

                }
            }
        } else {//未认定
            if (PreferenceUtils.isRunningTalentNh2()) {
                PreferenceUtils.saveCognizanceOfCity("NA")
                ARouter.getInstance().build("/app/CognizanceProgressActivity").
                navigation()
            } else if (PreferenceUtils.getCurrentUser().nhTalentLevel == null || PreferenceUtils.getCurrentUser().nhTalentLevel == ""){
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString(WebViewActivity.getUrlKey(), PreferenceUtils.getCurrentUser().nhHost+ "/h5/base/nh/talentIdentification?isNeedApplyCard="+PreferenceUtils.getBooleanValue("isNeedApplyCard"))
                        .navigation(this)
            }
        }
    }

    /**
     * Sets the context used by the record-list intents and the area code read by presenter
     * requests.
     */
    fun initView() {
        context = this
        mPresenter.areaCode = "nh"
        btn_un_read_dot.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Sets the default toolbar title; parseIntentParams may replace it from the intent
        // parameters.
        title ="扶持政策申报"
        return R.layout.support_nh_activity_home
    }

    /**
     * Both loading callbacks are empty, so presenter loading states show no indicator here.
     */
    override fun hideLoading() {}

    override fun showLoading() {}
}
