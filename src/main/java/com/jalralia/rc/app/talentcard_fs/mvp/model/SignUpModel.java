/*
 * Sends the sign-up requests: date state, form data, submission and grades. Each method passes a
 * name and parameter map from the caller straight to NetUtils and types the reply as a SignUpBean
 * part or as BaseJson. No parameters are added here, so the caller owns every request field. The
 * Application reference is dropped in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SignUpModel extends BaseModel implements SignUpContract.Model {

    private Application application;

    @Inject
    public SignUpModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<SignUpBean.DateState> getSignUpDate(String url, Map<String, String> params) {
        // url fills the slot where other models pass ApiConfiguration.Domain.COMMON_DOMAIN, so the
        // caller chooses that value for each request.
        return NetUtils.getRequestForT(mRepositoryManager, url, params, SignUpBean.DateState.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<SignUpBean.DataBean> getSignUpData(String method, Map<String, String> params) {
        return NetUtils.getRequestForT(mRepositoryManager, method, params, SignUpBean.DataBean.class);
    }

    @Override
    public Observable<BaseJson> submitSignUp(String method, Map<String, String> params) {
        // The reply is typed as BaseJson, unlike the fetches here, which parse into SignUpBean
        // classes.
        return NetUtils.getRequestForT(mRepositoryManager, method, params, BaseJson.class);
    }

    @Override
    public Observable<SignUpBean.GradesBean> getGrades(String method, Map<String, String> params) {
        return NetUtils.getRequestForT(mRepositoryManager, method, params, SignUpBean.GradesBean.class);
    }
}
