/*
 * Shows bank cards as a single-choice list, each labelled with its bank and the last four
 * characters of cardNoView. The constructor picks a default card. Each row's tap is forwarded to
 * its check box, whose click moves the isSelected flag in mInfos, records selectedItem and tells
 * the optional listener. bindData both reads and rewrites selectedPosition.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.R
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

class PayBankCardAdapter(
        infos: List<BankCardListVo>,
        mRv: RecyclerView,
        BankCardListVo: String = ""
    ) : DefaultAdapter<BankCardListVo>(infos) {
    private val recyclerView: RecyclerView
    private var chooseItemListener:onChooseItemListener ?=null
    private  var selectedPosition:Int = 0
    private var selectedItem:BankCardListVo?=null

    interface onChooseItemListener{
        fun onChoose(s: BankCardListVo)
    }
    init {
        this.recyclerView = mRv
        selectDefault(BankCardListVo)
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, vo: BankCardListVo?) {
        if (holder != null && vo != null) {
            // Requires cardNoView to have at least four characters, so "6222001234" gives a label
            // ending in "1234".
            holder.setText2(com.jalralia.rc.app.modulesupport.R.id.tv_name,"${vo.bank} (尾号${vo.cardNoView.subSequence(vo.cardNoView.length - 4,vo.cardNoView.length)})")

            holder.getRootView().setOnClickListener {
                holder.getView(R.id.checkbox).performClick()
            }
            // The old row's box is unchecked directly only when its holder is on screen. Its model
            // flag is cleared in every case, so a later bind shows it unchecked.
            holder.getView(R.id.checkbox).setOnClickListener {
                //将之前选中的项设为未选中
                if (selectedPosition != -1) {
                    //之前选中的项不在屏幕上时取不到ViewHolder
                    val checkBox = (recyclerView.findViewHolderForLayoutPosition(selectedPosition) as BaseHolder<*>?)?.getView(R.id.checkbox) as SmoothCheckBox?
                    checkBox?.isChecked = false
                    mInfos[selectedPosition].isSelected =false
                }
                selectedPosition = position
                mInfos[selectedPosition].isSelected = true
                (holder.getView(R.id.checkbox) as SmoothCheckBox).isChecked = true
                selectedItem = vo
                chooseItemListener?.onChoose(vo)
            }

            // Rebinding a flagged row pulls selectedPosition back to it. If selectDefault picked a
            // row other than 0, the first bind of that row corrects the initial value.
            if(mInfos[position].isSelected){
                selectedPosition = position
            }

            (holder.getView(R.id.checkbox) as SmoothCheckBox).isChecked = mInfos[position].isSelected
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_pay_method
    }
    fun getSelectedItem ():BankCardListVo?{
        return selectedItem
    }
    fun setSelectedItem (d:BankCardListVo?){
        selectedItem = d
    }
    fun setChooseItemListener(onChooseItemListener:onChooseItemListener){
        chooseItemListener = onChooseItemListener
    }


    /**
     * Takes the first card whose isTalent is 1 and returns at once. Otherwise it falls back to the
     * first card, and an empty list selects nothing.
     */
    fun selectDefault(BankCardListVo:String){
        if(mInfos.size > 0){
            mInfos.forEach {
                if(it.isTalent==1){
                    it.isSelected = true
                    selectedItem = it
                    return
                }
            }
            mInfos[0].isSelected =true
            selectedItem = mInfos[0]
        }
    }
}
