/*
 * Sends ID-card application data and uploads the card photos. The two submit methods build a
 * sorted parameter map from their arguments plus the stored user id. They add salary and isBoss
 * only when these are non-empty, then send the map to the app domain and parse the reply into
 * BaseJson. They differ in the method value sent, and only uploadIdCardInfo sends applyType.
 * uploadIdCardImage posts one file through NetUtils.upLoadFileSpring and yields a list of strings.
 * The Application reference is cleared in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class UploadIdCardModel extends BaseModel implements UploadIdCardContract.Model {
    private Gson gson;
    private Application application;


    @Inject
    public UploadIdCardModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public Observable<BaseJson> uploadIdCardInfo(String realName, String phone, String identityFornt, String identityNegative, String identityNumber, String applyType, String salary, String isBoss) {
        // These keys are set unconditionally, so a null argument still becomes a map entry with a
        // null value; only salary and isBoss are filtered.
        Map<String, String> map = new TreeMap<>();
        map.put("realname", realName);
        map.put("telephone", phone);
        map.put("afrontImg", identityFornt);
        map.put("behindImg", identityNegative);
        map.put("applyType", applyType);
        map.put("method", "applyForClient");
        map.put("idCard", identityNumber);
        map.put("userId", PreferenceUtils.getUserId2());
        // TextUtils.isEmpty is true for both null and "". For example, salary = "" leaves the
        // salary key out of the request entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(salary))
            map.put("salary", salary);
        if (!TextUtils.isEmpty(isBoss))
            map.put("isBoss", isBoss);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, BaseJson.class);
    }


    @Override
    public Observable<BaseJson> submitIdCardInfo(String realName, String phone, String identityFornt,
                                                 String identityNegative, String identityNumber,
                                                 String salary, String isBoss) {
        // The same keys are built as in uploadIdCardInfo, except that method is applyCardInfo and
        // no applyType entry is added.
        Map<String, String> map = new TreeMap<>();
        map.put("realname", realName);
        map.put("telephone", phone);
        map.put("afrontImg", identityFornt);
        map.put("behindImg", identityNegative);
        // The user id is read from PreferenceUtils each time a request is built and is not stored
        // in this model.
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("method", "applyCardInfo");
        map.put("idCard", identityNumber);
        if (!TextUtils.isEmpty(salary))
            map.put("salary", salary);
        if (!TextUtils.isEmpty(isBoss))
            map.put("isBoss", isBoss);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, BaseJson.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<List<String>> uploadIdCardImage(File file) {
        // Only uploadType accompanies the file, and the file's own name is passed as the upload
        // name. A null file throws on file.getName() before any request is made.
        Map<String, String> map = new HashMap<>();
        map.put("uploadType", "bankImg");
        return NetUtils.upLoadFileSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD_FILE, map, file, file.getName());
    }
}
