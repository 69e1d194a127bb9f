/*
 * Fetches a user's profit details for one privilege as an RxJava Observable. It builds the request
 * from the stored user id and the caller's privilege id, then hands it with the common domain to
 * NetUtils, which types the reply as ProfitDetails. The Application reference is held only until
 * onDestroy clears it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ProfitDetails;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class RightsDetailModel extends BaseModel implements RightsDetailContract.Model {

    private Application application;

    @Inject
    public RightsDetailModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<ProfitDetails> loadProfitDetails(String privilegeId) {
        // A TreeMap keeps its keys sorted, so this request holds method, privilegeId and userId in
        // that order.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "getMyProfitDetails");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("privilegeId", privilegeId);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, params, ProfitDetails.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base class has run its own teardown, so the model stops holding
        // the Application once it is destroyed.
        this.application = null;
    }
}
