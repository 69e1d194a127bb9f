/*
 * Renders the order list with two layouts. Mall orders (orderType "03") get the multi layout,
 * which holds a nested list of sub-items parsed from the businessOrder JSON; every other order
 * gets the single-item layout. getItemViewType maps "03" to 3 and getLayoutId picks the layout
 * from that value, so bindData must use the same test to know which views exist. Unpaid orders
 * ("00") show a pay area that routes to the payment screen with the order number. DiffCallBack
 * lets callers compute a DiffUtil result between an old and a new order list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.OrderItem
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentKeyboardDialogFragment

import me.jessyan.armscomponent.commonres.model.entity.MallOrder
import me.jessyan.armscomponent.commonres.model.entity.MallOrderItem
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class MyOrderAdapter(infos: MutableList<OrderItem>?, private val appContext: Context) : DefaultAdapter<OrderItem>(infos) {

    interface OnCancelOrderListener {
        fun cancelOrder(orderNo: String?, orderId: String?)
        fun onOrderCancelled(orderNo: String?, orderId: String?)
    }

    /**
     * bindData compares against the literals "00" and "02", which match STATUS_UNPAID and
     * STATUS_PROCESSING here.
     */
    object OrderStatus {
        const val STATUS_UNPAID = "00"
        const val STATUS_DONE = "01"
        const val STATUS_PROCESSING = "02"
    }

    private var paymentDialog: PaymentKeyboardDialogFragment? = null
    private var cancelListener: OnCancelOrderListener? = null

    /**
     * Swaps the backing list without any notify call, so the caller must refresh the adapter or
     * dispatch a diff afterwards.
     */
    fun setInfos(infos: MutableList<OrderItem>) {
        mInfos = infos
    }

    fun setCancelOrderListener(cancelListener: OnCancelOrderListener?) {
        this.cancelListener = cancelListener
    }

    override fun bindData(holder: BaseHolder<out Any>, position: Int, item: OrderItem?) {
        try{
            // The pay area shows only for status "00". Its click listener is attached on every
            // bind, but a hidden view cannot be tapped.
            holder.getView(R.id.ll_status).setVisibility(if(item?.orderStatus == "00")
                View.VISIBLE
            else
                View.GONE)
          RxDataToolUtils.click(holder.getView(R.id.ll_status)) {
              // Routes by path to the pay screen, passing orderNo under
              // PayOrderActivity.orderNoKey.
              ARouter.getInstance().build("/app/PayActivity").withString(PayOrderActivity.orderNoKey, item?.orderNo).navigation()
          }
            holder.setText2(R.id.tv_status, item?.orderStatusStr)

            if (item?.orderStatus != null) {
                // Status text is red for unpaid, green for "02", and grey for any other value or a
                // null status.
                when (item?.orderStatus) {
                    "00"->  holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#F2383D"))
                    "02"-> holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#4CD964"))
                    else -> holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#949494"))
                }
            } else {
                holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#949494"))
            }
            holder.setText2(R.id.tv_order_no, "订单号：" + item?.orderNo)

            // 商城订单：一单多个子项
            if(item?.orderType == "03"){
                // If businessOrder is malformed or parses to null, the exception is caught below
                // and the rest of this row stays as the recycled view left it.
                var businessOrder = JSON.parseObject(item?.businessOrder, MallOrder::class.java)
                // A new nested adapter is built on every bind from the parsed sub-items.
                val adapter = XuniApapter(businessOrder.subs, true)
                val recyclerView = holder.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview)
                // The view is used as a list only if it really is a RecyclerView. Otherwise the
                // sub-items are not shown, but the amounts are still set.
                val rvList: RecyclerView? = if (recyclerView is RecyclerView) {
                    recyclerView
                } else {
                    null
                }
                if (rvList != null) {
                    rvList.layoutManager = LinearLayoutManager(rvList.context)
                }
                rvList?.adapter = adapter
                // A tap on any sub-item opens the detail screen for the parent order's number, not
                // for the sub-item.
                adapter.setOnItemClickListener(object : DefaultAdapter.OnRecyclerViewItemClickListener<MallOrderItem>{
                    override fun onItemClick(view: View?, viewType: Int, data: MallOrderItem?, position: Int) {
                        ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo",item?.orderNo).navigation()
                    }
                })
                // Null amounts fall back to 0 for formatAmount and to an empty string for
                // formatAmountText, so the text never shows "null".
                holder .setText2(R.id.tv_content,"总额¥" + RxDataToolUtils.formatAmount(item?.orderAmount ?: 0)  + "  优惠¥" + RxDataToolUtils.formatAmount(item?.discountAmount ?: 0))
                        .setText2(R.id.tv_amount, RxDataToolUtils.formatAmountText(item?.paidAmount ?: ""))
            } else {
                // The single-item layout always labels the price with a quantity of " x1", and
                // loads the logo image from logoSignStr.
                holder
                        .setText2(R.id.tv_title, item?.title)
                        .setText2(R.id.tv_time, item?.createTimeStr)
                        .setText2(R.id.tv_price,"¥"+RxDataToolUtils.formatAmount(item?.payAmount ?: 0) + " x1")
                        .setText2(R.id.tv_content,"总额¥" + RxDataToolUtils.formatAmount(item?.orderAmount ?: 0)  + "  优惠¥" + RxDataToolUtils.formatAmount(item?.discountAmount ?: 0))
                        .loadImage(R.id.iv_img,item?.logoSignStr?:null)
                        .setText2(R.id.tv_amount, RxDataToolUtils.formatAmountText(item?.paidAmount ?: ""))
            }
        }catch (e:Exception){
            LoggerFactory.getTraceLogger().error("",e)
        }
    }
    override fun getLayoutId(viewType: Int): Int {

        // viewType 3 comes only from getItemViewType, for mall orders.
        return if (viewType == 3) {
            com.jalralia.rc.app.talentcard_fs.R.layout.item_myorder_multi
        } else {
            com.jalralia.rc.app.talentcard_fs.R.layout.item_myorder
        }

    }


    /**
     * A null item or any orderType other than "03" gives type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mInfos[position]
        if(item?.orderType == "03"){
            return 3
        }
        return 0
    }


    /**
     * A null list counts as size 0, so the index-based methods are never called for a side that is
     * null.
     */
    class DiffCallBack constructor(mOldDatas: List<OrderItem>?, mNewDatas: List<OrderItem>?) : DiffUtil.Callback() {

        private val oldDatas: List<OrderItem>? = mOldDatas
        private val newDatas: List<OrderItem>? = mNewDatas


        /**
         * Identity is the order id compared with DataHelper.isEqual.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            //判断item 是否相同，一般使用内部ID来判断
            return DataHelper.isEqual(oldDatas!![oldItemPosition].id, newDatas!![newItemPosition].id)
        }

        override fun getOldListSize(): Int {
            //数据源旧的数据集合大小
            return oldDatas?.size ?: 0
        }

        override fun getNewListSize(): Int {
            //新的数据源集合数据的大小
            return newDatas?.size ?: 0
        }

        /**
         * Only orderStatus, logoSignStr and payAmount are compared. A change in title or
         * paidAmount alone counts as unchanged, so DiffUtil will not rebind that row. Any
         * exception counts as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            //判断itemd 的内容是否一致
            try {
                val oldItemModel = oldDatas!![oldItemPosition]
                val newItemModel = newDatas!![newItemPosition]

                if(!DataHelper.isEqual(oldItemModel.orderStatus, newItemModel.orderStatus)){
                    return false
                }

                if (!DataHelper.isEqual(oldItemModel.logoSignStr, newItemModel.logoSignStr)) {
                    return false
                }

                if(!DataHelper.isEqual(oldItemModel.payAmount, newItemModel.payAmount)){
                    return false
                }
            } catch (e: Exception) {
                return false
            }

            return true
        }
    }
}
