/*
 * Drives a work-information form section whose views already sit inside container: it looks the
 * views up by id, wires dialogs that set the contract type and the insurance-or-income-tax status,
 * and shows either the social-insurance layout or the income-tax picker to match that status.
 * fillForm copies a WorkInfoEntitiy into the views, collectData writes the views back into an
 * entity, and checkInput validates an entity. Images live in the entity's images map under
 * imgArray[0] (contract), imgArray[1] (social insurance) and imgArray[2] (income tax), so imgArray
 * needs at least three entries. checkInput reads insureOrIncomeTaxStatusCode and insureAuth, which
 * collectData derives from the views, so an entity is normally passed through collectData before
 * it is checked.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.TextView
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MultiData
import com.jalralia.rc.app.modulesupport.mvp.model.entity.WorkInfoEntitiy
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 工作信息控制器：负责布局初始化、输入回填、组装以及校验。
 */
class WorkInfoHandler(
    private val context: Context,
    private val container: ViewGroup,
    private val imgArray: Array<String>,
) {
    // UI组件
    private var companySelector: NormalSelector? = null
    private var contractTypeSelector: NormalSelector? = null
    private var contractPicker: NormalImagePicker? = null
    private var insureStatusSelector: NormalSelector? = null
    /**
     * Shown or hidden together with incomeTaxPicker, always in opposite states, when the status is
     * picked or filled in.
     */
    private var socialInsuranceLayout: ViewGroup? = null
    private var socialInsurancePicker: NormalImagePicker? = null
    private var incomeTaxPicker: NormalImagePicker? = null
    private var authCheckBox: CheckBox? = null
    private var authTipsView: TextView? = null

    // 数据容器
    var firstMultiData: MultiData? = null
        set(firstMultiData) {
            field = firstMultiData
        }
    var thirdMultiData: MultiData? = null
        set(thirdMultiData) {
            field = thirdMultiData
        }
    var secondMultiData: MultiData? = null
    var fourthMultiData: MultiData? = null
    var pendingKeys: Array<String> = arrayOf()

    // 文本缓存
    var companyText: String = ""
    var contractTypeText: String = ""
    var socialText: String = ""
    var incomeTaxText: String = ""
    var insureStatusText: String = ""
    var authText: String = ""
    var imagesText: String = ""

    var tipsText: String = ""
    var statusText: String = ""

    /**
     * Views are bound during construction, so container must already hold the inflated layout when
     * the handler is created.
     */
    init {
        bindViews()
        afterInit()
    }



    /**
     * Opened from the tips icon of the status selector; its confirm button only dismisses the
     * dialog, and the view argument is not used.
     */
    private fun showRegionTipsDialog(handler: WorkInfoHandler, view: View) {
        val dialog = TwoBtnDialog(handler.context)
        dialog.confirmAction("确定") { dismissSocialDialog(dialog, it) }
            .title("温馨提示")
            .content("       申请人需在注册地为顺德区的企业或公共创新平台缴纳社会保险或工资薪金个人所得税（其中，工资薪金个人所得税需以顺德区作为境内唯一缴纳地）。" +
                "\n        1.申请人在顺德区有参保记录的，优先上传参保证明（申报时需提交一个月内打印的证明）；" +
                "\n        2.若申请人在顺德区无参保记录的，须提交工资薪金个人所得税缴纳证明（申报时需提交一个月内打印的证明）。")
        dialog.show()
    }

    private fun dismissSocialDialog(dialog: TwoBtnDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Lookups that find no view leave the field null, and every later access uses a safe call, so
     * a layout without one of these ids simply skips that part.
     */
    private fun bindViews() {
        companySelector = container.findViewById<NormalSelector>(R.id.tv_company)
        contractTypeSelector =
            container.findViewById<NormalSelector?>(R.id.tv_contract_type)
        contractPicker =
            container.findViewById<NormalImagePicker?>(R.id.picker_contract)

        insureStatusSelector =
            container.findViewById<NormalSelector?>(R.id.tv_socialSecurity_incomeTax)
        socialInsuranceLayout =
            container.findViewById<ViewGroup?>(R.id.ll_social_insurance)
        socialInsurancePicker =
            container.findViewById<NormalImagePicker?>(R.id.picker_social_insurance)
        incomeTaxPicker =
            container.findViewById<NormalImagePicker?>(R.id.picker_incomeTax)

        authCheckBox = container.findViewById<CheckBox?>(R.id.checkbox)
        authTipsView = container.findViewById<TextView?>(R.id.tv_auth_tips)

        val toggleTitle = container.findViewById<View>(R.id.constraintLayout_information_title)
        val toggleContent =
            container.findViewById<View>(R.id.constraintLayout_information_content)
        ViewUtils.bindRotateToggle(
            toggleTitle,
            toggleContent,
            null,
            R.color.colorHomeGreen
        )

        // The company selector is read-only; taps on its surrounding row show a hint instead (see
        // bindListeners).
        companySelector?.setEnabled(false)

        // Listeners are bound last because bindListeners passes the selector fields directly, and
        // they must already be assigned by then.
        bindListeners()
    }

    /**
     * Each of these accessors reads the field from the handler it is given; every shown caller
     * passes this same instance.
     */
    private fun getSocialInsuranceLayout(handler: WorkInfoHandler): ViewGroup? {
        return handler.socialInsuranceLayout
    }

    private fun getIncomeTaxPicker(handler: WorkInfoHandler): NormalImagePicker? {
        return handler.incomeTaxPicker
    }

    private fun getContractTypeSelector(handler: WorkInfoHandler): NormalSelector? {
        return handler.contractTypeSelector
    }

    private fun getInsureStatusSelector(handler: WorkInfoHandler): NormalSelector? {
        return handler.insureStatusSelector
    }

    private fun bindListeners() {
        // Captured so the anonymous OnOperItemClickL objects created later can reach this
        // instance's views.
        val handler = this

        // The click is bound to the row container rather than to the disabled selector, so the
        // hint still appears.
        RxDataToolUtils.throttledClick(container.findViewById(R.id.container_tv_company)) {
            this.showWorkTransferHint(
                it
            )
        }

        RxDataToolUtils.throttledClick(contractTypeSelector) {
            this.showContractTypeDialog(
                handler,
                it
            )
        }
        RxDataToolUtils.throttledClick(insureStatusSelector) {
            this.showInsureStatusDialog(
                handler,
                it
            )
        }

        contractPicker?.setTipsClickListener {
            this.showContractTipsDialog(handler, it)
        }

        insureStatusSelector?.setTipsClickListener {
            this.showRegionTipsDialog(handler, it)
        }
    }

    /**
     * Points the user to the profile screen for changing employer; the view argument is not used.
     */
    private fun showWorkTransferHint(view: View?) {
        ArmsUtils.snackbarText("如需变更工作单位，请到「我的-我的资料-人才类别（佛山）-编辑工作资料」操作。")
    }

    /**
     * The picked label becomes the selector text, which collectData later stores as contractType;
     * a null item clears the text.
     */
    private fun showContractTypeDialog(handler: WorkInfoHandler, view: View) {
        DialogUtils.showToolbarListDialog(
            handler.context,
            "合同类型",
            arrayOf<String>("劳动合同", "聘用合同"),
            object : OnOperItemClickL {
                override fun onOperItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                    item: String?
                ) {
                    val selector = getContractTypeSelector(handler)
                    selector?.setText(item ?: "")
                }
            })
    }

    private fun showInsureStatusDialog(handler: WorkInfoHandler, view: View) {
        DialogUtils.showToolbarListDialog(
            handler.context,
            "社会保险或工资薪金个人所得税缴纳情况",
            arrayOf<String>("社会保险", "工资薪金个人所得税"),
            object : OnOperItemClickL {
                override fun onOperItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                    item: String?
                ) {
                    // The label both sets the selector text and chooses the visible upload area;
                    // an item matching neither label changes only the text.
                    val selector = getInsureStatusSelector(handler)
                    selector?.setText(item ?: "")
                    if (item == "社会保险") {
                        getSocialInsuranceLayout(handler)?.setVisibility(View.VISIBLE)
                        getIncomeTaxPicker(handler)?.setVisibility(View.GONE)
                    } else if (item == "工资薪金个人所得税") {
                        getSocialInsuranceLayout(handler)?.setVisibility(View.GONE)
                        getIncomeTaxPicker(handler)?.setVisibility(View.VISIBLE)
                    }
                }
            })
    }

    /**
     * Opened from the contract picker's tips icon and lists the contract requirements; confirm
     * only dismisses it.
     */
    private fun showContractTipsDialog(handler: WorkInfoHandler, view: View) {
        val dialog = TwoBtnDialog(handler.context)
        dialog.confirmAction(
            "确定"
        ) { dismissContractDialog(dialog, it) }
            .title("温馨提示")
            .content(
                "1)劳动/聘用合同签订单位必须为顺德区企业；" +
                        "\n2)若因调动导致合同签订单位与参保单位不一致的，需出具总分公司/母子公司关系证明/公司年报/集团内部调动证明，加盖总公司/母公司/集团公章；" +
                        "\n3)合同需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；" +
                        "\n4)盖章页要求：乙方须签名，有签约日期，合同公章清晰、完整。"
            )
        dialog.show()
    }

    private fun dismissContractDialog(dialog: TwoBtnDialog, view: View) {
        dialog.dismiss()
    }

    fun setAuthTipsText(content: String) {
        authTipsView?.setText(content)
    }

    /**
     * Contract images are always loaded from imgArray[0]. For status "社会保险" the social layout is
     * shown, the income-tax picker hidden and imgArray[1] images loaded; "工资薪金个人所得税" does the
     * reverse with imgArray[2]; any other value leaves both pickers and their visibility
     * untouched.
     */
    fun fillForm(t: WorkInfoEntitiy) {
        companySelector?.setText(t.companyName)
        contractTypeSelector?.setText(t.contractType)
        contractPicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(imgArray[0], t.images)))

        insureStatusSelector?.setText(t.insureOrIncomeTaxStatus)
        if (t.insureOrIncomeTaxStatus == "社会保险") {
            socialInsuranceLayout?.setVisibility(View.VISIBLE)
            incomeTaxPicker?.setVisibility(View.GONE)
            socialInsurancePicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(imgArray[1], t.images)))

        } else if (t.insureOrIncomeTaxStatus == "工资薪金个人所得税") {
            socialInsuranceLayout?.setVisibility(View.GONE)
            incomeTaxPicker?.setVisibility(View.VISIBLE)
            incomeTaxPicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(imgArray[2], t.images)))

        }

        // Checked only when insureAuth is exactly "1"; "0", null or any other value unchecks it.
        authCheckBox?.setChecked(t.insureAuth == "1")
    }

    /**
     * Checks run in a fixed order and return false at the first failure, so at most one snackbar
     * appears, showing the failing view's title; with showTips false the check is silent.
     */
    fun checkInput(t: WorkInfoEntitiy, showTips: Boolean = false): Boolean {
        if (TextUtils.isEmpty(t.contractType)) {
            if (showTips) {
                ArmsUtils.snackbarText(contractTypeSelector?.title)
            }
            return false
        }
        // 仅当值为空列表时视为未上传
        if (t.images.get(imgArray[0]) == null || (t.images.get(imgArray[0]) as? List<*>)?.size == 0) {
            if (showTips) {
                ArmsUtils.snackbarText(contractPicker?.getTitle())
            }
            return false
        }
        // An empty code fails. Code "0" then needs social-insurance images and insureAuth other
        // than "0"; code "1" needs income-tax images; any other non-empty code passes without
        // further checks.
        if (TextUtils.isEmpty(t.insureOrIncomeTaxStatusCode)) {
            if (showTips) {
                ArmsUtils.snackbarText(insureStatusSelector?.title)
            }
            return false
        }
        if (t.insureOrIncomeTaxStatusCode == "0") {
            if (t.images.get(imgArray[1]) == null || (t.images.get(imgArray[1]) as? List<*>)?.size == 0) {
                if (showTips) {
                    ArmsUtils.snackbarText(socialInsurancePicker?.getTitle())
                }
                return false
            }
            if (t.insureAuth == "0") {
                if (showTips) {
                    ArmsUtils.snackbarText("请勾选社保核验授权")
                }
                return false
            }
        } else if (t.insureOrIncomeTaxStatusCode == "1") {
            if (t.images.get(imgArray[2]) == null || (t.images.get(imgArray[2]) as? List<*>)?.size == 0) {
                if (showTips) {
                    ArmsUtils.snackbarText(incomeTaxPicker?.getTitle())
                }
                return false
            }
        }
        return true
    }

    /**
     * Null views become empty strings. The contract key is always overwritten, but only the picker
     * matching the status is written back, so the other picker's key keeps whatever t.images
     * already held.
     */
    fun collectData(t: WorkInfoEntitiy): WorkInfoEntitiy {
        t.companyName = companySelector?.getText() ?: ""
        t.contractType = contractTypeSelector?.getText() ?: ""
        t.images.put(imgArray[0], contractPicker?.dataList)
        t.insureOrIncomeTaxStatus = insureStatusSelector?.getText() ?: ""
        // Maps the status label to its code: "社会保险" gives "0", "工资薪金个人所得税" gives "1", and anything
        // else, including an empty text, gives "", which checkInput rejects.
        t.insureOrIncomeTaxStatusCode =
            if ((t.insureOrIncomeTaxStatus == "社会保险")) "0" else if ((t.insureOrIncomeTaxStatus == "工资薪金个人所得税")) "1" else ""
        if (t.insureOrIncomeTaxStatusCode == "0") {
            t.images.put(imgArray[1], socialInsurancePicker?.dataList)
        } else if (t.insureOrIncomeTaxStatusCode == "1") {
            t.images.put(imgArray[2], incomeTaxPicker?.dataList)
        }
        val isChecked = authCheckBox?.isChecked ?: false
        // A missing checkbox counts as unchecked and yields "0", which checkInput rejects when the
        // status code is "0".
        t.insureAuth = (if (isChecked) "1" else "0")
        return t
    }

    private fun afterInit() {
    }
}
