/*
 * Binds phone recharge offers, either data packs or call-credit amounts, into rows that have a
 * normal layout and a selected layout. Tapping a row clears the rows recorded in selectedHolders,
 * toggles the tapped row's layouts, records that row and forwards the tap to the item click
 * listener. While selectMode is true, every row greys its titles, hides its prices and ignores
 * taps. Each row has paired views, title/title2 and subTitle/subTitle2, one per layout, and both
 * get the same text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.chargecenter.PhoneRechargeListEntity

class ChargePhoneAdapter(infos: List<Any>) : DefaultAdapter<Any>(infos) {
    // when true, items are greyed out and clicks are ignored
    private var selectMode = false
    /**
     * Holds the rows whose selected layout a tap switched on. clearSelection hides those layouts
     * and empties the list.
     */
    private val selectedHolders = ArrayList<BaseHolder<*>>()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_charge_phone
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun bindData(holder: BaseHolder<*>?, position: Int, data: Any?) {
        if (holder == null || data == null)
            return
        // This runs on every bind, so a row scrolled into view or a rebind of the list resets any
        // visible selection.
        clearSelection()
        when (data) {
            is PhoneRechargeListEntity.ChargeFlow.DefinitionsBeanX -> {
                // flowNum is a string holding megabytes. Values below 1024 show as MB, and larger
                // ones are divided by 1024, e.g. "2048" gives 2.0GB. parseDouble throws on
                // non-numeric text.
                if (java.lang.Double.parseDouble(data.flowNum) < 1024.0) {
                    holder.getTextView(com.jess.arms.R.id.tv_title).text = data.flowNum + "MB"
                    holder.getTextView(R.id.tv_title2).text = data.flowNum + "MB"
                } else {
                    holder.getTextView(com.jess.arms.R.id.tv_title).text = "" + java.lang.Double.parseDouble(data.flowNum) / 1024.0 + "GB"
                    holder.getTextView(R.id.tv_title2).text = "" + java.lang.Double.parseDouble(data.flowNum) / 1024.0 + "GB"
                }
                if (!TextUtils.isEmpty(data.lowestPrice)) {
                    // lowestPrice is divided by 100 for the price label, e.g. "990" gives 9.9.
                    holder.getTextView(R.id.tv_subTitle).text = "售价" + java.lang.Double.parseDouble(data.lowestPrice) / 100.0 + "元"
                    holder.getTextView(R.id.tv_subTitle2).text = "售价" + java.lang.Double.parseDouble(data.lowestPrice) / 100.0 + "元"
                } else {
                    holder.getTextView(R.id.tv_subTitle).text = ""
                    holder.getTextView(R.id.tv_subTitle2).text = ""
                }
            }
            is PhoneRechargeListEntity.ChargeTalk.DefinitionsBean -> {
                // rechargeAmount and levelPrice are also divided by 100 and followed by unit, e.g.
                // 5000 gives 50.0.
                holder.getTextView(com.jess.arms.R.id.tv_title).text = "" + data.rechargeAmount / 100.0 + data.unit
                holder.getTextView(R.id.tv_subTitle).text = "售价" + java.lang.Double.parseDouble(data.levelPrice) / 100.0 + data.unit

                holder.getTextView(R.id.tv_title2).text = "" + data.rechargeAmount / 100.0 + data.unit
                holder.getTextView(R.id.tv_subTitle2).text = "售价" + java.lang.Double.parseDouble(data.levelPrice) / 100.0 + data.unit
            }
        }
        holder.getView(R.id.rl_item).setOnClickListener {
            if (this.selectMode) return@setOnClickListener
            clearSelection()
            // Neither branch runs when the view is INVISIBLE, but the holder is still recorded and
            // the tap is still forwarded.
            if (holder.getView(R.id.rl_select).visibility == View.VISIBLE) {
                holder.getView(R.id.rl_select).visibility = View.GONE
                holder.getView(R.id.rl_normal).visibility = View.VISIBLE
            } else if (holder.getView(R.id.rl_select).visibility == View.GONE) {
                holder.getView(R.id.rl_select).visibility = View.VISIBLE
                holder.getView(R.id.rl_normal).visibility = View.GONE
            }
            selectedHolders.add(holder)
            // mOnItemClickListener is called without a null check, so it must be set before the
            // first tap.
            this.mOnItemClickListener.onItemClick(holder.getView(R.id.rl_item), getItemViewType(position), data, position)
        }
        // Colours and subtitle visibility are set in both branches, so recycled rows match the
        // current mode.
        if (this.selectMode) {
            holder.getTextView(com.jess.arms.R.id.tv_title).setTextColor(Color.parseColor("#CCCCCC"))
            holder.getTextView(R.id.tv_title2).setTextColor(Color.parseColor("#CCCCCC"))
            holder.getTextView(R.id.tv_subTitle).visibility = View.INVISIBLE
            holder.getTextView(R.id.tv_subTitle2).visibility = View.INVISIBLE
        } else {
            holder.getTextView(com.jess.arms.R.id.tv_title).setTextColor(Color.parseColor("#666666"))
            holder.getTextView(R.id.tv_title2).setTextColor(Color.parseColor("#666666"))
            holder.getTextView(R.id.tv_subTitle).visibility = View.VISIBLE
            holder.getTextView(R.id.tv_subTitle2).visibility = View.VISIBLE
        }
    }

    private fun clearSelection() {
        if (selectedHolders.size > 0) {
            selectedHolders.forEach { holder ->
                if (holder.getView(R.id.rl_select).visibility == View.VISIBLE) {
                    holder.getView(R.id.rl_select).visibility = View.GONE
                    holder.getView(R.id.rl_normal).visibility = View.VISIBLE
                }
            }
            selectedHolders.clear()
        }
    }

    fun getSelectedHolders(): ArrayList<BaseHolder<*>> {
        return selectedHolders
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    /**
     * setSelectMode only changes the flag. enterSelectMode also rebinds, so the greyed style
     * appears at once.
     */
    fun enterSelectMode() {
        selectMode = true
        notifyDataSetChanged()
    }
}
