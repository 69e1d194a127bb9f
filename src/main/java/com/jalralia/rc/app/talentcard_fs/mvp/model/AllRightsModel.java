/*
 * Loads RightsListItem lists and, optionally within one sort id, RightsItem lists. Both methods
 * build a TreeMap with a method name plus the user id and username read from PreferenceUtils. They
 * then call NetUtils.getRequestForTList against the main domain, passing the element class to
 * parse, and return an Observable of a list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class AllRightsModel extends BaseModel implements AllRightsContract.Model {

    private Application application;

    @Inject
    public AllRightsModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup, so the Application is no longer referenced once the
        // model is destroyed.
        this.application = null;
    }

    @Override
    public Observable<List<RightsListItem>> loadRightsList() {
        // TreeMap keeps the keys sorted: method, userId, username.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getMyProfitSortList");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("username", PreferenceUtils.getUsername2());

        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, RightsListItem.class);
    }

    @Override
    public Observable<List<RightsItem>> loadRightsItems(String sortId) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getMyProfitList");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("username", PreferenceUtils.getUsername2());
        // TextUtils.isEmpty is true for null or an empty string. So a null sortId sends three keys
        // (method, userId, username), while a sortId of 7 adds a fourth key, sortId.
        if (!TextUtils.isEmpty(sortId))
            map.put("sortId", sortId);

        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.MAIN, map, RightsItem.class);
    }
}
