/*
 * Fetches the offers page. getOffers builds a fixed two-entry parameter map and sends it through
 * NetUtils to the app domain, and the reply is parsed into Fm1Vo. The method takes no arguments,
 * so every call issues an identical request. The Application reference lasts until onDestroy sets
 * it to null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class TalentOffersModel extends BaseModel implements TalentOffersContract.Model {
    private Application application;

    @Inject
    public TalentOffersModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<Fm1Vo> getOffers() {
        // A TreeMap keeps its keys sorted, so the parameters reach NetUtils in alphabetical order,
        // with method before pageType.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getPageByType");
        map.put("pageType", "talent_vip");
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, Fm1Vo.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
