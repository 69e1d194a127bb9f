/*
 * Supplies the two network calls behind the authentication flow. One looks up certification info
 * for the user id stored in PreferenceUtils at call time. The other submits a phone number,
 * verification code and token through NetUtils.verifyCode. Both return Observables built by
 * NetUtils and do no work in this class, which keeps only the Application reference that onDestroy
 * releases.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class AuthenticationModel extends BaseModel implements AuthenticationContract.Model {
    private Application application;

    @Inject
    public AuthenticationModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<CertificationInfo> loadCertificationInfo() {
        // Issues the same certification query as ApplyCardModel.loadCertificationInfo, parsed into
        // CertificationInfo.
        return NetUtils.queryCertificationInfo(mRepositoryManager
                , PreferenceUtils.getUserId2(),CertificationInfo.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference after the base cleanup.
        application = null;
    }

    @Override
    public Observable<BaseJson> submitAuthentication(String phone, String code, String token) {
        // Passes its three arguments straight to NetUtils.verifyCode in the same order and expects
        // a BaseJson reply.
        return NetUtils.verifyCode(mRepositoryManager, phone, code , token, BaseJson.class);
    }

}
