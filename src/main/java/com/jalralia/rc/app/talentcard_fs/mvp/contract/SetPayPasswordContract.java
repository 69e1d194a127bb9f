/*
 * Pairs View callbacks with Model requests for pay-password setting and resetting, checking
 * whether a password is set, binding a bank card, listing bank cards and fetching verification
 * codes. Every Model method returns an RxJava Observable, most wrapping a BaseJson reply. A
 * presenter would subscribe to these Observables and report outcomes through the View methods.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;

public interface SetPayPasswordContract {
    interface View extends IView {
        /**
         * 密码验证不通过
         */
        void showPasswordError();

        /**
         * 密码设置成功
         */
        void onSetPasswordSuccess();

        /**
         * Receives the card list and a phone string together, so one call can fill both on the
         * screen.
         */
        void showBankCards(List<BankCardListVo> vo,String phone);

        void showVerifyCode(VerifyCode code);
        void finishActivity();
        void showErrorMessage(String message);
    }

    interface Model extends IModel {
        /**
         * Takes the password twice, as password and passwordConfirm, along with a verification
         * code, phone and user id.
         */
        Observable<BaseJson> setPayPassword(String password,String passwordConfirm,String vcode,String phone,String UserId);

        Observable<BaseJson> requestPasswordCode(String phone,String UserId);

        /**
         * Differs from setPayPassword only in taking no phone argument.
         */
        Observable<BaseJson> resetPayPassword(String password,String passwordConfirm,String vcode,String UserId);

        //验证是否设置过支付密码
        Observable<BaseJson> checkPayPasswordSet(String userId);

        //添加银行卡
        Observable<BaseJson> bindBankCard(String userId, String bankCardNo, String bankname,String userName,String phone,String vcode);

        Observable<List<BankCardListVo>> getBankCardList();

        Observable<VerifyCode> getVerifyCode(String phone,String type);
    }
}
