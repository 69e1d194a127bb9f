/*
 * Fetches the detail of one return-goods order from the main API domain and exposes it as an
 * Observable of CustomerServiceDetailVo. The method builds a flat map that names the server method
 * and the order id, then passes it to NetUtils.getRequestForT along with the repository manager
 * inherited from BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/**
 * 退款详情
 */
@ActivityScope
public class CustomerServiceDetailModel extends BaseModel implements CustomerServiceDetailContract.Model {

    /**
     * Holds the Application only until onDestroy sets it to null.
     */
    private Application application;

    @Inject
    public CustomerServiceDetailModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    /**
     * 请求退款详情
     *
     * @param detailId 详情ID
     */
    @Override
    public Observable<CustomerServiceDetailVo> loadServiceDetail(String detailId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getReturnGoodsOrderDetail");
        // detailId is stored as given; HashMap accepts a null value, so a null id is not rejected
        // here.
        params.put("id", detailId);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, CustomerServiceDetailVo.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup so the model keeps no Application reference once destroyed.
        this.application = null;
    }
}
