/*
 * Turns the actions of the card-application screen into server requests. Each request method
 * builds its parameters and passes them, with the repository manager from BaseModel, to a NetUtils
 * helper that returns an Observable for the caller to subscribe to. The certification lookup and
 * the details submission read the user id from PreferenceUtils at call time, so each uses whatever
 * id is stored then. Nothing is cached between calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class ApplyCardModel extends BaseModel implements ApplyCardContract.Model {
    private AppManager appManager;
    private Application application;
    /**
     * Takes the repository manager for BaseModel and simply stores the Application and AppManager.
     */
    @Inject
    public ApplyCardModel(IRepositoryManager repositoryManager,Application application,AppManager appManager) {
        super(repositoryManager);
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public Observable<CertificationInfo> loadCertificationInfo() {
        return NetUtils.queryCertificationInfo(mRepositoryManager
                , PreferenceUtils.getUserId2(),CertificationInfo.class);
    }

    @Override
    public Observable<VerifyCode> requestVerifyCode(String telephone) {
        // Sends the phone number with the fixed type value "11"; ChangePhoneModel asks the same
        // helper for a code with "15".
        return NetUtils.getVerifyCode(mRepositoryManager, telephone, "11", VerifyCode.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Application reference after the base cleanup so the model no longer holds it
        // once it is destroyed.
        application = null;
    }

    @Override
    public Observable<BaseJson> submitCardApplication(String phone, String code, String token) {
        // Uses the same NetUtils.verifyCode call as AuthenticationModel.submitAuthentication, so
        // both send identical requests for the same phone, code and token.
        return NetUtils.verifyCode(mRepositoryManager, phone, code , token, BaseJson.class);
    }

    @Override
    public Observable<BaseJson> submitApplicationDetails(String name, String phone, String sideImg, String backImg, String idCardNo) {
        // The TreeMap keeps parameters sorted by key, so they iterate as afrontImg, behindImg,
        // idCard, method, realname, telephone, userId, whatever the order of the puts below.
        Map<String, String> map = new TreeMap<>();
        map.put("realname",name);
        map.put("telephone",phone);
        map.put("afrontImg",sideImg);
        map.put("behindImg",backImg);
        map.put("userId",PreferenceUtils.getUserId2());
        // Names the server operation for the generic getRequestForT call, whose reply is parsed as
        // BaseJson.
        map.put("method","applyCardInfo");
        map.put("idCard",idCardNo);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public Observable<List<String>> uploadCertificationImages(File file) {
        Map<String, String> map = new HashMap<>();
        map.put("uploadType","bankImg");
        // Uploads one file under its own name with uploadType bankImg and yields the list of
        // strings that the helper returns.
        return NetUtils.upLoadFileSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD_FILE, map, file, file.getName());
    }

}
