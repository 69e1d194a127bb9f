/*
 * Model that fetches a list of level content entries through the shared NetUtils request helper,
 * using the repository manager it inherits from BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class LevelUpdateInstructionModel extends BaseModel implements LevelUpdateInstructionContract.Model {

    /**
     * Set by the injected constructor and cleared in onDestroy; no method here reads it.
     */
    private Application application;

    @Inject
    public LevelUpdateInstructionModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<List<LevelUp.LevelContent>> loadLevelContents(Map map) {
        return NetUtils.getRequestForTList(
                mRepositoryManager,
                ApiConfiguration.Domain.COMMON_DOMAIN,
                map,
                LevelUp.LevelContent.class);

    }
}
