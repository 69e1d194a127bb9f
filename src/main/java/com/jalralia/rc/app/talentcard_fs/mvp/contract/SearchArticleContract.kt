/*
 * Declares the article search contract: the Model takes keyword, type and page number, all as
 * strings, and emits a MediaNews; the View shows it or shows an empty state.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import io.reactivex.Observable

/**
 * <p>Description  : SearchArticleContract<p>
 */
interface SearchArticleContract {

    interface View : IView {
        /**
         * isRefresh is a String, not a Boolean.
         */
        fun showArticle(todayData: MediaNews, isRefresh: String)
        fun showEmpty()
    }

    interface Model : IModel {
        fun searchArticle(keyword :String, type :String, pageNum :String): Observable<MediaNews>
    }
}
