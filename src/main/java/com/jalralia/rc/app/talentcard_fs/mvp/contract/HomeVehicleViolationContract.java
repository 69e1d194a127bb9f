/*
 * queryVehicleViolation takes an identity card string and emits raw BaseJson, which no View method
 * accepts. loadVehicleList emits the VehicleListInfoVo list that showVehicleList displays, and
 * showViolationEmpty is the argument-free alternative.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VehicleListInfoVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 查违章 Contract
 * ================================================
 */
public interface HomeVehicleViolationContract {

    interface View extends IView {
        void showVehicleList(List<VehicleListInfoVo> vehicleListInfoVoList);

        void showViolationEmpty();
    }

    interface Model extends IModel {
        Observable<BaseJson> queryVehicleViolation(String identityCard);

        Observable<List<VehicleListInfoVo>> loadVehicleList();
    }
}
