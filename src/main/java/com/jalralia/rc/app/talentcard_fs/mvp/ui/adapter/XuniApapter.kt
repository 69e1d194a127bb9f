/*
 * Binds the line items of an order. Each row shows the cover image, title, "price x quantity" and
 * subtotal. Unless blockClick is set, tapping a row opens the goods detail page through
 * H5NebulaHelper. businessType chooses an extra section: "chengquancoupon" shows a nested list of
 * instances bound by XuniItemAdapter, and "chengquanrecharge" shows a recharge block filled from
 * businessParam. XuniItemAdapter picks what to show for each instance from cardNoType: a code
 * pair, a password only, a link, or a picture. Copy buttons put the card number or password on the
 * clipboard.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ImageDialog
import me.jessyan.armscomponent.commonres.model.entity.MallOrderInstance
import me.jessyan.armscomponent.commonres.model.entity.MallOrderItem
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class XuniApapter : DefaultAdapter<MallOrderItem> {

    var list: List<MallOrderItem>
    /**
     * When true, no row click handler is set and no nested instance list is attached.
     */
    var blockClick = false;

    constructor(list: List<MallOrderItem>, isBlockClick: Boolean = false) :super(list){
        this.list = list
        this.blockClick = isBlockClick
    }
    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_order_detail_xuni
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, data: MallOrderItem?) {
        // A null holder or null item leaves the row as it was.
        if (holder == null || data == null) return

        // loadImage returns a nullable holder, so if it yields null the three texts after it are
        // not set.
        holder.loadImage(R.id.iv_img, data.goodsCoverUrl)
                ?.setText2(com.jess.arms.R.id.tv_title, data.goodsTitle)
                ?.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_count_x_price, "¥" + data.sellPriceFenToYuan + " x " + data.goodsNum)
                ?.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_xiaoji, "小计：¥" + data.subtotalYuan)

        if (!blockClick) {
            RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_all)) {
                val bundle = Bundle()
                // goodsId is appended to the page path; e.g. goodsId 42 gives
                // "/pages/goodsDetail/goodsDetail?id=42".
                bundle.putString("page", "/pages/goodsDetail/goodsDetail?id=" + data.goodsId)
                H5NebulaHelper.startNebulaApp("YOUR_MINI_APP_ID", "", bundle)
            }
        }

        // A businessType other than these two changes neither rl_congzhi nor ll_quan.
        if (data.businessType == "chengquancoupon") {
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.rl_congzhi)?.visibility = View.GONE
            if (!data.instances.isEmpty()) {
                holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_quan)?.visibility = View.VISIBLE
                // With blockClick set, ll_quan is still shown but no adapter is attached to its
                // RecyclerView.
                if (!blockClick) {
                    // A new nested adapter is created on every bind over the item's instances
                    // list.
                    val xuniItemAdapter = XuniItemAdapter(data.instances)
                    (holder.getView(me.jessyan.armscomponent.commonsdk.R.id.recyclerview) as? RecyclerView)?.apply {
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = xuniItemAdapter
                        // With nested scrolling off, the inner list moves with the outer list
                        // instead of scrolling on its own.
                        setNestedScrollingEnabled(false)
                    }
                }
            } else {
                holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_quan)?.visibility = View.GONE
            }
        } else if (data.businessType == "chengquanrecharge") {
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.rl_congzhi)?.visibility = View.VISIBLE
            holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_quan)?.visibility = View.GONE
            // An empty businessParam leaves tv_congzhi showing whatever text it already had.
            if (!TextUtils.isEmpty(data.businessParam)) {
                holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_congzhi, data.businessParam)
            }
        }
    }


    /**
     * Binds one card instance. Every bind first resets the sections, and then cardNoType
     * re-enables only the parts that apply.
     */
    class XuniItemAdapter :  DefaultAdapter<MallOrderInstance> {

        var list: List<MallOrderInstance>

        constructor(list: List<MallOrderInstance>) :super(list) {
            this.list = list
        }

        override fun getLayoutId(viewType: Int): Int {
            return com.jalralia.rc.app.talentcard_fs.R.layout.item_order_detail_xuni_category
        }

        override fun bindData(holder: BaseHolder<*>?, position: Int, data: MallOrderInstance?) {
            if (holder == null || data == null) return

            val link = holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_link)
            val password = holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_number_password)
            val tv_card_no = holder.getTextView(R.id.tv_card_no)
            val tv_card_password = holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.tv_card_password)
            val iv_action = holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_action)
            // Everything is hidden and iv_action restored first, so a recycled holder never shows
            // sections left over from another type.
            link.visibility = View.GONE
            password.visibility = View.GONE
            iv_action.visibility = View.VISIBLE
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.rl_duihuan)?.visibility = View.GONE
            // A cardNoType not listed here leaves both the link and password sections hidden.
            when (data.cardNoType) {
                "NUMBER_PASSWORD" ->{
                    //主码和副码
                    password.visibility = View.VISIBLE
                    // The validity row appears only when effectiveTimeStr is non-empty; otherwise
                    // it stays hidden from the reset above.
                    if (!TextUtils.isEmpty(data.effectiveTimeStr)) {
                        holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.rl_duihuan)?.let {
                            it.visibility = View.VISIBLE
                        }
                        holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_time, data.effectiveTimeStr)
                    }

                    tv_card_no.text = data.cardNo
                    tv_card_password.text=data.cardPassword
                    // Each copy button writes its own field to the clipboard and shows a
                    // confirmation snackbar.
                    RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.copyNo)) {
                        DeviceUtils.copyTextToBoard(holder.itemView.context, data.cardNo)
                        ArmsUtils.snackbarText("卡号已复制");
                    }
                    RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.copyPassword)) {
                        DeviceUtils.copyTextToBoard(holder.itemView.context, data.cardPassword)
                        ArmsUtils.snackbarText("卡密已复制");
                    }
                }
                "PASSWORD" -> {
                    //仅卡密
                    password.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(data.effectiveTimeStr)) {
                        holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.rl_duihuan)?.let {
                            it.visibility = View.VISIBLE;
                        }
                        holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_time,data.effectiveTimeStr)
                    }
                    // Only the password type hides iv_action; every other type keeps it visible
                    // from the reset.
                    iv_action.visibility = View.GONE

                    tv_card_password.text=data.cardPassword
                    RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.copyPassword)) {
                        DeviceUtils.copyTextToBoard(holder.itemView.context, data.cardPassword)
                        ArmsUtils.snackbarText("卡密已复制");
                    }
                }
                "LINK" -> {
                    //外链
                    link.visibility = View.VISIBLE
                    // For LINK, cardPassword holds the URL passed to the "/app/WebViewActivity"
                    // route.
                    RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_link)) {
                        ARouter.getInstance().build("/app/WebViewActivity")
                                .withString("url", data.cardPassword)
                                .navigation()
                    }
                }

                "PICTURE" -> {
                    //图片
                    link.visibility = View.VISIBLE
                    RxDataToolUtils.throttledClick(holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_link)) {
                        // For PICTURE, cardPassword is handed to ImageDialog as the image source.
                        val dialog = ImageDialog(holder.itemView.context, data.cardPassword)
                        dialog.show()
                    }
                }
            }
        }

    }
}
