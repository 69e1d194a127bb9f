/*
 * Runs one step of a multi-step talent identification form for district "SD", covering work
 * address and post, contract type with photos, and social insurance and income tax answers with
 * photos. initData loads a saved Auth from the presenter and pushes it into the views through
 * populateViews. onClick and onActivityResult then keep that Auth in step with the user's choices.
 * The status icon on each card comes from the four is*Valid checks, called quietly (false) on
 * focus loss, card taps and clicks, and with messages (true) before moving forward. Saving, going
 * back and going forward all run collectFormData, upload the image map through UploadUtils, and
 * end in onUploadImg, which submits through the presenter and picks the next screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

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

import com.alibaba.android.arouter.launcher.ARouter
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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout

import java.util.ArrayList
import java.util.LinkedHashMap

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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.interfaces.HighLightInterface

/**
 * The activity is itself the click and focus listener for every view wired to it, so onClick and
 * onFocusChange receive events from the whole form.
 */
class SDWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, TalentIView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Refilled from the contract picker on every isContractValid call.
     */
    lateinit var contactImgList: List<ImageBean>
    lateinit var socialInsuranceImgList: List<ImageBean>
    /**
     * Only assigned in isIncomeTaxValid, yet read by collectFormData, so isIncomeTaxValid must run
     * first; the first updateStatusIcons call in initData does this.
     */
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    /**
     * Assigned in initData and read by nearly every handler, so no handler may touch it before
     * initData has run.
     */
    lateinit var auth: Auth
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the tv_last branch, then read and reset in onUploadImg to choose the previous
     * screen over a plain save.
     */
    var fromWork = false
    val flagWorkStatus = 4     // 工作标记 
    val flagContactStatus = 16     // 合同标记 
    val flagSocialSecurityStatus = 8    // 社会保险标记 
    val flagIncomeTaxStatus = 64     // 薪金所得税标记 
    val flagCareerStatus = 128    // 职业标记 
    /**
     * Starts at 1 so that the first updateStatusIcons call always passes the 500 ms gap check.
     */
    var lastClickTime = 1L
    /**
     * Refreshes the work, contract, social security and income tax icons using the quiet (false)
     * checks. The timestamp is reset on every call, including skipped ones. With calls at t, t+300
     * and t+700 ms, the first refreshes, the second is skipped (300 < 500) and the third is also
     * skipped (400 < 500). The career card has no icon here.
     */
    fun updateStatusIcons() {
        // 检查点击间隔是否大于500ms
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            findViewById<ImageView>(R.id.iv_work_status).setStatusIcon(isWorkInfoValid(false))

            findViewById<ImageView>(R.id.iv_contact_status).setStatusIcon(isContractValid(false))

            findViewById<ImageView>(R.id.iv_socialSecurity_status).setStatusIcon(
                isSocialSecurityValid(false)
            )

            findViewById<ImageView>(R.id.iv_incomeTax_status).setStatusIcon(isIncomeTaxValid(false))
        }
        // 更新上次点击时间
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Shows the complete icon when the check passed and the in-progress icon otherwise.
     */
    private fun ImageView.setStatusIcon(isValid: Boolean) {
        // 根据条件设置图片资源
        val drawableRes = if (isValid) {
            R.drawable.ic_edit_complete
        } else {
            R.drawable.ic_edit_ing
        }
        // 应用到ImageView
        this.setImageResource(drawableRes)
    }


    /**
     * Ignores city and only refills the views from the given Auth.
     */
    override fun showAuthResult(auth: Auth, city: String) {
        populateViews(auth)
    }

    /**
     * A null Auth changes nothing. Each field is filled from Auth, and the work address and post
     * are only ever enabled here, never disabled.
     */
    private fun populateViews(auth: Auth?) {
        auth?.let {
            findViewById<NormalSelector>(R.id.tv_workAddress).text = it.workAddress
            findViewById<NormalEditText>(R.id.et_post).setText(it.post)

            it.isSupplementary
            if (TextUtils.isEmpty(it.workAddress)) {
                findViewById<NormalSelector>(R.id.tv_workAddress).isEnabled = true
            }
            if (TextUtils.isEmpty(it.post)) {
                findViewById<NormalEditText>(R.id.et_post).isEnabled = true
            }
            // 合同信息
            findViewById<NormalSelector>(R.id.tv_contractType).text = it.agreementType

            // Keeps contractType in step with the stored agreement text; any other text leaves
            // contractType at its previous value, which starts as "2".
            when (it.agreementType) {
                "劳动合同" -> {
                    contractType = "2"
                }

                "聘用合同" -> {
                    contractType = "13"
                }
            }
            // Loads the contract photos stored under the current contractType key, so the mapping
            // above must run first.
            findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType(contractType, it)))

            // Hidden first so that the social insurance row shows only when the stored status is
            // "1"; "2" shows "否" and any other value shows an empty selector.
            findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
            // 社保信息
            findViewById<NormalSelector>(R.id.tv_socialSecurity).text =
                when (it.socialSecurityStatus) {
                    "1" -> {
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.VISIBLE
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).addDataAndClear(
                            UploadUtils.instance.toImageBeans(
                                mPresenter.getImageListByType("1", it)
                            )
                        )
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                        "是"
                    }

                    "2" -> "否"
                    else -> ""
                }
            // 个税信息
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
            // Same pattern as social insurance: the picker is hidden above and shown with images
            // of key "10" only for status "1".
            findViewById<NormalSelector>(R.id.tv_incomeTax).text =
                when (it.incomeTaxStatus) {
                    "1" -> {
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(
                            UploadUtils.instance.toImageBeans(
                                mPresenter.getImageListByType("10", it)
                            )
                        )
                        "是"
                    }
                    "2" -> "否"
                    else -> ""
                }

            val checkbox = findViewById<CheckBox>(R.id.checkbox)
            // Only the stored value "1" checks the authorisation box.
            checkbox.isChecked = it.socialSecurityAuthStatus == "1"
        }
    }

    /**
     * 收集表单数据
     */
    private fun collectFormData() {
        // 收集各个字段的数据并赋值给 auth 对象
        auth?.post= findViewById<NormalEditText>(R.id.et_post).text.toString()
        // Overwrites the image map keys for the current contract type, "10" and "1" with what the
        // pickers and lists hold now, so earlier entries under those keys are replaced.
        auth?.workAddress= findViewById<NormalSelector>(R.id.tv_workAddress).text
        val contactDataList = findViewById<NormalImagePicker>(R.id.picker_contact).getDataList()
        // 写入合同照片
        auth?.imgJson?.put(contractType, contactDataList)

        // 写入个税照片
        auth?.imgJson?.put("10", incomeTaxImgList)
        // The income tax list comes from the last isIncomeTaxValid run, not read fresh from its
        // picker here.
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_social_insurance).getDataList()
        // 写入社保照片
        auth.imgJson.put("1", socialInsuranceImgList)
        // An unchecked box is stored as "0" and a checked one as "1".
        auth.socialSecurityAuthStatus = (if (!findViewById<CheckBox>(R.id.checkbox).isChecked) "0" else "1")
    }

    // 通用方法：根据toggle状态切换CardView的显示和隐藏
    fun setupCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        // Each tap first refreshes the status icons and then flips the card between shown and
        // hidden. The arrow is found by the tag "right_icon"; if no child has that tag, only the
        // card toggles.
        titleView.setOnClickListener {
            updateStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    // 通用方法：根据toggle状态切换CardView的显示和隐藏，箭头置灰
    fun setupCardToggleTinted(titleView: ConstraintLayout, contentView: CardView) {
        // Same toggle as setupCardToggle, but the arrow gets a grey colour filter in both states.
        titleView.setOnClickListener {
            updateStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView>("right_icon")?.apply {
                    setImageResource(R.drawable.ic_up_arrow_blue)
                    setColorFilter(Color.parseColor("#CCCCCC")) // 设置调色盘颜色
                }
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView>("right_icon")?.apply {
                    setImageResource(R.drawable.ic_right_arrow_blue2)
                    setColorFilter(Color.parseColor("#CCCCCC")) // 设置调色盘颜色
                }
            }
        }
    }
    /**
     * Only leaf views get the focus listener; nested ViewGroups are walked but not bound
     * themselves.
     */
    private fun setFocusListenersRecursively(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                // 如果当前子视图是 ViewGroup，则递归处理
                setFocusListenersRecursively(child)
            } else {
                // 绑定焦点变化监听器
                child.onFocusChangeListener = this
            }
        }
    }

    // Validate Contract information
    fun isContractValid(isValid: Boolean): Boolean {
        // Validate the contract information
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).getDataList() // The list of images related to the contract

        // With isValid true a failure also shows a message and scrolls to the contract card; with
        // false it only returns the result. The type is checked before the photos, so an empty
        // type hides any photo problem.
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_contractType).getText())) {
            if (isValid) {
                showMessage("请选择合同类型")
                scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
            }
            return false
        }

        if (contactImgList.size == 0) {
            if (isValid) {
                showMessage("请上传您的合同/协议原件照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
                scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
            }
            return false
        }
        return true
    }

    // Validate Individual Income Tax information
    fun isIncomeTaxValid(isVaild: Boolean): Boolean {
        // Validate the income tax information
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).getDataList() // List of images for income tax

        // Empty answer fails first. For "是" at least one photo is needed; any other answer passes.
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_incomeTax).getText())) {
            if (isVaild) {
                showMessage("是否缴纳薪金所得税")
            }
            return false
        }

        if (findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() == "是") {
            if (incomeTaxImgList.size == 0) {
                if (isVaild) {
                    showMessage("请上传一个月内打印的在顺德区缴纳工资薪金个人所得税证明原件扫描件或照片")
                    scrollToView(findViewById<CardView>(R.id.cardView_incomeTax))
                }
                return false
            }
        } else {
            // 设置个税开始信息为空
            auth?.incomeTaxStartDate = ""
            // Side effect even on quiet calls from updateStatusIcons: a non-"是" answer clears the
            // picker, the list and the start date on every check.
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList.clear()
        }
        return true
    }

    // Validate Social Security information
    fun isSocialSecurityValid(isValid: Boolean): Boolean {
        // Validate the social security information
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_socialSecurity).getText())) {
            if (isValid) {
                showMessage("是否缴纳社会保险")
            }
            return false
        }
        // "是" also needs the authorisation checkbox; any other answer clears the social security
        // start date. The final check rejects the case where both answers are "否", so social "否"
        // with income tax "是" passes, while "否" with "否" fails.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() == "是") {
            // 判断社保核验授权
            if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                if (isValid) {
                    showMessage("请勾选社保核验授权")
                }
                return false
            }
        } else {
            // 设置社保开始信息为空
            auth?.socialSecurityStartDate = ""
        }
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() == "否" && findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() == "否") {
            if (isValid) {
                showMessage("社会保险或薪金所得税需至少填写一个")
            }
            return false
        }
        return true
    }

    // Validate Work information
    fun isWorkInfoValid(isValid: Boolean): Boolean {
        // Validate the work information
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_workAddress).getText()) || TextUtils.isEmpty(
                auth.companyId
            )
        ) {
            // Fails when the address selector is empty or Auth has no companyId; the companyId is
            // only set by a loaded Auth or a company picked in onActivityResult. The message is
            // the field's own hint text.
            if (isValid) {
                showMessage(findViewById<NormalSelector>(R.id.tv_workAddress).hint.toString())
            }
            return false
        }

        // A passing field is written back into Auth while checking, so this check also updates the
        // data.
        auth?.workAddress=findViewById<NormalSelector>(R.id.tv_workAddress).getText().toString()
        if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_post).getText())) {
            if (isValid) {
                showMessage(findViewById<NormalEditText>(R.id.et_post).hint.toString())
            }
            return false
        }

        auth?.post= findViewById<NormalEditText>(R.id.et_post).getText().toString()
        return true
    }
    /**
     * 地址选择Picker通用方法
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        // AddressInitTask loads the province list and the picker only opens once it has loaded; on
        // failure a short error toast is shown instead.
        AddressInitTask(this, object : AddressInitTask.InitCallback {
            override fun onInitSuccess(list: ArrayList<Province>?) {
                val picker = AddressPicker(this@SDWorkIdentificationActivity, list)
                // The wheel starts on a fixed default province, city and district.
                picker.setSelectedItem("广东省", "佛山市", "南海区")
                picker.setOnAddressPickListener { province, city, county ->
                    val provinceName = province?.name
                    // A city level named "县", "市" or "市辖区" is passed on as an empty string; a
                    // missing city or county also becomes empty, while a missing province stays
                    // null.
                    val cityName = when (city?.name) {
                        "县", "市", "市辖区" -> ""
                        else -> city?.name ?: ""
                    }
                    val districtName = county?.name ?: ""
                    addressCallback.onAddressSelected(provinceName, cityName, districtName)
                }
                picker.show()
            }
            override fun onInitFailure() {
                UiUtils.makeText(this@SDWorkIdentificationActivity, "数据初始化失败")
            }
        }).execute()
    }

    /**
     * The order matters: district must be set before the presenter lookup, views must be bound
     * before populateViews, and the icon refresh then assigns incomeTaxImgList.
     */
    override fun initData(savedInstanceState: Bundle?) {
        district = "SD"
        initView()
        // A null result is replaced by a new Auth below, so auth is always set after this method.
        auth = mPresenter.getAuthByVersion("3", district)

        if (auth == null) {
            auth = Auth()
        }
        // 将 auth 数据填充到相应的控件中
        populateViews(auth)
        updateStatusIcons()
    }

    /**
     * Sets the toolbar title and gives the layout for the base activity to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_work_sd
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with this activity as the module's view and injects this activity's
        // dependencies.
        DaggerIdentificationComponent.builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Messages are shown as a snackbar; a null message fails the precondition check.
     */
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

    var startTime: Long = 0
    var endTime: Long = 0

    // 将卡片设为可见并滚动到其位置
    fun scrollToView(view: View) {
        // The card is made visible before scrolling so that a collapsed card can be seen at the
        // scroll position.
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }

    /**
     * Activity回调
     */

    val companyRequestCode: Int = 0x08
    var contractType = "2"    // 合同类型
    private var district: String = ""
    /**
     * Only a successful result from the company picker is handled; other codes and cancelled
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                companyRequestCode -> {
                    val company = intent?.getStringExtra("company")
                    val companyId = intent?.getStringExtra("companyId")
                    val subdistrictNo = intent?.getStringExtra("subdistrictNo")
                    val corporationNature = intent?.getStringExtra("corporationNature")
                    val workAddressTv = findViewById<NormalSelector>(R.id.tv_workAddress)
                    // The chosen company name is shown in the work address selector; a missing
                    // name clears it.
                    workAddressTv.text = company ?: ""
                    // The id, subdistrict number and nature are changed only when the result
                    // carries them, but subdistrict is always reset to empty.
                    companyId?.let { auth?.companyId = it }
                    subdistrictNo?.let { auth?.subdistrictNo = it }
                    corporationNature?.let { auth?.corporationNature = it }
                    auth?.subdistrict = ""
                }

            }
        }

    }

    /**
     * 初始化View
     */
    private fun initView() {
        try {
            val map: MutableMap<String?, String?> = LinkedHashMap()

            map.put("workIdentification", "1")

        } catch (e: Exception) {
        }
        // Sets up five collapsible cards, but only four of them have status icons in
        // updateStatusIcons.
        findViewById<ImageView>(R.id.iv_incomeTax_tips).visibility = View.VISIBLE
        // 配置不同的标题视图和内容视图
        setupCardToggle(
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_work),
                findViewById<AutoCardView>(R.id.cardView_work)
        )

        setupCardToggle(
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact),
                findViewById<AutoCardView>(R.id.cardView_contact)
        )

        setupCardToggle(
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity),
                findViewById<CardView>(R.id.cardView_socialSecurity)
        )

        setupCardToggle(
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax),
                findViewById<CardView>(R.id.cardView_incomeTax)
        )

        setupCardToggle(
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_career),
                findViewById<AutoCardView>(R.id.cardView_career)
        )


        // Binding every leaf in the content lets a field losing focus refresh the status icons
        // through onFocusChange.
        val contentView = findViewById<AutoLinearLayout>(R.id.ll_content)

        // 为父容器中的所有子视图设置焦点监听器
        setFocusListenersRecursively(contentView)

        // The right toolbar text becomes the save button, handled by the toolbar_right_text branch
        // of onClick.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)

        // Making the scroll view focusable lets a touch on it pull focus away from the current
        // field, which fires that field's focus loss and the icon refresh.
        findViewById<AutoScrollView>(R.id.scrollView).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
            //requestFocus()获取焦点
            v.requestFocus()
            //返回false：不消费事件这里写false，因为我们没有拦截down事件，事件将由原来的流程继续走，
            //如果这里返回true的话，就表示拦截了当前的down事件，而且会拦截后续的事件流（move、up）,并交由我们自己的OnTouchEvent处理
            //这样的副作用会导致，点击EditText话  无法弹出软键盘-
            false
        }
        // Tapping the contract picker's tips opens a dialog with the contract rules and a single
        // confirm button that closes it.
        findViewById<NormalImagePicker>(R.id.picker_contact).setTipsClickListener {
            val contentBuilder = """
            1)劳动/聘用合同签订单位必须为顺德区企业；
            2)若因调动导致合同签订单位与参保单位不一致的，需出具总分公司/母子公司关系证明/公司年报/集团内部调动证明，加盖总公司/母公司/集团公章；
            3)合同需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；
            4)盖章页要求：乙方须签名，有签约日期，合同公章清晰、完整。
        """.trimIndent()
            val dialog = TwoBtnDialog(this)
            dialog.content(contentBuilder)
            dialog.confirmAction("确定") { dialog.dismiss() }
            dialog.show()
        }



    }


    /**
     * Any click refreshes the status icons before being routed by view id.
     */
    override fun onClick(view: View?) {
        updateStatusIcons()
        when (view?.id) {
            // 公司选择事件
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                // The city preference is saved as "SD" before the company picker opens, and the
                // result returns to onActivityResult through companyRequestCode.
                PreferenceUtils.saveCognizanceOfCity("SD")
                // SD 直接跳转公司
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                intent.putExtra("queryType", "1")
                startActivityForResult(intent, companyRequestCode)
            }


            // 合同类型选择事件
            R.id.tv_contractType -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "合同类型",
                    arrayOf("劳动合同", "聘用合同")
                ) { parent, view, position, id, item ->
                    if (item == "劳动合同") {
                        contractType = "2"
                    } else if (item == "聘用合同") {
                        contractType = "13"
                    }
                    findViewById<NormalSelector>(R.id.tv_contractType).text=item
                    auth.agreementType = item
                }
            }

            // 社保选择事件
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否缴纳社会保险",
                    arrayOf("是", "否")
                ) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_socialSecurity).text=item
                    // "是" stores status "1" and shows the photo row. Any other choice stores "2",
                    // hides and clears the picker and empties the start date.
                    if (item == "是"){
                        auth.socialSecurityStatus="1"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                    }else {
                        auth.socialSecurityStatus="2"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility = View.GONE
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).clear()

                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                        // 设置社保开始信息为空
                        auth?.socialSecurityStartDate = ""
                    }

                }
            }
            // 是否缴纳薪金所得税
            R.id.tv_incomeTax -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否缴纳薪金所得税",
                    arrayOf("是", "否")
                ) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_incomeTax).text=item
                    // "否" stores "2", empties the income tax auth status and start date, and hides
                    // and clears the picker; "是" only stores "1" and shows the picker.
                    if (item == "是"){
                        auth.incomeTaxStatus="1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                    }else {
                        auth.incomeTaxAuthStatus=""
                        auth.incomeTaxStatus="2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
                        // 设置个税开始信息为空
                        auth?.incomeTaxStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                    }
                }
            }
            // 缴社保提示
            R.id.iv_socialSecurity_tips -> {
                // 跳转
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://notice.example/noticeNews/staticHtml?id=5ddd376c-d219-4b28-a7a0-ac293c6b808d"
                    )
                    .navigation()
            }
            // Both tips icons open the web view route with a fixed page address.
            R.id.iv_incomeTax_tips -> {
                // 跳转
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://notice.example/noticeNews/staticHtml?id=c792b577-e7e0-4934-b4de-8bee60ee46d9"
                    )
                    .navigation()
            }
            // 暂存事件
            R.id.toolbar_right_text -> {
                // Save: collects the form and uploads with the save-only flag true, so onUploadImg
                // stays on this screen.
                collectFormData()
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, isSaveOnly: Boolean) {
                        this@SDWorkIdentificationActivity.onUploadImg(imgJson, isSaveOnly)
                    }
                }, true)
            }

            R.id.tv_last->{
                collectFormData()
                // Back: same save path, but fromWork makes onUploadImg open the person step
                // instead of staying.
                fromWork=true;
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, isSaveOnly: Boolean) {
                        this@SDWorkIdentificationActivity.onUploadImg(imgJson, isSaveOnly)
                    }
                }, true)
            }
            // 下一步事件
            R.id.tv_next ->{

                // The checks run in card order and stop at the first failure, so only one message
                // is shown at a time.
                if (!this.isWorkInfoValid(true)) {
                    return
                }

                if (!this.isContractValid(true)) {
                    return
                }

                if (!this.isSocialSecurityValid(true)) {
                    return
                }

                if (!this.isIncomeTaxValid(true)) {
                    return
                }
                // The presenter is given the current contract type and Auth before the form is
                // collected.
                mPresenter.removeImagesExcept(contractType,auth)
                collectFormData()
                // The save-only flag false makes onUploadImg move on to the rating step.
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, isSaveOnly: Boolean) {
                        this@SDWorkIdentificationActivity.onUploadImg(imgJson, isSaveOnly)
                    }
                }, false)
            }
        }
    }

    /**
     * Stores the uploaded image map in Auth and submits through the presenter; the callback picks
     * the screen. Save-only with fromWork opens the person step, save-only alone refills the views
     * and shows a success toast, and any other case opens the rating step. Every branch that opens
     * another screen finishes this one.
     */
    override fun onUploadImg(imgJson: JSONObject, isSaveOnly: Boolean) {
        auth?.imgJson = imgJson
        mPresenter.applyAuthWithHighlight(auth, district, HighLightInterface.OnClickCallback {
            if (isSaveOnly) {
                if (fromWork) {
                    fromWork = false
                    val intent = Intent(
                        this@SDWorkIdentificationActivity,
                        SDPersonIdentificationActivity::class.java
                    )
                    intent.putExtra("isFromWork", true)
                    startActivity(intent)
                    finish()
                } else {
                    populateViews(auth)
                    UiUtils.makeText(
                        this@SDWorkIdentificationActivity,
                        "保存成功"
                    )
                }
            } else {
                startActivity(
                    Intent(
                        this@SDWorkIdentificationActivity,
                        SDRatingIdentificationActivity::class.java
                    )
                )
                finish()
            }
        })
    }

    /**
     * Only losing focus refreshes the icons, so typing in a field does not trigger the checks.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            updateStatusIcons()
        }
    }

    public override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * For the back key the result comes from UiUtils.twoExit; every other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this,keyCode)
    }
}
