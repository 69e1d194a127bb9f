/*
 * Fetches a page of media news for NewsContract.View. getNewsList passes the sort id and the
 * paging strings to the model, binds the stream to the view's lifecycle and delivers results on
 * the main thread. Each MediaNews result is shown together with the sortId it was requested for.
 * Any failure is reported only as an empty state, and the Throwable is discarded. onDestroy then
 * drops the injected helpers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class NewsPresenter @Inject constructor(
    model: NewsContract.Model,
    rootView: NewsContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<NewsContract.Model, NewsContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    fun getNewsList(sortId: String, pageNo: String, pageSize: String) {
        mModel.loadNews(sortId, pageNo, pageSize)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MediaNews> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(mediaNews: MediaNews) {
                    // sortId is captured from the call, so the view gets back the same value it
                    // asked for. For example, a request with sortId "3" hands "3" back along with
                    // its MediaNews.
                    mRootView?.showNewsDetail(mediaNews, sortId)
                }

                override fun onError(e: Throwable) {
                    mRootView?.showNewsEmpty()
                }

                override fun onComplete() {

                }
            })
    }
}
