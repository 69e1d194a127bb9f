/*
 * Backs the recharge screen with four server calls. Two of them pass a caller-built URL and map
 * straight through. The flow-order and flow-rate calls instead build TreeMap bodies against
 * API_URL, using the user id from PreferenceUtils. Responses come back as PhoneCharge.DataBean,
 * PhoneOrderRecharge.DataBean or FlowRateOrder, or as a list of FlowRate via getRequestForTList.
 * The Application is kept until onDestroy clears it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeContract.Model {
    private Application application;




    @Inject
    public RechargeModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the destroyed model no longer refers to the
        // Application.
        this.application = null;

    }

    @Override
    public Observable<PhoneCharge.DataBean> createPhoneCharge(String url, Map<String, String> map) {

        // The caller's map must already hold the method name and every field, because nothing is
        // added here.
        return NetUtils.getRequestForT(mRepositoryManager, url,map,PhoneCharge.DataBean.class);
    }

    @Override
    public Observable<FlowRateOrder> createRechargeFlowOrder(String phone, String flow, int faceValue, String operators, String province, String expirationType, String saleTariff) {
        // TreeMap iterates these nine keys alphabetically, so carrieroperator comes first and
        // userId last.
        Map<String,String> body=new TreeMap<>();
        body.put("method","createFlowRechargeOrder");
        body.put("userId", PreferenceUtils.getUserId2());
        body.put("phoneNum",phone);
        body.put("flowNum",flow);
        // The int is turned into its decimal text, so a faceValue of 50 is sent as "50".
        body.put("faceValue",""+faceValue);
        // The operators argument is sent under the key carrieroperator.
        body.put("carrieroperator",operators);
        body.put("province",province);
        body.put("expirationType",expirationType);
        body.put("saleTariff",saleTariff);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.API_URL,body,FlowRateOrder.class);


    }

    @Override
    public Observable<PhoneOrderRecharge.DataBean> createRechargeOrder(String url, Map<String, String> map) {


        // Same pass-through as createPhoneCharge, but typed to PhoneOrderRecharge.DataBean.
        return NetUtils.getRequestForT(mRepositoryManager, url,map,PhoneOrderRecharge.DataBean.class);
    }

    @Override
    public Observable<List<FlowRate>> loadRechargeFlowRates(String userPhone) {
        Map<String,String> body=new TreeMap<>();
        body.put("method","flowRateQuery");
        body.put("phoneNum",userPhone);
        body.put("userId", PreferenceUtils.getUserId2());
        // Uses getRequestForTList with FlowRate.class, so the result is a list of FlowRate rather
        // than a single object.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.API_URL,body, FlowRate.class);
    }
}
