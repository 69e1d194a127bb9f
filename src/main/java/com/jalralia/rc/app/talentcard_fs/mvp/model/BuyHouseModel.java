/*
 * Carries the policy-application calls for its screen to the MAIN domain. It looks up the talent
 * record, loads and saves a draft (loadPolicyApplyTemp, savePolicyApplyTemp), uploads image files,
 * starts a new application (newPolicyApplyV2) and sends an update (updatePolicyApply). The talent
 * lookup, both draft calls and the new-application call add the user id stored in PreferenceUtils
 * at call time. The draft calls also key on policyType, so a draft is addressed by user plus type.
 * Every call is independent, and no result is cached here.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class BuyHouseModel extends BaseModel implements BuyHouseContract.Model {
    private Application application;

    @Inject
    public BuyHouseModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<BaseJson> submitHouseInfo(String jsonMap) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "updatePolicyApply");
        // The argument named jsonMap is sent as the policyApplyId value.
        map.put("policyApplyId", jsonMap);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public Observable<TalentInfo> loadTalentInfo() {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getTalentPersonByUserId");
        map.put("userId", PreferenceUtils.getUserId2());
        // The reply is parsed straight into the shared TalentInfo entity.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, TalentInfo.class);
    }

    @Override
    public Observable<List<String>> uploadHouseImages(List<File> files) {
        Map<String,String> map = new TreeMap<>();
        map.put("uploadType", "commonImg");
        // All the files go up in a single call tagged commonImg, and the helper returns a list of
        // strings; ApplyCardModel instead uploads one file under its own name.
        return NetUtils.upLoadFileForListSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD_FILE, map, files);
    }

    @Override
    public Observable<String> loadHouseStatus(String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "loadPolicyApplyTemp");
        map.put("policyType", type);
        map.put("userId", PreferenceUtils.getUserId2());
        // The draft is returned as a raw String, so turning it back into structured data is up to
        // the caller.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, String.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Application reference after the base cleanup.
        application = null;
    }

    @Override
    public Observable<BaseJson> cancelHouseRequest(String type) {
        Map<String, String> map = new TreeMap<>();
        // Starts a new application with the same userId and policyType keys that the draft calls
        // use.
        map.put("method", "newPolicyApplyV2");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("policyType", type);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public Observable<BaseJson> updateHouseInfo(String type, String tempData) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "savePolicyApplyTemp");
        map.put("policyType",type);
        map.put("userId",PreferenceUtils.getUserId2());
        // tempData travels whole as the jsonMap parameter, under the same userId and policyType
        // keys that loadHouseStatus sends.
        map.put("jsonMap",tempData);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }
}
