/*
 * Pairs a Model that fetches welfare items and a panel article title, and sends welfare
 * applications, with View callbacks for each result. Every Model method takes a raw parameter Map.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TalentControlPanelContract {

    interface Model extends IModel {
        Observable<List<TalentControlPanel.Welfare>> getWelfareList(Map map);

        Observable<CareTalentArticle.TitleFromArticle> getPanelArticleTitle(Map map);

        /**
         * Returns the raw BaseJson, which the View can receive unchanged through showApplyResult.
         */
        Observable<BaseJson> applyWelfare(Map map);
    }


    interface View extends IView {
        void showWelfareList(List<TalentControlPanel.Welfare> welfareList);

        void showApplyResult(BaseJson result);

        /**
         * Takes no arguments, unlike showApplyResult, so it can only signal that an application
         * finished.
         */
        void onWelfareApplied();

        void showPanelArticleTitle(CareTalentArticle.TitleFromArticle talentArticle);
    }
}
