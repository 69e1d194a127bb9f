/*
 * Shows one bound card passed in through the intent and lets the user unbind it after confirming
 * in a dialog. setupActivityComponent reads the card from the intent extra under the companion's
 * key and injects the presenter. initData depends on that card: it picks the talent-card layout or
 * the bank-card layout from the card's isTalent flag and fills it. The city read from preferences
 * in initData tints the talent unbind button and also decides the toolbar colour. Both unbind
 * buttons lead to showUnbindDialog, whose confirm action hands the card id to the presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Priority
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerUnbundCardActivityComponent
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter
import kotlinx.android.synthetic.main.activity_unbund_card.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class UnbundCardActivity : StatusActivity<UnbundCardActivityPresenter>(), UnbundCardActivityContract.View {

    //银行卡详情
    private var bankCardListVo: BankCardListVo? = null
    /**
     * Assigned only on the bank-card branch of initData, so it must not be read on the talent-card
     * path.
     */
    private lateinit var cardType: String
    //城市
    private var city = ""

    companion object {
        private val cardIdKey = "CardId"
        /**
         * Callers use this key to put in the BankCardListVo extra that setupActivityComponent
         * reads back.
         */
        fun getCardIdKey() = cardIdKey
    }

    override fun getToolbarBg(): Int {
        // "FS" gives red and "NA" gives blue, matching the button tint set in initData. Any other
        // city keeps the parent's toolbar colour.
        return if (city == "FS") {
            R.color.colorHomeTabRed
        } else if (city == "NA") {
            R.color.colorHomeBlue
        } else {
            super.getToolbarBg()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("银行卡")
        return R.layout.activity_unbund_card
    }

    override fun initData(savedInstanceState: Bundle?) {

        city = PreferenceUtils.getCity()
        if (city == "FS") {
            cbtn_unbund_talent_card.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            cbtn_unbund_talent_card.setNormalBordercolor(resources.getColor(R.color.colorHomeTabRed))
        } else if (city == "NA") {
            cbtn_unbund_talent_card.setTextColor(resources.getColor(R.color.colorHomeBlue))
            cbtn_unbund_talent_card.setNormalBordercolor(resources.getColor(R.color.colorHomeBlue))
        }
        // Any exception while filling the views is only printed, so the screen can be left partly
        // filled.
        try {
            bankCardListVo?.let {
                // Only isTalent == 1 counts as a talent card. 0 or any other value takes the
                // bank-card branch.
                val isTalent = it.isTalent == 1

                if (isTalent) {
                    all_layout_bankcard.visibility = View.INVISIBLE
                    all_layout_talentcard.visibility = View.VISIBLE
                    // The bank-card number view is hidden, and the talent layout shows the number
                    // in its own field instead.
                    tv_card_no.visibility = View.INVISIBLE

                    // As in the bank branch, 1 is credit and 0 is debit. Any other cardType leaves
                    // the talent type text as the layout set it.
                    if (null != bankCardListVo && bankCardListVo!!.cardType == 1) {
                        tv_talent_card_type.text = "| " + it.bank + "信用卡"
                    } else if (null != bankCardListVo && bankCardListVo!!.cardType == 0) {
                        tv_talent_card_type.text = "| " + it.bank + "储蓄卡"
                    }

                    tv_talent_card_no.text = CheckFormatUtils.maskCardNumber(it.cardNoView)
                } else {
                    all_layout_bankcard.visibility = View.VISIBLE
                    all_layout_talentcard.visibility = View.INVISIBLE

                    // cardType 1 is credit and 0 is debit. Any other value leaves the type text
                    // empty.
                    if (null != bankCardListVo && bankCardListVo!!.cardType == 1) {
                        cardType = "信用卡"
                    } else if (null != bankCardListVo && bankCardListVo!!.cardType == 0) {
                        cardType = "储蓄卡"
                    } else {
                        cardType = ""
                    }

                    tv_bank_name.text = it.bank
                    tv_card_type.text = cardType
                    tv_card_no.text = CheckFormatUtils.maskCardNumber(it.cardNoView)
                    //卡logo
                    GlideArms.with(this)
                            .load(it.iconImg)
                            .priority(Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_bank_icon)
                            .error(R.drawable.ic_default_bank_icon)
                            .into(iv_card_logo)
                    //卡bg
                    GlideArms.with(this)
                            .load(it.bigImg)
                            .priority(Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_bank_bg)
                            .error(R.drawable.ic_default_bank_bg)
                            .into(iv_bankcard)
                }

                //卡解绑
                RxDataToolUtils.clicks(cbtn_unbund_card) {
                    showUnbindDialog()
                }
                //才华值解绑
                RxDataToolUtils.clicks(cbtn_unbund_talent_card) {
                    showUnbindDialog()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // initData depends on the value read here. The cast expects the caller to have put a
        // BankCardListVo under cardIdKey.
        bankCardListVo = intent.getSerializableExtra(cardIdKey) as BankCardListVo
        DaggerUnbundCardActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .unbundCardActivityModule(UnbundCardActivityModule(this))
                .build()
                .injectUnbundCardActivity(this)
    }

    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }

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

    override fun onUnbundCardSuccess() {

    }


    /**
     * 弹窗提示确认
     */
    fun showUnbindDialog() {
        // This guard covers the non-null assertion on the card inside the confirm callback.
        if (bankCardListVo == null) {
            return
        }
        CommomDialog(this).apply {
            setTitle_2("确定解绑该银行卡？")
            setContent_2("")
            setConfirmText("解绑")
            setConfirmCallback {
                // The confirm action sends only the card's id to the presenter.
                mPresenter!!.unbindCard(bankCardListVo!!.id)
            }
            show()
        }
    }

}
