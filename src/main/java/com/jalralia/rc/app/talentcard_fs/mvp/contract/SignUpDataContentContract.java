/*
 * Lets a screen load the sign-up form data and hand it to its View in one callback.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SignUpDataContentContract {
    interface View extends IView{

        void showSignUpData(SignUpBean.DataBean dataBean);

    }

    interface Model extends IModel{
        /**
         * Same signature as getSignUpData in the sign-up Model: a method name and a string map.
         */
        Observable<SignUpBean.DataBean> getSignUpData(String method, Map<String, String> date);
    }
}
