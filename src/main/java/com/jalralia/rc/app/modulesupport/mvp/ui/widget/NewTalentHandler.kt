/*
 * Binds one form section inside a given ViewGroup: it finds a tips icon, a yes/no selector and
 * three image pickers, wires their clicks, then copies data between those views and a
 * NewTalentInfoEntity. Picking "是" in the selector shows the first picker, and picking "否" hides
 * it. fillEntity turns the selector text into a code and stores each picker's list under a key in
 * the entity's images map, and restoreFromEntity reads the same keys back. setImageKeys must be
 * called before either of them. validate checks the selector, then each picker in turn, and stops
 * at the first gap.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.NewTalentInfoEntity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * All views are looked up during construction, so viewGroup must already hold the expected ids
 * when the handler is created.
 */
class NewTalentHandler(
    private var context: Context,
    viewGroup: ViewGroup,
    private var talentInfo: TalentInfo
) {
    private var container: ViewGroup = viewGroup

    private var shouxuPicker: NormalImagePicker? = null

    private var socialSecurityPicker: NormalImagePicker? = null

    private var incomeTaxPicker: NormalImagePicker? = null

    private var tipsIcon: ImageView? = null
    private var shouxuSelector: NormalSelector? = null


    /**
     * Replaced as a whole by setImageKeys, and getImageKeys hands back this same array, not a
     * copy.
     */
    private var imageKeys: Array<String> = arrayOf()

    init {
        initViews()
    }

    private fun initViews() {
        this.tipsIcon = container.findViewById(R.id.iv_new_tips) as ImageView?
        this.shouxuSelector = container.findViewById(R.id.tv_shouxu) as NormalSelector?
        this.shouxuPicker = container.findViewById(R.id.picker_shouxu_attachment) as NormalImagePicker?
        this.socialSecurityPicker = container.findViewById(R.id.picker_socialSecurity_attachment) as NormalImagePicker?
        this.incomeTaxPicker = container.findViewById(R.id.picker_incomeTax) as NormalImagePicker?
        val standardView = container.findViewById<View>(R.id.constraintLayout_standard)
        val layoutInfo = container.findViewById<View>(R.id.container_info)

        ViewUtils.bindRotateToggle(standardView, layoutInfo, null, R.color.colorHomeBlue)
        ViewUtils.setTintedVectorIcon(context, R.drawable.ic_normal_tips, tipsIcon!!, me.jessyan.armscomponent.commonres.R.color.colorHomeBlue)
        bindListeners()
    }

    private fun bindListeners() {
        RxDataToolUtils.setOnClick(this.tipsIcon) {
            DialogUtils.showConfirmDialog(context, "温馨提示", "新引进证明是指 2017 年 1 月 1 日后办理引进手续的凭证（人才引进呈报表或毕业生就业报到证）或首次在我区缴纳社会保险（或以南海区为唯一缴纳地的工资薪金个人所得税）的凭证。") {
                onTipsDismissed()
            }
        }

        RxDataToolUtils.setOnClick(this.shouxuSelector) {
            // The chosen item becomes the selector text, which fillEntity, validate and
            // restoreFromEntity read later. Hiding the picker on "否" does not clear its dataList,
            // and that is why fillEntity stores null in that case.
            DialogUtils.showListDialog(context, "是否办理人才引进手续", arrayOf("是", "否")) { parent: AdapterView<*>, view: View, position: Int, id: Long, item: String ->
                shouxuSelector?.text = item
                if (item == "是") {
                    shouxuPicker?.visibility = View.VISIBLE
                } else {
                    shouxuPicker?.visibility = View.GONE
                }
            }
        }
    }

    private fun onTipsDismissed() {

    }

    fun fillEntity(newTalentInfoEntity: NewTalentInfoEntity): NewTalentInfoEntity {

        // A null selector or null text is stored as "".
        newTalentInfoEntity.talentIntroductionStr=this.shouxuSelector?.text?:""

        // "是" maps to "0" and "否" maps to "1"; any other text, such as the empty text when nothing
        // was chosen, leaves the code as "".
        var talentIntroducitonCode=""
        if(newTalentInfoEntity.talentIntroductionStr=="是"){
            talentIntroducitonCode="0"
        }else if(newTalentInfoEntity.talentIntroductionStr=="否"){
            talentIntroducitonCode="1"
        }
        newTalentInfoEntity.talentIntroductionCode=talentIntroducitonCode

        // imageKeys must already hold at least three keys, set through setImageKeys; the default
        // empty array throws here. Index 0 is the shouxu picker, 1 social security, 2 income tax,
        // and restoreFromEntity reads with the same order. The shouxu list is not stored when "否"
        // is chosen.
        newTalentInfoEntity.images[this.imageKeys[0]] = if (talentIntroducitonCode == "1") null else this.shouxuPicker?.dataList
        newTalentInfoEntity.images[this.imageKeys[1]] = this.socialSecurityPicker?.dataList
        newTalentInfoEntity.images[this.imageKeys[2]] = this.incomeTaxPicker?.dataList
        return newTalentInfoEntity
    }

    /**
     * Returns the live array, so callers that change its elements change the keys fillEntity and
     * restoreFromEntity use.
     */
    fun getImageKeys(): Array<String> {
        return this.imageKeys
    }

    /**
     * Only a stored "是" shows and refills the shouxu picker; for any other text that picker keeps
     * its current visibility and contents. The other two pickers are made visible and refilled
     * whatever the selector says.
     */
    fun restoreFromEntity(newTalentInfoEntity: NewTalentInfoEntity) {
        this.shouxuSelector?.text = newTalentInfoEntity.talentIntroductionStr
        if (newTalentInfoEntity.talentIntroductionStr == "是") {
            this.shouxuPicker?.visibility = View.VISIBLE
            this.shouxuPicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(this.imageKeys[0],newTalentInfoEntity.images)))
        }

        this.socialSecurityPicker?.visibility = View.VISIBLE
        this.socialSecurityPicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(this.imageKeys[1],newTalentInfoEntity.images)))

        this.incomeTaxPicker?.visibility = View.VISIBLE
        this.incomeTaxPicker?.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(this.imageKeys[2],newTalentInfoEntity.images)))
    }

    fun setImageKeys(imageKeys: Array<String>) {
        this.imageKeys = imageKeys
    }

    /**
     * Checks run in order: selector, shouxu picker (only when "是"), social security, then income
     * tax. The first failure returns false and, when pop is true, shows a single snackbar. A null
     * picker or null dataList gives a null size, which is not 0, so that check passes.
     */
    fun validate(pop: Boolean=false):Boolean{
        if (TextUtils.isEmpty(this.shouxuSelector?.text)) {
            if(pop) ArmsUtils.snackbarText("请选择是否办理人才引进手续")
            return false
        }
        if ("是" == this.shouxuSelector?.text) {
            if (this.shouxuPicker?.dataList?.size == 0) {
                if(pop)ArmsUtils.snackbarText("请上传人才引进手续证明原色扫描件/照片")
                return false
            }
        }

        if (this.socialSecurityPicker?.dataList?.size == 0) {
            if(pop) ArmsUtils.snackbarText("请上传社会保险历年的完整凭证（截取时间打印无效）原色扫描件/照片")
            return false
        }

        if (this.incomeTaxPicker?.dataList?.size == 0) {
            if(pop) ArmsUtils.snackbarText("请上传工资薪金个人所得税历年的完整凭证（截取时间打印无效）原色扫描件/照片")
            return false
        }
        return true
    }

}
