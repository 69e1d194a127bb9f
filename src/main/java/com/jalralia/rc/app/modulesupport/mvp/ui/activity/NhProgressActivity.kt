/*
 * Shows the progress of one policy application and offers the follow-up actions for it. The
 * launching intent supplies the application id, policy type, area and an isNormal flag, and
 * initData relies on those values when it shows the loading state and asks the presenter for the
 * progress record. The presenter answers through showApplyProgress or showProgressError.
 * showApplyProgress fills the step list, picks a process image and decides which action buttons
 * appear; for finished or stopped applications it swaps the list for a result summary. It also
 * stores applyProgress, policyIndex, policyApplyedCount, flowVersion and lastProgress, which
 * onClick later reads to route to a new-application, modify, record or contract screen.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerNhProgressComponent
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhProgressPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.ProgressAdapter
import com.zhy.autolayout.AutoLinearLayout
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/NhProgressActivity")
class NhProgressActivity : StatusActivity<NhProgressPresenter>(),
    NhProgressContract.View, View.OnClickListener, TalentIView {

    /**
     * Application id from the idKey extra, empty when absent; it goes into the progress request
     * and into every modify and contract route.
     */
    private var policyApplyId:String = ""
    /**
     * Starts from the intent (typeKey, falling back to a "policyType" extra), but setupButtons
     * overwrites it with the first progress entry's policyType, so image and routing choices
     * follow the server's value once loaded.
     */
    private var policyType:String = ""
    /**
     * When true, showProgressError returns early, showing no message and keeping the screen open.
     */
    private var isNormal:Boolean = false
    /**
     * Newest step, set only when the result has isUpdate; onClick serializes it into the modify
     * route, or an empty string while it is still null.
     */
    private var lastProgress: ApplyProgressV2.ProgressListBean? = null
    private var flowVersion = 0
    /**
     * Copied from the result; it picks the 1018 image and is passed as a string to H5 pages, while
     * native routes receive policyIndex under the "policyApplyedCount" key.
     */
    private var policyApplyedCount = 0
    private var policyIndex = 0
    private var progressAdapter:ProgressAdapter? = null
    /**
     * Latest server result; null until the first showApplyProgress, so requestProgress sends an
     * empty targetType and onClick reads it through safe calls.
     */
    private var applyProgress: ApplyProgressV2? = null
    /**
     * Extra keys callers use to build the launching intent; typeKey and isNormalKey are private,
     * so outside code reaches them through these getters.
     */
    companion object {
        fun getTypeKey():String{
            return typeKey
        }

        fun getIsNormalKey():String{
            return isNormalKey
        }

        fun getIdKey():String{
            return idKey
        }

        private val typeKey = "type"
        private val isNormalKey = "isNormal"
        const val idKey = "id"
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeBlue
    }

    /**
     * Replaced by the server's list in showApplyProgress, and the adapter is built on that same
     * list object.
     */
    private var progressList = mutableListOf<ApplyProgressV2.ProgressListBean>()

    /**
     * Shows a notice that the talent status was cancelled or revoked, with a single confirm button
     * routed to onConfirmClick.
     */
    override fun onCityChanged(city: String) {
        val twoBtnDialog = TwoBtnDialog(this)
        twoBtnDialog.title("温馨提示")
            .content("      您的优粤佛山卡南海子平台人才身份已取消或撤销，在取消/撤销期间无法进行扶持政策申报及相关人才尊享福利；如需恢复人才身份，可重新认定优粤佛山卡南海子平台人才。")
            .confirmAction("确定") {
                onConfirmClick(it)
            }
        twoBtnDialog.show()
    }

    /**
     * super<TalentIView> selects that interface's implementation explicitly for each of these
     * pass-through overrides.
     */
    override fun showAuthStatus(auth: Auth, status: String) {
        super<TalentIView>.showAuthStatus(auth, status)
    }

    override fun showAuthResult(auth: Auth, status: String) {
        super<TalentIView>.showAuthResult(auth, status)
    }

    override fun showTalentInfo(info: TalentInfo, authStatus: String, isDetail: Boolean) {
        super<TalentIView>.showTalentInfo(info, authStatus, isDetail)
    }

    /**
     * Reached after the contract button asks the presenter for talent info. It opens the contract
     * screen in modify mode with the application id and policyIndex under "policyApplyedCount",
     * then closes this screen; the TalentInfo and city arguments are not read.
     */
    override fun showTalentResult(t: TalentInfo, city: String) {
        ARouter.getInstance().build("/support/SettleDownContractActivity")
            .withBoolean("isModify",true)
            .withString("id",policyApplyId)
            .withInt("policyApplyedCount",policyIndex)
            .navigation()
        finish()
    }


    override fun onCityLoaded(city: String) {
        super<TalentIView>.onCityLoaded(city)
    }

    /**
     * An empty list returns before any listener is attached, so the four buttons then have no
     * click handling; otherwise policyType is taken from the first entry.
     */
    private fun setupButtons(list: MutableList<ApplyProgressV2.ProgressListBean>) {

        if (list.isNullOrEmpty()){
            return
        }
        policyType = list[0].policyType
        // Registers this activity as the handler for all four buttons; onClick tells them apart by
        // view id.
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_new_save),this)
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_modify),this)
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_my_apply_record),this)
        RxDataToolUtils.setClickListener(findViewById<QMUIRoundButton>(R.id.btn_settle_down_contract),this)
    }

    /**
     * Shows the loading state until showApplyProgress calls showContentView, and tints the new and
     * modify buttons with the colour for the stored city.
     */
    private fun initView() {
        findViewById<StateLayout>(R.id.stateLayout)?.let {
            it.showProgressView()
        }

        findViewById<QMUIRoundButton>(R.id.btn_new_save)
            .setBackgroundColor(
                resources.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())))
        findViewById<QMUIRoundButton>(R.id.btn_modify)
            .setBackgroundColor(
                resources.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())))
    }

    /**
     * Sends the id, the stored targetType (empty before the first result) and the policy type; the
     * presenter answers through showApplyProgress or showProgressError.
     */
    private fun requestProgress(){
        val targetType = applyProgress?.run {
            targetType
        } ?: ""
        mPresenter.loadApplyProgress(policyApplyId,targetType, policyType)
    }

    /**
     * Each call rebuilds the adapter and recomputes every visibility, so a fresh result fully
     * redraws the screen. The new-application button appears only when canCreateNew and is
     * relabelled when step is "end" in any case; modify appears only when isUpdate; the contract
     * button appears for isUpdateFile "1" or "2" with different labels and is hidden for any other
     * value, including null.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showApplyProgress(result: ApplyProgressV2) {
        super<NhProgressContract.View>.showApplyProgress(result)
        applyProgress = result
        flowVersion = result.apply.flowVersion
        policyIndex = result.apply.policyIndex

        policyApplyedCount = result.policyApplyedCount

        ArmsUtils.configRecyclerView(findViewById(R.id.recyclerview),LinearLayoutManager(this))
        progressList = result.progressList as MutableList<ApplyProgressV2.ProgressListBean>
        progressAdapter = ProgressAdapter(progressList, result.isUpdate)
        findViewById<RecyclerView>(R.id.recyclerview)?.adapter = progressAdapter
        findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
        // Must run after the list is set, because it resets policyType from the first entry and
        // the image choice below depends on that value.
        setupButtons(progressList)

        if (result.canCreateNew){
            if (result.apply.step.toLowerCase() == "end"){
                findViewById<QMUIRoundButton>(R.id.btn_new_save)
                    .setText("重新申请")
            }
            findViewById<QMUIRoundButton>(R.id.btn_new_save).visibility = View.VISIBLE
        }else{
            findViewById<QMUIRoundButton>(R.id.btn_new_save).visibility = View.GONE
        }

        if (result.isUpdate){
            findViewById<QMUIRoundButton>(R.id.btn_modify)
                .visibility = View.VISIBLE

        }else{
            findViewById<QMUIRoundButton>(R.id.btn_modify).visibility = View.GONE
        }
        result.isUpdateFile?.let {
            when (it) {
                "1" -> {
                    findViewById<QMUIRoundButton>(R.id.btn_settle_down_contract).apply {
                        visibility = View.VISIBLE
                        text = "上传抵押合同或购房备案合同"
                    }

                }
                "2" -> {
                    findViewById<QMUIRoundButton>(R.id.btn_settle_down_contract).apply {
                        visibility = View.VISIBLE
                        text = "修改抵押合同或购房备案合同"
                    }
                }
                else -> {
                    findViewById<QMUIRoundButton>(R.id.btn_settle_down_contract).apply {
                        visibility = View.GONE
                    }
                }
            }
        } ?:let {
            findViewById<QMUIRoundButton>(R.id.btn_settle_down_contract).apply {
                visibility = View.GONE
            }
        }


        if (result.isUpdate){
            // Runs only with isUpdate, and keeps the newest step for the modify screen.
            lastProgress = progressList.last()
        }

        // Picks the process image by policy type, and types not listed keep the layout's image.
        // For 1018 the first variant is used only when policyApplyedCount is exactly 1, so a count
        // of 2 selects the second.
        when(policyType){
            "1003"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_life)
            "1004"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_subsidy)
            "1006"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_talent_return)
            "1008"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_talent_return)
            "1009"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_talent_return)
            "1010"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_talent_return)
            "1016"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process)
            "1017"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_renting)
            "1018"-> {
                if (1 == policyApplyedCount){
                    findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                        R.drawable.pic_nh_process_settle_down)

                }else{
                    findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                        R.drawable.pic_nh_process_settle_down2)
                }

            }
            "1019"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_talent_return)
            "1021"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_edu_pi)
            "1023"-> findViewById<ImageView>(R.id.iv_nh_process).setImageResource(
                R.drawable.pic_nh_process_research_incen)
        }

        // For targetType "02", a non-empty processUrl replaces the chosen image with a remote one
        // loaded through Glide.
        if (("02") == result.targetType) {
            if (!TextUtils.isEmpty(result.processUrl)){
                GlideArms.with(this)
                    .load(result.processUrl)
                    .into(findViewById(R.id.iv_nh_process))
            }

        }

        // For finished or stopped applications, the scroll area and step list are hidden and the
        // result page is shown instead; only "stop" swaps in the failure icon.
        if (result.apply.step == "finish" || result.apply.step == "stop"){
            findViewById<NestedScrollView>(R.id.ns_nh_process).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.layout_result_page).visibility = View.VISIBLE
            if (result.apply.step == "stop"){
                findViewById<ImageView>(R.id.iv_status).
                setImageResource(R.drawable.support_status_fail)
            }
            // The server's describe text fills the result remark only when styleTyle is "1".
            if (("1") == result.styleTyle){
                findViewById<TextView>(R.id.tv_result_remark).text = result.describe

            }


            // A non-empty remark replaces the whole detail block; otherwise the time, title,
            // amount and account lines are filled.
            if (!TextUtils.isEmpty(result.remark)){
                findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_result).visibility = View.GONE
                findViewById<TextView>(R.id.tv_remark).text = result.remark
            }else{
                var applyTime = ""
                if (result.apply.createTimeStr != null){

                    try {
                        applyTime = ""
                        // Expects text shaped like yyyy-MM-dd HH:mm:ss: the part before the space
                        // is split on dashes into year, month and day. Text with fewer parts makes
                        // the indexing throw, and the catch then leaves the label blank.
                        result.apply?.createTimeStr?.split(" ")?.get(0)
                            ?.split("-")?.let {
                                applyTime = "申请时间: " + it[0] + "年" + it[1]  + "月" + it[2]  + "日"
                            }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                 }
                findViewById<TextView>(R.id.tv_result_apply_time).text = applyTime
                findViewById<TextView>(R.id.tv_project_name).text = "申请类型：" + result.apply.policyTitle
                // This is the only place the period line is shown; the 1018 branch below reuses
                // the same view with its own wording.
                if (policyType == "1003"){     // 生活补贴
                    findViewById<TextView>(R.id.tv_project_num).apply {
                        text ="申请期数：第${policyIndex}期"
                        visibility = View.VISIBLE
                    }
                }
                else{
                    findViewById<TextView>(R.id.tv_project_num).visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_apply_money).text = "补贴金额：" +
                        RxDataToolUtils.formatAmount(result.apply.allowanceAmount.toString()) + "元"

                // Shows only the last four characters of the account. An account of length 10
                // gives position 6, so characters 6 to 9 are shown; a 3-character account clamps
                // position to 0 and is shown whole instead of throwing.
                if (result.apply.payeeAccountBank != null && result.apply.payeeAccount != null){
                    var position = result.apply.payeeAccount.length - 4
                    if (position < 0){
                        position = 0
                    }
                    findViewById<TextView>(R.id.tv_result_bank_no).text = "收款账号：" +
                            result.apply.payeeAccountBank + "（尾号" +
                            result.apply.payeeAccount.subSequence(position,result.apply.payeeAccount.length) +
                            "）"
                }

                // Runs after the generic lines, so for 1018 it replaces the period line and the
                // amount line with the total accounteAmount and this payment's allowanceAmount,
                // each passed through formatAmount and then formatDecimal.
                if (policyType == "1018"){
                    findViewById<TextView>(R.id.tv_project_num).apply {
                        text = "申请笔数：第${policyIndex}笔"
                        visibility = View.VISIBLE
                    }

                    findViewById<TextView>(R.id.tv_apply_money).text = "补贴总金额：" +
                            RxDataToolUtils.formatDecimal(RxDataToolUtils.formatAmount(result.apply.accounteAmount.toString()))  + "元" +
                            "\n" + "本次补贴金额：" +
                            RxDataToolUtils.formatDecimal(RxDataToolUtils.formatAmount(result.apply.allowanceAmount.toString())) + "元"

                }
            }
        }
        // Ends the loading state started in initView, whichever branches ran above.
        findViewById<StateLayout>(R.id.stateLayout).showContentView()
        findViewById<View>(R.id.toolbar_img).setBackgroundColor(
            resources.getColor(R.color.colorHomeBlue))
        ViewUtils.instance.initActivity(this)
        // For 3001 to 3003 a local image replaces any earlier choice; the processUrl load that
        // follows runs for every targetType, so a non-empty URL takes precedence.
        result.apply?.run {
            when(policyType){
                "3001"->findViewById<ImageView>(R.id.iv_nh_process).setImageResource(R.drawable.pic_progress_butie)
                "3002","3003"->findViewById<ImageView>(R.id.iv_nh_process).setImageResource(R.drawable.pic_progress_jinsheng)
            }
        }
        if (!TextUtils.isEmpty(result.processUrl)) {
            GlideArms.with(this)
                .load(result.processUrl)
                .into(findViewById(R.id.iv_nh_process))
        }
    }

    private fun onConfirmClick(view: View) {
    }

    /**
     * With isNormal set, errors are ignored and the screen stays open. Otherwise every error
     * closes the screen, and only a code other than 201 first shows its message, or an empty text
     * when the message is null.
     */
    override fun showProgressError(error: HttpException) {
        super<NhProgressContract.View>.showProgressError(error)
        if (isNormal)return
        if (error.code != 201){
            showMessage(error.message ?: "")
        }

        killMyself()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        requestProgress()
    }

    /**
     * Returns the layout id and reads the launching intent. Missing id or type extras become empty
     * strings, so later requests and routes never carry null, and an area extra, when present,
     * sets the presenter's moduleType.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "查看进度"
        intent.getStringExtra("area")?.let {
            mPresenter.moduleType = it
        }
        intent.getStringExtra(idKey)?.let {
            policyApplyId = it
        }?:kotlin.run {
            policyApplyId = ""
        }
        (intent.getStringExtra(typeKey) ?: intent.getStringExtra("policyType"))?.let {
            policyType = it
        }?:kotlin.run {
            policyType = ""
        }
        // Defaults to false, so errors close the screen unless the caller asks otherwise.
        isNormal = intent.getBooleanExtra(isNormalKey,false)
        return  R.layout.support_activity_nh_progress
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    /**
     * Dispatches the four action buttons registered in setupButtons by their view id.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_new_save->{
                // For targetType "02" or "03", the new application opens as an H5 page at
                // offlineUrl with policyApplyedCount as a string. The screen closes only when
                // openPage returns true, and native routing is skipped either way.
                if ("02" == applyProgress?.targetType || "03" == applyProgress?.targetType  ){
                    val bundle = Bundle()
                    bundle.putString("policyApplyedCount",policyApplyedCount.toString())
                    if (H5NebulaHelper.instance.openPage(applyProgress?.offlineUrl,bundle)){
                        finish()
                    }
                    return
                }
                // Native routing by policy type; unlisted types open nothing, yet killMyself below
                // still closes the screen. For 1018 the second-step screen is chosen when
                // policyIndex exceeds 1 or the step is "finish".
                when(policyType){
                    "1001"->ArmsUtils.startActivity(EntrepreneurshipActivity::class.java)
                    "1004"->ArmsUtils.startActivity(SubsidyActivity::class.java)
                    "1006"->ArmsUtils.startActivity(JoinLearningMeetingActivity::class.java)
                    "1007"-> ARouter.getInstance().build("/support/PaperSponsorActivity").navigation()
                    "1008"->ArmsUtils.startActivity(EducationImproveActivity::class.java)
                    "1009"->ArmsUtils.startActivity(JobImproveActivity::class.java)
                    "1010"->ArmsUtils.startActivity(ImproveSubsidizesActivity::class.java)
                    "1016"->ArmsUtils.startActivity(TrafficSubsidizesActivity::class.java)
                    "1018"->ARouter.getInstance().build(if (policyIndex > 1 || "finish" == applyProgress?.apply?.step) "/support/SettleDownSecondActivity" else "/support/SettleDownOneActivity").navigation()
                    "1019"->ArmsUtils.startActivity(TalentReturnActivity::class.java)
                    "1021"->ArmsUtils.startActivity(EducationPromotionIncentiveActivity::class.java)
                }
                killMyself()
            }

            R.id.btn_modify->{ // 修改标准化政策
                // Same H5 branch as the new-application button, but the bundle also carries
                // policyApplyId so the page can load the existing application.
                if ("02" == applyProgress?.targetType || "03" == applyProgress?.targetType  ){
                    val path = applyProgress?.offlineUrl;
                    val bundle = Bundle();
                    // 设置参数
                    bundle.putString("policyApplyId", policyApplyId);
                    bundle.putString("policyApplyedCount", policyApplyedCount.toString())
                    if (H5NebulaHelper.instance.openPage(path,bundle)){
                        finish()
                    }
                    return
                }

                // Maps the policy type to a route; the else branch gives an empty path, so an
                // unknown type leaves the screen open and does nothing. Here 1018 depends only on
                // policyIndex, not on the finish step.
                val postcardPath = when(policyType){
                    "1001"->"/support/EntrepreneurshipActivity"
                    "1003"->"/support/LifeSubsidyActivity"
                    "1004"->"/support/SubsidyActivity"
                    "1006"->"/support/JoinLearningMeetingActivity"
                    "1007"->"/support/PaperSponsorActivity"
                    "1008"->"/support/EducationImproveActivity"
                    "1009"->"/support/JobImproveActivity"
                    "1010"->"/support/ImproveSubsidizesActivity"
                    "1016"->"/support/TrafficSubsidizesActivity"
                    "1017"->"/support/RentingOneActivity"
                    "1018"-> if (policyIndex > 1) {"/support/SettleDownSecondActivity"}else{"/support/SettleDownOneActivity"}
                    "1019"->"/support/TalentReturnActivity"
                    "1021"->"/support/EducationPromotionIncentiveActivity"
                    "1023"->"/support/ResearchIncentiveOneActivity"
                    "1028"->"/support/SubjectResearchActivity"
                    "3001"->"/support/ShenghuobutieActivity"
                    "3002"->"/support/XuelitishengActivity"
                    "3003"->"/support/JinshengActivity"
                    else->""
                }
                if (postcardPath.length > 0){
                    // The modify screen receives the id, flowVersion, policyIndex under
                    // "policyApplyedCount" and lastProgress as JSON, which is an empty string when
                    // there is no lastProgress.
                    ARouter.getInstance().build(postcardPath)
                        .withBoolean("isModify",true)
                        .withString("id",policyApplyId)
                        .withInt("flowVersion",flowVersion)
                        .withInt("policyApplyedCount", policyIndex)
                        .withString("lastApplyProgressVo",FastJsonUtils.instance.toJsonString(lastProgress ?: ""))
                        .navigation()
                    killMyself()
                }
            }
            R.id.btn_my_apply_record->{
                val intent = Intent(this,NhAllApplyRecordActivity::class.java)
                // Hands the record intent to Uitils.sendAppMessage rather than starting it here.
                Uitils.sendAppMessage(intent)
            }
            R.id.btn_settle_down_contract->{ // 抵押合同
                // Asks the presenter for talent info with "NA"; the answer arrives in
                // showTalentResult, which opens the contract screen.
                mPresenter.loadTalentInfo(this, "NA")
            }
        }
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity's dependencies; mPresenter is used in initView, initData and onClick.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNhProgressComponent.builder()
            .appComponent(appComponent)
            .module(NhProgressModule(this))
            .build()
            .injectNhProgressActivity(this)
    }

    /**
     * Shows the text as a snackbar through ArmsUtils after Preconditions rejects a null message.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

}
