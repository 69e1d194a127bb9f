/*
 * Supplies the requests for changing a phone number. It asks for a verification code with the
 * fixed type value "15", sends the savePersonPhone operation to the MAIN domain, and confirms the
 * new number through NetUtils.verifyCode with a code and token. Each method returns the Observable
 * built by NetUtils, and the class keeps no request state.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class ChangePhoneModel extends BaseModel implements ChangePhoneContract.Model {
    private Application application;

    @Inject
    public ChangePhoneModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<VerifyCode> requestVerifyCode(String oldPhoneNumber) {
        // Uses the same helper as ApplyCardModel.requestVerifyCode and differs only in the type
        // value passed.
        return NetUtils.getVerifyCode(mRepositoryManager, oldPhoneNumber, "15", VerifyCode.class);
    }

    @Override
    public Observable<BaseJson> verifyOldPhone(String oldPhoneNumber, String oldCode) {
        Map<String, String> map = new TreeMap<>();
        // The first argument is sent as personId and the second as personPhone, whatever their
        // parameter names say.
        map.put("method", "savePersonPhone");
        map.put("personId", oldPhoneNumber);
        map.put("personPhone", oldCode);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, BaseJson.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Application reference after the base cleanup.
        application = null;
    }

    @Override
    public Observable<BaseJson> submitPhoneChange(String newPhone, String newCode, String token) {
        // Passes the new phone, code and token in that order to NetUtils.verifyCode, the same call
        // the card and authentication models use.
        return NetUtils.verifyCode(mRepositoryManager, newPhone, newCode , token, BaseJson.class);
    }

}
