/*
 * Fetches sign-up data by forwarding a parameter map built by the caller to NetUtils and typing
 * the reply as SignUpBean.DataBean. The Application reference is held until onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SignUpDataContentModel extends BaseModel implements SignUpDataContentContract.Model {

    private Application application;

    @Inject
    public SignUpDataContentModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<SignUpBean.DataBean> getSignUpData(String method, Map<String, String> params) {
        // The method argument goes in the slot where other models pass
        // ApiConfiguration.Domain.COMMON_DOMAIN. Nothing is added to params, so the caller
        // supplies every field.
        return NetUtils.getRequestForT(mRepositoryManager, method, params, SignUpBean.DataBean.class);
    }
}
