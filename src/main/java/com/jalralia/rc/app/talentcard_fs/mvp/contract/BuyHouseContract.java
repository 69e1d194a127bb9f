/*
 * The Model loads TalentInfo, submits a JSON payload, updates or cancels by house id, reads a
 * status String and uploads a list of image files, each as an Observable. The View receives the
 * talent info, a BaseJson for each submit, cancel or update, a List of image URL strings and
 * free-text messages.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;

/**
 * ================================================
 * 购房 Contract
 * ================================================
 */
public interface BuyHouseContract {

    interface View extends IView {
        void showTalentInfo(TalentInfo talentInfo);

        void showHouseSubmitResult(BaseJson baseJson);

        void showHouseCancelResult(BaseJson baseJson);

        void showHouseUpdateResult(BaseJson baseJson);

        void showHouseImages(List<String> imageUrls);

        void showHouseMessage(String message);
    }

    interface Model extends IModel {
        Observable<TalentInfo> loadTalentInfo();

        Observable<BaseJson> submitHouseInfo(String json);

        Observable<BaseJson> updateHouseInfo(String houseId, String json);

        Observable<BaseJson> cancelHouseRequest(String houseId);

        Observable<String> loadHouseStatus(String houseId);

        Observable<List<String>> uploadHouseImages(List<File> imageFiles);
    }
}
