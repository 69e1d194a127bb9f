/*
 * loadOrder combines an order id with a String map of extra parameters and emits one Order.
 * cancelOrder sends a cancel reason and confirmOrderReceipt sends only the id. Both emit BaseJson,
 * which no View method takes directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Order;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 我的订单 Contract
 * ================================================
 */
public interface MyOrderContract {

  interface View extends IView {
    void showOrder(Order order);

    void showOrderEmpty();

    void showOrderMessage(String message);

    void showOrderLoadError(Throwable throwable);
  }

  interface Model extends IModel {
    Observable<Order> loadOrder(String orderId, Map<String, String> params);

    Observable<BaseJson> cancelOrder(String orderId, String cancelReason);

    Observable<BaseJson> confirmOrderReceipt(String orderId);
  }
}
