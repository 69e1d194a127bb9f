/*
 * Pairs a view and a model for logging in with an SMS code. The model fetches a code and logs in,
 * each taking a URL and a parameter map and returning an Observable of BaseJson. The view is told
 * about success, failure, or a code to show.
 */
package me.jessyan.armscomponent.commonres.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;

/**
 *  手机验证码登录
 */
public interface LoginFromCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onLoginSuccess();

        void onLoginFailed();

        void showVerifyCode(VerifyCode code);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * 获取短信验证码
         * @param url
         * @param params
         * @return
         */
        Observable<BaseJson> getVerifyCode(String url, Map<String, String> params);

        /*验证码快速登录*/
        Observable<BaseJson> loginByCode(String url, Map<String, String> params);
    }
}
