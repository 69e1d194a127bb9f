/*
 * Passes a parameter map built by the caller, unchanged, to NetUtils for the default domain and
 * returns the reply parsed as a FlowRedBagBean. Its sibling models add a "method" key and a user
 * id themselves, but this one adds nothing, so the caller's map must hold every parameter the
 * request needs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRedBagBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class FlowRedBagModel extends BaseModel implements FlowRedBagContract.Model {
    private Application application;

    @Inject
    public FlowRedBagModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public Observable<FlowRedBagBean> loadRedBag(Map map) {
        // No key is added or removed here, so whatever the caller put in the map is exactly what
        // gets sent.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, FlowRedBagBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
