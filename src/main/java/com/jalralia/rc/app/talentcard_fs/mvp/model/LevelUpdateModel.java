/*
 * Model that fetches a list of level sort entries from COMMON_DOMAIN through NetUtils, with the
 * repository manager inherited from BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class LevelUpdateModel extends BaseModel implements LevelUpdateContract.Model {

    private Application application;

    @Inject
    public LevelUpdateModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown; loadLevelSorts does not read this field.
        this.application = null;
    }

    @Override
    public Observable<List<LevelUp.LevelSort>> loadLevelSorts(Map map) {
        return NetUtils.getRequestForTList(
                mRepositoryManager,
                ApiConfiguration.Domain.COMMON_DOMAIN,
                map,
                LevelUp.LevelSort.class);
    }
}
