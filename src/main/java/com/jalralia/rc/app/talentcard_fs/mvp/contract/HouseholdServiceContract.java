/*
 * Follows the same shape as BuyHouseContract for household records, adding loadHouseholdService by
 * user id and an empty-state callback. Updates and cancels are keyed by a certType string rather
 * than a record id. loadHouseholdStatus takes a status string and emits a String that
 * showHouseholdMessage could accept.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HouseholdServiceVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;

/**
 * ================================================
 * 入户服务 Contract
 * ================================================
 */
public interface HouseholdServiceContract {

    interface View extends IView {
        void showTalentInfo(TalentInfo talentInfo);

        void showHouseholdSubmitResult(BaseJson baseJson);

        void showHouseholdCancelResult(BaseJson baseJson);

        void showHouseholdUpdateResult(BaseJson baseJson);

        void showHouseholdEmpty();

        void showHouseholdService(HouseholdServiceVo householdServiceVo);

        void showHouseholdMessage(String message);
    }

    interface Model extends IModel {
        Observable<HouseholdServiceVo> loadHouseholdService(String userId);

        Observable<BaseJson> submitHouseholdRequest(String json);

        Observable<BaseJson> updateHouseholdInfo(String certType, String json);

        Observable<BaseJson> cancelHouseholdRequest(String certType);

        Observable<String> loadHouseholdStatus(String status);

        Observable<TalentInfo> loadTalentInfo();

        /**
         * Emits a List of Strings, but unlike BuyHouseContract the View here has no image
         * callback, so no method declared here passes upload results to the View.
         */
        Observable<List<String>> uploadHouseholdImages(List<File> imageFiles);
    }
}
