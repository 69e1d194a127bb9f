/*
 * Loads refund orders by passing the caller's URL and parameter map to NetUtils.getRequestForT,
 * with MyRefundOrderVo as the target type. Beyond that, it only hands the repository manager to
 * BaseModel and keeps the Application until onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MyRefundOrderVo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RefundOrderModel extends BaseModel implements RefundOrderContract.Model {
    private Application application;


    @Inject
    public RefundOrderModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;

    }

    @Override
    public Observable<MyRefundOrderVo> loadRefundOrder(String url, Map<String, String> map) {

        // No method name or user id is added here, so the caller's map has to carry all request
        // fields.
        return NetUtils.getRequestForT(mRepositoryManager, url,map,MyRefundOrderVo.class);
    }
}
