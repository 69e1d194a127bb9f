/*
 * Lists bound bank cards as single text rows, each naming the bank, the card kind and the card's
 * last digits.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

class BankCardAdapter(val list: List<BankCardListVo>) : DefaultAdapter<BankCardListVo>(list) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview_right
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, vo: BankCardListVo?) {
        if (holder != null) {
            // Type 0 gets the debit label, and anything else the credit label. The tail is the
            // last four characters of cardNoView, all of it when four or fewer, or empty when
            // null.
            holder.setText2(R.id.tv_title,vo?.bank +  (if (vo !=null && vo.cardType==0) "借记卡" else "信用卡") +"(尾号${if (vo?.cardNoView==null)"" else (if (vo.cardNoView.length>4) vo.cardNoView.substring((vo.cardNoView.length)-4) else vo.cardNoView)})")
        }
    }
}
