/*
 * loadFlowRates returns a single FlowRate for a talent id, and createFlowRateOrder returns a
 * FlowRateOrder for a card type and a user type. Each matches one View display method, and
 * showFlowRateError takes Throwables.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;

import io.reactivex.Observable;

/**
 * ================================================
 * 流量资费 Contract
 * ================================================
 */
public interface FlowRateFragmentContract {

    interface View extends IView {
        void showFlowRate(FlowRate flowRate);

        void showFlowRateOrder(FlowRateOrder flowRateOrder);

        void showFlowRateError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<FlowRate> loadFlowRates(String talentId);

        Observable<FlowRateOrder> createFlowRateOrder(String cardType, String userType);
    }
}
