/*
 * Shows the outcome of a payment for the order number passed in the "orderNo" extra. initData
 * shows a progress view and asks the server for that order's pay status; the reply reaches
 * renderStatus on the main thread, and a failed request shows the error view instead. renderStatus
 * either hands order type "03" to a mini program and closes, or fills in the native result page,
 * wires its two buttons and then reveals the content. If the extra is missing, no request is made
 * and the progress view stays up.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.service.H5Service
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.mpaas.framework.adapter.api.MPFramework
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PayStatus
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.model.entity.CouponOrder
import me.jessyan.armscomponent.commonres.model.entity.GasOrder
import me.jessyan.armscomponent.commonres.model.entity.MainOrder
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/app/PayStatusActivity")
class PayStatusActivity : StatusActivity<IPresenter>() {


    override fun getToolbarBg(): Int {
        return Color.WHITE
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_status
    }

    /**
     * Left empty because no presenter is injected; the activity makes its one network call itself.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The progress view stays up until renderStatus shows the content or onError shows the
        // error view.
        val stateLayout = findViewById<StateLayout>(R.id.stateLayout)
        stateLayout.showProgressView()
        val orderNo = intent.getStringExtra("orderNo")
        if (orderNo != null) {
            requestPayStatus(orderNo)
        }
    }


    private fun requestPayStatus(orderNo: String) {
        val requestData = mutableMapOf<String, String>()
        requestData["mainOrderNo"] = orderNo
        // The order number is posted under the key "mainOrderNo". Binding to the lifecycle drops
        // the subscription when the activity goes away, so the callbacks never touch views that no
        // longer exist. observeOn moves those callbacks to the main thread before renderStatus
        // changes any views.
        NetUtils.getRequestForTSpringPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.QUERY_PAY_STATUS,
            requestData,
            PayStatus::class.java
        ).compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<PayStatus> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: PayStatus) {
                    renderStatus(t)
                }

                // Any failure, from the network or from parsing, ends on the error view, and
                // nothing retries the request.
                override fun onError(e: Throwable) {
                    val stateLayout = findViewById<StateLayout>(R.id.stateLayout)
                    stateLayout.showErrorView()
                }

                override fun onComplete() {
                }

            })

    }


    private fun renderStatus(status: PayStatus) {
        // The shown result comes from the "status" extra: "08" shows failure, and "00" (no result
        // heard yet) shows the server's status.payStatus (1 paid); any other value, including a
        // missing extra, shows success.
        val payStatus = intent.getStringExtra("status")
        // The safe calls below allow for a layout that has no toolbar title view.
        val title = findViewById<TextView>(R.id.public_toolbar_title);
        // For this order type the native page is never filled in. The same payStatus, price and
        // orderNo query goes to the mini program with the fixed app id instead.
        if (status.mainOrder.orderType == "03") {

            var params = Bundle()
            params.putString(
                "page",
                "pages/payStatus/payStatus?payStatus=${status.payStatus}&price=${
                    RxDataToolUtils.formatPrice(status.mainOrder.paidAmount
                    )}&orderNo=${status.mainOrder.orderNo}"
            )
            val h5Service = MPFramework.getExternalService(H5Service::class.java.name) as H5Service
            val topH5Page = h5Service.topH5Page
            // If that mini program is already the top page, the page path is sent through its
            // bridge so it is not started again. In every other case the app is started with
            // params, whose path has no leading slash, unlike jumpData's path.
            if (topH5Page != null && topH5Page.isTinyApp) {
                if ("2021030200000000" == topH5Page.params.get("appId")) {
                    val jumpData = JSONObject();
                    jumpData.put(
                        "page",
                        "/pages/payStatus/payStatus?payStatus=${status.payStatus}&price=${
                            RxDataToolUtils.formatPrice(
                                status.mainOrder.paidAmount
                            )
                        }&orderNo=${status.mainOrder.orderNo}"
                    )

                    topH5Page.bridge.sendDataWarpToWeb("jumpToPage", jumpData, null)
                } else {
                    H5NebulaHelper.startApp(
                        "2021030200000000",
                        "", params
                    )
                }
            } else {
                H5NebulaHelper.startApp(
                    "2021030200000000",
                    "", params
                )
            }
            // Closing and returning here keeps the native views unrendered and leaves no result
            // screen behind the mini program.
            finish();
            return
        }
        // Examples: with extra "00" and a server payStatus of 2 this shows failure, and with the
        // same extra and a payStatus of 1 it shows success. Extra "08" shows failure even when the
        // server reports 1.
        if ("08" == payStatus || ("00" == payStatus && status.payStatus != 1)) {
            title?.text = "支付失败"
            // Only the failure branch recolours tv_status, so success keeps the layout's colour.
            findViewById<TextView>(R.id.tv_status).setTextColor(
                Color.parseColor("#F2383D")
            )
            findViewById<ImageView>(R.id.iv_pic).setImageResource(R.drawable.pay_status_fail)

        } else {
            title?.text = "支付成功"
            findViewById<ImageView>(R.id.iv_pic).setImageResource(R.drawable.pay_status_success)

        }
        // This shows payAmount, while the mini program path above sends paidAmount.
        findViewById<TextView>(R.id.tv_pay_amount).setText(RxDataToolUtils.formatAmount(status.mainOrder.payAmount));
        findViewById<TextView>(R.id.tv_title).text = status.mainOrder.title;
        findViewById<TextView>(R.id.tv_order_no).text = status.mainOrder.orderNo;
        // The pay-way row is shown only when payType is non-empty; otherwise it keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(status.mainOrder.payType)) {
            findViewById<LinearLayout>(R.id.ll_payway).visibility = View.VISIBLE;
            findViewById<TextView>(R.id.tv_payway).text = MainOrder.getPayWayName(status.mainOrder.payType);
        }

        // businessOrder is turned back into a JSON string and parsed into the typed order to read
        // its phone field. Other order types leave tv_phone as the layout has it.
        when (status.mainOrder.orderType) {
            "01" -> {
                var gasOrder =
                    JSON.parseObject(status.mainOrder.businessOrder.toJSONString(), GasOrder::class.java);
                if (null != gasOrder) {
                    findViewById<TextView>(R.id.tv_phone).text = gasOrder.mobile;
                }
            }
            "02" -> {
                var couponOrder = JSON.parseObject(
                    status.mainOrder.businessOrder.toJSONString(),
                    CouponOrder::class.java
                );
                if (null != couponOrder) {
                    findViewById<TextView>(R.id.tv_phone).text = couponOrder.telephone;
                }
            }
        }
        // The handlers receive the clicked view, but neither of them uses it.
        RxDataToolUtils.setOnClick(findViewById<QMUIRoundButton>(R.id.btn_order_detail)) {
            openOrderDetail(status, it)
        }
        RxDataToolUtils.setOnClick(findViewById<QMUIRoundButton>(R.id.btn_go_home)) {
            goToHome(it)
        };
        findViewById<StateLayout>(R.id.stateLayout).showContentView()
    }


    companion object {
        private fun openOrderDetail(status: PayStatus, view: View) {

            // Opens the order detail by route with the order number. This activity is not
            // finished, so it stays on the back stack.
            ARouter.getInstance().build("/app/NewOrderDetailActivity")
                .withString("orderNo", status.mainOrder.orderNo).navigation()
        }

        private fun goToHome(view: View) {
            ArmsUtils.startActivity(MainActivity::class.java)
        }

    }
}
