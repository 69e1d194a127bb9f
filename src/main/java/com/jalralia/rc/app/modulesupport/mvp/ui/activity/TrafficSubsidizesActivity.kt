/*
 * Drives the first page of a two-page traffic subsidy application form: it fills the fields from a
 * loaded TrafficSubsidizesEntity, copies them back on submit and hands three image groups to the
 * presenter for upload. Both the toolbar text button and the next-step button run collectForm,
 * then validateForm, then mPresenter.uploadThreeGroups, and differ only in the final isTemp flag.
 * The presenter answers through showJsonData, which stores the returned JSON as the entity's
 * images, saves the entity as a draft, and then either shows a snackbar or opens
 * TrafficSubsidizesTowActivity. trafficEntity is the one mutable record shared by the loading,
 * collecting and saving paths, so collectForm must run before anything reads it for submission.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerTrafficSubsidizesComponent
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesModule
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.TrafficSubsidizesPresenter
import kotlinx.android.synthetic.main.activity_traffic_subsidizes.*
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import java.util.ArrayList

/**
 * Registered with ARouter under this path, so other modules can open the page by its path string
 * without a class reference.
 */
@Route(path = "/support/TrafficSubsidizesActivity")
class TrafficSubsidizesActivity : BaseSupportActivity<TrafficSubsidizesPresenter>(),TrafficSubsidizesContract.View{

    /**
     * Assigned in the private initView(); initEvent attaches a click handler to it, so initData
     * must call initView first or the lateinit access throws.
     */
    private lateinit var mTvToolbarRight: TextView
    private var context: Context? = null
    /**
     * Request codes given to the three image pickers and matched again in onActivityResult to send
     * picked images back to the right picker; the three values must stay distinct.
     */
    @Suppress("PrivatePropertyName")
    private val idPicRequestCode = 801
    @Suppress( "PrivatePropertyName"  )
    private val hkMacaoPicRequestCode = 802
    @Suppress( "PrivatePropertyName"  )
    private val bankCardPicRequestCode = 803


    /**
     * Snapshots of the pickers' data taken by collectForm; validateForm checks their sizes and
     * uploadThreeGroups receives them.
     */
    private var idPicList : List<ImageBean> = ArrayList()
    private var hkMacaoPicList : List<ImageBean> = ArrayList()
    private var bankCardPicList : List<ImageBean> = ArrayList()

    /**
     * Replaced as a whole by showTrafficSubsidizes when a record loads; collectForm writes into it
     * in place, and showJsonData sets its images before saving.
     */
    private var trafficEntity:TrafficSubsidizesEntity = TrafficSubsidizesEntity()


    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    /**
     * Returns the layout id for the base activity; the parameterless initView below is a separate
     * private method called from initData.
     */
    override fun initView(p0: Bundle?): Int {
        title = "港澳人才交通补贴"
        return R.layout.activity_traffic_subsidizes
    }

    /**
     * Views and click handlers are set up before the presenter is asked for data, so
     * showTrafficSubsidizes can fill the fields. In modify mode the saved application for applyId
     * is loaded; otherwise onTalentLoaded is called.
     */
    override fun initData(p0: Bundle?) {
        initView()
        initEvent()
        if (isModify) {
            mPresenter.loadPolicy(applyId)
        } else {
            mPresenter.onTalentLoaded()
        }
    }
    @SuppressLint("SetTextI18n")
    override fun showBankCards(list: List<BankCardListVo>) {

    }

    override fun showRealAmount(data: RealAmount) {

    }

    /**
     * Called with the JSON built from the uploaded image groups. The entity is saved as a draft
     * under SAVE_TEMP_CODE first, and only inside onSaved does isTemp choose between a snackbar
     * and moving on to the second page.
     */
    override fun showJsonData(t: JSONObject, isTemp: Boolean) {
        trafficEntity.let {
            it.images = t
            mPresenter.saveTempData(it, SAVE_TEMP_CODE, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isTemp) {
                        ArmsUtils.snackbarText("保存成功")
                    } else {
                        // The second page gets the whole entity as a Serializable plus isModify
                        // and the id under the key policyId; finish() removes this page from the
                        // back stack.
                        val intent = Intent(this@TrafficSubsidizesActivity, TrafficSubsidizesTowActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("mTrafficSubsidizesEntity", trafficEntity)
                        bundle.putBoolean("isModify", isModify)
                        bundle.putString("policyId", applyId)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        }
    }

    private fun initView(){
        context = this
        mTvToolbarRight =  findViewById(R.id.toolbar_right_text)
        mTvToolbarRight.text = "暂存"
        ViewUtils.setImagePicker(picker_id_pic,idPicRequestCode,null,this,0)
        ViewUtils.setImagePicker(picker_hk_macao_id_pic,hkMacaoPicRequestCode,null,this,0)
        ViewUtils.setImagePicker(picker_pic_bank_card,bankCardPicRequestCode,null,this,0)
        // Each title row toggles its own content section, so the bank and basic info blocks
        // collapse independently.
        ViewUtils.bindExpandCollapse(this.cl_title_bank_info,this.ll_content_bank_info)
        ViewUtils.bindExpandCollapse(this.cl_title_basic_info,this.ll_content_basic_info)
    }

    private fun initEvent(){
        RxDataToolUtils.setOnClick(tv_birthday_time) {
            ViewUtils.showDatePickerFromCity(this,tv_birthday_time)
        }
        // Each selector writes the chosen text straight into its TextView, and collectForm later
        // reads that text, so the displayed label is the value that gets stored.
        RxDataToolUtils.setOnClick(tv_sex) {
            DialogUtils.showListDialog(this,"#217BBD","请选择性别",
                arrayOf("男","女")){_,_,_,_, text->
                tv_sex.text = text
            }
        }
        RxDataToolUtils.setOnClick(tv_certificate) {
            DialogUtils.showListDialog(this,"#217BBD","请选择身份证件名称",
                arrayOf("香港永久身份证","澳门永久身份证")){_,_,_,_, text->
                tv_certificate.text = text
            }
        }
        RxDataToolUtils.setOnClick(tv_work) {
            DialogUtils.showListDialog(this,"#217BBD","工作性质",
                arrayOf("创业人员","就业人员")){_,_,_,_, text->
                tv_work.text = text
            }
        }
        // The draft button runs the same full validation as the next-step button, so a draft is
        // saved only once every field and all three image groups pass; the last argument true
        // marks it as a draft.
        RxDataToolUtils.setOnClick(mTvToolbarRight) {
            collectForm()
            if (validateForm(true)) {
                mPresenter.uploadThreeGroups(idPicList,hkMacaoPicList,bankCardPicList,
                    ID_PIC_CODE,HK_MACAO_PIC_CODE,BANK_CARD_PIC_CODE, trafficEntity.images,true)
            }
        }
        // Same path with isTemp false, so showJsonData opens the second page after the save
        // succeeds.
        RxDataToolUtils.setOnClick(tv_next_step) {
            collectForm()
            if (validateForm(true)) {
                mPresenter.uploadThreeGroups(idPicList,hkMacaoPicList,bankCardPicList,
                    ID_PIC_CODE,HK_MACAO_PIC_CODE,BANK_CARD_PIC_CODE, trafficEntity.images,false)
            }
        }
    }
    /**
     * Reverse of collectForm: each picker is filled from the entity's images JSON using its group
     * code. A null entity leaves the form untouched.
     */
    private fun fillEntity(trafficEntity:TrafficSubsidizesEntity?){
        if (trafficEntity != null) {
            edt_name.setText(trafficEntity.realName)
            tv_sex.text = trafficEntity.gender
            tv_birthday_time.text = trafficEntity.birthday
            tv_certificate.text = trafficEntity.IDCardName
            edt_no.setText(trafficEntity.IDCard)
            edt_phone.setText(trafficEntity.phone)
            tv_work.text = trafficEntity.jobNature
            edt_payee.setText(trafficEntity.payee)
            edt_account_no.setText(trafficEntity.accountNo)
            edt_bank_of_deposit.setText(trafficEntity.bankOfDeposit)
            picker_id_pic.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(ID_PIC_CODE,trafficEntity.images)))
            picker_hk_macao_id_pic.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(HK_MACAO_PIC_CODE,trafficEntity.images)))
            picker_pic_bank_card.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList(BANK_CARD_PIC_CODE,trafficEntity.images)))
        }
    }
    /**
     * All text values are trimmed before storing. The entity's images are not touched here; they
     * change only when showJsonData receives the upload result.
     */
    private fun collectForm() {
        trafficEntity.let {
            it.realName = edt_name.text.toString().trim()
            it.gender = tv_sex.text.toString().trim()
            it.birthday = tv_birthday_time.text.toString().trim()
            it.IDCardName = tv_certificate.text.toString().trim()
            it.IDCard = edt_no.text.toString().trim()
            it.phone = edt_phone.text.toString().trim()
            it.jobNature = tv_work.text.toString().trim()
            it.payee = edt_payee.text.toString().trim()
            it.accountNo = edt_account_no.text.toString().trim()
            it.bankOfDeposit = edt_bank_of_deposit.text.toString().trim()
        }
        // Picker lists are read at this moment, so images added after the last click are seen only
        // when collectForm runs again.
        idPicList = picker_id_pic.dataList
        hkMacaoPicList = picker_hk_macao_id_pic.dataList
        bankCardPicList = picker_pic_bank_card.dataList
    }

    /**
     * Checks fields in screen order and stops at the first failure, so at most one message is
     * shown. Text checks read the widgets, not the entity. Example: name filled but sex empty
     * returns false with the select-sex tip.
     */
    private fun validateForm(showTips:Boolean):Boolean{
        if (TextUtils.isEmpty(edt_name.text)){
            if (showTips) {
                showMessage("请输入您的姓名")
            }
            return false
        }
        if (TextUtils.isEmpty(tv_sex.text)){
            if (showTips) {
                showMessage("请选择性别")
            }
            return false
        }
        if (TextUtils.isEmpty(tv_birthday_time.text)){
            if (showTips) {
                showMessage("请选择出生日期")
            }
            return false
        }
        if (TextUtils.isEmpty(tv_certificate.text)){
            if (showTips) {
                showMessage("请选择身份证件名称")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_no.text)){
            if (showTips) {
                showMessage("请输入身份证件号码")
            }
            return false
        }
        // Each image group must hold exactly two images, front and back as the tip asks, so one or
        // three images both fail.
        if (idPicList.size!=2){
            if (showTips) {
                showMessage("请上传您的身份证件照片正反两面")
            }
            return false
        }
        if (hkMacaoPicList.size!=2){
            if (showTips) {
                showMessage("请上传您的港澳居民往内地通行证照片正反两面")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_phone.text)){
            if (showTips) {
            showMessage("请输入联系电话")
            }
            return false
        }
        if (TextUtils.isEmpty(tv_work.text)){
            if (showTips) {
                showMessage("请选择工作性质")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_payee.text)){
            if (showTips) {
                showMessage("请输入收款人")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_account_no.text)){
            if (showTips) {
                showMessage("请输入收款人账号")
            }
            return false
        }
        if (TextUtils.isEmpty(edt_bank_of_deposit.text)){
            if (showTips) {
                showMessage("请输入开户银行")
            }
            return false
        }
        if (bankCardPicList.size!=2){
            if (showTips) {
                showMessage("请上传您的银行卡正反面")
            }
            return false
        }
        return true
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 创建Dagger2
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module is given this activity as the contract's View, which is how the injected
        // presenter calls back into the show methods here.
        DaggerTrafficSubsidizesComponent
            .builder()
            .appComponent(appComponent)
            .trafficSubsidizesModule(TrafficSubsidizesModule(this))
            .build()
            .inject(this)
    }

    /**
     * 显示信息
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * 跳转
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    /**
     * A null result leaves the current entity and form as they are.
     */
    override fun showTrafficSubsidizes(data: TrafficSubsidizesEntity?) {
        if (data != null) {
            this.trafficEntity = data
            fillEntity(data)
        }

    }

    /**
     * 加载
     */
    override fun showLoading() {
        // Loading state is signalled through NetUtils app messages, not through a view in this
        // activity.
        NetUtils.sendAppMessageFour()
    }

    /**
     * 加载完毕
     */
    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    /**
     * 拍照返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with resultCode 1004 are handled; any other code, including a cancelled
        // picker, is ignored.
        super.onActivityResult(requestCode, resultCode, data)
        //添加图片返回
        if (resultCode== 1004){
            data?.apply {
                // Each picked ImageItem's path is wrapped in an ImageBean before the list is
                // handed to a picker.
                val images = getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val imageList = ArrayList<ImageBean>()
                this@TrafficSubsidizesActivity.let {
                    for (bean in images){
                        imageList.add(ImageBean(bean.path))
                    }
                }
                // addData appends to the picker chosen by request code; a request code matching
                // none of the three drops the list.
                when(requestCode){
                    idPicRequestCode -> picker_id_pic.addData(imageList)

                    hkMacaoPicRequestCode -> picker_hk_macao_id_pic.addData(imageList)

                    bankCardPicRequestCode -> picker_pic_bank_card.addData(imageList)

                }

            }?:
            Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The group codes key the image lists inside the images JSON, both when reading in fillEntity
     * and when passed to uploadThreeGroups; SAVE_TEMP_CODE is passed to saveTempData.
     */
    companion object{
        const val CODE_206  = "206"
        const val CODE_207  = "207"
        const val CODE_208  = "208"
        const val CODE_209  = "209"
        /**银行卡复印件*/
        const val BANK_CARD_PIC_CODE = "309"

        /**个人身份证复印件代码 */
        const val  ID_PIC_CODE = "200"
        /**港澳居民来往内地通行证复印件 */
        const val HK_MACAO_PIC_CODE = "201"

        const val CODE_213  = "213"
        const val CODE_202  = "202"
        const val CODE_203  = "203"
        const val CODE_210  = "210"
        const val CODE_204 = "204"
        const val CODE_205 = "205"
        const val SAVE_TEMP_CODE = "1016"
    }
}
