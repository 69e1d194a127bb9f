/*
 * Builds the request parameters for a phone data-plan screen and hands each map to
 * NetUtils.getRequestForT, which returns a typed Observable for the default domain. Both requests
 * carry a "method" key that names the server action, along with the user id stored in
 * PreferenceUtils and the phone number. The Application reference is only kept until onDestroy
 * clears it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class FlowRateFragmentModel extends BaseModel implements FlowRateFragmentContract.Model {
    private Application application;

    @Inject
    public FlowRateFragmentModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<FlowRateOrder> createFlowRateOrder(String phoneNum, String definitionId) {
        // A TreeMap iterates its keys in sorted order, so the parameters come out as definitionId,
        // method, phoneNum, userId no matter what order they are put in.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "createFlowRechargeOrder");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("definitionId", definitionId);
        map.put("phoneNum", phoneNum);
        // The reply is parsed as a single FlowRateOrder object.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, FlowRateOrder.class);
    }

    @Override
    public Observable<FlowRate> loadFlowRates(String phoneNum) {
        Map<String, String> map = new TreeMap<>();
        // The query sends the phone number and user id but no plan id, so this call is made before
        // any definitionId has been chosen.
        map.put("method", "flowRateQuery");
        map.put("phoneNum", phoneNum);
        map.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, FlowRate.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and only then is the model's hold on the Application
        // dropped.
        this.application = null;
    }
}
