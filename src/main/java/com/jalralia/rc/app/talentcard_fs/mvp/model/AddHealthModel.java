/*
 * Builds the network requests behind the health-record screen. Submission and status checks each
 * fill a TreeMap with a method name and fields, then send it through NetUtils.getRequestForT to
 * the main domain, expecting a BaseJson. The update and verification-code calls delegate straight
 * to other NetUtils helpers. For submission, the user id comes from PreferenceUtils, not from the
 * caller.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class AddHealthModel extends BaseModel implements AddHealthContract.Model {

    private Application application;

    @Inject
    public AddHealthModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the destroyed model no longer holds the Application.
        this.application = null;
    }

    @Override
    public Observable<BaseJson> submitHealthRecord(String name, String signNo, String phone) {
        // TreeMap sorts its keys, so this map iterates as method, personIdentificationNum,
        // personName, personPhonenum, userId, whatever the insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "addMedicarePerson");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("personName", name);
        map.put("personIdentificationNum", signNo);
        map.put("personPhonenum", phone);

        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public Observable<BaseJson> fetchHealthStatus(String userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "checkMedicareIdCard");
        // The argument named userId is sent under the idCardNo key.
        map.put("idCardNo", userId);

        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public Observable<BaseJson> updateHealthRecord(String name, String signNo, String phone) {
        // Builds no map here; the three arguments go straight to NetUtils.verifyCode with BaseJson
        // as the result type.
        return NetUtils.verifyCode(mRepositoryManager, name, signNo, phone, BaseJson.class);
    }

    @Override
    public Observable<VerifyCode> requestVerifyCode(String phone) {
        // Passes the phone and a fixed type string to the shared verification-code helper, parsing
        // into VerifyCode.
        return NetUtils.getVerifyCode(mRepositoryManager, phone,"15", VerifyCode.class);
    }
}
