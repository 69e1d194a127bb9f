/*
 * Runs the support-policy home screen for the "gm" area. initData sets the presenter's area code
 * and builds the list before asking the presenter for home entries and, when a user is logged in,
 * talent info. Presenter callbacks fill the shared entry list, the notice marquee and the unread
 * dot, and store the talent info. A tapped entry passes a login check and a talent-level check,
 * then goes to a presenter request chosen by its target type. The answers open another screen, an
 * H5 page or a dialog.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.gm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.gongwen.marqueen.MarqueeView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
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

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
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
 * Registered under this path so other modules can open the screen through ARouter without
 * referencing the class.
 */
@Route(path = "/support/GMSupportHomeActivity")
class GMSupportHomeActivity : StatusActivity<SupportHomePresenter>(), SupportHomeContract.View, SupportItemHomeAdapter.OnClickListener {
    private var activityContext: Context? = null
    private var adapter: SupportHomeAdapter? = null
    /**
     * The adapter is given this same list instance, so entries must be added to it in place for
     * the adapter to see them.
     */
    private val homeEntities: MutableList<SupportHomeEntity> = ArrayList()
    /**
     * Titles pile up across showNotices calls and are never cleared, so a second call adds its
     * titles after the first set.
     */
    private val noticeTitles = ArrayList<String>()
    private var applyType = ""
    /**
     * Null until showTalentInfo runs. onItemClick reads its level, and while it is null the
     * compared text is the string "null".
     */
    var talentInfo: TalentInfo? = null
    var ready = false

    /**
     * The order matters: the area code is set before any request, and initRecyclerView must create
     * the adapter before initEvent attaches the click listener to it. Otherwise the safe call in
     * initEvent skips the listener without any error.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter!!.areaCode = "gm"
        initView()
        initRecyclerView()
        initEvent()
        loadParams()
    }

    /**
     * Supplies the layout resource and the default title; loadParams may later replace the title
     * with one from the launch parameter.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "高明扶持政策"
        return R.layout.support_activity_home
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the injection graph with this activity as the contract View, which is how
        // mPresenter gets its instance.
        DaggerSupportHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .supportHomeModule(SupportHomeModule(this))
                .build()
                .injectGMSupportHomeActivity(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * A no-argument overload separate from the framework override; it keeps the context that the
     * record-list intents use later.
     */
    fun initView() {
        activityContext = this
        // The dot stays hidden until showUnreadPolicyCount reports a count above zero.
        findViewById<QMUIRoundButton>(R.id.btn_un_read_dot).visibility = View.GONE
        ViewUtils.setTintedVectorIcon(this, R.drawable.ic_support_home, findViewById<ImageView>(R.id.iv_icon_record), ViewUtils.getCityColor("GM"))
    }

    /**
     * The "param" extra is parsed as a JSON object. A non-empty "title" value replaces the screen
     * title, and the whole object is forwarded either way. For example, {"title":"A"} sets the
     * title to A and sends that object; with no extra, an empty object is sent.
     */
    private fun loadParams() {
        // 加载参数
        val param = intent.getStringExtra("param")
        var paramJsonObj = JSONObject()
        if (param != null) {
            paramJsonObj = FastJsonUtils.parseJsonObject(param)
            if (paramJsonObj.containsKey("title") && !TextUtils.isEmpty(paramJsonObj["title"]?.toString())) {
                title = paramJsonObj["title"]?.toString()
            }
        }
        // 请求首页数据
        mPresenter.loadSupportHome(paramJsonObj)
        // 已登录时请求人才信息
        val user = PreferenceUtils.getCurrentUser()
        // Talent info is fetched only for a logged-in user; onResume repeats the request each time
        // the screen comes back.
        if (user != null) {
            mPresenter.loadTalentInfo() // 请求人才信息
        }
    }

    /**
     * Appends rather than replaces, so repeated deliveries add duplicate rows.
     */
    override fun showHomeEntities(entities: List<SupportHomeEntity>) {
        homeEntities.addAll(entities)
        adapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        // A grid with one span lays the entries out in a single column.
        ArmsUtils.configRecyclerView(findViewById(R.id.rv_top), GridLayoutManager(this, 1))
        adapter = SupportHomeAdapter(homeEntities)
        findViewById<RecyclerView>(R.id.rv_top).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_top).isNestedScrollingEnabled = false
    }

    private fun initEvent() {
        // This entry point opens the full record list with only the area, with no type extra,
        // unlike the multi-record path in showApplyRecord.
        findViewById<AutoConstraintLayout>(R.id.view_click_record).setOnClickListener { v -> openApplyRecord(this, v) }
        adapter?.setListener(this)
    }

    /**
     * Re-fetching here keeps the level used by onItemClick current after the user returns from
     * another screen, such as re-certification.
     */
    override fun onResume() {
        super.onResume()
        if (PreferenceUtils.getCurrentUser() != null) {
            mPresenter.loadTalentInfo()
        }
    }

    override fun onItemClick(bean: SupportHomeEntity.SubListBean?) {

        // A guest is sent to login and the tap is dropped; it is not replayed after login.
        if (PreferenceUtils.getCurrentUser() == null) { // 判断是否登录
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }

        // 人才类别不在限制范围内时提示重新认定
        if (!TextUtils.isEmpty(bean?.limitLevel) && bean != null && bean.limitLevel?.contains(talentInfo?.level.toString()) == false) {
            // bean.tip is parsed only when non-empty; the value under key "2" replaces the default
            // message, otherwise the built-in text is shown.
            var tipJsonObj = FastJsonUtils.parseJsonObject("{}")
            if (!TextUtils.isEmpty(bean.tip)) { // 防空
                tipJsonObj = FastJsonUtils.parseJsonObject(bean.tip)
            }
            var tip = "您的人才类别暂不能申请本项服务。"
            if (tipJsonObj["2"] != null) {
                tip = tipJsonObj["2"]!!.toString()
            }
            val dialog = CommomDialog(this)
            dialog.setTitle_2("温馨提示")
            dialog.setContent_2(tip)
            dialog.setCancelText("返回")
            dialog.setConfirmText("去重新认定")
            dialog.setConfirmCallback { openCheckInfo() }
            dialog.show()
            return
        }

        // Each target type selects a different request. "01" asks for the policy status with area
        // "gm", "02" loads records with "1", and "03" loads records by area with uppercase "GM".
        // Any other type, or a null bean, falls to the last branch, where a null bean sends an
        // empty code.
        if ("01" == bean?.targetType) {
            mPresenter.queryPolicyStatus(bean.code, "gm")
        } else if ("02" == bean?.targetType) {
            mPresenter.loadApplyRecord(bean.code, "1") // 加载申报记录
        } else if ("03" == bean?.targetType) {
            mPresenter.loadApplyRecordByArea(bean.code, "GM") // 加载申报记录
        } else {
            mPresenter.loadApplyRecord(bean?.code ?: "", "1") // 加载申报记录
        }
    }

    /**
     * The status is serialized to a JSON string under "data" so the target page can rebuild it;
     * showPolicyStatusChange does the same for a different route.
     */
    override fun showPolicyStatus(t: CommonPolicyStatus) {
        ARouter.getInstance().build("/support/CommonPolicyActivity")
                .withString("data", FastJsonUtils.toJsonString(t))
                .withString("comeFrom", "gm")
                .navigation()
    }

    override fun showPolicyStatusChange(t: CommonPolicyStatus) {
        ARouter.getInstance().build("/support/CommonPolicyStatusActivity")
                .withString("data", FastJsonUtils.toJsonString(t))
                .withString("comeFrom", "gm")
                .navigation()
    }

    /**
     * filter is used only for its side effect of adding each title, since add returns true; the
     * filtered list itself is discarded.
     */
    override fun showNotices(t: SupportNoticeVo) {
        // 读取信息
        t.list?.dataList?.filter { noticeTitles.add(it!!.title) }
        // 开启轮播片段
        startMarquee()
    }

    /**
     * Storing the info here is what lets later taps pass or fail the level check in onItemClick.
     */
    override fun showTalentInfo(t: TalentInfo) {
        talentInfo = t // 人才信息
        applyType = t.applyType // 申请类型
    }

    override fun showUnreadPolicyCount(entity: UnReadPolicyCountEntity) {
        if (entity.unReadCount > 0) {
            findViewById<QMUIRoundButton>(R.id.btn_un_read_dot).visibility = View.VISIBLE
        } else {
            findViewById<QMUIRoundButton>(R.id.btn_un_read_dot).visibility = View.GONE
        }
    }

    /**
     * With no titles the marquee is left untouched. Otherwise a new factory is built from the
     * whole accumulated list each time.
     */
    private fun startMarquee() {
        if (noticeTitles.isNotEmpty()) {
            val factory = SimpleMF<String>(this)
            factory.setData(noticeTitles)
            findViewById<MarqueeView<TextView, String>>(R.id.smv_marquee_info).setMarqueeFactory(factory)
            findViewById<MarqueeView<TextView, String>>(R.id.smv_marquee_info).startFlipping()
        }
    }

    /**
     * The branch depends on how many records came back. With none, types "02" and "03" open the
     * offline URL as an H5 page with policyApplyedCount "1", and any other type only shows a
     * snackbar. One record opens the progress route with that record's policy type and id. More
     * than one opens the full record list with the serialized entity.
     */
    override fun showApplyRecord(type: String, applyRecordEntity: ApplyRecordEntity) {
        NetUtils.sendAppMessageFive()
        if (applyRecordEntity.list == null || applyRecordEntity.list!!.size == 0) { //未申报
            if ("02" == applyRecordEntity.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(applyRecordEntity.offlineUrl, bundle)
            } else if ("03" == applyRecordEntity.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(applyRecordEntity.offlineUrl, bundle)
            } else {
                ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
            }
        } else {
            if (applyRecordEntity.list!!.size == 1) { //申报条数唯一
                ARouter.getInstance().build("/support/SDProgressActivity")
                        .withString("area", "gm")
                        .withString("policyType", applyRecordEntity.list!![0]!!.policyType)
                        .withString(NhProgressActivity.getIdKey(), applyRecordEntity.list!![0]!!.id)
                        .navigation()
            } else { //多条申报
                val intent = Intent(activityContext, AllApplyRecordActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("area", "gm")
                intent.putExtra("data", FastJsonUtils.toJsonString(applyRecordEntity))
                Uitils.sendAppMessage(intent)
            }
        }
    }

    /**
     * Status 404 offers a confirm button that opens the bank list, and 405 shows a single-button
     * dialog. Any other code only shows msg in a snackbar.
     */
    override fun showPolicyResult(type: String, statusCode: Int, msg: String) {
        when (statusCode) {
            404 -> {
                val dialog404 = CommomDialog(this)
                dialog404.setTitle_2("温馨提示")
                dialog404.setContent_2(msg)
                dialog404.setCancelText("返回")
                dialog404.setConfirmText("立即申领")
                dialog404.setConfirmCallback { openFoBankList() }
                dialog404.show()
            }
            405 -> {
                val dialog405 = CommomDialog(this)
                dialog405.setTitle_2("温馨提示")
                dialog405.setContent_2(msg)
                dialog405.clearCancelListener(8)
                dialog405.setConfirmText("取消")
                dialog405.show()
            }
            else -> ArmsUtils.snackbarText(msg)
        }
    }

    /**
     * Both loading hooks are empty, so no progress indicator appears while requests run.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * These helpers keep no instance state; openApplyRecord receives the activity explicitly to
     * reach its stored context.
     */
    companion object {
        private fun openCheckInfo() {
            // The city code "FS" is saved to preferences before navigating, so the certification
            // page opens with it already set.
            PreferenceUtils.saveCognizanceOfCity("FS")
            // 跳转到认定确认页
            ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
        }

        private fun openFoBankList() {
            ARouter.getInstance().build("/app/FoBankListActivity").navigation()
        }

        private fun openApplyRecord(activity: GMSupportHomeActivity, view: View) {
            // Built from the context stored in initView(), so it needs initView() to have run
            // first; otherwise the context is null.
            val intent = Intent(activity.activityContext, AllApplyRecordActivity::class.java)
            intent.putExtra("area", "gm")
            Uitils.sendAppMessage(intent)
        }
    }
}
