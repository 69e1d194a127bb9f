/*
 * Activity-scoped data source for the vehicle screen. Each request builds a sorted map holding a
 * remote method name and the signed-in user's id, passes it to NetUtils against the vehicle
 * domain, and returns the resulting Observable without subscribing, so threading and error
 * handling are left to the caller. The Application given to the constructor is kept in a field and
 * cleared on destroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VehicleListInfoVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class HomeVehicleViolationModel extends BaseModel implements HomeVehicleViolationContract.Model {
    private Application application;

    @Inject
    public HomeVehicleViolationModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class cleanup and drops the Application reference, so the destroyed
        // model no longer holds onto it.
        application = null;
    }


    @Override
    public Observable<List<VehicleListInfoVo>> loadVehicleList() {
        // A TreeMap keeps keys in alphabetical order, so the parameters reach NetUtils in the same
        // order whatever order they are put in.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "getMyCarList");
        params.put("userId", PreferenceUtils.getUserId2());
        // The response body is parsed into a list of VehicleListInfoVo, one per vehicle the server
        // returns.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.VEHICLE_DOMAIN, params, VehicleListInfoVo.class);
    }

    @Override
    public Observable<BaseJson> queryVehicleViolation(final String vehicleId) {
        // Sends the given vehicleId together with the stored user id under the method name set
        // below, and reads back only the generic BaseJson envelope.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "deleteMyCar");
        params.put("vehicleId", vehicleId);
        params.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.VEHICLE_DOMAIN, params, BaseJson.class);
    }
}
