/*
 * Fetches a talent article by passing a map built by the caller, together with the common domain,
 * to NetUtils and typing the reply as CareTalentArticle.TitleFromArticle. The Application
 * reference is cleared in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

@ActivityScope
public class TalentArticleModel extends BaseModel implements TalentArticleContract.Model {

    private Application application;

    @Inject
    public TalentArticleModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<CareTalentArticle.TitleFromArticle> getTalentArticle(Map map) {
        // The raw Map is forwarded as given, with nothing added here, so the caller supplies every
        // request field.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, map, CareTalentArticle.TitleFromArticle.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
