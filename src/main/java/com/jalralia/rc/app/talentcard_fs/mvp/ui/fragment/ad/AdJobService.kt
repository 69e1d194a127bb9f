/*
 * Refreshes the stored list of splash ads in a background job and prefetches their media so
 * AdFragment can show them from local storage. onStartJob requests the SPLASH_LIST endpoint, and
 * each list received on the main thread is saved through DaoUtil. For a non-empty list, images and
 * GIFs are preloaded into Glide's cache and videos are queued with DownloadManager into the
 * external "ad" directory under FileUtils.buildFileName, the same path AdFragment checks. Download
 * ids are written back into the entries and the list is stored again. The job is released with
 * jobFinished on error or completion, while DownloadManager carries on any queued downloads.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad

import android.app.DownloadManager
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.net.Uri

import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.LinkedHashMap

import me.jessyan.armscomponent.commonres.utils.FileUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.SplashData
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil

class AdJobService : JobService() {

    private val tag = "AdJobService"
    override fun onCreate() {
        super.onCreate()
        LoggerFactory.getTraceLogger().debug(tag, "onCreate")

    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerFactory.getTraceLogger().debug(tag, "onDestroy")

    }

    override fun onStartJob(params: JobParameters?): Boolean {
        LoggerFactory.getTraceLogger().debug(tag, "onStartJob")

        fetchSplashData(params)
        // true means the work continues asynchronously. The error and completion paths release
        // the job with jobFinished without rescheduling.
        return true
    }

    /**
     * Returning false asks the scheduler not to reschedule a job stopped before it finished.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        LoggerFactory.getTraceLogger().debug(tag, "onStopJob")
        return false
    }


    /**
     * 检查新splash
     */
    private fun fetchSplashData(params: JobParameters?) {
        // The request carries an empty parameter map.
        NetUtils.getRequestForTListSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.SPLASH_LIST
            , LinkedHashMap<String, String>(),
            SplashData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<SplashData>> {
                override fun onSubscribe(d: Disposable) {
                }

                // Runs on the main thread because of observeOn, so saving and scheduling happen
                // there.
                override fun onNext(t: List<SplashData>) {
                    saveSplashData(params, t)
                }

                override fun onError(e: Throwable) {
                    // A failed request ends the job without rescheduling; the previously stored
                    // list is kept.
                    jobFinished(params, false)
                }

                override fun onComplete() {
                    // Posted to the main thread, so it runs after the caching task that
                    // preloadSplashResources posted earlier.
                    AndroidSchedulers.mainThread().scheduleDirect { jobFinished(params, false) }
                }
            })

    }


    /**
     * 1：日志
     * 2：缓存
     * 3：存储
     */
    private fun saveSplashData(
        params: JobParameters?,
        splashList: List<SplashData>
    ) {
        // An empty list skips logging and preloading but is still stored, replacing the old list,
        // so AdFragment then finds nothing and closes at once.
        if (splashList.size>0) {
            LoggerFactory.getTraceLogger().debug(tag, "onGetSplashData  " + JSON.toJSONString(splashList))
            preloadSplashResources(splashList)
        }
        // Stored before the posted caching task runs; cacheSplashResources stores the list again
        // after adding download ids.
        DaoUtil.putObject(SplashData::class.java, splashList)
    }


    /**
     * 预缓存，下发任务到主线程执行
     * 1：图片、GIF 使用 Glide 预加载
     * 2：video 使用 DownloadManager 下载
     */
    private fun preloadSplashResources(splashDataList: List<SplashData>?) {

        var splashList = splashDataList ?: return
        // Deferred to a later main-thread message instead of running inline inside onNext.
        AndroidSchedulers.mainThread().scheduleDirect(Runnable { cacheSplashResources(splashList, this@AdJobService) })
    }



    private fun cacheSplashResources(
        splashList: List<SplashData>,
        service: AdJobService
    ) {
        for (splashData in splashList) {
            // "00" selects Glide preloading; every other resource type goes to the download
            // branch.
            if ("00" == splashData.resoureType) {
                // The GIF preload uses DiskCacheStrategy.ALL like AdFragment, while the
                // static-image preload keeps Glide's default disk strategy.
                if (splashData.startupResource.toLowerCase().contains(".gif")){
                    GlideArms.with(BaseApplication.getInstance())
                            .asGif()
                            .load(splashData.startupResource)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }else{
                    GlideArms.with(BaseApplication.getInstance())
                            .load(splashData.startupResource)
                            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }
            } else {
                var video = File(service.getExternalFilesDir("ad")?.absolutePath + File.separator + FileUtils.buildFileName(splashData.startupResource))
                // A file already at the target path is not downloaded again; when
                // getExternalFilesDir returns null, the path check cannot succeed and a request is
                // still enqueued.
                if (service.getExternalFilesDir("ad") == null || !video.exists()) {
                    var request = DownloadManager.Request(Uri.parse(splashData.startupResource))
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    // The destination name must stay equal to the one AdFragment builds with
                    // FileUtils.buildFileName, or the downloaded video is never found.
                    request.setDestinationInExternalFilesDir(BaseApplication.getInstance(), "ad", FileUtils.buildFileName(splashData.startupResource))
                    var mDownloadManager = (service.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
                    val enqueue = mDownloadManager.enqueue(request)
                    // The id is set on the shared entry and the whole list is saved after each
                    // enqueue, so two new videos mean two more writes after the one in
                    // saveSplashData.
                    splashData.downloadId = enqueue
                    DaoUtil.putObject(SplashData::class.java, splashList)
                }
            }
        }
    }
}
