/*
 * Shows coupons from several welfare activities as one flat list, one row per coupon.
 * updateWelfares replaces the activities, clears and rebuilds the flat coupons list through
 * flattenCoupons, caches the row count and refreshes the view. onBindViewHolder then reads only
 * that flat list. flattenCoupons writes the activity title and first/last marker strings straight
 * onto the shared coupon objects. Each row's take button reports the coupon id to the listener set
 * by setTakeWelfareListener, but only while the coupon is not yet taken.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview.TriangleView
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview.RectView

class CompanyWelfareAdapter(context: Context?) : RecyclerView.Adapter<CompanyWelfareAdapter.WelfareHolder>() {



    /**
     * Activities as last passed to updateWelfares; they are read only while flattening.
     */
    private val welfares = ArrayList<TalentControlPanel.Welfare>()
    /**
     * Flat coupon list whose index is the adapter position.
     */
    private val coupons = ArrayList<TalentControlPanel.Welfare.CouponListBean>()
    private val context: Context? = context
    private var listener: TakeWelfareListener? = null
    /**
     * Row count returned by flattenCoupons; it stays 0 until the first updateWelfares, so the list
     * starts empty.
     */
    private var itemCount = 0

    /**
     * 扁平化设计
     */
    private fun flattenCoupons():Int{
        // Walks the activities in order, appends each coupon to coupons and counts it, so the
        // return value is the number appended; coupons is not cleared here, which updateWelfares
        // does first. For example, activities with 2 and 1 coupons give 3, the first coupon of
        // each is marked "headItem" and the last "lastItem", and a one-coupon activity gets both
        // marks.
        var realPosition = 0
        val welfareSize = welfares.size
        for(i in 0 until welfareSize){
            val size = welfares[i].couponList.size
            val activityTitle = welfares[i].activityTitle
            for (j in 0 until welfares[i].couponList.size) {
                welfares[i].couponList[j].activityTitle = activityTitle
                // Markers are reset before being set, so marks from an earlier flatten do not
                // carry over to reused coupon objects.
                welfares[i].couponList[j].property = ""
                welfares[i].couponList[j].property2 = ""
                if (j == 0) {
                    welfares[i].couponList[j].activityTitle = welfares[i].activityTitle
                    //头部
                    welfares[i].couponList[j].property = "headItem"
                }
                if (j == size - 1) {
                    welfares[i].couponList[j].property2 = "lastItem"
                }
                realPosition++
                coupons.add(welfares[i].couponList[j])
            }
        }
        return realPosition
    }
    /**
     * Returns the count cached by updateWelfares rather than computing it from the lists.
     */
    override fun getItemCount(): Int{
        return itemCount
    }

    override fun onBindViewHolder(holder: WelfareHolder, position: Int) {

        // Only the first row shows the top spacer, and only the row at coupons.size - 1 shows the
        // bottom one, padding the two ends of the list.
        if(position == 0){
            //列表头部
            holder.topBlank.visibility = View.VISIBLE
        }else{
            //列表头部
            holder.topBlank.visibility = View.GONE
        }

        if(position == coupons.size - 1){
            holder.bottomBlank.visibility = View.VISIBLE
        }else{
            holder.bottomBlank.visibility = View.GONE
        }

        holder.welfareTitle.visibility = View.VISIBLE
        holder.welfareTitle.text = coupons[position].activityTitle
        if(!TextUtils.isEmpty(coupons[position].fontColor)){
            holder.welfareTitle.setTextColor(Color.parseColor(coupons[position].fontColor))
        }

        //福利底部
        holder.divider.visibility = View.VISIBLE

        holder.time.visibility = View.VISIBLE
        holder.usingDescription.visibility = View.VISIBLE
        holder.time.text = "领取时间："+coupons[position].startTime + "-" + coupons[position].endTime
        holder.usingDescription.text = "使用方法："+coupons[position].couponContent

        holder.contentDiscount.text = coupons[position].couponAmount
        holder.typeDiscount.text = coupons[position].subTitle
        // Type "01" uses the unit 折, and every other value, null included, uses 元.
        if("01" == coupons[position].couponType){
            holder.unit.text = "折"
        }else{
            holder.unit.text = "元"
        }
        holder.typeDiscount.text = coupons[position].subTitle
        holder.description.text = coupons[position].title
        holder.usingTime.text = coupons[position].effectiveDateEnd + "前使用"

        if("" == coupons[position].fontColor || null == coupons[position].fontColor){

        }

        //领取的点击
        holder.takeButton.setOnClickListener {
            // The listener is only told about the id; isGet is not changed here, so the row keeps
            // its button until new data comes through updateWelfares.
            if(listener != null && !coupons[position].isGet){
                listener!!.onWelfareTaken(coupons[position].couponId)
            }
        }
        // INVISIBLE rather than GONE keeps the hidden control's space, so the row layout does not
        // shift between taken and not-taken coupons.
        if(coupons[position].isGet){
            holder.takenIcon.visibility = View.VISIBLE
            holder.takeButton.visibility = View.INVISIBLE
        }else{
            holder.takenIcon.visibility = View.INVISIBLE
            holder.takeButton.visibility = View.VISIBLE
        }

        // The same colour string tints the title, the triangle and both rect backgrounds; when
        // fontColor is empty none of them are set here.
        if(!TextUtils.isEmpty(coupons[position].fontColor)){
            val color = coupons[position].fontColor
            holder.welfareTitle.setTextColor(Color.parseColor(color))
            holder.triangle.setColor(color)
            holder.rectView.setFinalColor(color)
            holder.buttonBg.setFinalColor(color)
        }

    }

    /**
     * Looks each child view up once per inflated row; the !! makes construction throw if the
     * layout lacks any of these ids.
     */
    inner class WelfareHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var topBlank = itemView.findViewById<RelativeLayout>(R.id.rl_top_blank)!!
        var bottomBlank = itemView.findViewById<RelativeLayout>(R.id.rl_bottom_blank)!!
        var divider = itemView.findViewById<View>(R.id.rl_divider)!!
        //福利标题
        var welfareTitle = itemView.findViewById<TextView>(R.id.tv_welfare_title1)!!
        //福利内容
        var unit = itemView.findViewById<TextView>(R.id.tv_unit)!!
        var contentDiscount = itemView.findViewById<TextView>(R.id.tv_content_discount)!!
        var typeDiscount = itemView.findViewById<TextView>(R.id.tv_type_discount)!!
        var description = itemView.findViewById<TextView>(R.id.tv_description)!!
        var usingTime = itemView.findViewById<TextView>(R.id.tv_using_time)!!
        var takeButton = itemView.findViewById<TextView>(R.id.tv_take_button)!!
        var takenIcon = itemView.findViewById<ImageView>(R.id.iv_welfare_taken)!!


        var time = itemView.findViewById<TextView>(R.id.tv_time)!!
        var usingDescription = itemView.findViewById<TextView>(R.id.tv_using_description)!!

        var rectView = itemView.findViewById<RectView>(R.id.rectView)!!

        var triangle = itemView.findViewById<TriangleView>(R.id.view_triangle)!!

        var buttonBg = itemView.findViewById<RectView>(R.id.rectView_button_bg)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_company_welfare,parent,false)
        return WelfareHolder(view)
    }

    fun updateWelfares(list: List<TalentControlPanel.Welfare>){
        coupons.clear()
        welfares.clear()
        welfares.addAll(list)
        itemCount = flattenCoupons()
        notifyDataSetChanged()
    }

    /**
     * Callback for the take button, receiving the tapped coupon's id.
     */
    interface TakeWelfareListener{
        fun onWelfareTaken(couponId: String)
    }

    fun setTakeWelfareListener(listener: TakeWelfareListener){
        this.listener = listener
    }

}
