/*
 * Pairs a model that loads MediaNews by page size, page number and type, all passed as strings,
 * with a view showing a news item with a URL or an empty state.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import io.reactivex.Observable

interface NewsContract {

    interface View : IView {
        fun showNewsDetail(news: MediaNews, url: String)
        fun showNewsEmpty()
    }

    interface Model : IModel {
        fun loadNews(pageSize: String, pageNum: String, type: String): Observable<MediaNews>
    }

}
