/*
 * Shows bank cards in a list: each row has the card type label, the masked card number, the bank
 * name, two images and an optional unbind button. The unbind flag and listener belong to the
 * adapter, so every row shares them. enableUnbind sets both and rebinds all rows, so the buttons
 * appear or hide together. A throttled tap on a row's button passes that card's id to the
 * listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 银行卡列表 Adapter
 */
class BankCardListAdapter(infos: List<BankCardListVo>?) : DefaultAdapter<BankCardListVo>(infos) {
    /**
     * All rows share this listener, and it is read when the button is tapped. A listener set after
     * binding still receives later taps.
     */
    private var unBindListener: TalentCardListAdapter.UnBindListener? = null
    private var unbindEnabled = false
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_bankcard_list
    }

    @SuppressLint("CheckResult")
    override fun bindData(holder: BaseHolder<*>?, i: Int, vo: BankCardListVo?) {
        if (holder == null || vo == null) return
        // Any exception while binding is printed and swallowed, so the list goes on binding other
        // rows.
        try {
            var bg: String? = vo.iconImg
            val icon: String? = vo.smallImg
            // cardType 1 maps to the credit-card label and 0 to the debit-card label. Any other
            // value gives null, which is shown as empty text.
            var type: String? = if (vo.cardType == 1) "信用卡" else if (vo.cardType == 0) "储蓄卡" else null
            if (!TextUtils.isEmpty(bg)) {
                holder.loadImage(R.id.iv_icon, bg)
            }
            if (!TextUtils.isEmpty(icon)) {
                holder.loadImage(R.id.iv_bg, icon)
            }
            holder.setText2(com.jalralia.rc.app.modulesupport.R.id.tv_card_type, type ?: "")
            holder.setText2(com.jalralia.rc.app.modulesupport.R.id.tv_card_no, CheckFormatUtils.maskCardNumber(vo.cardNoView))
            holder.setText2(R.id.tv_bank_name, vo.bank)
            if (isUnbindEnabled()) {
                holder.getView(R.id.btn_unbind).visibility = View.VISIBLE
            } else {
                holder.getView(R.id.btn_unbind).visibility = View.GONE
            }
            // A new throttled handler is attached on every bind, even when the button is hidden.
            // onUnbindClick does nothing while no listener is set.
            RxDataToolUtils.throttledClick(holder.getView(R.id.btn_unbind)) { onUnbindClick(this, vo, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getUnBindListener(): TalentCardListAdapter.UnBindListener? {
        return unBindListener
    }

    fun setUnBindListener(unBindListener: TalentCardListAdapter.UnBindListener?) {
        this.unBindListener = unBindListener
    }

    private fun onUnbindClick(adapter: BankCardListAdapter, vo: BankCardListVo, it: View) {
        if (adapter.unBindListener != null) {
            adapter.unBindListener!!.onUnbind(vo.id)
        }
    }

    fun isUnbindEnabled(): Boolean {
        return unbindEnabled
    }

    fun setUnbindEnabled(unbindEnabled: Boolean) {
        this.unbindEnabled = unbindEnabled
    }

    /**
     * Sets the flag and the listener together, then calls notifyDataSetChanged. setUnbindEnabled
     * alone affects only rows bound afterwards.
     */
    fun enableUnbind(enabled: Boolean, runnable: TalentCardListAdapter.UnBindListener) {
        unbindEnabled = enabled
        unBindListener = runnable
        notifyDataSetChanged()
    }
}
