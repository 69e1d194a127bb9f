/*
 * Pairs View callbacks with Model calls that each return an RxJava Observable. Each element type
 * matches a View argument: VerifyCode for showVerifyCode and BaseJson for the submit and update
 * results. Two separate Throwable callbacks are declared for request and load errors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;

/**
 * ================================================
 * 新增健康信息 MVP
 * ================================================
 */
public interface AddHealthContract {
  interface View extends IView {
    void showVerifyCode(VerifyCode verifyCode);

    void showRequestError(Throwable throwable);

    void showLoadError(Throwable throwable);

    void showSubmitResult(BaseJson baseJson);

    void showUpdateResult(BaseJson baseJson);
  }

  interface Model extends IModel {
    Observable<VerifyCode> requestVerifyCode(String phone);

    Observable<BaseJson> fetchHealthStatus(String userId);

    /**
     * Takes the same user id, json and sign strings as updateHealthRecord, so only the call made
     * differs between the two.
     */
    Observable<BaseJson> submitHealthRecord(String userId, String json, String sign);

    Observable<BaseJson> updateHealthRecord(String userId, String json, String sign);
  }
}
