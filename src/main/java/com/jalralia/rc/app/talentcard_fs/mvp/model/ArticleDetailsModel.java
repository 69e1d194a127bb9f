/*
 * Fetches the details of one article. It sends the getHotDetail operation with the given id to the
 * MAIN domain and parses the reply as HotDetailsVo. Apart from the repository manager, the only
 * state it keeps is the Application reference, which onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class ArticleDetailsModel extends BaseModel implements ArticleDetailsContract.Model {
    private Application application;

    @Inject
    public ArticleDetailsModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<HotDetailsVo> loadArticleDetails(String id) {
        // A TreeMap orders the two parameters by key, so id comes before method whenever they are
        // iterated.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getHotDetail"); // getHotDetail
        // The id is passed through unchanged, with no check made here.
        map.put("id", id);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, HotDetailsVo.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Application reference once the base class has run its own cleanup.
        application = null;
    }


}
