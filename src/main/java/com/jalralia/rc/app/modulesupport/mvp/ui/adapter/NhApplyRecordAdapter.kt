/*
 * Renders application records. Each row shows the policy title, a status label colored by step, an
 * action label from the status, the application date, a masked payee account and an unread dot.
 * Tapping the detail area forwards the record and position to the item click listener.
 * hideUnreadDot clears the dot on a row that is already shown, without a rebind.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class NhApplyRecordAdapter(infos: List<out ApplyRecordEntity.ListBean>) : DefaultAdapter<ApplyRecordEntity.ListBean>(infos) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_apply_record_nh
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: BaseHolder<*>?, i: Int, bean: ApplyRecordEntity.ListBean?) {

        if (holder != null) {
             if (bean!=null){
                 // Status 0 reads "View progress", 1 and 2 read "View details", and any other
                 // status leaves the label empty.
                 holder.getTextView(R.id.tv_see_progress).text = when (bean.getStatus()) {
                     0 -> {
                         "查看进度"
                     }
                     1,2 -> {
                         "查看详情"
                     }
                     else -> {
                         ""
                     }
                 }
             }
            // The amount is hidden on every bind so recycled rows never keep a visible amount.
            // Only the finish branch can show it again.
            holder.getTextView(R.id.tv_amount).visibility=View.INVISIBLE
            holder.getTextView(R.id.tv_policyTitle).text=bean?.policyTitle
            when(bean?.step){
                "finish"->{
                    holder.getTextView(R.id.tv_step).text="已通过"
                    holder.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#5FDB6D"))
                     //金额
                    var amount=if (bean.allowanceAmount==null){"¥0.00"}else { val format = String.format("%.2f", bean.allowanceAmount.toDouble() / 100)
                        "¥$format"}
                    holder.getTextView(R.id.tv_amount).text=amount
                    // The amount becomes visible only when showAmount equals "1".
                    if (bean?.showAmount =="1"){
                        holder.getTextView(R.id.tv_amount).visibility=View.VISIBLE
                    }else{ holder.getTextView(R.id.tv_amount).visibility=View.INVISIBLE }

                }
                "end"->{
                    holder.getTextView(R.id.tv_step).text="不通过"
                    holder.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#FB3846"))
                }
                "updateData"->{
                    holder.getTextView(R.id.tv_step).text="修改资料"
                    holder.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#FB3846"))
                }
                else->{
                    // Any other step, including null, shows as under review.
                    holder.getTextView(R.id.tv_step).text="审核中"
                    holder.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#33B0F5"))
                }
            }
            // Only the part before the first space is used, split on dashes into year, month and
            // day. Fewer than three parts throws inside the try, which clears the label.
            var timeList = (bean?.getCreateTimeStr())?.split(" ")
            val time = (timeList!!.get(0)).split("-")
            try {
                holder.getTextView(R.id.tv_apply_time).text="申请时间：${time.get(0)}年${time.get(1)}月${time.get(2)}日"
            }catch (e:Exception){
                holder.getTextView(R.id.tv_apply_time).text=""
            }
            if (!TextUtils.isEmpty(bean?.payeeAccount) && !TextUtils.isEmpty(bean?.payeeAccountBank)){
                // Shows the bank and the last four characters of the account. The start index is
                // clamped to 0, so a shorter account shows in full. The remark is left untouched
                // when either field is empty.
                holder.getTextView(R.id.tv_remark).text = "收款帐号：" + bean?.payeeAccountBank + "(尾数：" + bean!!.payeeAccount.substring(if (bean!!.payeeAccount.length - 4 < 0) 0 else bean!!.payeeAccount.length - 4, bean!!.payeeAccount.length) + ")"
            }

            //消息红点
            val unReadCount = bean!!.unReadCount
            // A count above zero shows the dot; otherwise the dot is hidden but keeps its space.
            if (Integer.parseInt(unReadCount) > 0){
                holder.getView(R.id.btn_dot).visibility = View.VISIBLE
            }else{
                holder.getView(R.id.btn_dot).visibility = View.INVISIBLE
            }

            //查看详情
            RxDataToolUtils.setOnViewClick(holder?.getView(R.id.rl_detail)){
                mOnItemClickListener?.onItemClick(holder.getView(R.id.rl_detail), holder.getItemViewType(), bean, i)
            }
        }
    }

    /**
     * -1 means there is no row to clear. If that position has no attached holder, nothing changes.
     */
    fun hideUnreadDot(recyclerView: RecyclerView, oldPositon:Int) {
        if (oldPositon != -1) {
            var viewHolder: BaseHolder<*>? = recyclerView.findViewHolderForAdapterPosition(oldPositon) as? BaseHolder<*>
            if (viewHolder == null) {
                return
            }
            val dot = viewHolder.getView(R.id.btn_dot)
            if (dot.visibility == View.VISIBLE) {
                dot.visibility = View.GONE
            }
        }
    }
}
