/*
 * Builds the two phone-recharge requests for the bill screen: listing recharge options for a
 * number and creating a recharge order. Each request puts a method name and its parameters into a
 * HashMap, then passes that map with API_URL to NetUtils.getRequestForT. The result is typed to
 * the DataBean inner class of PhoneCharge or PhoneOrderRecharge. The Application is kept until
 * onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class RechargeBillModel extends BaseModel implements RechargeBillContract.Model {
    private Application application;


    @Inject
    public RechargeBillModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public Observable<PhoneOrderRecharge.DataBean> loadRechargeOrder(String userId, String number,String dominationId) {
        // HashMap gives no defined key order, unlike the TreeMap bodies in other models here, so
        // anything iterating this body sees the keys in an unspecified order.
        Map<String,String> body=new HashMap<>();
        body.put("method","createPhoneRechargeOrder");
        body.put("phoneNum",number);
        body.put("userId",userId);
        // The dominationId argument is sent under the key definitionId.
        body.put("definitionId",dominationId);

        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.API_URL,body,PhoneOrderRecharge.DataBean.class);
    }

    @Override
    public Observable<PhoneCharge.DataBean> loadPhoneCharge(String phone, String type) {


        Map<String,String> body=new HashMap<>();
        body.put("method","getPhoneRechargeListByType");
        body.put("phoneNum",phone);
        // Concatenating with an empty string turns a null type into the text "null" instead of
        // throwing; a non-null value passes through unchanged.
        body.put("type",""+type);
        // Unlike loadRechargeOrder, which takes userId as a parameter, this method reads the user
        // id from PreferenceUtils.
        body.put("userId",PreferenceUtils.getUserId2());
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.API_URL,body,PhoneCharge.DataBean.class);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;

    }
}
