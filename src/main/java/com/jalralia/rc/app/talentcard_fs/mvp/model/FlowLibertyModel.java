/*
 * Backs a monthly phone-recharge benefit: it asks the main API whether the current user may claim
 * it, submits a claim for a phone number, and loads the activity's rules. Each call fills a
 * TreeMap naming a server method, adds either fixed values or user values read from
 * PreferenceUtils, and returns NetUtils.getRequestForT's Observable, typed as Boolean, BaseJson or
 * PhoneChargeRule. The eligibility check and the rule lookup pass the same activity string, so
 * changing it in only one place would make them query different activities.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneChargeRule;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class FlowLibertyModel extends BaseModel implements FlowLibertyContract.Model {

    /**
     * Held until onDestroy sets it to null; the request methods go through mRepositoryManager
     * instead.
     */
    private Application application;

    @Inject
    public FlowLibertyModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    /**
     * 查询申请资格
     */
    @Override
    public Observable<Boolean> checkLibertyEligibility() {
        Map<String, String> params = new TreeMap<>();
        params.put("method", "monthGetLimit");
        // Must match the value that loadPhoneChargeRule sends under "no", so that the eligibility
        // check and the rules refer to the same activity.
        params.put("activityNo", "month_phone_rechage");
        params.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, Boolean.class);
    }

    /**
     * 提交申请
     */
    @Override
    public Observable<BaseJson> submitLibertyRequest(String phone) {
        Map<String, String> params = new TreeMap<>();
        // The claim identifies the user by both id and username and sends no activity key, whereas
        // the eligibility check sends the id together with the activity key.
        params.put("method", "getFlowToDay");
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("username", PreferenceUtils.getUsername2());
        params.put("phoneNum", phone);

        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, BaseJson.class);
    }

    /**
     * 查询申请规则
     */
    @Override
    public Observable<PhoneChargeRule> loadPhoneChargeRule() {
        Map<String, String> params = new TreeMap<>();
        params.put("method", "getActivityByNo");
        // The key here is "no" rather than "activityNo" as in checkLibertyEligibility, because
        // each server method takes its own parameter name.
        params.put("no", "month_phone_rechage");

        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, PhoneChargeRule.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
