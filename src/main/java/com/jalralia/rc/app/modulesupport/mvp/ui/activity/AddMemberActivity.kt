/*
 * Collects one family member's details (relationship to the applicant, name, gender, ID type and
 * number, and two sets of attachment photos) and returns them to the calling screen as a Gson JSON
 * string. In edit mode the caller passes "isEdit", "index" and a "jsonData" member. initView
 * parses that member, fills the form and enables a delete action. Tapping next step copies the
 * form into addMember, validates it, then asks the presenter to upload the two picture lists under
 * the keys "251" and "252". The presenter answers through showJsonData, which stores the returned
 * JSON as the member's images and finishes with RESULT_OK. Picking an ID type changes the labels,
 * the visibility of the second attachment and the visibility of the ll_gangao field.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerAddMemberComponent
import com.jalralia.rc.app.modulesupport.di.module.AddMemberModule
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.AddMember
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.AddMemberPresenter
import kotlinx.android.synthetic.main.activity_add_member.*
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * addMember is the single model that the form writes into and that is finally serialized into the
 * result Intent.
 */
@Route(path = "/support/AddMemberActivity")
class AddMemberActivity : BaseSupportActivity<AddMemberPresenter>(), AddMemberContract.View, View.OnClickListener {

    /**
     * Passed as the width argument to ViewUtils.initImagePicker for the first picker;
     * enclosure2Width does the same for the second.
     */
    private val enclosure1Width = 400
    private val enclosure2Width = 405

    /**
     * Declared non-null, so the ?. and != null checks on it below always take the non-null path.
     * In edit mode initView replaces it with the parsed member, so fields the form never touches
     * keep their incoming values.
     */
    private var addMember: AddMember = AddMember()

    /**
     * Read from intent extras in initData, defaulting to false and 0. index is echoed back in both
     * the delete and the save result, but only when isEdit is set, so the caller can find the
     * entry it passed in.
     */
    var isEdit: Boolean = false
    var index: Int = 0

    /**
     * Both lists are lateinit and assigned only in fillAddMember or validateInput. The next-step
     * branch runs those first, so they are set before being handed to the presenter.
     */
    lateinit var enclosureList1: List<ImageBean>
    lateinit var enclosureList2: List<ImageBean>

    override fun showJoinResult(conference: JoinConference) {}

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("添加家庭成员")
        return R.layout.activity_add_member
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras must be read before initView, because initView branches on isEdit.
        isEdit = intent.getBooleanExtra("isEdit", false)
        index = intent.getIntExtra("index", 0)
        initView()
        initEvent()
    }

    /**
     * The toolbar delete text is not wired here; initView registers it only in edit mode.
     */
    private fun initEvent() {
        RxDataToolUtils.setViewClickListener(tv_next_step, this)
        RxDataToolUtils.setViewClickListener(tv_relationship, this)
        RxDataToolUtils.setViewClickListener(tv_sex, this)
        RxDataToolUtils.setViewClickListener(tv_icCard_type, this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            // Reachable only in edit mode, because the listener is attached only then. Result code
            // 200 differs from RESULT_OK (-1), which lets the caller tell a deletion apart from a
            // save.
            R.id.toolbar_right_text -> {
                // Delete: report the edited member's index back with result code 200
                val intent = Intent()
                if (isEdit) {
                    intent.putExtra("index", index)
                }
                setResult(200, intent)
                finish()
            }

            R.id.tv_sex -> {
                // The choice is written to both the label and the model; validateInput checks the
                // label text, not the model.
                DialogUtils.showTitledListDialog(this, "#217BBD", "性别", arrayOf("男", "女")) { parent, view, position, id, value ->
                    tv_sex.text = value
                    addMember?.familyGender = value
                }
            }

            R.id.tv_icCard_type -> {
                DialogUtils.showTitledListDialog(this, "#217BBD", "证件类型", arrayOf("身份证", "通行证", "护照")) { parent, view, position, id, value ->
                    tv_icCard_type.text = value
                    // Each branch sets familyIdType and retitles the labels. The two enclosure
                    // titles are reused as validateInput's error messages. et_gangao_no keeps any
                    // typed text when ll_gangao is hidden again, and fillAddMember copies it
                    // whatever its visibility.
                    when (value) {
                        "身份证" -> {
                            addMember?.familyIdType = "身份证"
                            tv_idCard_name.text = "身份证号码"
                            tv_title_enclosure1.text = "请上传身份证正反两面照片"
                            tv_title_enclosure2.text = "请上传户口本（上传该家庭成员户口页）"
                            al_enclosure2.visibility = View.VISIBLE
                            ll_gangao.visibility = View.GONE
                        }

                        "通行证" -> {
                            addMember?.familyIdType = "通行证"
                            tv_idCard_name.text = "通行证号码"
                            tv_title_enclosure1.text = "请上传港澳台通行证照片"
                            tv_title_enclosure2.text = "请上传港澳台身份证正反两面照片"
                            al_enclosure2.visibility = View.VISIBLE
                            ll_gangao.visibility = View.VISIBLE
                        }

                        "护照" -> {
                            addMember?.familyIdType = "护照"
                            tv_idCard_name.text = "护照号码"
                            tv_title_enclosure1.text = "请上传护照照片"
                            tv_title_enclosure2.text = "请上传中文翻译件照片"
                            al_enclosure2.visibility = View.GONE
                            ll_gangao.visibility = View.GONE
                        }
                        else -> {

                        }
                    }
                }
            }

            R.id.tv_relationship -> {
                // The relationship also decides whether validateInput requires the first
                // attachment: only "配偶" does.
                DialogUtils.showTitledListDialog(this, "#217BBD", "与申请人关系", arrayOf("配偶", "未成年子女")) { parent, view, position, id, value ->
                    tv_relationship.text = value
                    addMember?.applicantRelation = value
                }
            }

            R.id.tv_next_step -> {
                // The model and the lateinit lists must be filled before validation and upload.
                // validateInput stops at the first missing item and shows a snackbar.
                fillAddMember()

                if (!validateInput(true)) {
                    return
                }

                addMember?.let {
                    // Sent before the upload starts; showJsonData sends sendAppMessageFive when
                    // the presenter answers.
                    NetUtils.sendAppMessageFour()
                    // The two key strings match the entries fillAddMember writes into images; the
                    // uploaded result comes back through showJsonData.
                    mPresenter!!.uploadPlanAndActivity(
                            enclosureList1, enclosureList2, "251", "252",
                            it.images, true
                    )
                }

            }
            else -> {

            }
        }
    }

    /**
     * Overwrites the "251" and "252" image entries with URL lists built from the pickers' current
     * contents. This replaces any entries carried in from edit mode.
     */
    private fun fillAddMember() {
        addMember?.let {
            it.familyName = et_name.text.toString()
            it.familyIdCard = et_idCard_no.text.toString()
            enclosureList1 = picker_enclosure1.getDataList<ImageBean>()
            it.images["251"] = UploadUtils.toImageUrls(enclosureList1)
            enclosureList2 = picker_enclosure2.getDataList<ImageBean>()
            it.images["252"] = UploadUtils.toImageUrls(enclosureList2)
            it.gATcertificateNo = et_gangao_no.text.toString()
        }
    }

    /**
     * Checks run in a fixed order and return false at the first failure; toast only controls
     * whether a snackbar is shown. Example: relationship "未成年子女" with no first photos passes the
     * first-attachment check, while "配偶" with none fails, showing tv_title_enclosure1's text.
     */
    private fun validateInput(toast: Boolean): Boolean {

        if (TextUtils.isEmpty(tv_relationship.text)) {
            if (toast) {
                showMessage("请选择与申请人关系")
            }
            return false
        }

        if (TextUtils.isEmpty(et_name.text)) {
            if (toast) {
                showMessage("请输入姓名")
            }
            return false
        }

        if (TextUtils.isEmpty(tv_sex.text)) {
            if (toast) {
                showMessage("请选择性别")
            }
            return false
        }

        if (TextUtils.isEmpty(tv_icCard_type.text)) {
            if (toast) {
                showMessage("请选择证件类型")
            }
            return false
        }

        if (TextUtils.isEmpty(et_idCard_no.text)) {
            if (toast) {
                showMessage("请输入您的证件号码")
            }
            return false
        }

        // The pickers are read again here, so the lists reflect their current contents even when
        // this is called without fillAddMember.
        enclosureList1 = picker_enclosure1.getDataList<ImageBean>()
        if (enclosureList1.size == 0 && tv_relationship.text == "配偶") {
            if (toast) {
                showMessage(tv_title_enclosure1.text.toString())
            }
            return false
        }

        enclosureList2 = picker_enclosure2.getDataList<ImageBean>()
        addMember?.let {
            // The passport type hides the second picker, so its photos are not required.
            if (it.familyIdType != "护照") {
                if (enclosureList2.size == 0) {
                    if (toast) {
                        showMessage(tv_title_enclosure2.text.toString())
                    }
                    return false
                }
            }
        }

        return true
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter, which onClick dereferences with !!. It must therefore run before any
        // click is handled.
        DaggerAddMemberComponent
                .builder()
                .appComponent(appComponent)
                .addMemberModule(AddMemberModule(this))
                .build()
                .inject(this)
    }

    override fun launchActivity(intent: Intent) {
        // Only null-checks the Intent; it starts nothing.
        Preconditions.checkNotNull(intent)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * These View callbacks are empty or forward to AddMemberContract.View's default
     * implementations; the result of this screen is produced in showJsonData.
     */
    override fun showTalentInfo(result: TalentInfo) {
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun killMyself() {
        finish()
    }

    override fun showSocialSecurity(entity: SocialSecurityEntity) {
        super<AddMemberContract.View>.showSocialSecurity(entity)
    }

    override fun showSdAmount(entity: SDAmountEntity) {
        super<AddMemberContract.View>.showSdAmount(entity)
    }

    override fun showMarkStatus(entity: MarkStatusEntity) {
        super<AddMemberContract.View>.showMarkStatus(entity)
    }

    override fun showResult(result: Any?) {
        super<AddMemberContract.View>.showResult(result)
    }

    override fun showRealAmount(realAmount: RealAmount) {

    }

    /**
     * result replaces the images map as a whole. The member is serialized under "jsonData", the
     * same key initView parses, so the caller can pass it back unchanged to edit it later.
     */
    override fun showJsonData(
        result: JSONObject,
        isCommitSuccess: Boolean
    ) {
        NetUtils.sendAppMessageFive()
        if (addMember != null) {
            addMember!!.images = result
            val intent = Intent()
            intent.putExtra("jsonData", Gson().toJson(addMember))
            if (isEdit) {
                intent.putExtra("index", index)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onLoadFinished() {
        super<AddMemberContract.View>.onLoadFinished()
    }

    override fun onGetPolicyApplyCount(count: Int?) {
        super<AddMemberContract.View>.onGetPolicyApplyCount(count)
    }

    override fun showJoinConference(joinConference: JoinConference) {

    }

    private fun initView() {
        // The pickers are configured before the edit-mode branch fills them with addDataAndClear.
        ViewUtils.initImagePicker(picker_enclosure1, enclosure1Width, null, 0)
        ViewUtils.initImagePicker(picker_enclosure2, enclosure2Width, null, 0)

        val toolbarRightText = findViewById<TextView>(R.id.toolbar_right_text)
        if (isEdit) {
            toolbarRightText.text = "删除"
            RxDataToolUtils.setViewClickListener(toolbarRightText, this)
            // The member is parsed from the "jsonData" extra and then drives every prefilled field
            // below.
            addMember = Gson().fromJson<AddMember>(intent.getStringExtra("jsonData"), AddMember::class.java)
            tv_relationship.text = addMember!!.applicantRelation
            et_name.setText(addMember!!.familyName)
            tv_sex.text = addMember!!.familyGender
            tv_icCard_type.text = addMember!!.familyIdType
            et_idCard_no.setText(addMember!!.familyIdCard)
            // Only "通行证" shows ll_gangao and restores gATcertificateNo. "护照" hides the second
            // attachment. Any other type leaves the labels and visibility as they are.
            if (addMember!!.familyIdType == "通行证") {
                ll_gangao.visibility = View.VISIBLE
                tv_idCard_name.text = "通行证号码"
                tv_title_enclosure1.text = "请上传港澳台通行证照片"
                tv_title_enclosure2.text = "请上传港澳台身份证正反两面照片"
                et_gangao_no.setText(addMember!!.gATcertificateNo)
            } else if (addMember!!.familyIdType == "护照") {
                tv_idCard_name.text = "护照号码"
                tv_title_enclosure1.text = "请上传护照照片"
                tv_title_enclosure2.text = "请上传中文翻译件照片"
                al_enclosure2.visibility = View.GONE
            }
            // getJsonStringList reads the "251" and "252" entries from images, and toImageBeans
            // turns them into picker items. Existing photos therefore appear in the same picker
            // they were uploaded from.
            picker_enclosure1.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("251", addMember!!.images)))
            picker_enclosure2.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("252", addMember!!.images)))
        } else {
            // For a new member the toolbar text is blank and has no listener, so deletion is not
            // offered.
            toolbarRightText.text = ""
        }
    }
}
