/*
 * Lists bank cards in a dialog. Each row is titled with the bank name followed by the last four
 * characters of the card's display number.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

class BankListDialogAdapter(list: MutableList<BankCardListVo>) :
    DefaultAdapter<BankCardListVo>(list) {
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: BankCardListVo?) {
        if (holder == null || item == null) {
            return
        }
        val cardNoView = item.cardNoView
        if (cardNoView != null) {
            // For example, a cardNoView of "6222****1234" has length 12, so subSequence(8, 12)
            // gives "1234". When cardNoView is null the title view is left untouched.
            holder.getTextView(R.id.tv_bank_title).text =
                item.bank + " (尾号" + cardNoView.subSequence(cardNoView.length - 4, cardNoView.length) + ")"
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.public_item_bank_list
    }


}
