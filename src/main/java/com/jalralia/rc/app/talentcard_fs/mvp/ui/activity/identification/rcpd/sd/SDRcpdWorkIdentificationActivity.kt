/*
 * Collects the work details of a talent-rating application for product type "SD": employer and
 * address, post, contract type and images, social insurance and income tax status with images, and
 * an authorization checkbox. initData loads an Auth from the presenter, or starts from a blank
 * one, and fillForm copies it into the views. While the user edits, refreshStatusIcons re-runs the
 * check methods to update the section status icons. On save, back or next, collectFormData writes
 * the views back into auth and its imgJson, keyed by image type codes. UploadUtils.uploadImgs then
 * uploads the images and onUploadImg sends auth through setRCPDAuthToNet. The callback picks the
 * next screen from the isDraft flag and needPersonIdentification.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.AddressCallback
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.ArrayList

/**
 * Acts as the presenter's view and as the click and focus listener for the form, so one onClick
 * dispatches on view id and one onFocusChange serves every leaf view in the content layout.
 */
class SDRcpdWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, TalentIView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Snapshot of the contract picker's dataList, refreshed each time checkContactStatus runs.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    /**
     * Reassigned from the social insurance picker in collectFormData just before it is stored
     * under key "1".
     */
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    /**
     * Set only by checkIncomeTaxStatus; collectFormData reads it, so refreshStatusIcons must have
     * run the checks at least once first, as initData ensures.
     */
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    /**
     * The single model edited by this screen; replaced in initData and mutated by fillForm, the
     * check methods, the choice dialogs and onActivityResult.
     */
    lateinit var auth: Auth
    var lastTouchTime = 0L
    var lastSaveTime = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set true by the back-to-personal-info button and false by the temporary save; onUploadImg
     * reads it to choose between navigating and refilling.
     */
    var needPersonIdentification = false
    val flagFour = 1 shl 2
    val flagEight = 1 shl 3
    val flagSixteen = 1 shl 4
    val flagSixtyFour = 1 shl 6
    val flagOneTwentyEight = 1 shl 7
    /**
     * Starts at 1 rather than the current time, so the first refreshStatusIcons call always passes
     * its 500 ms gate.
     */
    var lastClickTime: Long = 1

    /**
     * Image key for the contract: "2" for a labour contract, "13" for an employment contract; it
     * stays unchanged when the stored type text matches neither.
     */
    var agreementTypeCode = "2"

    /**
     * Set to "SD" in initData before it is used to load the stored Auth and later to submit it.
     */
    private var productType = ""

    /**
     * Only leaf views get this activity as focus listener; nested ViewGroups are walked but not
     * registered, and any listener a leaf already had is replaced.
     */
    private fun setFocusListenersRecursively(layout: ViewGroup) {
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            if (view is ViewGroup) {
                setFocusListenersRecursively(view) // 递归处理嵌套布局
            } else {
                // 为每个子视图设置焦点监听器
                view.onFocusChangeListener = this
            }
        }
    }

    /**
     * Only ever disables editing when isModify is true; a false or null value leaves the picker's
     * current edit status unchanged.
     */
    private fun setPickerEditStatus(picker: NormalImagePicker) {
        if (auth?.isModify == true) {
            picker.setEditStatus(false)
        }
    }

    /**
     * Throttles recomputation to calls more than 500 ms apart, yet records the time on every call.
     * For example, calls at 1000 and 1300 ms run once, but a third call at 1900 ms runs again (600
     * > 500). The check methods also write into auth and may clear the income tax picker, so this
     * does more than redraw icons.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            val checkWorkInfo = findViewById<ImageView>(R.id.iv_work_status)
            setStatusIcon(checkWorkInfo, checkWorkInfo(false))
            val checkContactStatus = findViewById<ImageView>(R.id.iv_contact_status)
            setStatusIcon(checkContactStatus, checkContactStatus(false))
            val checkSocialSecurity = findViewById<ImageView>(R.id.iv_socialSecurity_status)
            setStatusIcon(checkSocialSecurity, checkSocialSecurity(false))
            val checkIncomeTaxStatus = findViewById<ImageView>(R.id.iv_incomeTax_status)
            setStatusIcon(checkIncomeTaxStatus, checkIncomeTaxStatus(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun setStatusIcon(iconView: ImageView, isComplete: Boolean) {
        if (isComplete) {
            iconView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            iconView.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * A null Auth leaves the form untouched. Image lists come from the presenter by type code: the
     * contract under agreementTypeCode, social insurance under "1" and income tax under "10".
     */
    private fun fillForm(auth: Auth?) {
        auth ?: return
        // 填充授权说明文本
        findViewById<TextView>(R.id.tv_checkbox_title).text =
            "本人现授权优粤佛山卡顺德子平台在审核顺德产业人才评定申报条件时，核验本人的社会保险参保记录。\n"
        // 填充工作单位地址
        findViewById<NormalSelector>(R.id.tv_workAddress).text = auth.workAddress
        // 填充职位
        findViewById<NormalEditText>(R.id.et_post).text = auth.post
        // 填充合同类型
        findViewById<NormalSelector>(R.id.tv_contractType).text = auth.agreementType
        // Maps the stored contract text to its key before the contract images are loaded with it.
        if(auth.agreementType == "劳动合同"){
            agreementTypeCode = "2"
        }else if(auth.agreementType == "聘用合同"){
            agreementTypeCode = "13"
        }
        // 填充合同图片
        findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
            UploadUtils.instance.toImageBeans(
                mPresenter.getImageListByType(
                    agreementTypeCode,
                    auth
                )
            )
        )
        // 根据修改状态设置图片是否可编辑
        setPickerEditStatus(findViewById<NormalImagePicker>(R.id.picker_contact))
        setPickerEditStatus(findViewById<NormalImagePicker>(R.id.picker_social_insurance))
        findViewById<NormalImagePicker>(R.id.picker_incomeTax).also { setPickerEditStatus(it) }
        // 根据社会保险状态显示相应的视图
        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
        // The when expression both sets the selector text and, for status "1", shows and loads the
        // social insurance picker. The container was hidden just above, so it is visible only for
        // "1"; status "2" gives "否" and any other value an empty selector.
        findViewById<NormalSelector>(R.id.tv_socialSecurity)
            .text = when (auth.socialSecurityStatus) {
            "1" -> {
                findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.VISIBLE
                findViewById<NormalImagePicker>(R.id.picker_social_insurance).addDataAndClear(
                    UploadUtils.instance.toImageBeans(
                        mPresenter.getImageListByType(
                            "1",
                            auth
                        )
                    )
                )
                findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                "是"
            }
            "2" -> "否"
            else -> ""
        }


        // Hidden by default and shown again only when the stored income tax status is "1".
        findViewById<NormalImagePicker>(R.id.picker_incomeTax).also {
            it.visibility = View.GONE
        }
        findViewById<NormalSelector>(R.id.tv_incomeTax)
            .text = when (auth.incomeTaxStatus) {
            "1" -> {
                findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(
                    UploadUtils.instance.toImageBeans(
                        mPresenter.getImageListByType(
                            "10",
                            auth
                        )
                    )
                )
                "是"
            }
            "2" -> {
                "否"
            }
            else -> ""
        }


        // 填充社保核验授权的勾选状态
        if (auth.socialSecurityAuthStatus == "1") {
            // Only the value "1" checks the box; collectFormData writes back "1" or "0", so the
            // two methods agree.
            findViewById<CheckBox>(R.id.checkbox).isChecked = true
        } else {
            findViewById<CheckBox>(R.id.checkbox).isChecked = false
        }
    }

    /**
     * Copies the view state back into auth just before each upload. Each image group is stored in
     * imgJson under its type code so the upload and the presenter can find it.
     */
    private fun collectFormData() {
        auth?.post = findViewById<NormalEditText>(R.id.et_post).text.toString()
        auth?.workAddress = findViewById<NormalSelector>(R.id.tv_workAddress).getText()

        // Contract images are keyed by the current agreementTypeCode ("2" or "13"). Switching the
        // contract type writes under the new key and removes any entry under the other key.
        auth?.imgJson?.remove(if (agreementTypeCode == "2") "13" else "2")
        auth?.imgJson?.put(agreementTypeCode, findViewById<NormalImagePicker>(R.id.picker_contact).dataList)

        // Uses the list captured by the last checkIncomeTaxStatus run, not a fresh read of the
        // picker as the social insurance line below does.
        auth?.imgJson?.put("10", incomeTaxImgList)
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_social_insurance).dataList
        auth?.imgJson?.put("1", socialInsuranceImgList)
        auth?.socialSecurityAuthStatus = if (findViewById<CheckBox>(R.id.checkbox).isChecked) "1" else "0"
    }

    /**
     * Same expand and collapse behaviour as bindToggle, but also tints the arrow gray. The arrow
     * is looked up by tag "right_icon"; if it is absent, only the content visibility changes.
     */
    fun bindToggleSimple(titleView: ConstraintLayout, contentView: androidx.cardview.widget.CardView) {
        titleView.setOnClickListener {
            refreshStatusIcons() // 立即更新状态图标

            // 点击标题时展开/折叠内容
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_up_arrow_blue)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            } else {
                contentView.visibility = View.GONE
                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_right_arrow_blue2)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * Passes only when the address selector has text and auth.companyId is non-empty; companyId is
     * filled from the company picker result in onActivityResult. On a pass it copies the address
     * and post into auth. On a failure it shows the selector's hint as the message, but only when
     * called for submission, so icon refreshes stay silent.
     */
    fun checkWorkInfo(isSubmit: Boolean): Boolean {
        if (!TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_workAddress).getText()) && !TextUtils.isEmpty(auth!!.companyId)) {
            auth?.workAddress = findViewById<NormalSelector>(R.id.tv_workAddress).getText().toString()
            auth?.post = findViewById<NormalEditText>(R.id.et_post).text.toString()
        } else {
            if (isSubmit) {
                showMessage(findViewById<NormalSelector>(R.id.tv_workAddress).hint.toString())
            }
            return false
        }
        return true
    }

    /**
     * Always reports complete; its only effect is refreshing contactImgList.
     */
    fun checkContactStatus(isSubmit: Boolean): Boolean {
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).dataList
        return true
    }

    /**
     * Any selector text other than "是", including an empty one, clears the income tax start date,
     * the picker and the list. Because this runs on every icon refresh, a "否" answer discards
     * those images before the next save.
     */
    fun checkIncomeTaxStatus(isSubmit: Boolean): Boolean {
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList

        if (findViewById<NormalSelector>(R.id.tv_incomeTax).text.toString() != "是") {
            auth?.incomeTaxStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList.clear()
        }
        return true
    }

    /**
     * Always reports complete, so the social security icon is always the completed one.
     */
    fun checkSocialSecurity(isSubmit: Boolean): Boolean {
        return true
    }

    /**
     * Refreshes the status icons before toggling, so collapsing or expanding a section also
     * revalidates the form.
     */
    fun bindToggle(
        titleView: ConstraintLayout,
        contentView: androidx.cardview.widget.CardView,
    ) {
        titleView.setOnClickListener {
            refreshStatusIcons() // 立即更新状态图标
            if (contentView.visibility == View.GONE) {
                // 展开
                contentView.visibility = View.VISIBLE
                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                // 折叠
                contentView.visibility = View.GONE
                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    /**
     * The city argument is ignored; the result only refills the form.
     */
    override fun showAuthResult(t: Auth, city: String) {
        fillForm(t)
    }

    /**
     * Replaces imgJson with the JSON returned by the upload, then submits auth. The lambda handed
     * to the presenter routes by the isDraft value it received. A draft with
     * needPersonIdentification set opens the personal-info screen with isFromWork=true and
     * finishes; any other draft refills the form and shows a toast. A non-draft opens the rating
     * screen and finishes.
     */
    override fun onUploadImg(jsonObject: JSONObject, isDraft: Boolean) {
        auth?.imgJson = jsonObject
        mPresenter.setRCPDAuthToNet(auth!!, productType) {
            if(isDraft){
                if(needPersonIdentification){
                    // Cleared before navigating, so a later save from a reused instance does not
                    // navigate again.
                    needPersonIdentification = false
                    val intent = Intent(this, SDRcpdPersonIdentificationActivity::class.java)
                    intent.putExtra("isFromWork",true)
                    startActivity(intent)
                    finish()
                }else{
                    // 保存成功后重新填充表单
                    fillForm(auth)
                    UiUtils.makeText(this, "保存成功")
                }
            }else{
                val intent = Intent(this, SDRcpdRatingIdentificationActivity::class.java)
                startActivity(intent)
                finish()
            }


        }
    }

    /**
     * Order matters: productType must be set before the load, views bound before fillForm, and
     * refreshStatusIcons runs last, which also initializes incomeTaxImgList for later saves.
     */
    override fun initData(savedInstanceState: Bundle?) {
        productType = "SD"
        findViewById<TextView>(R.id.tv_circle_t3).text="评定相关资料"
        initView()
        auth = mPresenter.getAuthByVersion(
            "3",
            productType
        )
        // The presenter may return no stored Auth for version "3", in which case a blank one is
        // edited.
        if (auth == null) {
            auth = Auth()
        }
        fillForm(auth)
        refreshStatusIcons()
    }

    /**
     * Sets the toolbar title and returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺德产业人才评定")
        return R.layout.activity_identification_work_sd
    }

    /**
     * Loads the province data asynchronously and shows the picker only on success, preselecting a
     * default province, city and district.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        AddressInitTask(this, object : AddressInitTask.InitCallback {
            override fun onDataInitSuccess(provinces: ArrayList<Province>?) {
                val picker = AddressPicker(this@SDRcpdWorkIdentificationActivity, provinces)
                picker.setSelectedItem("广东省", "佛山市", "南海区")
                picker.setOnAddressPickListener { province, city, county ->
                    var cityName = if (city != null) city.name else ""
                    // City names that are only a generic level label are reported as empty; a null
                    // city or county becomes "", while the province name may still be null.
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                        cityName = ""
                    }
                    addressCallback.onAddressSelected(
                        province?.name,
                        cityName,
                        if (county != null) county.name else ""
                    )
                }
                picker.show()
            }

            // If the address data fails to load, a toast is shown and no picker appears.
            override fun onDataInitFailed() {
                UiUtils.makeText(this@SDRcpdWorkIdentificationActivity, "数据初始化失败")
            }
        }).execute()
    }

    /**
     * 结束自己
     */
    override fun killMyself() {
        finish()
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * Rejects a null intent before delegating the launch to UiUtils.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * Shared by the click and long-click launches of SettingCompanyActivity so onActivityResult
     * can recognise the company selection.
     */
    val companyRequestCode = 8

    /**
     * Handles only a successful company selection. The selector shows the company name or "". Each
     * id field is overwritten only when its extra is present, so a missing extra keeps the
     * previous value, and subdistrict is always cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == companyRequestCode) {
            val company = data?.getStringExtra("company")
            val companyId = data?.getStringExtra("companyId")
            val subdistrictNo = data?.getStringExtra("subdistrictNo")
            val corporationNature = data?.getStringExtra("corporationNature")
            findViewById<NormalSelector>(R.id.tv_workAddress).text = company ?: ""
            if (companyId != null) {
                auth?.companyId = companyId
            }
            if (subdistrictNo != null) {
                auth?.subdistrictNo = subdistrictNo
            }
            if (corporationNature != null) {
                auth?.corporationNature = corporationNature
            }
            auth?.subdistrict = ""
        }
    }

    /**
     * Every click first refreshes the status icons, then dispatches on the view id.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            // Stores "SD" as the preferred city, then opens the company selector in query mode for
            // a result with companyRequestCode.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                PreferenceUtils.saveCognizanceOfCity("SD")
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                intent.putExtra("queryType", "1")
                startActivityForResult(intent, companyRequestCode)
            }

            // Informational dialog only; its confirm action does nothing.
            R.id.iv_socialSecurity_tips2 -> {
                DialogUtils.showConfirmDialog(this, "提示", "1、无需提供证明，系统将自动校验。\n2、目前国家规定工资薪金个人所得税的起征点为3500元，请了解清楚本人的缴纳情况再行填写，如没达到工薪个税起征点的，系统将作回退处理。"){}
            }

            // Informational dialog describing the social insurance rules; no state changes.
            R.id.iv_socialSecurity_tips -> {
                DialogUtils.showConfirmDialog(this, "温馨提示", "1、参保单位需与申报单位一致，且处于参保状态；" +
                        "\n2、若申请人在顺德区无参保记录的，须提交工资薪金个人所得税缴纳证明。\n3、如因工作调动导致工作单位和社保缴纳单位不一致的，需提供总分公司/母子公司的企业关系证明或企业年报。社保代缴不适用于顺德区产业人才确认。") {
                }
            }

            // Changing the contract type updates the key, selector and auth, but does not reload
            // the picker. The picker's current images are saved under the new key at the next
            // collectFormData, and the other key is removed.
            R.id.tv_contractType -> {
                DialogUtils.showToolbarListDialog(
                    this, "合同类型", arrayOf(
                        "劳动合同",
                        "聘用合同",
                    )
                ) { _, _, position, id, text ->
                    if(text=="劳动合同"){
                        agreementTypeCode = "2"
                    }else if(text == "聘用合同"){
                        agreementTypeCode = "13"
                    }
                    findViewById<NormalSelector>(R.id.tv_contractType).text = text
                    auth!!.agreementType = text
                }
            }

            // Collects the form, marks that the personal-info screen should follow, and uploads as
            // a draft.
            R.id.tv_last -> { //保存后返回个人信息认证
                collectFormData()
                needPersonIdentification = true

                UploadUtils.instance.uploadImgs(auth!!.imgJson, object :
                    UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jsonObject: JSONObject, isDraft: Boolean) {
                        onUploadImg(jsonObject, isDraft)
                    }
                }, true)
            }

            // "是" marks status "1" and shows the picker and its container; anything else marks
            // "2".
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(
                    this, "是否缴纳社会保险", arrayOf(
                        "是",
                        "否",
                    )
                ) { _, _, position, id, text ->
                    findViewById<NormalSelector>(R.id.tv_socialSecurity).text = text
                    if(text=="是"){
                        auth!!.socialSecurityStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                    }else{
                        // Choosing "否" hides both the picker and its container and clears the
                        // social security start date and the picked images.
                        auth!!.socialSecurityStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.GONE
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).clear()
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                        auth?.socialSecurityStartDate = ""
                    }
                }
            }

            // "否" also clears incomeTaxAuthStatus as well as the date and images, and marks status
            // "2".
            R.id.tv_incomeTax -> {
                DialogUtils.showToolbarListDialog(
                    this, "是否缴纳薪金所得税", arrayOf(
                        "是",
                        "否",
                    )
                ) { _, _, position, id, text ->
                    findViewById<NormalSelector>(R.id.tv_incomeTax).text = text
                    if(text=="是"){
                        auth!!.incomeTaxStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                    }else{
                        auth!!.incomeTaxAuthStatus = ""
                        auth!!.incomeTaxStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
                        auth?.incomeTaxStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()

                    }
                }
            }

            // Temporary save: with needPersonIdentification false, a successful upload refills the
            // form and shows a toast instead of navigating.
            R.id.toolbar_right_text -> {  //暂存
                needPersonIdentification = false
                collectFormData()
                UploadUtils.instance.uploadImgs(auth!!.imgJson, object :
                    UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jsonObject: JSONObject, isDraft: Boolean) {
                        onUploadImg(jsonObject, isDraft)
                    }
                }, true)

            }

            // Only the work info is validated; on failure the upload is skipped. Passing false as
            // the draft flag leads onUploadImg to open the rating screen.
            R.id.tv_next -> { // 校验后提交
                if (!checkWorkInfo(true)) {
                    return
                }
                collectFormData()
                UploadUtils.instance.uploadImgs(auth!!.imgJson, object :
                    UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jsonObject: JSONObject, isDraft: Boolean) {
                        onUploadImg(jsonObject, isDraft)
                    }
                }, false)
            }
        }
    }

    /**
     * Losing focus counts as finishing an edit, so the icons are recomputed then.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Returns true only for Back when UiUtils.twoExit reports it handled; other keys return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //两次退出程序
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * Makes the view visible before scrolling, because a gone view has no layout position;
     * view.top is measured relative to the view's own parent.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }

    /**
     * Builds the Dagger component with this activity as the module's view and injects the
     * presenter into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    /**
     * Rejects a null message, then shows it in a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    private fun initView() {
        try {
            val auth = LinkedHashMap<String, String>()
            auth["workIdentification"] = "1"
        } catch (e: Exception) {
        }
        // Shows the second social security tips icon, handled by the iv_socialSecurity_tips2
        // branch in onClick.
        findViewById<ImageView>(R.id.iv_socialSecurity_tips2).visibility = View.VISIBLE

        // Each section title toggles its card; all five titles refresh the icons when tapped.
        bindToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_work), findViewById<AutoCardView>(R.id.cardView_work))
        bindToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact), findViewById<AutoCardView>(R.id.cardView_contact))
        bindToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity), findViewById<CardView>(R.id.cardView_socialSecurity))
        bindToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax), findViewById<CardView>(R.id.cardView_incomeTax))
        bindToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_career), findViewById<AutoCardView>(R.id.cardView_career))


        // 绑定焦点监听器
        // 递归为所有可需要的控件添加焦点监听器
        val layout = findViewById<AutoLinearLayout>(R.id.ll_content)
        // Registers focus listeners across the whole content tree so any edited field triggers a
        // refresh when it loses focus.
        setFocusListenersRecursively(layout)

        // The toolbar's right text becomes the temporary-save button and is routed to onClick.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)


        // Making the scroll view focusable ahead of its children lets the touch listener below
        // pull focus away from an edited field. That fires onFocusChange and refreshes the icons,
        // while returning false lets scrolling continue.
        findViewById<AutoScrollView>(R.id.scrollView).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        findViewById<AutoScrollView>(R.id.scrollView).setFocusable(true)
        findViewById<AutoScrollView>(R.id.scrollView).setFocusableInTouchMode(true)

        // 为整个列表设置一个触摸监听器
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener(View.OnTouchListener { v, event ->
            // 请求列表的焦点，这将使缺少焦点的控件失去焦点
            v.requestFocus()
            // 返回 false，表示没有消费这个事件，其他监听器也能接收到这个事件
            false
        })

        // 为ConstraintLayout设置长按监听器
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_work)
            .setOnLongClickListener(object : View.OnLongClickListener {
                // Long-pressing the work section re-enables the address selector and post field,
                // then opens the same company selector as a click on the address.
                override fun onLongClick(v: View?): Boolean {
                    // 执行长按事件
                    // 将选择器的启用状态设置为true
                    findViewById<NormalSelector>(R.id.tv_workAddress).isEnabled = true

                    // 将EditText的启用状态设置为true
                    findViewById<NormalEditText>(R.id.et_post).isEnabled = true

                    PreferenceUtils.saveCognizanceOfCity("SD")
                    val intent = Intent(this@SDRcpdWorkIdentificationActivity, SettingCompanyActivity::class.java)
                    intent.putExtra("isGetCompany", true)
                    intent.putExtra("queryType", "1")
                    startActivityForResult(intent, companyRequestCode)

                    // 返回true表示我们已经处理了事件，不需要进一步的点击事件
                    return true
                }
            })

        // Contract requirements shown in the contract picker's tips dialog.
        val content = "1)劳动/聘用合同签订单位必须为顺德区企业；\n2)若因调动导致合同签订单位与参保单位不一致的，需出具总分公司/母子公司关系证明/公司年报/集团内部调动证明，加盖总公司/母公司/集团公章；\n3)合同需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；\n4)盖章页要求：乙方须签名，有签约日期，合同公章清晰、完整。"
        val btnText = "确定"

        // Each tips tap builds a new dialog whose single confirm button dismisses it.
        findViewById<NormalImagePicker>(R.id.picker_contact).setTipsClickListener {
            val twoBtnDialog = TwoBtnDialog(this)
            twoBtnDialog.content(content)
            twoBtnDialog.confirmAction(btnText) {
                twoBtnDialog.dismiss()
            }
            twoBtnDialog.show()
        }
    }

}
