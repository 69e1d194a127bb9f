/*
 * Lets the user fill in an invoice form and hands the result back to the calling screen through
 * the same "invoiceItem" extra it was started with. The incoming extra, if present, is parsed into
 * invoiceAddVo. Otherwise the presenter is asked for default invoices. All view setup waits for
 * the first layout of the expandable section. Saving works in one of two ways: with the switch off
 * it returns an empty string at once; with it on, validateInput copies the form into invoiceAddVo
 * and the presenter saves it. showInvoiceForm serializes an item into the extra and finishes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerInvoiceWriteComponent
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceWriteModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceWritePresenter

import kotlinx.android.synthetic.main.activity_invoice_write.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 发票填写
 */
class InvoiceWriteActivity:StatusActivity<InvoiceWritePresenter>(),InvoiceWriteContract.View, View.OnClickListener {

    private var bottomDialogFragment: BottomDialogFragment? = null
    /**
     * One object lives for the whole screen. It is filled from the intent, then overwritten field
     * by field in validateInput, so values the form does not edit, such as invoiceId, keep their
     * incoming values.
     */
    private var invoiceAddVo = InvoiceAddVo()
    /**
     * Empty means no invoice was passed in, which makes loadInvoiceData load defaults instead of
     * refilling the form.
     */
    private var invoiceId = ""

    companion object{
        /**
         * Held in the companion, so it is shared by every instance. It is passed to setResult as
         * the result code, not as a request code.
         */
        private var requestCode = 102

        fun getRequestCode(): Int {
            return requestCode
        }

        fun setRequestCode(requestCode: Int) {
            InvoiceWriteActivity.requestCode = requestCode
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInvoiceWriteComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .invoiceWriteModule(InvoiceWriteModule(this))
                .build()
                .injectInvoiceWriteActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("申请发票")
        return R.layout.activity_invoice_write

    }

    override fun initData(savedInstanceState: Bundle?) {
        //这里主要是处理传来的数据
        val item: String? = intent.getStringExtra("invoiceItem")
        // A missing or empty extra leaves the default InvoiceAddVo and an empty invoiceId. An
        // empty extra is also what this screen itself returns when no invoice is needed.
        if (item != null) {
            if (!TextUtils.isEmpty(item)) {
                invoiceAddVo = FastJsonUtils.parseObject2(item, InvoiceAddVo::class.java)
                invoiceId = invoiceAddVo.invoiceId ?: ""
            }
        }

        //用于控制展开收起动画
        layout_unfold_content.initExpand(false)
        // The listener removes itself on its first call, so setup runs once. Order matters here:
        // initRadioButtons registers the group listener and checks rb_1 before loadInvoiceData can
        // switch to rb_2 through showInvoiceSubmitted.
        layout_unfold_content.getViewTreeObserver().addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        layout_unfold_content.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        initRadioButtons()
                        initView()
                        initEvent()
                        loadInvoiceData()
                    }
                })
    }

    private fun initView() {}

    override fun onClick(v: View?) {
        when(v?.id){
            //收起展开
            R.id.layout_unfold -> {
                layout_unfold_content.toggleExpand()
                // This reads the state after the toggle, so true means the section has just
                // opened.
                if (layout_unfold_content.isExpand()) {
                    //targetView为需要滑动到屏幕顶端的View
                    scrollToView(layout_personal_item)
                    //展开后三角旋转
                    iv_unfold_icon.animate().rotation(180f).setDuration(1000)
                } else {
                    //收起后三角旋转
                    iv_unfold_icon.animate().rotation(0f).setDuration(1000)
                }
            }

            //选择发票项
            R.id.layout_choose_invoice ->{
                // A new sheet is created on every click. A selection only fills the visible
                // fields; invoiceAddVo is not touched until validation passes on save.
                bottomDialogFragment = BottomDialogFragment()
                bottomDialogFragment?.setHeightRatio(0.75f)
                bottomDialogFragment?.setListener(object : BottomDialogFragment.OnBottomDialogFragmentListener {
                    override fun onInvoiceSelected(jsonStr: String) {
                        //这里item序列化成javabean对象，然后才能传回上级页面
                        val vo = FastJsonUtils.parseObject2(jsonStr, InvoiceAddVo::class.java)
                        // The parsed object's own invoiceType picks the radio button.
                        showInvoiceSubmitted(vo, vo.invoiceType)
                    }
                })
                bottomDialogFragment?.show(getSupportFragmentManager(), "BottomInvoiceFragment")
            }

            else -> {}
        }
    }

    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    //toolbar的背景
    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    //用于保存表单
    override fun showInvoiceForm(item: InvoiceAddVo?) {
        // The result goes into this activity's launch intent, which is then returned with the
        // shared requestCode as the result code.
        val item = FastJsonUtils.toJsonString(item) //javabean序列化成string
        intent.putExtra("invoiceItem", item)
        setResult(requestCode, intent)
        killMyself()
    }

    //把发票信息填入表单
    override fun showInvoiceSubmitted(item: InvoiceAddVo?, invoiceType: String?) {
        // A null item leaves the form unchanged.
        if(item != null){
            et_invoice_rise.setText(item.invoiceTitle)
            et_tax_no.setText(item.taxNum)
            et_phone.setText(item.phone)
            et_email.setText(item.email)
            et_address.setText(item.companyAddress)
            et_company_phone.setText(item.companyPhone)
            et_open_bank.setText(item.bank)
            et_bank_no.setText(item.bankAccount)
            if(invoiceType != null){
                // "00" selects rb_1. Any other non-null value, for example "01", selects rb_2, and
                // a null type keeps the current choice. This matches the mapping in validateInput.
                if(invoiceType == "00")
                    layout_rg.check(rb_1.id)
                else
                    layout_rg.check(rb_2.id)
            }
        }
    }

    private fun scrollToView(targetView: View) {
        //延迟后把targetView滑动到scrollView顶端
        scrollView.postDelayed({ scrollView.smoothScrollTo(0, targetView.top) }, 500)
    }

    private fun updateInvoiceVisibility() {
        // 根据 Switch 的状态显示或隐藏其他内容
        if (sw_invoice.isChecked()) {
            // 显示其他内容
            layout_info.visibility = View.VISIBLE
            // The switch being checked shows layout_info and hides layout_invoice_content, and
            // unchecked does the reverse. It is called once here at setup, on every switch change,
            // and after refilling from an incoming invoice.
            layout_invoice_content.visibility = View.GONE
        } else {
            // 隐藏其他内容
            layout_info.visibility = View.GONE
            layout_invoice_content.visibility = View.VISIBLE
        }
    }

    // 初始化事件
    private fun initEvent() {
        //设置选择发票和展开收起的点击监听
        RxDataToolUtils.setOnClickListeners(this, layout_choose_invoice, layout_unfold)

        // 初始化发票信息显示或隐藏
        updateInvoiceVisibility()

        sw_invoice.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            updateInvoiceVisibility()
        })

        bt_save.setOnClickListener(View.OnClickListener {
            //不需要开发票时，返回上一页
            if(!sw_invoice.isChecked()){
                // Turning the switch off returns an empty string, with no validation or save.
                intent.putExtra("invoiceItem", "")
                setResult(requestCode, intent)
                killMyself()
            }else{
                //表单检测
                if(validateInput())
                    // Nothing is sent unless every check passes. Only then has invoiceAddVo
                    // received the form values.
                    mPresenter.saveInvoiceMessage(invoiceAddVo)
            }
        })
    }

    //有发票ID时回填传入的发票信息，否则加载默认发票信息
    private fun loadInvoiceData() {
        if (TextUtils.isEmpty(invoiceId))
            // With no incoming id, the form is filled from whatever the presenter delivers.
            mPresenter.loadDefaultInvoices()
        else{
            showInvoiceSubmitted(invoiceAddVo, invoiceAddVo.invoiceType)
            // The switch is turned on for an incoming invoice. updateInvoiceVisibility is then
            // called explicitly as well as through the change listener.
            sw_invoice.setChecked(true)
            updateInvoiceVisibility()
        }
    }

    //初始化单选框样式
    private fun initRadioButtons() {
        val mDrawable1 = ContextCompat.getDrawable(this, R.drawable.rb_background)
        // Both buttons use their own drawable instance, bounded to an 18 dp square in pixels.
        // setCompoundDrawables needs these bounds set beforehand.
        mDrawable1?.setBounds(0, 0, ArmsUtils.dip2px(this, 18f), ArmsUtils.dip2px(this, 18f))
        rb_1.setCompoundDrawables(mDrawable1, null, null, null)

        val mDrawable2 = ContextCompat.getDrawable(this, R.drawable.rb_background)
        mDrawable2?.setBounds(0, 0, ArmsUtils.dip2px(this, 18f), ArmsUtils.dip2px(this, 18f))
        rb_2.setCompoundDrawables(mDrawable2, null, null, null)

        // rb_1 hides layout_personal_item and rb_2 shows it. The listener is set before
        // check(rb_1), so the initial check already hides it.
        layout_rg.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_1 -> layout_personal_item.visibility = View.GONE
                R.id.rb_2 -> layout_personal_item.visibility = View.VISIBLE
            }
        }
        layout_rg.check(rb_1.id)
    }

    //单位/个人的输入检测
    private fun validateInput(): Boolean {
        // The checks stop at the first failure, show one message and return false. Only the final
        // branch writes the fields into invoiceAddVo.
        if (TextUtils.isEmpty(et_invoice_rise.text)) {
            ArmsUtils.snackbarText("请输入抬头名称")
            return false
        } else if (layout_rg.checkedRadioButtonId != R.id.rb_1 && TextUtils.isEmpty(et_tax_no.text.toString())) {
            ArmsUtils.snackbarText("请输入税号")
            return false
        } else if (layout_rg.checkedRadioButtonId != R.id.rb_1 && et_tax_no.text.toString().replace(" ", "").length != 15 && et_tax_no.text.toString().replace(" ", "").length != 18 && et_tax_no.text.toString().replace(" ", "").length != 20) {
            ArmsUtils.snackbarText("税号有误，请核对后重新输入")
            return false
        } else if (TextUtils.isEmpty(et_phone.text.toString())) {
            ArmsUtils.snackbarText("请输入手机号")
            return false
        } else if (TextUtils.isEmpty(et_phone.text.toString()) || !CheckFormatUtils.isMobilePhone(et_phone.text.toString())) {
            ArmsUtils.snackbarText("手机号码有误，请核对后重新输入")
            return false
        } else if (!TextUtils.isEmpty(et_email.text) && !CheckFormatUtils.isEmail(et_email.text.toString())) {
            ArmsUtils.snackbarText("邮箱格式有误，请核对后重新输入")
            return false
        } else {
            // rb_1 is stored as "00" and rb_2 as "01", which is the reverse of the mapping in
            // showInvoiceSubmitted.
            invoiceAddVo.invoiceType = if (layout_rg.checkedRadioButtonId == R.id.rb_1) "00" else "01"
            invoiceAddVo.invoiceTitle = et_invoice_rise.text.toString()
            invoiceAddVo.taxNum = et_tax_no.text.toString()
            invoiceAddVo.phone = et_phone.text.toString()
            invoiceAddVo.email = et_email.text.toString()
            invoiceAddVo.companyAddress = et_address.text.toString()
            invoiceAddVo.companyPhone = et_company_phone.text.toString()
            invoiceAddVo.bank = et_open_bank.text.toString()
            invoiceAddVo.bankAccount = et_bank_no.text.toString()
        }
        return true
    }

}
