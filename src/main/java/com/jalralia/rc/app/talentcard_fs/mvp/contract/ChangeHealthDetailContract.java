/*
 * loadHealthDetail maps a health id to an Observable of raw BaseJson, and showHealthDetail takes
 * that same untyped BaseJson, so any field parsing happens outside these interfaces.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 健康变更详情 Contract
 * ================================================
 */
public interface ChangeHealthDetailContract {
    interface View extends IView {
        void showHealthDetail(BaseJson detail);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadHealthDetail(String healthId);
    }
}
