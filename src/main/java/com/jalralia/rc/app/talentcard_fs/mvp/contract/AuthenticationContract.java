/*
 * The Model loads the current CertificationInfo and submits a talent id, real name and id card
 * number, emitting BaseJson. The View's success callback takes no argument, so that BaseJson
 * reaches no View method declared here.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;

import io.reactivex.Observable;

/**
 * ================================================
 * 人才认证 Contract
 * ================================================
 */
public interface AuthenticationContract {

    interface View extends IView {
        void showCertificationInfo(CertificationInfo certificationInfo);

        void showAuthenticationSuccess();
    }

    interface Model extends IModel {
        Observable<CertificationInfo> loadCertificationInfo();

        Observable<BaseJson> submitAuthentication(String talentId, String realName, String idCard);
    }
}
