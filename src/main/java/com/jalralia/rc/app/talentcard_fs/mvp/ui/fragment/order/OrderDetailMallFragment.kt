/*
 * Shows the detail screen for one order held in orderDetail, which newInstance sets before the
 * fragment is attached and initData reads once the layout from initView exists. initData fills in
 * the order number, times, pay method, product logo and amounts, dividing each amount by 100
 * before formatting it. It also wires the goods row to a screen chosen by order type. For order
 * type "11" it parses businessOrder into a MallMainOrderVo to show the receiver, a status text
 * with an icon, and a goods click that opens GoodsInfoActivity. When the order status is "01" and
 * the first batch is "02", startCountdown rewrites the status text every second, keeping its
 * subscription in disposable until onDestroy; an invoice section appears only when invoiceMark is
 * "0".
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainInvoiceOrderVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo.MallBatchOrderVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WalletRechargeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.StatusFragment
import me.jessyan.armscomponent.commonres.model.entity.OrderDetail
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

/**
 * 商城订单详情
 *
 */
class OrderDetailMallFragment : StatusFragment<IPresenter?>() {
    /**
     * Holds the countdown subscription taken in onSubscribe, so onDestroy can stop the ticks.
     */
    private var disposable: Disposable? = null
    /**
     * Must be set through newInstance before initData runs; when it is null, initData finishes the
     * host activity instead of drawing anything.
     */
    var orderDetail: OrderDetail? = null

    /**
     * 格式化剩余时间
     */
    private fun formatRemainingTime(remainingTime: Long): String {
        // All four units are milliseconds, and the input is milliseconds too, so startCountdown
        // multiplies its seconds by 1000 before calling this.
        val dayBySecond = 24 * 60 * 60 * 1000L
        val hourBySecond = 60 * 60 * 1000L
        val minutesBySecond = 60 * 1000L
        val secondsBySecond = 1000L

        // printDay holds the hours part, digitalHour the minutes and digitalMin the seconds. For
        // example, 90,061,000 ms gives 1 day, then 3,661,000 left gives 1 hour, then 61,000 gives
        // 1 minute and 1 second, so the text is "1天1小时1分1秒".
        val digitalDay = remainingTime / dayBySecond
        val printDay = remainingTime % dayBySecond / hourBySecond
        val digitalHour = remainingTime % hourBySecond / minutesBySecond
        val digitalMin = remainingTime % minutesBySecond / secondsBySecond

        val builder = StringBuilder()
        // Each zero part is skipped, so 3,600,000 ms prints only "1小时", and 0 ms leaves the
        // builder empty.
        if (digitalDay > 0) {
            builder.append("${digitalDay}天")
        }

        if (printDay > 0) {
            builder.append("${printDay}小时")
        }

        if (digitalHour > 0) {
            builder.append("${digitalHour}分")
        }

        if (digitalMin > 0) {
            builder.append("${digitalMin}秒")
        }

        // The time text is wrapped in fixed shipped and auto-confirm wording, followed by a hint
        // to tap for logistics; the hint matches the status-area click set in initData for batch
        // status "02".
        return "卖家已发货\n还剩" + builder + "自动确认收货\n点击查看最新物流"
    }

    /**
     * Left empty, so no component is built and no presenter is injected.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {}

    private fun onGoodsClick(view: View) {
        // "01" and "02" both open RechargeActivity, "03" and "05" open their own screens, and "06"
        // and "08" open WebViewActivity with a fixed URL. Any other type, including null, does
        // nothing, and for order type "11" initData replaces this listener.
        when (orderDetail?.orderType) {
            "01" -> {
                UiUtils.startActivityNeedLogin(RechargeActivity::class.java)
            }
            "02" -> {
                UiUtils.startActivityNeedLogin(RechargeActivity::class.java)
            }
//             违章查罚
            "03" -> {
                UiUtils.startActivityNeedLogin(HomeVehicleViolationActivity::class.java)
            }
//            钱包充值
            "05" -> {
                UiUtils.startActivityNeedLogin(WalletRechargeActivity::class.java)
            }
            "06" -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", ApiConfiguration.Domain.REFUND_URL)
                UiUtils.startActivityNeedLogin(intent)
            }
            "08" -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", ApiConfiguration.Domain.AFTER_SALE_URL)
                UiUtils.startActivityNeedLogin(intent)
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(mallBatchVo: MallBatchOrderVo) {
//        剩余时间--秒
        val remainingTime =
                if (mallBatchVo.postRemainingTime / 1000 < 0L) {
                    // postRemainingTime is divided by 1000, turning milliseconds into whole
                    // seconds with the remainder dropped, and a negative result is clamped to 0.
                    // For example, 5,500 becomes 5 and -2,000 becomes 0.
                    0L
                } else {
                    mallBatchVo.postRemainingTime / 1000
                }

        // The interval emits 0, 1, 2 and so on, one value per second and starting after the first
        // second. map turns these into remainingTime, remainingTime-1 and so on, and
        // take(remainingTime+1) stops right after 0. For 3 seconds the screen shows 3, 2, 1, 0,
        // and tv_status keeps its earlier text until the first tick. The lifecycle binding ends
        // the stream together with the fragment.
        Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .map { aLong -> remainingTime - aLong }
                .take(remainingTime + 1)//设置发射的数据个数
                .subscribe(object : Observer<Any?> {
                    override fun onNext(o: Any) {
                        // The mapped value arrives as a Long; it is converted back to milliseconds
                        // for formatRemainingTime. The last tick, 0, therefore shows the wording
                        // with no time units.
                        val i = (o as Number).toLong()

                        val tvStatus: TextView = getView()!!.findViewById(R.id.tv_status)
                        tvStatus.text = formatRemainingTime(i * 1000)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Stored so the subscription can be disposed in onDestroy.
                        disposable = d
                    }

                    // Errors and completion are ignored, so after the last tick the status text
                    // stays at its final value.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_detail_mall, null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This guard runs before any view lookup, so a fragment created without newInstance closes
        // its activity and draws nothing.
        if (orderDetail == null) {
            activity?.finish()
            return
        }

        val tvOrderNo: TextView = getView()!!.findViewById(R.id.tv_orderNo)
        tvOrderNo.text = orderDetail?.orderNo

        val tvCreateTime: TextView = getView()!!.findViewById(R.id.tv_create_time)
        tvCreateTime.text = orderDetail?.createTime

        val tvOrderName: TextView = getView()!!.findViewById(R.id.tv_orderName)
        tvOrderName.text = orderDetail?.title

        val payTypeStr = orderDetail?.payTypeStr
        // A null or empty pay type hides the whole pay row.
        if (TextUtils.isEmpty(payTypeStr)) {
            val llPayLayout: AutoLinearLayout = getView()!!.findViewById(R.id.ll_pay_layout)
            llPayLayout.visibility = View.GONE
        } else {
            // A mixedPayStatus of "01" shows both parts of the payment. For example,
            // walletPayAmount 1250 is shown from 12.5 and payAmount 800 from 8.0, each passed
            // through MathUtils.getPointTwo. Both amounts are asserted non-null here.
            if (orderDetail?.mixedPayStatus == "01") {
                val tvPayType: TextView = getView()!!.findViewById(R.id.tv_payType)
                tvPayType.text =
                        "钱包余额（¥" + MathUtils.getPointTwo(orderDetail?.walletPayAmount!! / 100.0f).toString() + "） " +
                                payTypeStr + "（¥" + MathUtils.getPointTwo(orderDetail?.payAmount!! / 100.0f).toString() + "）"
            } else {
                val tvPayType: TextView = getView()!!.findViewById(R.id.tv_payType)
                tvPayType.text = payTypeStr
            }
        }
        try {
            // The three carrier codes and "traffic" map to bundled drawables; any other logoSign
            // yields 0, which selects the URL-or-launcher branch below.
            val id = when (orderDetail!!.logoSign) {
                "CMCC" -> {
                    R.drawable.ic_business_bill_cmcc
                }
                "CUCC" -> {
                    R.drawable.ic_business_bill_cucc
                }
                "CTCC" -> {
                    R.drawable.ic_business_bill_ctcc
                }
                "traffic" -> {
                    R.drawable.bg_no_traffic
                }
                else -> {
                    0
                }
            }
            if (id == 0) {
                // A logoSign starting with "http" is loaded as a remote image, and anything else
                // shows the launcher icon. A null logoSign makes the !! throw, and the catch below
                // then shows the launcher icon as well.
                if (orderDetail?.logoSign?.startsWith("http")!!) {
                    val ivProductImg: ImageView = getView()!!.findViewById(R.id.iv_product_img)
                    GlideArms.with(this@OrderDetailMallFragment).load(orderDetail?.logoSign).into(ivProductImg)
                } else {
                    val ivProductImg: ImageView = getView()!!.findViewById(R.id.iv_product_img)
                    GlideArms.with(this@OrderDetailMallFragment).load(R.mipmap.ic_launcher).into(ivProductImg)
                }
            } else {
                val ivProductImg: ImageView = getView()!!.findViewById(R.id.iv_product_img)
                GlideArms.with(this@OrderDetailMallFragment).load(id).into(ivProductImg)
            }
            // Called on both the normal and the exception path, so the host activity's postponed
            // enter transition is always started once an image request is made.
            activity!!.supportStartPostponedEnterTransition()
        } catch (e: Exception) {
            Logger.e(e, "")
            val ivProductImg: ImageView = getView()!!.findViewById(R.id.iv_product_img)
            GlideArms.with(this@OrderDetailMallFragment).load(R.mipmap.ic_launcher).into(ivProductImg)
            activity!!.supportStartPostponedEnterTransition()
        }


        val tvTotalAmount: TextView = getView()!!.findViewById(R.id.tv_total_amount)
        // The total shows payAmount, while both the order amount and the product amount below show
        // orderAmount. For example, payAmount 1999 is formatted from 19.99.
        tvTotalAmount.text = "¥ " + MathUtils.getPointTwo(orderDetail?.payAmount!! / 100.0f).toString()

        val tvOrderAmount: TextView = getView()!!.findViewById(R.id.tv_order_amount)
        tvOrderAmount.text = "¥ " + MathUtils.getPointTwo(orderDetail?.orderAmount!! / 100.0f).toString()

        val tvDiscountAmount: TextView = getView()!!.findViewById(R.id.tv_discount_amount)
        // A discount of 0 or less shows a fixed zero text, which has two spaces after the currency
        // sign, instead of formatting the value.
        tvDiscountAmount.text =
                if (orderDetail?.discountAmount!! > 0) {
                    "¥ " + MathUtils.getPointTwo(orderDetail?.discountAmount!! / 100.0f).toString()
                } else {
                    "¥  " + "0.00"
                }

        val tvProductAmount: TextView = getView()!!.findViewById(R.id.tv_product_amount)
        tvProductAmount.text = "¥ " + MathUtils.getPointTwo(orderDetail?.orderAmount!! / 100.0f).toString()

        // The pay time row is only switched to visible here and never hidden by this method.
        if (!TextUtils.isEmpty(orderDetail?.payTime)) {
            val tvPayTimeLayout: AutoLinearLayout = getView()!!.findViewById(R.id.ll_pay_time_layout)
            tvPayTimeLayout.visibility = View.VISIBLE

            val tvPayTime: TextView = getView()!!.findViewById(R.id.tv_pay_time)
            tvPayTime.text = orderDetail?.payTime
        }
        val layoutGoods: AutoConstraintLayout = getView()!!.findViewById(R.id.layout_goods)
        // This default goods click runs onGoodsClick; the order-type "11" branch below replaces
        // it.
        layoutGoods.setOnClickListener { view: View -> this.onGoodsClick(view) }
//        商城订单显示物流信息
        if (DataHelper.isEqual(orderDetail?.orderType, "11")) {
            val layoutReceive: AutoConstraintLayout = getView()!!.findViewById(R.id.layout_receive)
            layoutReceive.visibility = View.VISIBLE
            val layoutStatus: AutoConstraintLayout = getView()!!.findViewById(R.id.layout_status)
            layoutStatus.visibility = View.VISIBLE

            // The parsed result is used directly, and every later read takes batchs[0] and its
            // subOrders[0], so at least one batch and sub-order are expected.
            val vo: MallMainOrderVo = FastJsonUtils.parseObject2(orderDetail?.businessOrder, MallMainOrderVo::class.java)

//             物流信息
            val tvReceiveAddress: TextView = getView()!!.findViewById(R.id.tv_receive_address)
            // Province, city, area and address are joined with no separator.
            tvReceiveAddress.text = vo.province.toString() + vo.city + vo.area + vo.address

            val tvReceiveName: TextView = getView()!!.findViewById(R.id.tv_receive_name)
            tvReceiveName.text = "收货人：" + vo.receiver

            val tvReceivePhone: TextView = getView()!!.findViewById(R.id.tv_receive_phone)
            tvReceivePhone.text = vo.receiverPhoneNumber

//            物流状态
            var statusStr = ""
            var imgResId = 0
            // For order status "01", the text and icon come from the first batch's
            // businessOrderStatus; a code not listed leaves statusStr empty and imgResId 0. Any
            // other order status takes orderStatusStr as text and picks the icon from orderStatus.
            if (DataHelper.isEqual(orderDetail?.orderStatus, "01")) {
                when ((vo.batchs[0] as MallBatchOrderVo).businessOrderStatus) {
                    "00" -> {
                        statusStr = "等待买家付款\n" +
                                "24小时后，订单将被关闭，请及时付款！"
                        imgResId = R.drawable.ic_daifukuan
                    }
                    "01" -> {
                        statusStr = "等待卖家发货"
                        imgResId = R.drawable.ic_daifahuo
                    }
                    "02" -> {
                        statusStr = "卖家已发货\n" + "点击查看最新物流"
                        imgResId = R.drawable.id_daishouhuo
                        // Only batch status "02" makes the status area clickable, and the click
                        // opens the logistics page.
                        layoutStatus.setOnClickListener { view: View ->
                            // 跳转物流
                            openLogistics(view)
                        }
                    }
                    "03" -> {
                        statusStr = "交易成功"
                        imgResId = R.drawable.ic_wancheng
                    }
                    "04" -> {
                        statusStr = "等待客服处理（最长处理时间2个工作日）"
                        imgResId = R.drawable.ic_shouhou
                    }
                    "05" -> {
                        statusStr = "退货成功"
                        imgResId = R.drawable.ic_shouhou
                    }
                    "06" -> {
                        statusStr = "退货失败"
                        imgResId = R.drawable.ic_shouhou
                    }
                }

            } else {
                statusStr = orderDetail?.orderStatusStr ?: ""
                when (orderDetail?.orderStatus) {
                    "00" -> {
                        imgResId = R.drawable.ic_daifukuan
                    }
                    "01" -> {
                        imgResId = R.drawable.ic_daifahuo
                    }
                    "02" -> {
                        imgResId = R.drawable.ic_wancheng
                    }
                    "03" -> {
                        imgResId = R.drawable.ic_guangbi
                    }
                    "04" -> {
                        imgResId = R.drawable.ic_guangbi
                    }
                    "05" -> {
                        imgResId = R.drawable.ic_guangbi
                    }
                    "06" -> {
                        imgResId = R.drawable.ic_shouhou
                    }
                    "07" -> {
                        imgResId = R.drawable.ic_guangbi
                    }
                }
            }

            // imgResId stays 0 when no code matched, and then iv_status is left as the layout set
            // it.
            if (imgResId != 0) {
                val ivStatus: ImageView = getView()!!.findViewById(R.id.iv_status)
                ivStatus.setImageDrawable(ContextCompat.getDrawable(activity!!, imgResId))
            }


//            等待卖家发货，且物流状态为02（已发货 待收货）时展示倒计时
            if (DataHelper.isEqual(orderDetail?.orderStatus, "01") && DataHelper.isEqual((vo.batchs?.get(0) as MallBatchOrderVo).businessOrderStatus, "02")) {
//                自动确认收货倒计时
                startCountdown((vo.batchs?.get(0) as MallBatchOrderVo))
            } else {
                // The countdown case never writes statusStr; formatRemainingTime's text replaces
                // it every second instead.
                val tvStatus: TextView = getView()!!.findViewById(R.id.tv_status)
                tvStatus.text = statusStr
            }


            val layoutGoods: AutoConstraintLayout = getView()!!.findViewById(R.id.layout_goods)
            // This replaces the onGoodsClick listener set earlier, so mall orders open
            // GoodsInfoActivity with the first sub-order's itemId.
            layoutGoods.setOnClickListener { view: View ->
                val intent = Intent(activity, GoodsInfoActivity::class.java)
                intent.putExtra("data", (vo.batchs[0] as MallBatchOrderVo).subOrders[0].itemId)
                startActivity(intent)
            }

            val tvGoodsSize: TextView = getView()!!.findViewById(R.id.tv_goods_size)
            tvGoodsSize.visibility = View.VISIBLE

            // Only the count of the first sub-order is shown.
            tvGoodsSize.text = "x " + (vo.batchs?.get(0) as MallBatchOrderVo).subOrders[0].count
        }

        // 发票
        val layoutInvoice: AutoLinearLayout = getView()!!.findViewById(R.id.layout_invoice)
        // The section is hidden first, so it stays hidden on the early return when no invoice
        // object is available.
        layoutInvoice.visibility = View.GONE

        val invoiceOrderVo = orderDetail?.getBusinessOrder(MallMainInvoiceOrderVo::class.java)

        // A null from getBusinessOrder leaves the invoice section hidden and ends initData.
        if (null == invoiceOrderVo) return
        // Only invoiceMark "0" shows the section. Inside it, titleType "01" shows the tax number
        // row, and any other value, including a missing invoice mapped to "", hides that row.
        if (invoiceOrderVo.invoiceMark == "0") {
            layoutInvoice.visibility = View.VISIBLE
            val tvInvoiceTitle: TextView = getView()!!.findViewById(R.id.tv_invoice_title)
            tvInvoiceTitle.text = invoiceOrderVo.invoice?.invoiceTitle ?: ""
            val titleType = invoiceOrderVo.invoice?.titleType ?: ""
            if (titleType == "01") {
                val layoutTaxNo: AutoLinearLayout = getView()!!.findViewById(R.id.layout_tax_no)
                layoutTaxNo.visibility = View.VISIBLE
                val tvTaxNo: TextView = getView()!!.findViewById(R.id.tv_taxNum)
                tvTaxNo.text = invoiceOrderVo.invoice?.taxNum ?: ""
            } else {
                val layoutTaxNo: AutoLinearLayout = getView()!!.findViewById(R.id.layout_tax_no)
                layoutTaxNo.visibility = View.GONE
            }
        } else {
            val layoutInvoice: AutoLinearLayout = getView()!!.findViewById(R.id.layout_invoice)
            layoutInvoice.visibility = View.GONE
        }

    }

    override fun setData(data: Any?) {}
    override fun getToolbarTitle(): String {
        return "订单详情"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the countdown ticks if they are still running when the fragment is
        // destroyed.
        disposable?.dispose()
    }

    private fun openLogistics(view: View?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The logistics page URL is LOGISTICS_URL with the order number appended.
        intent.putExtra("url", ApiConfiguration.Domain.LOGISTICS_URL + orderDetail?.orderNo)
        // This uses UiUtils.startActivity, not the needLogin variant that onGoodsClick uses.
        UiUtils.startActivity(intent)
    }

    companion object {
        /**
         * orderDetail is set directly on the new instance rather than through arguments; initData
         * reads it once the view is created.
         */
        fun newInstance(orderDetail: OrderDetail): OrderDetailMallFragment {
            val fragment = OrderDetailMallFragment()
            fragment.orderDetail = orderDetail
            return fragment
        }
    }
}
