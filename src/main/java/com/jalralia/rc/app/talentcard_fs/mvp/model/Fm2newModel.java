/*
 * Loads the media categories and paged news for the second tab through the Spring-style NetUtils
 * helpers. Each endpoint is named by an ApiConfiguration.Method constant rather than by a "method"
 * key in the map. Both calls add the user id only when PreferenceUtils reports that a user is
 * logged in.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class Fm2newModel extends BaseModel implements Fm2newContract.Model {
    private Application application;

    @Inject
    public Fm2newModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<List<MediaType>> loadMediaTypes() {
        Map<String, String> map = new TreeMap<>();
        // For a guest this map stays empty, so the category request is sent with no parameters at
        // all.
        if (PreferenceUtils.isLoggedIn())
            map.put("userId", PreferenceUtils.getUserId2());
        return NetUtils.getRequestForTListSpring(mRepositoryManager, ApiConfiguration.Method.FM2_TYPES, map, MediaType.class);
    }

    @Override
    public Observable<MediaNews> loadMediaNews(String sortId, String pageNo, String pageSize) {
        Map<String, String> map = new TreeMap<>();
        if (PreferenceUtils.isLoggedIn()) {
            map.put("userId", PreferenceUtils.getUserId2());
        }
        map.put("sortId", sortId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Example: a logged-in user loading page "2" of sort "5" with page size "20" sends four
        // keys in sorted order: pageNo, pageSize, sortId, userId.
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.FM2_NEWS, map, MediaNews.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
