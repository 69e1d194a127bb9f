/*
 * Builds the request bodies for the order screen's server calls and hands each one to NetUtils
 * along with the repository manager inherited from BaseModel. Confirming and cancelling orders go
 * to the fixed API_URL and are read back as BaseJson. Loading orders takes the caller's URL and
 * map and goes through the separate getRequestForTSpringPost helper, typed as Order. The injected
 * Application is held only until onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Order;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    private Application application;

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the model releases its Application reference once it is
        // torn down.
        this.application = null;

    }

    @Override
    public Observable<BaseJson> confirmOrderReceipt(String batchOrderNo) {

        // TreeMap keeps its keys sorted, so iterating this body yields batchOrderNo before method.
        Map<String,String> body=new TreeMap<>();
        body.put("method","confirmOrders");
        body.put("batchOrderNo",batchOrderNo);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.API_URL,body,BaseJson.class);
    }

    @Override
    public Observable<BaseJson> cancelOrder(String orderNo,String cancelReason) {
        Map<String,String> body=new TreeMap<>();
        body.put("method","cancelMyOrder");
        body.put("orderNo",orderNo);
        body.put("cancelOrder",cancelReason);
        // The user id is read from PreferenceUtils each time this runs, not taken from an
        // argument.
        body.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.API_URL,body,BaseJson.class);
    }

    @Override
    public Observable<Order> loadOrder(String url, Map<String, String> map) {

        // The map is passed through unchanged, so the caller must supply the method name and every
        // field.
        return NetUtils.getRequestForTSpringPost(mRepositoryManager, url,map,Order.class);
    }
}
