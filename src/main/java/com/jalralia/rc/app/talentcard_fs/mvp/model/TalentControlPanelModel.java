/*
 * Serves the control panel's network calls. Each request method hands the caller's parameter map
 * to NetUtils, addressed to the app domain, and returns the resulting Observable. The methods
 * differ only in the class the reply is parsed into: a list of welfare items, an article title, or
 * a bare BaseJson. The Application reference is held from injection until onDestroy clears it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/**
 * <pre>
 *     desc   : 卡主菜单
 * </pre>
 */
@ActivityScope
public class TalentControlPanelModel extends BaseModel implements TalentControlPanelContract.Model {

    private Application application;

    @Inject
    public TalentControlPanelModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<List<TalentControlPanel.Welfare>> getWelfareList(Map m) {
        // The map m is forwarded unchanged, so the caller must supply every request parameter;
        // nothing is added here, unlike the models that build their own parameter maps.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, m, TalentControlPanel.Welfare.class);
    }

    @Override
    public Observable<CareTalentArticle.TitleFromArticle> getPanelArticleTitle(Map m) {
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, m, CareTalentArticle.TitleFromArticle.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the Application reference after the base cleanup means any use of application
        // after onDestroy sees null.
        this.application = null;
    }

    @Override
    public Observable<BaseJson> applyWelfare(Map m) {
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, m, BaseJson.class);
    }

}
