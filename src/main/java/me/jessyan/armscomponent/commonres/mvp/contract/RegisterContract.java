/*
 * Pairs a view and a model for registration. The model sends register, get-code and check-code
 * requests, each with a URL and parameter map and each returning an Observable of BaseJson. The
 * view hears about success, errors, a sent code, the end of a countdown, and a code to show.
 */
package me.jessyan.armscomponent.commonres.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;

/**
 * 注册
 */
public interface RegisterContract {

    interface View extends IView {
        void onRegisterSuccess();
        void onCountdownFinished();
        void onCodeSent(String length);
        void onRegisterError(Throwable e);
        void showVerifyCode(VerifyCode verifyCode);
    }

    interface Model extends IModel {
        Observable<BaseJson> register(String url,Map<String, String> params);
        Observable<BaseJson> getVerifyCode(String url,Map<String, String> params);
        Observable<BaseJson> checkVerifyCode(String url,Map<String, String> params);
    }
}
