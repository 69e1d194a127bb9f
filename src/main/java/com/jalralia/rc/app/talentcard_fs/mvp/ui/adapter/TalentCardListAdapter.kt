/*
 * Shows a list of bank cards, picking a dark or regular row layout from the signed-in user's level
 * and filling each row with card type, bank and masked card number. One adapter-wide flag shows or
 * hides every row's unbind button, and taps go to a single listener with that card's id;
 * enableUnbind sets both and refreshes the list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class TalentCardListAdapter(infos: List<BankCardListVo>?) : DefaultAdapter<BankCardListVo>(infos) {

    private var unbindEnabled = false
    private var unBindListener: UnBindListener? = null

    /**
     * The user is read on every call, so the layout follows the level at the moment rows are
     * inflated: fsTalentLevel "1" or "2" picks the black layout, and any other value, including no
     * user, picks the regular one.
     */
    override fun getLayoutId(viewType: Int): Int {
        val user = PreferenceUtils.getCurrentUser()
        val talentLevel = user?.fsTalentLevel
        return if ("1" == talentLevel || "2" == talentLevel){
            com.jalralia.rc.app.talentcard_fs.R.layout.item_talentcard_list_black
        } else {
            com.jalralia.rc.app.talentcard_fs.R.layout.item_talentcard_list
        }
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: BankCardListVo?) {

        try {
            // 1-信用卡 0-储蓄卡
            val isCredit = item?.cardType == 1
            val isSaving = item?.cardType == 0

            // Any other cardType, or a null item, leaves this null, so the type label gets no
            // text.
            var cardType: String? = null
            if (isCredit) {
                cardType = "信用卡"
            } else if (isSaving) {
                cardType = "储蓄卡"
            }
            holder?.setText2(R.id.tv_card_type,cardType)?.setText2(R.id.tv_bank,item?.bank)
            holder?.setText2(R.id.tv_card_no, CheckFormatUtils.maskCardNumber(item?.cardNoView))
            holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.btn_unbind)?.visibility = if (unbindEnabled) View.VISIBLE else View.GONE
            // A null card id reaches the listener as an empty string.
            RxDataToolUtils.setClickListener(holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.btn_unbind)) {
                unBindListener?.onUnbind(item?.id ?: "")
            }

        } catch (e: java.lang.Exception) {
            // Any exception while binding is printed and swallowed, so the row keeps whatever was
            // set before the failure.
            e.printStackTrace()
        }



    }

    interface UnBindListener{
        fun onUnbind(cardId: String)
    }

    fun isUnbindEnabled(): Boolean {
        return unbindEnabled
    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep their old button visibility
     * until they are rebound; enableUnbind does refresh.
     */
    fun setUnbindEnabled(unbindEnabled: Boolean) {
        this.unbindEnabled = unbindEnabled
    }

    fun enableUnbind(unbindEnabled: Boolean, unBindListener: UnBindListener){
        this.unbindEnabled = unbindEnabled
        this.unBindListener = unBindListener
        notifyDataSetChanged()
    }

    fun getUnBindListener(): UnBindListener? {
        return unBindListener
    }

    fun setUnBindListener(unBindListener: UnBindListener?) {
        this.unBindListener = unBindListener
    }
}
