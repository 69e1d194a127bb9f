/*
 * Works with the nested DataBean types of PhoneCharge and PhoneOrderRecharge rather than their
 * outer classes. loadPhoneCharge takes an order type and an order id. loadRechargeOrder adds a
 * phoneCharge string, so the caller needs that value before loading the recharge order. A single
 * Throwable callback, showBillError, is declared.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observable;

/**
 * ================================================
 * 充值账单 Contract
 * ================================================
 */
public interface RechargeBillContract {

    interface View extends IView {
        void showPhoneCharge(PhoneCharge.DataBean dataBean);

        void showRechargeOrder(PhoneOrderRecharge.DataBean dataBean);

        void showBillError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<PhoneCharge.DataBean> loadPhoneCharge(String orderType, String orderId);

        Observable<PhoneOrderRecharge.DataBean> loadRechargeOrder(String orderType, String orderId, String phoneCharge);
    }
}
