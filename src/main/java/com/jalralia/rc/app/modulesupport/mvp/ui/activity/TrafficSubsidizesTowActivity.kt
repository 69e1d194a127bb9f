/*
 * Collects the second page of a traffic-subsidy application (degree, job and workplace details,
 * ticket counts and ten photo groups) and either saves it as a draft or validates and submits it.
 * initData reads an entity, a modify flag and a policy id from the intent, shows the sections that
 * fit the job nature, and then sets up views and listeners. Later, showTrafficSubsidizes receives
 * the stored entity, keeps it as trafficEntity and fills the form from it. On save or submit,
 * readFormIntoEntity copies the text fields and picker lists into fields, and the presenter
 * uploads nine photo groups, each paired with a code. showJsonData then stores the returned images
 * JSON on the entity and saves it. Picked photos come back through onActivityResult, which uses
 * the request code to route them to the right picker.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerTrafficSubsidizesTowComponent
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesTowModule
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.TrafficSubsidizesTowPresenter

import kotlinx.android.synthetic.main.activity_traffic_subsidizes_tow.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 *class describe：港澳人才交通补贴
 */
@Route(path = "/support/TrafficSubsidizesTowActivity")
class TrafficSubsidizesTowActivity : BaseSupportActivity<TrafficSubsidizesTowPresenter>(),
    TrafficSubsidizesTowContract.View {
    private var context: Context? = null
    /**
     * Bound in initView and given the draft-save click in initEvent, so initView must run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTvToolbarRight: TextView


    /**
     * Policy application id taken from the intent; after a successful non-draft save of an
     * application being modified, showJsonData passes it to loadPolicyApply.
     */
    var policyId = ""

    //请求码
    private val scanningPicRequestCode: Int = 800
    /**
     * ViewUtils.setImagePicker gives each picker its own code, and onActivityResult matches that
     * same code to hand the picked images back to that picker, so every code here must stay
     * distinct; the labour-contract picker uses 809 rather than following 808.
     */
    private val workingData1RequestCode: Int = 801
    private val workingData2RequestCode: Int = 802
    private val workingData2LaodongRequestCode: Int = 809
    private val workingData3RequestCode: Int = 803
    private val arrivalNotesPic1RequestCode: Int = 804
    private val arrivalNotesPic2RequestCode: Int = 805
    private val arrivalNotesPic3RequestCode: Int = 806
    private val returnTicketPic1RequestCode: Int = 807
    private val returnTicketPic2RequestCode: Int = 808

    //获取图片信息
    private var scanningPicList: MutableList<ImageBean> = ArrayList()
    /**
     * Snapshots of each picker's contents, replaced by readFormIntoEntity; validateForm and the
     * upload calls read these lists rather than the pickers, so they stay stale until that method
     * runs with a non-null trafficEntity.
     */
    private var workingData1List: MutableList<ImageBean> = ArrayList()
    private var workingData2List: MutableList<ImageBean> = ArrayList()
    private var workingData2LaodongList: MutableList<ImageBean> = ArrayList()
    private var workingData3List: MutableList<ImageBean> = ArrayList()
    private var arrivalNotesPic1List: MutableList<ImageBean> = ArrayList()
    private var arrivalNotesPic2List: MutableList<ImageBean> = ArrayList()
    private var arrivalNotesPic3List: MutableList<ImageBean> = ArrayList()
    private var returnTicketPic1List: MutableList<ImageBean> = ArrayList()
    private var returnTicketPic2List: MutableList<ImageBean> = ArrayList()

    /**
     * Set by showTrafficSubsidizes and null until then; while it is null, readFormIntoEntity
     * copies nothing and neither the draft nor the submit path uploads anything.
     */
    private var trafficEntity: TrafficSubsidizesEntity? = null

    //银行卡信息
    private var bankCardList: MutableList<BankCardListVo> = ArrayList()

    //工作性质
    var jobNature = ""

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 填表单
     */
    private fun fillForm(mEntity: TrafficSubsidizesEntity?) {
        if (mEntity != null) {
            tv_degree.setText(mEntity.theHighestDegree)
            edt_graduate_school.setText(mEntity.college)
            edt_work_util.setText(mEntity.company)
            edt_work_post.setText(mEntity.duty)
            tv_street.setText(mEntity.street)
            edt_work_address.setText(mEntity.address)
            // Counts equal to "0" are shown as empty fields, so a stored zero comes back blank and
            // validateForm treats that route as having no count entered.
            edt_arrival_notes_pic1_num.setText(emptyIfZero(mEntity.numOne))
            edt_arrival_notes_pic2_num.setText(emptyIfZero(mEntity.numTwo))
            edt_arrival_notes_pic3_num.setText(emptyIfZero(mEntity.numThree))

            edt_return_ticket_pic1_num.setText(emptyIfZero(mEntity.numFour))
            edt_return_ticket_pic2_num.setText(emptyIfZero(mEntity.numFive))
            // Every photo group is read out of the one shared images JSON by its code, the same
            // code the upload calls pair with that list: 213 for the degree scan, 202 through 209
            // for the rest and 210 for the labour contract.
            val tmp_scanningPicList = UploadUtils.getJsonStringList("213", mEntity.images)
            picker_scanning_pic1.addDataAndClear(UploadUtils.toImageBeans(tmp_scanningPicList))

            val tmp_workingData1List = UploadUtils.getJsonStringList("202", mEntity.images)
            picker_working_data_1.addDataAndClear(UploadUtils.toImageBeans(tmp_workingData1List))

            // Only one of the two alternative job groups is restored: code 203 for 创业人员 and 210
            // for every other job nature, matching the group each job nature uploads.
            if (mEntity.jobNature == "创业人员") {
                val tmp_workingData2List = UploadUtils.getJsonStringList("203", mEntity.images)
                picker_working_data_2.addDataAndClear(UploadUtils.toImageBeans(tmp_workingData2List))
            } else {
                val tmp_workingData2LaodongList = UploadUtils.getJsonStringList("210", mEntity.images)
                picker_working_data_2_laodong.addDataAndClear(UploadUtils.toImageBeans(tmp_workingData2LaodongList))
            }

            val tmp_workingData3List = UploadUtils.getJsonStringList("204", mEntity.images)
            picker_working_data_3.addDataAndClear(UploadUtils.toImageBeans(tmp_workingData3List))

            val tmp_arrivalNotesPic1List = UploadUtils.getJsonStringList("205", mEntity.images)
            picker_arrival_notes_pic1.addDataAndClear(UploadUtils.toImageBeans(tmp_arrivalNotesPic1List))

            val tmp_arrivalNotesPic2List = UploadUtils.getJsonStringList("206", mEntity.images)
            picker_arrival_notes_pic2.addDataAndClear(UploadUtils.toImageBeans(tmp_arrivalNotesPic2List))

            val tmp_arrivalNotesPic3List = UploadUtils.getJsonStringList("207", mEntity.images)
            picker_arrival_notes_pic3.addDataAndClear(UploadUtils.toImageBeans(tmp_arrivalNotesPic3List))

            val tmp_returnTicketPic1List = UploadUtils.getJsonStringList("208", mEntity.images)
            picker_return_ticket_pic1.addDataAndClear(UploadUtils.toImageBeans(tmp_returnTicketPic1List))

            val tmp_returnTicketPic2List = UploadUtils.getJsonStringList("209", mEntity.images)
            picker_return_ticket_pic2.addDataAndClear(UploadUtils.toImageBeans(tmp_returnTicketPic2List))
        }
    }

    /**
     * 填实体类
     */
    private fun readFormIntoEntity() {
        // The street is not copied here; it reaches the entity only through the street picker
        // callback in initEvent, whereas the degree is copied from its text view below.
        if (trafficEntity != null) {
            // Each value is trimmed before it is stored, so leading and trailing spaces never
            // reach the entity.
            trafficEntity!!.theHighestDegree = tv_degree.text.trim().toString()
            trafficEntity!!.college = edt_graduate_school.text.trim().toString()
            trafficEntity!!.company = edt_work_util.text.trim().toString()
            trafficEntity!!.duty = edt_work_post.text.trim().toString()
            trafficEntity!!.address = edt_work_address.text.trim().toString()
            trafficEntity!!.numOne = edt_arrival_notes_pic1_num.text.trim().toString()
            trafficEntity!!.numTwo = edt_arrival_notes_pic2_num.text.trim().toString()
            trafficEntity!!.numThree = edt_arrival_notes_pic3_num.text.trim().toString()
            trafficEntity!!.numFour = edt_return_ticket_pic1_num.text.trim().toString()
            trafficEntity!!.numFive = edt_return_ticket_pic2_num.text.trim().toString()

            // Refreshing the cached lists here lets validateForm and the uploads see the current
            // picks; this happens only inside the non-null branch, so without an entity the lists
            // keep their previous contents.
            scanningPicList = picker_scanning_pic1.getDataList()
            workingData1List = picker_working_data_1.getDataList()
            workingData2List = picker_working_data_2.getDataList()
            workingData2LaodongList = picker_working_data_2_laodong.getDataList()
            workingData3List = picker_working_data_3.getDataList()
            arrivalNotesPic1List = picker_arrival_notes_pic1.getDataList()
            arrivalNotesPic2List = picker_arrival_notes_pic2.getDataList()
            arrivalNotesPic3List = picker_arrival_notes_pic3.getDataList()
            returnTicketPic1List = picker_return_ticket_pic1.getDataList()
            returnTicketPic2List = picker_return_ticket_pic2.getDataList()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // All three extras must be present; a missing entity, flag or id makes the cast to a
        // non-null type throw. The entity from the intent supplies only jobNature, and the form
        // itself is filled later through showTrafficSubsidizes.
        val mEntity = this.intent.extras?.get("mTrafficSubsidizesEntity") as TrafficSubsidizesEntity
        isModify = this.intent.extras?.get("isModify") as Boolean
        this.policyId = this.intent.extras?.get("policyId") as String
        jobNature = mEntity.jobNature
        // For 创业人员, ll_dengji and ll_gudong are shown and ll_laodong is hidden; 就业人员 gets the
        // reverse. Any other value keeps the layout's default visibility and title, although
        // fillForm, validateForm and the uploads handle it like 就业人员.
        if (jobNature == "创业人员") {
            ll_dengji.visibility = View.VISIBLE
            ll_gudong.visibility = View.VISIBLE
            ll_laodong.visibility = View.GONE
            tv_title_tax.text = "薪金个人所得税证明或参保证明(累计缴纳满6个月)"
        } else if (jobNature == "就业人员") {
            ll_dengji.visibility = View.GONE
            ll_gudong.visibility = View.GONE
            ll_laodong.visibility = View.VISIBLE
            tv_title_tax.text = "薪金个人所得税证明或参保证明(连续缴纳1年及以上)"
        }
        (mPresenter as TrafficSubsidizesTowPresenter).onTalentLoaded()
        // initView binds mTvToolbarRight, which initEvent then wires, so the two calls must stay
        // in this order.
        initView()
        initEvent()

    }

    /**
     * Supplies the layout id and sets the screen title; the parameterless initView below is a
     * separate overload called from initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "港澳人才交通补贴"
        return R.layout.activity_traffic_subsidizes_tow
    }

    private fun initView() {
        context = this
        // The toolbar's right-hand text view is relabelled and used as the draft-save button.
        mTvToolbarRight = findViewById<View>(R.id.toolbar_right_text) as TextView

        mTvToolbarRight.text = "暂存"

        val scanningPicPicker = picker_scanning_pic1
        // Each picker is registered with its own request code, so results arriving in
        // onActivityResult can be told apart and routed back to the picker that started them.
        ViewUtils.setImagePicker(scanningPicPicker, scanningPicRequestCode, null, this, 0)

        val workingData1Picker = picker_working_data_1
        ViewUtils.setImagePicker(workingData1Picker, workingData1RequestCode, null, this, 0)

        val workingData2Picker = picker_working_data_2
        ViewUtils.setImagePicker(workingData2Picker, workingData2RequestCode, null, this, 0)

        val workingData2LaodongPicker = picker_working_data_2_laodong
        ViewUtils.setImagePicker(workingData2LaodongPicker, workingData2LaodongRequestCode, null, this, 0)

        val workingData3Picker = picker_working_data_3
        ViewUtils.setImagePicker(workingData3Picker, workingData3RequestCode, null, this, 0)

        val arrivalNotesPic1Picker = picker_arrival_notes_pic1
        ViewUtils.setImagePicker(arrivalNotesPic1Picker, arrivalNotesPic1RequestCode, null, this, 0)

        val arrivalNotesPic2Picker = picker_arrival_notes_pic2
        ViewUtils.setImagePicker(arrivalNotesPic2Picker, arrivalNotesPic2RequestCode, null, this, 0)

        val arrivalNotesPic3Picker = picker_arrival_notes_pic3
        ViewUtils.setImagePicker(arrivalNotesPic3Picker, arrivalNotesPic3RequestCode, null, this, 0)

        val returnTicketPic1Picker = picker_return_ticket_pic1
        ViewUtils.setImagePicker(returnTicketPic1Picker, returnTicketPic1RequestCode, null, this, 0)

        val returnTicketPic2Picker = picker_return_ticket_pic2
        ViewUtils.setImagePicker(returnTicketPic2Picker, returnTicketPic2RequestCode, null, this, 0)

        // Collapsible sections
        ViewUtils.bindCollapsible(
            cl_title_basic_info,
            ll_content_basic_info
        )
        ViewUtils.bindCollapsible(
            cl_title_job_info,
            ll_content_job_info
        )
        ViewUtils.bindCollapsible(
            cl_title_arrival_notes,
            ll_content_arrival_notes
        )
        ViewUtils.bindCollapsible(
            cl_title_return_ticket,
            ll_content_return_ticket
        )
    }

    /**
     * Wires the two list pickers, the draft and submit buttons, the HTML help titles and the
     * notice dialogs; it uses mTvToolbarRight, so it must follow initView.
     */
    private fun initEvent() {
        val activity = this

        // Degree picker
        RxDataToolUtils.setOnClickListener(tv_degree) { v ->
            DialogUtils.showTitledListDialog(activity, "#217BBD", "请选择最高学位",
                arrayOf("学士", "硕士", "博士")
            ) { parent, view, position, id, item ->
                tv_degree.text = item
            }
        }

        // Street picker
        RxDataToolUtils.setOnClickListener(tv_street) { v ->
            DialogUtils.showTitledListDialog(activity, "#217BBD", "请选择单位所属镇街",
                arrayOf("桂城街道", "狮山镇", "大沥镇")
            ) { parent, view, position, id, item ->
                tv_street.text = item
                // The street name and its streetID are written straight into trafficEntity because
                // readFormIntoEntity never copies tv_street; if trafficEntity is still null, the
                // label changes but nothing is stored.
                trafficEntity?.street = item
                // Positions 0, 1 and 2 follow the order of the three-street array above, so
                // reordering that array means reordering these branches as well.
                when (position) {
                    0 -> trafficEntity?.streetID = "440605011000"
                    1 -> trafficEntity?.streetID = "440605124000"
                    2 -> trafficEntity?.streetID = "440605125000"
                }
            }
        }

        // Save draft
        RxDataToolUtils.setOnClickListener(mTvToolbarRight) { v ->
            readFormIntoEntity()
            // Drafts skip validation: the upload runs whenever trafficEntity and its images JSON
            // are non-null. Lists and codes are paired by position, so the third list goes with
            // 203 for 创业人员 and with 210 otherwise. The final true makes showJsonData stop after a
            // confirmation message.
            trafficEntity?.images?.let { images ->
                if (jobNature == "创业人员") {
                    (mPresenter as TrafficSubsidizesTowPresenter).uploadNineGroups(
                        scanningPicList,
                        workingData1List,
                        workingData2List,
                        workingData3List,
                        arrivalNotesPic1List,
                        arrivalNotesPic2List,
                        arrivalNotesPic3List,
                        returnTicketPic1List,
                        returnTicketPic2List,
                        "213",
                        "202",
                        "203",
                        "204",
                        "205",
                        "206",
                        "207",
                        "208",
                        "209",
                        images,                         //图片集合缓存json
                        true                            //存草稿
                    )
                } else {
                    (mPresenter as TrafficSubsidizesTowPresenter).uploadNineGroups(
                        scanningPicList,
                        workingData1List,
                        workingData2LaodongList,        //劳动合同
                        workingData3List,
                        arrivalNotesPic1List,
                        arrivalNotesPic2List,
                        arrivalNotesPic3List,
                        returnTicketPic1List,
                        returnTicketPic2List,
                        "213",
                        "202",
                        "210",                          //劳动合同
                        "204",
                        "205",
                        "206",
                        "207",
                        "208",
                        "209",
                        images,                         //图片集合缓存json
                        true                            //存草稿
                    )
                }
            }
        }

        // Submit / next step
        RxDataToolUtils.setOnClickListener(tv_next_step) { v ->
            readFormIntoEntity()

            // Submission only proceeds after validateForm passes; the final false argument to the
            // upload makes showJsonData go on to loading the policy instead of just confirming a
            // draft.
            if (validateForm(true)) {
                // If trafficEntity or its images JSON is null, a form that passed validation is
                // not uploaded and no message is shown.
                trafficEntity?.images?.let { images ->
                    if (jobNature == "创业人员") {
                        (mPresenter as TrafficSubsidizesTowPresenter).uploadNineGroups(
                            scanningPicList,
                            workingData1List,
                            workingData2List,
                            workingData3List,
                            arrivalNotesPic1List,
                            arrivalNotesPic2List,
                            arrivalNotesPic3List,
                            returnTicketPic1List,
                            returnTicketPic2List,
                            "213",
                            "202",
                            "203",
                            "204",
                            "205",
                            "206",
                            "207",
                            "208",
                            "209",
                            images,                         //图片集合缓存json
                            false
                        )
                    } else {
                        (mPresenter as TrafficSubsidizesTowPresenter).uploadNineGroups(
                            scanningPicList,
                            workingData1List,
                            workingData2LaodongList,        //劳动合同
                            workingData3List,
                            arrivalNotesPic1List,
                            arrivalNotesPic2List,
                            arrivalNotesPic3List,
                            returnTicketPic1List,
                            returnTicketPic2List,
                            "213",
                            "202",
                            "210",                          //劳动合同
                            "204",
                            "205",
                            "206",
                            "207",
                            "208",
                            "209",
                            images,                         //图片集合缓存json
                            false
                        )
                    }
                }
            }
        }

        // Dialogs / help texts
        tv_title_graduate.text =
            (Html.fromHtml("<font color='#333333'>请上传您的学位证明原件照片</font><font color='#666666'><small>(取得国外院校和港、澳、台地区院校颁发学位的人员，须再提供教育部留学服务中心认证的《学位认证书》)</small></font>"))

        // The street title opens the subsidy-range notice, while the surrounding titles are built
        // from HTML so that the hint part renders smaller and in a lighter grey than the main
        // prompt.
        RxDataToolUtils.setOnClickListener(tv_title_street) { v -> showSubsidyRangeNotice(activity, v) }
        tv_title_pic_work.text =
            (Html.fromHtml("<font color='#333333'>请上传股东协议原件照片</font><font color='#666666'><small>（属于“股权超过10%的股东”的申请对象需要提供）</small></font>"))
        tv_title_pic_license.text =
            (Html.fromHtml("<font color='#333333'>请上传您的单位合法登记证书原件照片</font><font color='#666666'><small>(包括企业营业执照、统一社会信用代码证书、执业许可证等)</small></font>"))

        // The ticket section titles open notices about which routes are subsidised; they sit
        // beside the count fields and photo groups that validateForm pairs up.
        RxDataToolUtils.setOnClickListener(tv_title_arrival_notes) { v -> showArrivalNotesNotice(activity, v) }
        RxDataToolUtils.setOnClickListener(tv_title_return_ticket) { v -> showReturnTicketNotice(activity, v) }
        // The acknowledgement label opens the commitment text, while the checkbox next to it is
        // what validateForm actually requires.
        RxDataToolUtils.setOnClickListener(tv_acknowledgement) { v -> showCommitmentLetter(activity, v) }
    }

    /**
     * 校验用户的填写
     *
     * @param isShowMessage
     * @return true:用户的填写符合格式，false：用户的填写不符合格式
     */
    private fun validateForm(isShowMessage: Boolean): Boolean {
        // Checks run in form order and stop at the first failure, so the user sees only one
        // message at a time; with isShowMessage false, the same checks run silently. Text is read
        // from the views directly, photos from the lists cached by readFormIntoEntity.
        if (TextUtils.isEmpty(tv_degree.text)) {
            if (isShowMessage) {
                showMessage("请选择最高学位")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_graduate_school.text)) {
            if (isShowMessage) {
                showMessage("请输入毕业院校")
            }
            return false
        }
        // Uses the cached snapshot, so it is empty, and fails, if readFormIntoEntity could not
        // refresh it because trafficEntity was null.
        if (scanningPicList.size == 0) {
            if (isShowMessage) {
                showMessage("请上传您的学位证明原件照片")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_work_util.text)) {
            if (isShowMessage) {
                showMessage("请输入工作单位")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_work_post.text)) {
            if (isShowMessage) {
                showMessage("请输入职务")
            }
            return false
        }
        if (TextUtils.isEmpty(tv_street.text)) {
            if (isShowMessage) {
                showMessage("请选择单位所属镇街")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_work_address.text)) {
            if (isShowMessage) {
                showMessage("请输入单位地址")
            }
            return false
        }
        // 创业人员 must supply the workingData1List group and everyone else the labour-contract group;
        // the workingData2List group is never required.
        if (jobNature == "创业人员") {
            if (workingData1List.size == 0) {
                if (isShowMessage) {
                    showMessage("请上传您的单位合法登记证书原件照片")
                }
                return false
            }
        } else {
            if (workingData2LaodongList.size == 0) {
                if (isShowMessage) {
                    showMessage("请上传您的劳动合同原件照片")
                }
                return false
            }
        }
        if (workingData3List.size == 0) {
            if (isShowMessage) {
                showMessage("请上传薪金个人所得税证明或参保证明")
            }
            return false
        }
        // Each ticket route needs its count and its photos together. A count of "2" with no photos
        // fails the second check, photos with a blank count fail the first, and both empty passes,
        // leaving that route unclaimed.
        if (TextUtils.isEmpty(edt_arrival_notes_pic1_num.text) && arrivalNotesPic1List.size > 0) {
            if (isShowMessage) {
                showMessage("请完整输入从香港西九龙至广州南站或佛山西站票据内容")
            }
            return false
        }
        if (!TextUtils.isEmpty(edt_arrival_notes_pic1_num.text) && arrivalNotesPic1List.size == 0) {
            if (isShowMessage) {
                showMessage("请完整输入从香港西九龙至广州南站或佛山西站票据内容")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_arrival_notes_pic2_num.text) && arrivalNotesPic2List.size > 0) {
            if (isShowMessage) {
                showMessage("请完整输入从珠海站至广州南站或佛山西站票据内容")
            }
            return false
        }
        if (!TextUtils.isEmpty(edt_arrival_notes_pic2_num.text) && arrivalNotesPic2List.size == 0) {
            if (isShowMessage) {
                showMessage("请完整输入从珠海站至广州南站或佛山西站票据内容")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_arrival_notes_pic3_num.text) && arrivalNotesPic3List.size > 0) {
            if (isShowMessage) {
                showMessage("请完整输入在线路一、二上非全程，终点是广州南站或佛山西站的票据内容")
            }
            return false
        }
        if (!TextUtils.isEmpty(edt_arrival_notes_pic3_num.text) && arrivalNotesPic3List.size == 0) {
            if (isShowMessage) {
                showMessage("请完整输入在线路一、二上非全程，终点是广州南站或佛山西站的票据内容")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_return_ticket_pic1_num.text) && returnTicketPic1List.size > 0) {
            if (isShowMessage) {
                showMessage("请完整输入从广州南站或佛山西站至香港西九龙票据内容")
            }
            return false
        }
        if (!TextUtils.isEmpty(edt_return_ticket_pic1_num.text) && returnTicketPic1List.size == 0) {
            if (isShowMessage) {
                showMessage("请完整输入从广州南站或佛山西站至香港西九龙票据内容")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_return_ticket_pic2_num.text) && returnTicketPic2List.size > 0) {
            if (isShowMessage) {
                showMessage("请完整输入从广州南站或佛山西站至珠海站票据内容")
            }
            return false
        }
        if (!TextUtils.isEmpty(edt_return_ticket_pic2_num.text) && returnTicketPic2List.size == 0) {
            if (isShowMessage) {
                showMessage("请完整输入从广州南站或佛山西站至珠海站票据内容")
            }
            return false
        }
        // Individual routes may be left empty, but at least one of the five ticket groups must
        // hold a photo.
        if (arrivalNotesPic1List.size == 0 && arrivalNotesPic2List.size == 0 && arrivalNotesPic3List.size == 0
            && returnTicketPic1List.size == 0 && returnTicketPic2List.size == 0
        ) {
            if (isShowMessage) {
                showMessage("请至少上传一张票据")
            }
            return false
        }
        // The acknowledgement checkbox is the last check, so it is reported only after all field
        // and photo problems are resolved.
        if (!checkbox_acknowledgement.isChecked) {
            if (isShowMessage) {
                showMessage("请勾选承认书")
            }
            return false
        }
        return true
    }

    /**
     * 校验是否已选择银行卡
     */
    private fun checkBankCard(isShowMessage: Boolean): Boolean {
        if (!TextUtils.isEmpty(trafficEntity?.bankCardId) && !TextUtils.isEmpty(trafficEntity?.bankCardName)) {
            return true
        }
        if (isShowMessage) {
            showMessage("请选择银行卡信息")
        }
        return false
    }

    /**
     * 能够获取到绑定的银行卡信息
     */
    @SuppressLint("SetTextI18n")
    override fun showBankCards(mutableList: List<BankCardListVo>) {
    }

    /**
     * Nothing happens if trafficEntity is null, so neither the save nor the follow-up load runs.
     */
    override fun showJsonData(json: JSONObject, isDraft: Boolean) {
        // The images JSON returned by the upload replaces the entity's previous one before saving
        // under "1016", the value of POLICY_TYPE.
        trafficEntity?.let {
            it.images = json
            mPresenter.saveTempData(it, "1016", object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    // Both loads start only from onSaved, so they run after the entity with its
                    // new images JSON has been saved. A draft ends with a message and leaves the
                    // screen open.
                    if (isDraft) {
                        ArmsUtils.snackbarText("保存成功")
                    } else {
                        if (this@TrafficSubsidizesTowActivity.isModify) {
                            this@TrafficSubsidizesTowActivity.mPresenter.loadPolicyApply(policyId)
                        } else {
                            this@TrafficSubsidizesTowActivity.mPresenter.loadPolicyByType(POLICY_TYPE)
                        }
                    }
                }
            })
        }
    }

    /**
     * Any response delivered here closes the screen.
     */
    override fun showResponse(response: BaseJson<*>) {
        finish()
    }

    /**
     * A null entity is ignored, leaving the previous trafficEntity and form contents in place;
     * otherwise it becomes the object that both save paths write into.
     */
    override fun showTrafficSubsidizes(mEntity: TrafficSubsidizesEntity?) {
        if (mEntity == null) {
            return
        }
        trafficEntity = mEntity
        fillForm(mEntity)
    }

    /**
     * 能够获取到用户的补贴金额
     */
    override fun showRealAmount(realAmount: RealAmount) {
    }

    /**
     * Only ImagePicker's items result is handled, so a cancelled pick is ignored. Each ImageItem
     * becomes an ImageBean built from its path and is appended with addData, unlike fillForm's
     * addDataAndClear; an unmatched request code drops the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val list: ArrayList<ImageBean> =
                    images.map { imageItem: ImageItem -> ImageBean(imageItem.path) }.toCollection(ArrayList())
                if (requestCode == scanningPicRequestCode) {
                    picker_scanning_pic1.addData(list)
                } else if (requestCode == workingData1RequestCode) {
                    picker_working_data_1.addData(list)
                } else if (requestCode == workingData2RequestCode) {
                    picker_working_data_2.addData(list)
                } else if (requestCode == workingData2LaodongRequestCode) {
                    picker_working_data_2_laodong.addData(list)
                } else if (requestCode == workingData3RequestCode) {
                    picker_working_data_3.addData(list)
                } else if (requestCode == arrivalNotesPic1RequestCode) {
                    picker_arrival_notes_pic1.addData(list)
                } else if (requestCode == arrivalNotesPic2RequestCode) {
                    picker_arrival_notes_pic2.addData(list)
                } else if (requestCode == arrivalNotesPic3RequestCode) {
                    picker_arrival_notes_pic3.addData(list)
                } else if (requestCode == returnTicketPic1RequestCode) {
                    picker_return_ticket_pic1.addData(list)
                } else if (requestCode == returnTicketPic2RequestCode) {
                    picker_return_ticket_pic2.addData(list)
                }
            } else {
                // Reached when the picker reports items but the result Intent is null.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    /**
     * Loading state is signalled through NetUtils calls rather than through a view on this screen.
     */
    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }


    override fun showLoading() {
        NetUtils.sendAppMessageFour()

    }

    /**
     * Builds the Dagger component from the app component and a module that receives this view,
     * then injects this activity, which supplies the mPresenter used throughout.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTrafficSubsidizesTowComponent //如找不到该类,请编译一下工程
            .builder()
            .appComponent(appComponent)
            .trafficSubsidizesTowModule(TrafficSubsidizesTowModule(this))
            .build()
            .inject(this)
    }

    /**
     * Only the exact string "0" is blanked: "0" becomes "", while "3", "00" and " 0" pass through
     * unchanged.
     */
    private fun emptyIfZero(s: String): String = if (s == "0") "" else s

    /**
     * POLICY_TYPE is what loadPolicyByType receives, and showJsonData saves the entity under the
     * same literal value.
     */
    companion object {
        //政策类型   港澳人才交通补贴
        const val POLICY_TYPE = "1016"

        /**
         * The dialog helpers are static and take the activity as the dialog's context; the clicked
         * view v is not used. Each builds a CommomDialog with a fixed title and text and shows it.
         */
        private fun showSubsidyRangeNotice(activity: TrafficSubsidizesTowActivity, v: View) {
            CommomDialog(activity).apply {
                setTitle_2("温馨提示")
                setContent_2("补贴范围暂定为：桂城街道、狮山镇和大沥镇辖区。")
                show()
            }
        }

        /**
         * Lists the three arrival routes, matching the three arrival ticket groups and the wording
         * of their validation messages.
         */
        private fun showArrivalNotesNotice(activity: TrafficSubsidizesTowActivity, v: View) {
            CommomDialog(activity).apply {
                setTitle_2("温馨提示")
                setContent_2("1、从香港西九龙至广州南站或佛山西站：全程费用按照160元/次予以补贴来程（线路一）；\n" +
                        "2、从珠海站至广州南站或佛山西站：全程费用按照60元/次予以补贴（线路二）；\n" +
                        "3、在线路一、二上非全程发生的费用，终点是广州南站或佛山西站的，每次按照实际发生费用的75%予以补贴，终点非广州南站和佛山西站的，不予补贴；\n" +
                        "4、请把同类票据平铺在一张A4纸大小再进行拍摄上传，请注意避免票据之间的遮挡，并保证图片清晰度。"
                )
                show()
            }
        }

        /**
         * Covers the two return routes, matching the two return ticket groups checked in
         * validateForm.
         */
        private fun showReturnTicketNotice(activity: TrafficSubsidizesTowActivity, v: View) {
            CommomDialog(activity).apply {
                setTitle_2("温馨提示")
                setContent_2("1、从广州南站或佛山西站至香港西九龙：全程费用按照160元/次予以补贴；\n" +
                        "2、从广州南站或佛山西站至珠海站：全程费用按照60元/次予以补贴；\n" +
                        "3、其他不予以补贴；\n" +
                        "4、请把同类票据平铺在一张A4纸大小再进行拍摄上传，请注意避免票据之间的遮挡，并保证图片清晰度。"
                )
                show()
            }
        }

        /**
         * Shows the commitment that the acknowledgement checkbox confirms before submission is
         * allowed.
         */
        private fun showCommitmentLetter(activity: TrafficSubsidizesTowActivity, v: View) {
            CommomDialog(activity).apply {
                setTitle_2("承诺书")
                setContent_2("本人现申报港澳人才交通补贴，承诺：\n" +
                        "1.本人遵纪守法，拥护一国两制，无违法违规等不良行为记录。\n" +
                        "2.本人在优粤佛山卡服务平台南海子平台所填写的个人信息内容和提供的证明材料真实、准确，对因提供有关信息、证件等附件不实、虚假或违反有关规定造成的一切后果，责任自负。"
                )
                show()
            }
        }
    }
}
