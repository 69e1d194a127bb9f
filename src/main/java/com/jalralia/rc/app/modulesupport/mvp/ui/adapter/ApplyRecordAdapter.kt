/*
 * Binds one application record to each RecyclerView row. A row shows an action label chosen by the
 * numeric status, a coloured step label and icon chosen by the step string, the submission time, a
 * masked payee account and an unread-message dot. Each branch sets the views it touches, because
 * holders are reused across records. Taps on the detail area go to the adapter's item click
 * listener along with the record and its position. hideUnreadDot clears one row's dot directly on
 * a holder that is already bound, without rebinding it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity.ListBean

import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 申领记录适配器
 */
class ApplyRecordAdapter(infos: List<ListBean>, val area: String) :
    DefaultAdapter<ListBean>(infos) {

    override fun getLayoutId(viewType: Int): Int = R.layout.support_item_apply_record

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: ListBean?) {
        holder?.let {
            if (item != null) {
                // Status 0 offers progress and 1 or 2 offer details; any other value clears the
                // label, so a recycled row keeps no stale text.
                when (item.getStatus()) {
                    0 -> {
                        it.getTextView(R.id.tv_see_progress).setText("查看进度")
                    }
                    1, 2 -> {
                        it.getTextView(R.id.tv_see_progress).setText("查看详情")
                    }
                    else -> {
                        it.getTextView(R.id.tv_see_progress).setText("")
                    }
                }
            }
            it.getTextView(R.id.tv_policyTitle).setText(item?.policyTitle)
            // Hidden by default; only the "finish" branch may show the amount, so no other step
            // displays a value left over from a recycled row.
            it.getTextView(R.id.tv_amount).visibility = View.INVISIBLE
            when (item?.step) {
                "finish" -> {
                    it.getTextView(R.id.tv_step).setText("已通过")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#54CB14"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_end)
                    it.getTextView(R.id.tv_amount).visibility = View.VISIBLE
                    it.getTextView(R.id.tv_amount).setTextColor(
                        Color.parseColor(
                            ViewUtils.getCityHexColor(PreferenceUtils.getCity())
                        )
                    )
                    // allowanceAmount is divided by 100 and shown with two decimals, so 12345
                    // becomes "¥123.45"; a null amount shows "¥0.00".
                    it.getTextView(R.id.tv_amount).setText(
                        if (item.getAllowanceAmount() == null)
                            "¥0.00"
                        else
                            "¥${
                                String.format(
                                    "%.2f",
                                    (item.getAllowanceAmount().toDouble() / 100)
                                )
                            }"
                    )

                    // This overrides the VISIBLE set above: the amount appears only when
                    // showAmount is exactly "1", and otherwise its space is kept but empty.
                    if (item?.showAmount == "1") {
                        it.getTextView(R.id.tv_amount).visibility = View.VISIBLE
                    } else {
                        it.getTextView(R.id.tv_amount).visibility = View.INVISIBLE
                    }
                }
                "end" -> {
                    it.getTextView(R.id.tv_step).setText("不通过")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#E14044"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_modify)
                }
                "updateData","serve_update" -> {
                    it.getTextView(R.id.tv_step).setText("修改资料")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#E14044"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_modify)
                }
                "serve_inquiry" -> {
                    it.getTextView(R.id.tv_step).setText("预审核中")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#333333"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_pretrial)
                }
                "serve_verify" -> {
                    it.getTextView(R.id.tv_step).setText("平台核实中")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#333333"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_in_audit)
                }
                "serve_finish" -> {
                    it.getTextView(R.id.tv_step).setText("预审核通过")
                    it.getTextView(R.id.tv_step).setTextColor(Color.parseColor("#54CB14"))
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_end)
                }
                else -> {
                    // Any step not listed above, null included, shows the in-review label tinted
                    // with the current city's colour, the same colour the amount uses.
                    it.getTextView(R.id.tv_step).setText("审核中")
                    (it.getView(R.id.iv_step) as ImageView).setImageResource(R.drawable.fs_icon_in_audit)
                    it.getTextView(R.id.tv_step).setTextColor(
                        Color.parseColor(
                            ViewUtils.getCityHexColor(PreferenceUtils.getCity())
                        )
                    )

                }
            }
            // Expects createTimeStr as "yyyy-MM-dd HH:mm:ss" and rewrites it as "yyyy.MM.dd
            // HH:mm:ss". A string missing either part fails on an index inside the try.
            var date = item?.createTimeStr!!.split(" ")
            var time = date[0].split("-")
            try {
                it.getTextView(R.id.tv_apply_time)
                    .setText("提交时间：${time[0]}.${time[1]}.${time[2]} ${date[1]}")
            } catch (e: Exception) {
                it.getTextView(R.id.tv_apply_time).setText("")
            }
            // When reformatting failed, the raw createTimeStr is shown instead, so the row still
            // shows a time.
            if (TextUtils.isEmpty(it.getTextView(R.id.tv_apply_time).text)) {
                it.getTextView(R.id.tv_apply_time).setText(item?.createTimeStr ?: "")
            }

            // Shows the bank and the last four characters of the account, so "123456789" gives
            // "6789". An account shorter than four characters is shown whole, and an empty field
            // on either side clears the text.
            if (!TextUtils.isEmpty(item.payeeAccount) && !TextUtils.isEmpty(item.payeeAccountBank)) {
                it.getTextView(R.id.tv_remark).setText(
                    "收款帐号：${item.payeeAccountBank}(尾数：${
                        item.payeeAccount.substring(
                            if ((item.payeeAccount.length - 4) < 0) 0 else item.payeeAccount.length - 4,
                            item.payeeAccount.length
                        )
                    })"
                )
            } else {
                it.getTextView(R.id.tv_remark).setText("")
            }
            // unReadCount holds a number as a string; the dot shows only when that value is above
            // zero.
            if(!TextUtils.isEmpty(item.unReadCount) && item.unReadCount.toInt() > 0){
                it.getView(R.id.btn_dot).visibility = View.VISIBLE
            }else{
                it.getView(R.id.btn_dot).visibility = View.INVISIBLE
            }
            // Only the rl_detail area triggers the item click, which receives that view, the
            // holder's view type, the record and the bound position.
            RxDataToolUtils.setOnClick(it.getView(R.id.rl_detail)) { view ->
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(
                        it.getView(R.id.rl_detail),
                        it.itemViewType,
                        item,
                        position
                    )
            }
        }
    }

    /**
     * 隐藏未读消息提醒
     */
    fun hideUnreadDot(recyclerView: RecyclerView, position: Int){
        // -1 is RecyclerView.NO_POSITION, meaning there is no row to update.
        if(position != -1){
            // Returns null for a row that is not currently laid out, and then nothing changes.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val baseHodler = viewHolder as? BaseHolder<*>
            baseHodler?.let {
                val dotView = it.getView(R.id.btn_dot)
                if(dotView.visibility == View.VISIBLE){
                    // bindData uses INVISIBLE but this uses GONE. The next bindData sets the dot
                    // again from unReadCount, so the record's count must change too for the dot to
                    // stay hidden.
                    dotView.visibility = View.GONE
                }
            }
        }
    }
}
