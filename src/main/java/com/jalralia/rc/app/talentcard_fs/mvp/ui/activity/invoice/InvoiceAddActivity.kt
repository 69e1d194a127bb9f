/*
 * Lets the user fill in or edit an invoice's details and send them to the presenter for saving.
 * initData sets up the two radio buttons, then the text and click listeners, then reads the intent
 * extras. An "id" extra makes the presenter load that invoice, and the result comes back through
 * showInvoiceDetail. The checked radio button decides whether the company sections are shown and
 * which fields the save button requires. On a save click, validateInput checks the form and copies
 * it into the shared invoiceVo, and saveInvoice then receives that object.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.noober.background.drawable.DrawableCreator
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerInvoiceAddComponent
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceAddModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceAddPresenter

import kotlinx.android.synthetic.main.activity_invoice_add.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

class InvoiceAddActivity : StatusActivity<InvoiceAddPresenter>(), InvoiceAddContract.View {

    /**
     * One object is reused for every save attempt; validateInput overwrites all of its fields
     * before each saveInvoice call.
     */
    private var invoiceVo: InvoiceAddVo = InvoiceAddVo()
    /**
     * Stays empty unless an "id" extra is given, and validateInput copies this value into
     * invoiceVo.id.
     */
    private var invoiceId: String = ""
    private var invoiceType: String = "" // "00" when rb_1 is checked, "01" otherwise

    override fun getToolbarBg() = R.color.color_policy_theme

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "发票信息"
        return R.layout.activity_invoice_add
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRadioButtons()
        initEvent()
        readIntentExtras()
    }

    override fun showInvoiceDetail(vo: InvoiceAddVo?) {
        if (vo != null) {
            et_invoice_rise.setText(vo.invoiceTitle)
            et_tax_no.setText(vo.taxNum)
            et_phone.setText(vo.phone)
            et_email.setText(vo.email)
            et_address.setText(vo.companyAddress)
            et_company_phone.setText(vo.companyPhone)
            et_open_bank.setText(vo.bank)
            et_bank_no.setText(vo.bankAccount)
        }

        // The radio choice comes from the invoiceType field set from the intent extra, not from
        // vo. check() fires the group listener, so the company sections are shown or hidden to
        // match.
        if (invoiceType == "00") {
            layout_rg.check(rb_1.id)
        } else {
            layout_rg.check(rb_2.id)
        }

        // setText above also fires TextChange for the title and tax fields; this final call
        // settles the button state even when vo is null and no text was set.
        updateSaveButton()
    }

    /**
     * Attached only to the title and tax number fields, the only two fields that updateSaveButton
     * reads.
     */
    inner class TextChange : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            updateSaveButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Each button gets its own drawable instance, bounded to 18dp square, as the left compound
     * drawable.
     */
    private fun initRadioButtons() {

        val rb1Res = ContextCompat.getDrawable(this, R.drawable.rb_background)
        rb1Res?.setBounds(0, 0, ArmsUtils.dip2px(this, 18f), ArmsUtils.dip2px(this, 18f))
        rb_1.setCompoundDrawables(rb1Res, null, null, null)

        val rb2Res = ContextCompat.getDrawable(this, R.drawable.rb_background)
        rb2Res?.setBounds(0, 0, ArmsUtils.dip2px(this, 18f), ArmsUtils.dip2px(this, 18f))
        rb_2.setCompoundDrawables(rb2Res, null, null, null)

        // rb_1 hides the company tax number and company info sections and rb_2 shows them. The
        // button state is rechecked because the tax number is required only when the sections are
        // visible.
        layout_rg.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rb_1 -> {
                    layout_company_tax_no.visibility = View.GONE
                    layout_company_info.visibility = View.GONE
                }
                R.id.rb_2 -> {
                    layout_company_tax_no.visibility = View.VISIBLE
                    layout_company_info.visibility = View.VISIBLE
                }
                else -> {
                }
            }
            updateSaveButton()
        }

        // The listener is already attached, so this starting check hides the company sections and
        // disables save while the title is empty.
        layout_rg.check(rb_1.id)
    }

    private fun readIntentExtras() {
        var str = intent.getStringExtra("id")
        if (str != null) {
            invoiceId = str
            // Loading starts as soon as an id is present; the result is delivered to
            // showInvoiceDetail.
            mPresenter.loadInvoice(str)
        }
        str = intent.getStringExtra("invoiceType")
        if (str != null) {
            invoiceType = str
        }
    }

    /**
     * With rb_1 checked only the title is required. Otherwise both title and tax number must be
     * non-empty, so a title with an empty tax number leaves the button disabled.
     */
    private fun updateSaveButton() {

        if (layout_rg.checkedRadioButtonId == R.id.rb_1) {
            if (et_invoice_rise.length() > 0) {
                setSaveButtonEnabled(true)
            } else {
                setSaveButtonEnabled(false)
            }
        } else {
            if (et_invoice_rise.length() > 0 && et_tax_no.length() > 0) {
                setSaveButtonEnabled(true)
            } else {
                setSaveButtonEnabled(false)
            }
        }
    }

    /**
     * A new rounded drawable is built on each call. The enabled state gets a blue fill with a
     * ripple, the disabled state a grey fill with no ripple, and isEnabled is set to match.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            val d = DrawableCreator.Builder()
                    .setCornersRadius(ArmsUtils.dip2px(this, 4f).toFloat())
                    .setRipple(true, Color.parseColor("#CCCCCC"))
                    .setSolidColor(Color.parseColor("#33B0F5"))
                    .build()
            bt_save.background = d
            bt_save.isEnabled = true
        } else {
            val d = DrawableCreator.Builder()
                    .setCornersRadius(ArmsUtils.dip2px(this, 4f).toFloat())
                    .setRipple(false, Color.parseColor("#CCCCCC"))
                    .setSolidColor(Color.parseColor("#CCCCCC"))
                    .build()
            bt_save.background = d
            bt_save.isEnabled = false
        }
    }

    private fun initEvent() {
        val change = TextChange()
        et_invoice_rise.addTextChangedListener(change)
        et_tax_no.addTextChangedListener(change)
        // validateInput both checks the form and fills invoiceVo, so it has to return true before
        // saveInvoice is called.
        bt_save.setOnClickListener {
            if (validateInput()) {
                mPresenter.saveInvoice(invoiceVo)
            }
        }
    }

    /**
     * Stops at the first failing check and shows a snackbar, using the field's hint as the message
     * for missing required fields. invoiceVo is changed only when every check passes.
     */
    private fun validateInput(): Boolean {

        if (TextUtils.isEmpty(et_invoice_rise.text)) {
            ArmsUtils.snackbarText(et_invoice_rise.hint.toString())
            return false
        }

        if (layout_rg.checkedRadioButtonId != R.id.rb_1) {
            if (TextUtils.isEmpty(et_tax_no.text)) {
                ArmsUtils.snackbarText(et_tax_no.hint.toString())
                return false
            }
        }
        // Phone and email are optional: each is format-checked only when it is non-empty, so a
        // blank value passes.
        if (!TextUtils.isEmpty(et_phone.text)) {
            if (!CheckFormatUtils.isMobile(et_phone.text.toString())) {
                ArmsUtils.snackbarText("手机号码有误，请核对后重新输入")
                return false
            }
        }
        if (!TextUtils.isEmpty(et_email.text)) {
            if (!CheckFormatUtils.isEmail(et_email.text.toString())) {
                ArmsUtils.snackbarText("邮箱格式有误，请核对后重新输入")
                return false
            }
        }

        // The type is recomputed from the current radio selection, so it can differ from the value
        // that came in through the intent extra.
        invoiceVo.id = invoiceId
        invoiceType = if (layout_rg.checkedRadioButtonId == R.id.rb_1) {
            "00"
        } else {
            "01"
        }
        invoiceVo.invoiceType = invoiceType
        invoiceVo.invoiceTitle = et_invoice_rise.text.toString()
        invoiceVo.taxNum = et_tax_no.text.toString()
        invoiceVo.phone = et_phone.text.toString()
        invoiceVo.email = et_email.text.toString()
        invoiceVo.companyAddress = et_address.text.toString()
        invoiceVo.companyPhone = et_company_phone.text.toString()
        invoiceVo.bank = et_open_bank.text.toString()
        invoiceVo.bankAccount = et_bank_no.text.toString()
        return true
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

    /**
     * Builds the Dagger component with this activity as the view and injects it, which supplies
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInvoiceAddComponent.builder()
                .appComponent(appComponent)
                .invoiceAddModule(InvoiceAddModule(this))
                .build()
                .injectInvoiceAddActivity(this)
    }
}
