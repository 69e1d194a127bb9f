/*
 * Declares four Model calls, each keyed by a talent id and each emitting a type that one View
 * method displays. Those types are a List of FlowRate, a PhoneCharge.DataBean, a FlowRateOrder and
 * a PhoneOrderRecharge.DataBean. showRechargeError takes Throwables.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 充值 Contract
 * ================================================
 */
public interface RechargeContract {

    interface View extends IView {
        void showRechargeFlowRates(List<FlowRate> flowRates);

        void showRechargePhoneCharge(PhoneCharge.DataBean dataBean);

        void showRechargeFlowOrder(FlowRateOrder flowRateOrder);

        void showRechargeOrderResult(PhoneOrderRecharge.DataBean dataBean);

        void showRechargeError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<List<FlowRate>> loadRechargeFlowRates(String talentId);

        Observable<PhoneCharge.DataBean> createPhoneCharge(String talentId, Map<String, String> couponInfo);

        /**
         * Takes couponInfo as a single String and rateType as an int. createPhoneCharge and
         * createRechargeOrder instead take coupon info as a String map, so the two coupon forms
         * are not interchangeable.
         */
        Observable<FlowRateOrder> createRechargeFlowOrder(String talentId, String flowRateId, int rateType, String amount, String userType, String couponInfo, String optionType);

        Observable<PhoneOrderRecharge.DataBean> createRechargeOrder(String talentId, Map<String, String> couponInfo);
    }
}
