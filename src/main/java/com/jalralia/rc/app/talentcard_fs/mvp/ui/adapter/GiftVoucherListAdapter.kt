/*
 * Renders gift coupon rows: each row shows the giver, a status or expiry line, title, content,
 * price and images, tints its text with colors parsed from the item's style fields, and nests a
 * horizontal GiftGoodsListAdapter of the coupon's goods. The gift type set through setGiftType
 * applies to every later bind. When it is "03", each bound item's status is rewritten to "04"
 * before the status text and button visibility are chosen. Exchange and give taps go to the
 * adapter's item click listener with the clicked view, while taps on a nested good open
 * GoodsInfoActivity with that good's id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GiftVoucherListVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class GiftVoucherListAdapter(infos: MutableList<GiftVoucherListVo.PageResult>) :
    DefaultAdapter<GiftVoucherListVo.PageResult>(infos) {
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private var goodsListAdapter: GiftGoodsListAdapter? = null
    /**
     * Empty by default; bindData compares it with "03" on each bind, so it has to be set before
     * rows are bound to affect them.
     */
    private  var giftType:String="";
    override fun getLayoutId(viewType: Int): Int { return R.layout.item_card_voucher_center_gift }

    /**
     * Both this and notifyGiveClick pass the same arguments, so the listener tells exchange from
     * give by the view it receives. The position is the one captured when the row was bound.
     */
    private fun notifyExchangeClick(adapter:GiftVoucherListAdapter, holder: BaseHolder<*>, position: Int, view: View){
        adapter.mOnItemClickListener?.let {listener->
            listener.onItemClick(view,  holder.itemViewType, adapter.infos.get(position), position)
        }
    }

    private fun notifyGiveClick(adapter:GiftVoucherListAdapter, holder: BaseHolder<*>, position: Int, view: View){
        adapter.mOnItemClickListener?.let {listener->
            listener.onItemClick(view,  holder.itemViewType, adapter.infos.get(position), position)
        }
    }

    /**
     * Uses the title text as the expand state. The expand label switches to the collapse label,
     * shows the goods list and rotates the arrow to 0 degrees; the collapse label does the reverse
     * and rotates to 180 degrees. Any other text leaves the row unchanged.
     */
    private fun toggleExpand(holder: BaseHolder<*>, view: View){
        if(holder.getTextView(R.id.iv_flex_title).getText()=="展开商品"){
            holder.getTextView(R.id.iv_flex_title).setText("收起")
            holder.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview).setVisibility(View.VISIBLE)
            holder.getImageView(R.id.iv_flex_arrow).animate().rotation(0f)
        }else if(holder.getTextView(R.id.iv_flex_title).getText()=="收起"){
            holder.getTextView(R.id.iv_flex_title).setText("展开商品")
            holder.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview).setVisibility(View.GONE)
            holder.getImageView(R.id.iv_flex_arrow).animate().rotation(180f)
        }
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: GiftVoucherListVo.PageResult) {

            holder.setText2(R.id.tv_gift_people, if(TextUtils.isEmpty(item.orgHolderName))"" else "赠送人："+item.orgHolderName)
            // This writes to the item itself, so the changed status stays on the data object after
            // the bind.
            if(giftType.equals("03")){
                item.status = "04"
            }
            holder.setText2(R.id.tv_end_time,when(item.status){
                "00"->{
                    // Keeps the first ten characters of the end time and swaps dashes for dots, so
                    // a value shaped like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd.
                    val endTime = item.endTimeStr.substring(0,10); "有效期至 "+endTime.replace("-",".")
                }
                "01"->"已使用"
                "02"->"已过期"
                "03"->"已失效"
                "04"->"已赠送"
                else->""
            })
            holder.setText2(com.jess.arms.R.id.tv_title, item.giftCouponTitle)
            holder.setText2(R.id.tv_content, item.couponContent)
            holder.setText2(R.id.tv_cost_price, RxDataToolUtils.formatAmount(item.costPrice.toString()))

            holder.loadImageWithError(R.id.iv_icon, item.giftCouponCover,  R.drawable.bg_default)
            holder.loadImageWithError(R.id.iv_icon, item.giftCouponIcon,  R.drawable.bg_default)
            holder.loadImageWithError(R.id.iv_bg, item.giftCouponStyleImg,  R.drawable.bg_default)

        // Color.parseColor throws on null or malformed strings; any exception falls back to the
        // near-black #030303, and fColor below does the same for the font color.
        val color =try {
            Color.parseColor(item.styleNo)
        }catch (e: Exception){
            Color.parseColor("#030303")
        }
        val fColor =   try {
            Color.parseColor(item.styleFontNo)
        }catch (e: Exception){
            Color.parseColor("#030303")
        };
        holder.getTextView(com.jess.arms.R.id.tv_title).setTextColor(color);
        holder.getTextView(R.id.tv_cost_price).setTextColor(color);
        holder.getTextView(R.id.tv_amount_icon).setTextColor(color);
        holder.getTextView(R.id.iv_flex_title).setTextColor(color)
        holder.getTextView(R.id.cbt_give).setTextColor(color)
        holder.getTextView(R.id.exchange).setTextColor(color)
         holder.getImageView(R.id.iv_flex_arrow).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        holder.getTextView(R.id.tv_gift_people).setTextColor(fColor)
        holder.getTextView(R.id.tv_end_time).setTextColor(fColor)

        // Exchange and give buttons show only for status "00", so a gift type of "03" always hides
        // them through the status rewrite above.
        holder.getView(R.id.layout_button).visibility =if( item.status == "00") View.VISIBLE else View.GONE
            var recyclerView = holder.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview) as RecyclerView;
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(holder.getRootView().context).apply { orientation = LinearLayoutManager.HORIZONTAL });
            // Only the first itemVos entry's items feed the nested list, and a new nested adapter
            // is built on each bind.
            goodsListAdapter = GiftGoodsListAdapter (item.itemVos[0].items);
            recyclerView.adapter = goodsListAdapter;
        // Taps on a nested good go to openGoodsInfo, which opens GoodsInfoActivity with the good's
        // id under the "data" extra.
        goodsListAdapter?.setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener<GiftVoucherListVo.PageResult.ItemVo.Item> { view, viewType, data, position-> openGoodsInfo(holder, view, viewType, data, position);})
            holder.getView(R.id.layout_exchange_goods).visibility = View.VISIBLE
        holder.getView(R.id.btn_flex).setOnClickListener { view -> toggleExpand(holder, view); }
        holder.getView(R.id.exchange).setOnClickListener(  {view -> notifyExchangeClick(this, holder, position, view); }  );
        holder.getView(R.id.cbt_give).setOnClickListener(  {view -> notifyGiveClick(this, holder, position, view); }  );
    }
    fun setGiftType(giftType:String=""){
        this.giftType=giftType;
    }

    private fun openGoodsInfo(holder: BaseHolder<*>, view: View, viewType: Int, data: GiftVoucherListVo.PageResult.ItemVo.Item, position: Int) {
               var intent = Intent(holder.getRootView().context, GoodsInfoActivity::class.java)
               intent.putExtra("data", data.id);
               ArmsUtils.startActivity(intent);
    }
}
