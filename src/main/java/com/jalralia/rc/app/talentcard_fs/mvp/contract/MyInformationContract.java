/*
 * The Model updates profile fields from a String map, loads an ApplyStatus, and uploads one named
 * image file into a List of Strings. The View declares more callbacks than the Model yields types
 * for, including car authentication, a URL, and string notice, result and error messages. Those
 * callbacks must be fed from elsewhere.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyStatus;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CarAuthenticationVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 我的资料 Contract
 * ================================================
 */
public interface MyInformationContract {

    interface View extends IView {
        void showApplyStatus(ApplyStatus applyStatus);

        void showInformationNotice(String message);

        void showUploadedImage(String imageUrl);

        void showCarAuthentication(CarAuthenticationVo carAuthenticationVo);

        void showInformationUrl(String url);

        void showInformationResult(String message);

        void showInformationError(String message);
    }

    interface Model extends IModel {
        /**
         * The parameter is named talentId, but its type is a whole String-to-String map.
         */
        Observable<BaseJson> updateMyInformation(Map<String, String> talentId);

        Observable<ApplyStatus> loadApplyStatus();

        Observable<List<String>> uploadInformationImage(File body, String imageName);
    }
}
