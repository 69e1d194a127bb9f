/*
 * Wraps a single request that sends the unboundMedicarePersonByPersonId operation with a person id
 * to the MAIN domain and parses the reply as BaseJson. Besides that request, it only keeps the
 * Application reference that onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class ChangeHealthDetailModel extends BaseModel implements ChangeHealthDetailContract.Model {
    private Application application;

    @Inject
    public ChangeHealthDetailModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference once the base class has cleaned up.
        application = null;
    }

    @Override
    public Observable<BaseJson> loadHealthDetail(String personId) {
        // A TreeMap keeps the two keys in order, method before personId.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "unboundMedicarePersonByPersonId");
        // The personId is forwarded as given, with no check made here.
        map.put("personId", personId);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }
}
