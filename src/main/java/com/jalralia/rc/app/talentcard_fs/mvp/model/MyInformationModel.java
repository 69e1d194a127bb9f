/*
 * Model with three requests, all using the repository manager inherited from BaseModel.
 * loadApplyStatus queries an apply status from COMMON_DOMAIN with the stored user id.
 * uploadInformationImage sends one file as a head image upload. updateMyInformation forwards a
 * caller-built map to NetUtils.upDateInformation.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyStatus;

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
public class MyInformationModel extends BaseModel implements MyInformationContract.Model {

    private Application application;

    @Inject
    public MyInformationModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<ApplyStatus> loadApplyStatus() {
        // The call is selected by the method entry rather than by a Method constant; with a
        // TreeMap the keys iterate as method, then userId.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "queryApplyStatus");
        map.put("userId", PreferenceUtils.getUserId());
        return NetUtils.getRequestForT(
                mRepositoryManager,
                ApiConfiguration.Domain.COMMON_DOMAIN,
                map,
                ApplyStatus.class);
    }

    @Override
    public Observable<List<String>> uploadInformationImage(File file, String fileName) {
        // Holds only the uploadType entry; the file and fileName reach the helper as separate
        // arguments.
        Map<String, String> params = new HashMap<>();
        params.put("uploadType", "headImg");
        return NetUtils.upLoadFileSpring(mRepositoryManager,
                ApiConfiguration.Method.UPLOAD_HEAD_IMG,
                params,
                file,
                fileName);
    }

    @Override
    public Observable<BaseJson> updateMyInformation(Map<String, String> map) {
        // The map is passed on as is, so the caller decides every field that is sent.
        return NetUtils.upDateInformation(mRepositoryManager, map);
    }
}
