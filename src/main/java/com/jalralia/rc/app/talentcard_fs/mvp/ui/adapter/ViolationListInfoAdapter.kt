/*
 * Binds traffic-violation rows and lets the user pick at most one payable row through its
 * checkbox. Rows whose dealFlag equals "0" are drawn in a muted colour with ll_reject shown and
 * the checkbox hidden and inert; all other rows are selectable. The selection lives in two places
 * that are kept in step: selectedPosition, and the isSelected flag on each bean in mInfos. A
 * checkbox click clears the previous row, marks the new one, and reports the bean to
 * mChooseListener. registerChooseListener must run before the first click.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TrafficViolation
import me.jessyan.armscomponent.commonres.view.CustomLinearLayout

/**
 * The list is cast, not copied, so isSelected writes land on the caller's bean objects.
 */
class ViolationListInfoAdapter(infos: List<TrafficViolation.TrafficListBean>, var recyclerView: RecyclerView) : DefaultAdapter<TrafficViolation.TrafficListBean>(infos as MutableList<TrafficViolation.TrafficListBean>)  {

    var selectedBeans: HashSet<TrafficViolation.TrafficListBean> = HashSet()
    /**
     * Index into mInfos of the checked row, or -1 when nothing is checked.
     */
    var selectedPosition = -1
    /**
     * lateinit: a checkbox click before registerChooseListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mChooseListener :OnChooseItemListener


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_violation_listinfo
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, bean: TrafficViolation.TrafficListBean?) {
        // A tap anywhere on the row is routed to the checkbox, so row taps and checkbox taps share
        // one handler.
        holder!!.itemView.setOnClickListener {
            holder.getView(R.id.cb_illegal_qx).performClick();
        }
        // Missing values fall back to 0 or an empty string, e.g. a null fen renders as "扣0分".
        holder.setText2(R.id.tv_illegal_points_left, "扣${
            bean?.fen ?: 0
        }分")
                .setText2(R.id.tv_illegal_fine, StringBuilder().append("¥ ").append(bean?.dealFees ?: 0).toString())
                .setText2(R.id.tv_late_money, StringBuilder().append("¥ ").append(bean?.lateFees ?: 0).toString())
                .setText2(R.id.tv_illegal_service, StringBuilder().append("¥ ").append(bean?.businessCost ?: 0).toString())
                .setText2(R.id.tv_illegal_act, StringBuilder().append("违章行为：").append(bean?.violationDetail ?: "").toString())
                .setText2(R.id.tv_illegal_address, StringBuilder().append("违章地点：").append(bean?.violationAddr ?: "").toString())
                .setText2(R.id.tv_illegal_time, StringBuilder().append("违章时间：").append(bean?.violationTime ?: "").toString())
        // Both branches set every colour, visibility and listener, because a recycled holder still
        // carries the state of the previous row bound to it.
        if (DataHelper.isEqual(bean?.dealFlag, "0")) {
            val color = Color.parseColor("#999999")
            (holder.getView(R.id.layout_content) as CustomLinearLayout).setNormalColor(color)
            holder.getTextView(R.id.tv_illegal_points_left).setTextColor(color)
            holder.getTextView(R.id.tv_illegal_fine).setTextColor(color)
            holder.getTextView(R.id.tv_illegal_service).setTextColor(color)
            holder.getTextView(R.id.tv_late_money).setTextColor(color)
            holder.getView(R.id.ll_reject).visibility = View.VISIBLE
            holder.getView(R.id.cb_illegal_qx).visibility = View.GONE
            holder.getView(R.id.cb_illegal_qx).isClickable = false
            // Clearing the listener stops a recycled holder from keeping a selectable row's click
            // handler.
            holder.getView(R.id.cb_illegal_qx).setOnClickListener(null)
        } else {
            val color = Color.parseColor("#FF9900")
            (holder.getView(R.id.layout_content) as CustomLinearLayout).setNormalColor(color)
            holder.getTextView(R.id.tv_illegal_points_left).setTextColor(color)
            holder.getTextView(R.id.tv_illegal_fine).setTextColor(color)
            holder.getTextView(R.id.tv_illegal_service).setTextColor(color)
            holder.getTextView(R.id.tv_late_money).setTextColor(color)
            holder.getView(R.id.ll_reject).visibility = View.GONE
            holder.getView(R.id.cb_illegal_qx).visibility = View.VISIBLE
            holder.getView(R.id.cb_illegal_qx).isClickable = true
            // position and bean are captured at bind time, so this handler acts on the row as it
            // was when bound.
            holder.getView(R.id.cb_illegal_qx).setOnClickListener {
                // Example: row 2 is checked and row 5 is tapped. Row 2's checkbox is unchecked
                // directly if its holder is on screen, otherwise notifyItemChanged(2) schedules a
                // rebind. Then its flag is cleared and selectedPosition becomes 5.
                if (selectedPosition != -1) {
                    // Uncheck the previously selected row if it is on screen, otherwise let it rebind
                    recyclerView.findViewHolderForLayoutPosition(selectedPosition)
                            ?.run {
                                ((this as BaseHolder<*>).getView(R.id.cb_illegal_qx) as CheckBox).isChecked = false
                            } ?: notifyItemChanged(selectedPosition)
                    // The deferred rebind reads this flag, so clearing it is what makes an
                    // off-screen row come back unchecked.
                    mInfos[selectedPosition].isSelected = false
                }
                selectedPosition = position
                mInfos[position].isSelected = true
                (holder.getView(R.id.cb_illegal_qx) as CheckBox).isChecked = true
                // Called only after the adapter state is updated, so the listener sees the new
                // selection.
                mChooseListener.onItemChosen(bean)
            }
        }
        // A rebind of a flagged row re-syncs selectedPosition from the data.
        if (mInfos[position].isSelected){
            selectedPosition = position
        }
        (holder.getView(R.id.cb_illegal_qx) as CheckBox).isChecked = mInfos[position].isSelected
    }

    /**
     * Null is ignored and the current list is kept. selectedPosition is taken from the new
     * list's isSelected flags, or -1 when none is selected.
     */
    fun setInfos(infos: List<TrafficViolation.TrafficListBean>?){
        infos?.let {
            mInfos = infos as MutableList<TrafficViolation.TrafficListBean>
            // indexOfFirst returns -1 when no bean is flagged, which matches the "nothing
            // selected" value.
            selectedPosition = infos.indexOfFirst { it.isSelected }
            notifyDataSetChanged()
        }
    }

    fun registerChooseListener(onchooseListener: OnChooseItemListener){
        mChooseListener = onchooseListener;
    }

    interface OnChooseItemListener{
        fun onItemChosen(bean: TrafficViolation.TrafficListBean?);
    }
}
