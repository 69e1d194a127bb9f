/*
 * loadRefundOrder pairs an order type with a String-to-String parameter map and emits one
 * MyRefundOrderVo for showRefundOrder. showRefundError is declared for Throwables.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MyRefundOrderVo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 退款订单 Contract
 * ================================================
 */
public interface RefundOrderContract {

    interface View extends IView {
        void showRefundOrder(MyRefundOrderVo myRefundOrderVo);

        void showRefundError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<MyRefundOrderVo> loadRefundOrder(String orderType, Map<String, String> params);
    }
}
