/*
 * Binds the order panel of the personal page. Five shortcut rows open MyOrderActivity, most of
 * them on a chosen tab. The latest main order in mOrderStatusVo fills a card with status, title,
 * time, amount, icon and an unpaid badge. The order comes from the constructor or setOrderStatusVo
 * and is read again on every bind, so a new value shows only after a rebind. Cancelling goes
 * through a confirm dialog and then OnCancelOrderListener, which performs the cancel. Paying
 * branches on order type: one type makes a signed request and then opens a web pay page, and every
 * other type routes to PayActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.BaseJson;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order.OrderStatusVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.MyOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.badge.BGABadgeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.ViewUtils;
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的订单
 */
public class Fm4OrderAdapter extends NormalViewAdapter {

    private Context mContext;
    /**
     * Latest order snapshot; it may be null, and then the bind hides the order card and binds only
     * the shortcut rows.
     */
    private OrderStatusVo mOrderStatusVo;

    public Fm4OrderAdapter(Context context, LayoutHelper layoutHelper, int count, OrderStatusVo mOrderStatusVo) {
        super(layoutHelper, count);
        this.mContext = context;
        this.mOrderStatusVo = mOrderStatusVo;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is fixed so the vlayout delegate never recycles this row's holder for the
        // other adapters, which return 107, 137 and 103.
        return 106;
    }

    /**
     * Runs when the dialog's confirm button is tapped. The cancel button is disabled only when a
     * listener exists, so the dialog cannot be reopened until the next bind enables the button
     * again.
     */
    private void cancelOrderConfirmed(BaseHolder holder, DialogInterface dialog, int which) {
        if (mOnCancelOrderListener != null) {
            // The order number goes first and the id second, matching cancelOrder(orderCode, id).
            mOnCancelOrderListener.cancelOrder(mOrderStatusVo.getMainOrder().getOrderNo(), mOrderStatusVo.getMainOrder().getId());
            holder.getView(R.id.btn_cancel_order).setEnabled(false);
        }

    }

    private void openWaitPayOrders(View view) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        // Tab index 1; the other shortcuts pass 2, 3 and 4, and openMyOrders passes no tab extra
        // at all.
        intent.putExtra("tab", 1);
        // Started through UiUtils rather than through mContext, unlike the other tab shortcuts.
        UiUtils.startActivity(intent);
    }

    private void openWaitSendOrders(View view) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("tab", 2);
        mContext.startActivity(intent);

    }

    private void openFinishedOrders(View view) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("tab", 3);
        mContext.startActivity(intent);
    }

    private void openAfterSalesOrders(View view) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("tab", 4);
        mContext.startActivity(intent);
    }

    private void openMyOrders(View view) {
        mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
    }

    /**
     * A new dialog is built on each tap, and holder is captured so the confirm callback can
     * disable this holder's cancel button.
     */
    private void showCancelOrderDialog(BaseHolder holder, View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("提示").setMessage("是否确定取消订单？")
                .setPositiveButton("取消订单", (dialog, which) -> {
                    cancelOrderConfirmed(holder, dialog, which);
                })
                .setNegativeButton("再想想", (dialog, which) -> {
                    dialog.dismiss();
                });
        alertDialog.create().show();
    }

    private void payOrder(View view) {
        // Order type "15" takes the signed-request path; any other type, including null, goes to
        // the PayActivity route.
        if ("15".equals(mOrderStatusVo.getMainOrder().getOrderType())) { // 保险
            Map<String, String> params = new HashMap<>();
            params.put("method", "addQueryQueueNoExitsForPICCOrder");
            params.put("mainOrderNo", mOrderStatusVo.getMainOrder().getOrderNo());
            // Signed POST to the common domain. Errors go to the app's rxErrorHandler, and
            // observeOn makes onNext run on the main thread.
            NetUtils.INSTANCE.requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.COMMON_DOMAIN, params, BaseJson.class)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseJson>(
                    BaseApplication.getInstance().getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(BaseJson baseJson) {
                    // The response body is not read here: the pay URL comes from the businessOrder
                    // JSON already held on the main order, parsed into MallMainOrderVo.
                    MallMainOrderVo mainOrderVo = FastJsonUtils.INSTANCE.parseObject2(mOrderStatusVo.getMainOrder().getBusinessOrder(), MallMainOrderVo.class);
                    // A missing URL shows a snackbar instead of opening the pay web view.
                    if (mainOrderVo.getPayUrl() == null) {
                        ArmsUtils.snackbarText("支付链接为空");
                    } else {
                        ViewUtils.INSTANCE.openPayWebView(mainOrderVo.getPayUrl());
                    }
                }
            });
        } else {
            // Navigates by path string and puts the order number under the key order_no.
            ARouter.getInstance().build("/app/PayActivity").withString("order_no", mOrderStatusVo.getMainOrder().getOrderNo()).navigation(mContext);
        }

    }

    private void openOrderDetail(View view) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // The detail screen receives the order under the key orderNo, not order_no as the pay
        // route uses.
        intent.putExtra("orderNo", mOrderStatusVo.getMainOrder().getOrderNo());
        UiUtils.startActivity(intent);
    }

    /**
     * Maps the three codes to bill drawables. An empty or null string, or any other code, gives 0,
     * which is not a valid resource id.
     */
    public int getLogo(String orderPhone) {
        int resLogo = 0;
        if (!TextUtils.isEmpty(orderPhone)) {
            switch (orderPhone) {
                case "CMCC":
                    resLogo = R.drawable.ic_business_bill_cmcc;
                    break;
                case "CUCC":
                    resLogo = R.drawable.ic_business_bill_cucc;
                    break;
                case "CTCC":
                    resLogo = R.drawable.ic_business_bill_ctcc;
                    break;
            }
        }
        return resLogo;
    }

    public interface OnCancelOrderListener {
        void cancelOrder(String orderCode, String id);
    }

    /**
     * Receives confirmed cancels; while it is null, the confirm button does nothing and the cancel
     * button stays enabled.
     */
    private OnCancelOrderListener mOnCancelOrderListener;

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        mOnCancelOrderListener = onCancelOrderListener;
    }

    /**
     * Only stores the order; the panel changes on the next onBindViewHolder.
     */
    public void setOrderStatusVo(OrderStatusVo orderStatusVo) {
        mOrderStatusVo = orderStatusVo;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //待付款
        RxDataToolUtils.throttledClick(holder.getView(R.id.rl_wait_pay), (Object obj) -> openWaitPayOrders((View) obj));
        //待发货
        RxDataToolUtils.throttledClick(holder.getView(R.id.rl_wait_send), (Object obj) -> openWaitSendOrders((View) obj));
        //已完成
        RxDataToolUtils.throttledClick(holder.getView(R.id.rl_already_finish), (Object obj) -> openFinishedOrders((View) obj));
        // 售后管理
        RxDataToolUtils.throttledClick(holder.getView(R.id.rl_after_sales), (Object obj) -> openAfterSalesOrders((View) obj));
        // 打开我的订单
        RxDataToolUtils.throttledClick(holder.getView(R.id.rl_my_oder), (Object obj) -> openMyOrders((View) obj));

        // The shortcut listeners above are bound first so they work even with no order. The early
        // return skips binding the card's cancel, pay and detail clicks.
        if (mOrderStatusVo == null || mOrderStatusVo.getMainOrder() == null) {
            holder.getView(R.id.order_layout).setVisibility(View.GONE);
            // 订单栏
            ((BGABadgeImageView) holder.getView(R.id.iv_no_pay)).hiddenBadge();
            return;
        }
        if (mOrderStatusVo.getMainOrder() != null) {
            // Any exception while filling the panel is logged and the rest is skipped, which
            // leaves the views partly updated. A null status or order type is treated as an
            // ordinary value and does not end up here.
            try {
                // Pay time shows updateTime when present, otherwise createTime. payAmount is in
                // cents: 12345 becomes 123.45f, and the text reads 合计：¥, then
                // MathUtils.getPointTwo of that value, then 元. The plain status background is set
                // first, so only status 02 switches it to green.
                holder.getView(R.id.order_layout).setVisibility(View.VISIBLE);
                // 订单状态
                holder.setText2(R.id.tv_order_status, mOrderStatusVo.getMainOrder().getOrderStatusStr());
                // 订单名称
                holder.setText2(R.id.tv_product_name, mOrderStatusVo.getMainOrder().getTitle());
                // 支付时间
                holder.setText2(R.id.tv_pay_time, TextUtils.isEmpty(mOrderStatusVo.getMainOrder().getUpdateTime()) ? mOrderStatusVo.getMainOrder().getCreateTime() : mOrderStatusVo.getMainOrder().getUpdateTime());
                // 合计金额
                holder.setText2(R.id.tv_total_price, "合计：¥" + MathUtils.getPointTwo((float) mOrderStatusVo.getMainOrder().getPayAmount() / 100) + "元");
                // 订单状态
                holder.getView(R.id.tv_order_status).setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_order_status));
                // A null status becomes an empty string because switching on null would throw, and
                // it then lands in default like any other unknown code. The ll block is VISIBLE
                // only for 00; INVISIBLE keeps its space in the layout.
                switch (mOrderStatusVo.getMainOrder().getOrderStatus() == null ? "" : mOrderStatusVo.getMainOrder().getOrderStatus()) {
                    case "00":
                        //待付款
                        holder.getView(R.id.ll).setVisibility(View.VISIBLE);
                        break;
                    case "02":
                        //支付成功
                        holder.getView(R.id.ll).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.tv_order_status).setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_order_status_green));
                        break;
                    default:
                        holder.getView(R.id.ll).setVisibility(View.INVISIBLE);
                        break;
                }
                // 取消订单
                holder.getView(R.id.btn_cancel_order).setEnabled(true);
                // The button is enabled just before this, which undoes a disable from an earlier
                // confirmation. The listener is rebound with a 3000 ms throttle so fast repeated
                // taps open one dialog, while the pay button uses the helper's default window.
                RxDataToolUtils.throttledClick(holder.getView(R.id.btn_cancel_order), (Object obj) -> showCancelOrderDialog(holder, (View) obj), 3000L);
                // 去付款
                RxDataToolUtils.throttledClick(holder.getView(R.id.btn_topay), (Object obj) -> payOrder((View) obj));
                // 订单栏
                if (mOrderStatusVo.getUnPayCount() != 0) {
                    ((BGABadgeImageView) holder.getView(R.id.iv_no_pay)).showTextBadge(mOrderStatusVo.getUnPayCount() + "");
                } else {
                    ((BGABadgeImageView) holder.getView(R.id.iv_no_pay)).hiddenBadge();
                }

                mOrderStatusVo.getPayedCount();
                // The unpaid badge above shows unPayCount as text, so 3 gives "3", and it is
                // hidden at 0. The detail click is bound only on this path, so an empty card has
                // none.
                RxDataToolUtils.throttledClick(holder.getView(R.id.order_layout), (Object obj) -> openOrderDetail((View) obj));
                // 订单图标
                if ("09".equals(mOrderStatusVo.getMainOrder().getOrderType())) {
                    // Type 09 maps logoSign digits 0 to 6 to drawables; an unknown digit keeps the
                    // launcher icon, and so does an empty logoSign.
                    if (!TextUtils.isEmpty(mOrderStatusVo.getMainOrder().getLogoSign())) {
                        int res = R.mipmap.ic_launcher;
                        switch (mOrderStatusVo.getMainOrder().getLogoSign()) {
                            case "0":
                                res = R.drawable.ic_vip_cailv;
                                break;
                            case "1":
                                res = R.drawable.ic_vip_jianshen;
                                break;
                            case "2":
                                res = R.drawable.ic_vip_meirong;
                                break;
                            case "3":
                                res = R.drawable.ic_vip_canyin;
                                break;
                            case "4":
                                res = R.drawable.ic_vip_yangsheng;
                                break;
                            case "5":
                                res = R.drawable.ic_vip_zuanche;
                                break;
                            case "6":
                                res = R.drawable.ic_vip_shenghuo;
                                break;
                        }
                        holder.loadResourceImage(R.id.iv_icon, res);
                    } else {
                        holder.loadResourceImage(R.id.iv_icon, R.mipmap.ic_launcher);
                    }
                } else {
                    if (!TextUtils.isEmpty(mOrderStatusVo.getMainOrder().getLogoSign())) {
                        // Other types treat a logoSign starting with http as an image URL loaded
                        // with a placeholder; otherwise it is a code looked up below.
                        if (mOrderStatusVo.getMainOrder().getLogoSign().startsWith("http")) {
                            holder.loadPlaceholderImage(R.id.iv_icon, mOrderStatusVo.getMainOrder().getLogoSign());
                        } else {
                            // Codes not listed below keep the launcher icon.
                            int res = R.mipmap.ic_launcher;
                            switch (mOrderStatusVo.getMainOrder().getLogoSign()) {
                                case "CUCC":
                                    res = R.drawable.ic_business_bill_cucc;
                                    break;
                                case "CTCC":
                                    res = R.drawable.ic_business_bill_ctcc;
                                    break;
                                case "CMCC":
                                    res = R.drawable.ic_business_bill_cmcc;
                                    break;
                                case "traffic":
                                    res = R.drawable.bg_no_traffic;
                                    break;
                            }
                            holder.loadResourceImage(R.id.iv_icon, res);
                        }
                    } else {
                        holder.loadResourceImage(R.id.iv_icon, R.mipmap.ic_launcher);
                    }
                }
            } catch (Exception e) {
                // Logged with an empty message; the exception carries the detail.
                Logger.e(e, "");
            }

        }


    }
}
