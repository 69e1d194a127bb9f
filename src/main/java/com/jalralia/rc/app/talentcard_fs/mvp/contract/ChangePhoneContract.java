/*
 * requestVerifyCode asks for a VerifyCode for a phone, verifyOldPhone sends a phone and code pair,
 * and submitPhoneChange sends a phone, code and talent id. The View declares callbacks only for
 * the code and the change result, with none for verifyOldPhone's BaseJson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;

/**
 * ================================================
 * 更换手机号 Contract
 * ================================================
 */
public interface ChangePhoneContract {

    interface View extends IView {
        void showVerifyCode(VerifyCode verifyCode);

        void showPhoneChangeResult(BaseJson baseJson);
    }

    interface Model extends IModel {
        Observable<VerifyCode> requestVerifyCode(String phone);

        Observable<BaseJson> verifyOldPhone(String phone, String verifyCode);

        Observable<BaseJson> submitPhoneChange(String phone, String verifyCode, String talentId);
    }
}
