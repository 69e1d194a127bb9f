/*
 * The Model loads CertificationInfo, requests a VerifyCode for a phone, uploads one image file
 * into a List of Strings, and submits the application, all as RxJava Observables. The View has
 * callbacks for the code, the loaded info, a submitting state and success.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;

/**
 * ================================================
 * 申请人才卡 Contract
 * ================================================
 */
public interface ApplyCardContract {

    interface View extends IView {
        void showVerifyCode(VerifyCode verifyCode);

        void showApplySuccess();

        void showSubmitting();

        void showCertificationInfo(CertificationInfo certificationInfo);
    }

    interface Model extends IModel {
        Observable<CertificationInfo> loadCertificationInfo();

        Observable<VerifyCode> requestVerifyCode(String phone);

        /**
         * submitCardApplication takes the phone first, while submitApplicationDetails takes the
         * Base64 image first. Because all arguments are Strings, swapped arguments still compile.
         */
        Observable<BaseJson> submitCardApplication(String phone, String imageBase64, String verifyCode);

        Observable<BaseJson> submitApplicationDetails(String imageBase64, String phone, String userId, String realName, String idCard);

        Observable<List<String>> uploadCertificationImages(File imageFile);
    }
}
