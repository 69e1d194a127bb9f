/*
 * Binds coupon rows through the DefaultAdapter base and lets the user pick one coupon by tapping
 * rows. bindData fills the texts and image, shows either a discount or an amount block by
 * couponType, and lets the detail row toggle the rule text. It also records a bound item's
 * isSelected position in selectedPosition. A row tap clears the previous pick's mark and flag,
 * toggles the tapped row, then reports the chosen item, or null, to onChooseDataListener. The
 * RecyclerView passed in is used to reach the previously picked row's holder.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems

import java.text.SimpleDateFormat

class CouponAdapter(infos: List<CouponItems>?, mRv: RecyclerView) : DefaultAdapter<CouponItems>(infos) {

    /**
     * Position of the picked coupon, or -1 when none is picked; set from bound data and from taps.
     */
    private var selectedPosition = -1
    private val recyclerView: RecyclerView = mRv

    /**
     * A null holder is ignored; only the check-mark image's visibility changes, not the data.
     */
    private fun setSelectedState(holder: BaseHolder<*>?, selected: Boolean){
        if(null != holder){
            val imageView: ImageView? = holder.getImageView(R.id.iv_selected)
            imageView?.visibility = (if(selected) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text and reformats it as "yyyy.MM.dd"; empty, null or
     * unparseable input gives "".
     */
    private fun formatDate(dateStr: String?): String {
        val resultDate: String
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                val fromDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = fromDateFormat.parse(dateStr)
                val toDateFormat = SimpleDateFormat("yyyy.MM.dd")
                resultDate = toDateFormat.format(date)
                return resultDate
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, items: CouponItems?) {

        try {
            if (null != holder) {
                if (null != items) {
                    holder.setText2(R.id.tv_title,"             " + items.couponTitle)
                        .loadImage(R.id.iv_img, items.couponImgUrl)
                        .setText2(R.id.tv_valid_period, "有效期至"+items.endTimeStr)
                        .setText2(R.id.tv_coupon_type, items.couponTypeStr)
                        .setText2(R.id.tv_rule,items.useRule)
                    // "01" shows the discount block, "00" shows the amount block, and any other
                    // type leaves both blocks' visibility unchanged.
                    if("01" == items.couponType){
                        holder.getView(R.id.ll_discount).visibility = View.VISIBLE
                        holder.getView(R.id.ll_discount_num).visibility = View.GONE
                        // The value is scaled by 10 for display, e.g. 0.8 becomes "8.0".
                        holder.setText2(R.id.tv_discount, (items.couponValue.toDouble() * 10).toString())
                    }else if ("00" == items.couponType){
                        holder.getView(R.id.ll_discount).visibility = View.GONE
                        holder.getView(R.id.ll_discount_num).visibility = View.VISIBLE
                        holder.setText2(R.id.tv_discount_num, items.couponValue.toString())
                    }
                    //TODO:判断使用规则是否为空
                    holder.getView(R.id.ll_detailed_description).setOnClickListener {
                        //点击后隐藏 显示
                        holder.getView(R.id.tv_rule).visibility = if(holder.getView(R.id.tv_rule).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }

                    //将原来的使用按钮隐藏掉
                    holder.getView(R.id.bt_use).visibility = View.GONE

                    //增加小选中的图标
                    setSelectedState(holder,items.isSelected)
                    // Remembering a preselected item here lets the first tap on another row clear
                    // it.
                    if(items.isSelected){
                        selectedPosition = position
                    }
                }
               //点击事件
                holder?.getRootView()?.setOnClickListener {
                    //刷新原来位置的holder
                    if(selectedPosition != -1){
                        // findViewHolderForLayoutPosition returns null when that row is not laid
                        // out; the mark update is then skipped, but the data flag below is still
                        // cleared.
                        val viewHolder: BaseHolder<CouponItems>? = recyclerView.findViewHolderForLayoutPosition(selectedPosition) as BaseHolder<CouponItems>?
                        //设置不选中
                        setSelectedState(viewHolder,false)
                        mInfos[selectedPosition].isSelected = false
                    }
                    //选中与否
                    if(position == selectedPosition){
                        // Tapping the already picked row unpicks it, leaving nothing selected.
                        mInfos[selectedPosition].isSelected = false
                        selectedPosition = -1
                        //设置不选中
                        setSelectedState(holder,false)
                    }else{
                        selectedPosition = position
                        mInfos[position].isSelected = true
                        setSelectedState(holder,true)

                    }

                    if(onChooseDataListener != null){
                        // A null argument tells the listener that the selection was cleared.
                        if(selectedPosition == -1){
                            onChooseDataListener.onChooseData(null)
                        }else{
                            onChooseDataListener.onChooseData(infos[selectedPosition])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is logged under the "CouponAdapter" tag instead of
            // propagating.
            LoggerFactory.getTraceLogger().error("CouponAdapter", e)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_coupon_new
    }


}
