/*
 * Binds recharge offers, showing for each offer its range label, sell price, a level-based price
 * title, the level price and the description. Tapping the buy button hands the offer and its index
 * to the item click listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.text.TextUtils
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.chargecenter.PhoneRechargeListEntity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview.ChargeRectView
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class PhoneRechargeTypeAdapter(infos: List<PhoneRechargeListEntity.ChargeFlow.DefinitionsBeanX.DefinitionsBean>?) :
    DefaultAdapter<PhoneRechargeListEntity.ChargeFlow.DefinitionsBeanX.DefinitionsBean>(infos) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_phone_recharge_type
    }

    override fun bindData(
        holder: BaseHolder<*>?,
        i: Int,
        bean: PhoneRechargeListEntity.ChargeFlow.DefinitionsBeanX.DefinitionsBean?
    ) {
        if (bean != null && holder != null) {
            //当前是地区网络时 设置数据显示
            if (bean.userArea == "99") {
                holder.getButton(R.id.btn_flow_range).text = "全国"
            } else if (bean.userArea == "98") {
                holder.getButton(R.id.btn_flow_range).text = "省内"
            }
            // sellPrice is divided by 100.0, so 1250 shows as 12.5元.
            holder.getTextView(R.id.tv_original_price).text =
                "${bean.sellPrice / 100.0}元"

            holder.getTextView(R.id.tv_profit_title).text = "Lv${PreferenceUtils.getVipLevel2()}尊享价"
            // levelPrice must parse as a number after trimming, so " 990 " shows as ￥9.9元. A null
            // or empty value clears the field.
            if (bean.levelPrice != null && !TextUtils.isEmpty(bean.levelPrice)) {
                holder.getTextView(R.id.tv_profit_price).text =
                    "￥${bean.levelPrice.trim().toDouble() / 100.0}元"
            } else {
                holder.getTextView(R.id.tv_profit_price).text = ""
            }
            holder.getTextView(R.id.tv_flow_range).text = "${bean.flowDesc}"
            holder.getButton(R.id.btn_buy_flow).setOnClickListener {
                mOnItemClickListener.onItemClick(
                    it,
                    getItemViewType(i),
                    bean,
                    i
                )
            }
            // The safe cast skips the color call when cr_view is not a ChargeRectView.
            val color = holder.getView(R.id.cr_view) as? ChargeRectView
            color?.setColor("#FFBB17", "#FF6600")
        }
    }
}
