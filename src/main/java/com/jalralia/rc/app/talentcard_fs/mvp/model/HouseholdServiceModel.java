/*
 * Remote data source for the household-registration service flow. Every method fills a sorted
 * string map, picks an endpoint constant from ApiConfiguration.Method and returns the Observable
 * built by NetUtils, leaving subscription to the caller. Loading and submitting are keyed by a
 * policy application id, while the status, cancel and update calls are keyed by policy type plus
 * the user id read from PreferenceUtils at call time. Image upload is the only call that sends
 * files.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HouseholdServiceVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class HouseholdServiceModel extends BaseModel implements HouseholdServiceContract.Model {
    private Application application;

    @Inject
    public HouseholdServiceModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Application reference after the base class has done its own cleanup.
        application = null;
    }

    @Override
    public Observable<BaseJson> submitHouseholdRequest(String _policyApplyId) {
        // The request is identified only by its policy application id, with no user id in the map;
        // the reply is read as a plain BaseJson.
        Map<String, String> params = new TreeMap<>();
        params.put("policyApplyId", _policyApplyId);
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.HOUSEHOLD_SUBMIT, params,BaseJson.class);
    }

    /**
     * 加载人才信息
     */
    @Override
    public Observable<TalentInfo> loadTalentInfo() {
        Map<String, String> params = new TreeMap<>();
        // The user id is read when the request is built, so it reflects whichever user is stored
        // at that moment rather than when the model was created.
        params.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.TALENT_INFO, params, TalentInfo.class);
    }

    @Override
    public Observable<HouseholdServiceVo> loadHouseholdService(String _policyApplyId) {
        // Keyed by the same policy application id that submitHouseholdRequest sends; the reply is
        // parsed into a HouseholdServiceVo.
        Map<String, String> params = new TreeMap<>();
        params.put("policyApplyId", _policyApplyId);
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.HOUSEHOLD_SERVICE, params, HouseholdServiceVo.class);
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<List<String>> uploadHouseholdImages(List<File> _imgList) {
        Map<String, String> params = new TreeMap<>();
        // Each upload is tagged with this fixed uploadType, while the files in _imgList are passed
        // to NetUtils apart from the map; the reply is read as a list of strings.
        params.put("uploadType", "commonImg");
        return NetUtils.upLoadFileForListSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD_IMAGES, params, _imgList);
    }

    @Override
    public Observable<String> loadHouseholdStatus(String _policyServiceType) {
        Map<String, String> params = new TreeMap<>();
        // The caller's service type goes out under the key policyType; the reply is taken as a
        // bare String rather than a parsed object.
        params.put("policyType", _policyServiceType);
        params.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.HOUSEHOLD_STATUS, params, String.class);
    }

    @Override
    public Observable<BaseJson> cancelHouseholdRequest(String _policyServiceType) {
        Map<String, String> params = new TreeMap<>();
        // Cancel sends the same two keys as the status query, and the TreeMap puts them in the
        // same order even though they are inserted in the opposite order.
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("policyType", _policyServiceType);
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.HOUSEHOLD_CANCEL, params,BaseJson.class);
    }

    @Override
    public Observable<BaseJson> updateHouseholdInfo(String _policyServiceType, String _jsonMap) {
        Map<String, String> params = new TreeMap<>();
        params.put("policyType", _policyServiceType);
        params.put("userId", PreferenceUtils.getUserId2());
        // _jsonMap is sent as one string value, so the caller must serialize the changed fields
        // into it before calling.
        params.put("jsonMap", _jsonMap);
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.HOUSEHOLD_UPDATE, params, BaseJson.class);
    }
}
