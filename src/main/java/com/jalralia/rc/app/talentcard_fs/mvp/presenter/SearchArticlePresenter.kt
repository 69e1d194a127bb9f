/*
 * Runs an article search for the view. The model's searchArticle stream is bound to the view's
 * lifecycle and observed on the main thread. Each MediaNews result goes to showArticle along with
 * the search title, and any error switches the view to its empty state. The @Inject fields are
 * filled by member injection after construction and are not read by this class's code.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class SearchArticlePresenter @Inject
constructor(model: SearchArticleContract.Model, rootView: SearchArticleContract.View)
    : BasePresenter<SearchArticleContract.Model, SearchArticleContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    // All three arguments are passed to the model as strings, and title is echoed back to
    // showArticle with each result; there is no subscribeOn here, so the request thread is
    // whatever the model's stream uses.
    fun loadArticles(pageNo:String,pageSize:String,title:String) {
        mModel.searchArticle(pageNo,pageSize,title)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MediaNews> {
                    // The Disposable is not kept; cancellation comes only from the lifecycle
                    // binding.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(mediaNews: MediaNews) {
                        mRootView?.showArticle(mediaNews,title)
                    }

                    override fun onError(e: Throwable) {
                        mRootView?.showEmpty()
                    }

                    override fun onComplete() {
                    }
                })
    }


}
