/*
 * Pairs sign-up View callbacks with Model queries. Each query takes a method name and a string
 * parameter map and emits one part of SignUpBean (date state, form data or grades), or a BaseJson
 * reply for the submission.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SignUpContract {
    /**
     * onSignUpStatusChanged pairs the outcome with an item position, and showGrade takes a
     * position, a grade id and a radio flag.
     */
    interface View extends IView{
        /**
         * 查询报名错误提示信息
         */
        void showSignUpError(String error);

        /**
         * 显示报名是否成功
         */
        void onSignUpStatusChanged(boolean success, int itemPosition);

        /**
         * 根据时间 显示是否可以点选报名日期
         */
        void showSignUpDate(SignUpBean.DateState dateState);

        /**
         * 设置报名年级
         */
        void showGrade(int pos, String gId, boolean isRadio);
    }

    /**
     * Every method shares one shape, a method name plus a map named date, so callers build one
     * parameter map per request.
     */
    interface Model extends IModel{
        /**
         * 查询报名是否可以点选报名日期
         */
        Observable<SignUpBean.DateState> getSignUpDate(String method, Map<String, String> date);

        /**
         * 获取报名时候所需要的数据
         */
        Observable<SignUpBean.DataBean> getSignUpData(String method, Map<String, String> date);

        /**
         * 提交报名
         */
        Observable<BaseJson> submitSignUp(String method, Map<String, String> date);

        /**
         * 获取报名年级列表
         */
        Observable<SignUpBean.GradesBean> getGrades(String method, Map<String, String> date);
    }
}
