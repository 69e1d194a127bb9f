/*
 * loadArticleDetails turns an article id into an Observable of HotDetailsVo, the same type
 * showArticleDetails takes. The View declares no error callback of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo;

import io.reactivex.Observable;

/**
 * ================================================
 * 文章详情 Contract
 * ================================================
 */
public interface ArticleDetailsContract {

    interface View extends IView {
        void showArticleDetails(HotDetailsVo detailsVo);
    }

    interface Model extends IModel {
        Observable<HotDetailsVo> loadArticleDetails(String articleId);
    }
}
