/*
 * Defines one Model request for a TitleFromArticle and the View callbacks that show it or report
 * its error. Callers pass the request parameters as a raw Map.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;

import io.reactivex.Observable;

import java.util.Map;

public interface TalentArticleContract {

    interface Model extends IModel {
        Observable<CareTalentArticle.TitleFromArticle> getTalentArticle(Map map);
    }

    /**
     * The same TitleFromArticle value can feed both the title callback and the article callback.
     * showArticle also carries a boolean flag.
     */
    interface View extends IView {
        void showArticleError(Throwable e);

        void showArticleTitle(CareTalentArticle.TitleFromArticle titleFromArticle);

        void showArticle(CareTalentArticle.TitleFromArticle titleFromArticle, boolean isPullToRefresh);
    }
}
