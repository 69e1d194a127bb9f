/*
 * Pairs a Model that fetches payment info and creates a recharge order with View callbacks that
 * show them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo;

import io.reactivex.Observable;

public interface WalletRechargeContract {

    interface Model extends IModel {
        Observable<UserPayInfo> getPayInfo();

        /**
         * The amount goes in as a String and the order comes back as a String, ready for
         * showRechargeOrder.
         */
        Observable<String> getRechargeOrder(String amount);
    }


    interface View extends IView {
        void showPayInfo(UserPayInfo info);

        void showRechargeOrder(String order);
    }
}
