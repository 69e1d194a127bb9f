/*
 * Shows one splash ad picked from the locally stored SplashData list and removes itself from
 * MainActivity when the ad ends, is skipped or cannot be shown. initData loads the list and
 * pickSplash chooses an entry. showSplash then either plays a video file already saved in the
 * app's external "ad" directory or loads an image or GIF through Glide. Once content is ready,
 * startCountdown updates the skip label each second and ends the ad at zero. Image clicks are
 * handled directly, while video touches pass through videoSubject, which subscribeClicks
 * debounces. The running countdown is kept in disposable so a click or onDestroy can cancel it,
 * and every exit path goes through finishAd.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.android.FragmentEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.SplashVideoView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.utils.FileUtils
import me.jessyan.armscomponent.commonsdk.model.entity.SplashData
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class AdFragment : BaseFragment<IPresenter>() {

    /**
     * Assigned only at the end of initData, after showSplash may already have set the video touch
     * listener; that listener reads this field at touch time, so touches arriving after initData
     * reach the subscription made in subscribeClicks.
     */
    private var videoSubject: PublishSubject<SplashData>? = null

    /**
     * Set by setCurrentSplashFrom; showSplash works on the value passed to it, not on this field.
     */
    var currentSplash: SplashData? = null
    /**
     * Holds the latest countdown subscription and is replaced each time startCountdown subscribes;
     * disposing it stops the ticks that would otherwise call finishAd.
     */
    var disposable: Disposable? = null

    /**
     * Empty: nothing is injected into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must provide tv_count, video_view, image and bg, which the rest of the
        // fragment looks up by id.
        return inflater.inflate(R.layout.activity_splash, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the list stored through DaoUtil.putObject, as AdJobService does; a null or empty
        // list removes the fragment at once.
        val splashList = DaoUtil.getArrayObject(SplashData::class.java)
        if (splashList != null && splashList.size > 0) {
            setCurrentSplashFrom(splashList)
        } else {
            finishAd()
        }
        // The countdown label also works as a skip button and ends the ad immediately.
        RxDataToolUtils.setOnViewClick(requireView().findViewById<TextView>(R.id.tv_count)) { finishAd() }
        videoSubject = PublishSubject.create<SplashData>()
        // The subscription lives until the fragment's DESTROY event.
        subscribeClicks(videoSubject)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown if it is still running.
        disposable?.dispose()
    }

    override fun setData(data: Any?) {

    }

    /**
     * 终点流程，
     * 1：设置流程时 设置currentSplash，然后调用此方法
     */
    private fun showSplash(currentSplash: SplashData?) {
        // A null splash shows no content but still runs a two-second countdown before finishing.
        if (currentSplash != null) {
            // Only the exact value "01" selects video; any other value, including null, takes the
            // image or GIF branch.
            val isVideo = "01" == currentSplash.resoureType
            if (isVideo) {
                //playVideo
                val splash = currentSplash.startupResource
                // The video plays only if AdJobService already saved it under "ad" with
                // FileUtils.buildFileName. If the file is absent, the ad is finished at once.
                if (getActivity()?.getExternalFilesDir("ad") != null) {
                    var video = File("${getActivity()!!.getExternalFilesDir("ad")?.absolutePath}${File.separator}${FileUtils.buildFileName(splash)}")
                    if (video.exists()) {

                        requireView().findViewById<SplashVideoView>(R.id.video_view).playVideo(Uri.parse(video.absolutePath))

                        //循环播放，开始渲染画面后去掉背景色
                        requireView().findViewById<SplashVideoView>(R.id.video_view).setOnPreparedListener { mediaPlayer ->
                            mediaPlayer.isLooping = true
                            // Returning true marks every info event as handled.
                            mediaPlayer.setOnInfoListener { mp: MediaPlayer?, what: Int, extra: Int ->
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    // The background stays until the first frame renders, so the
                                    // user sees no black frame before playback.
                                    requireView().findViewById<SplashVideoView>(R.id.video_view)
                                        .setBackgroundColor(Color.TRANSPARENT);
                                }
                                true
                            }
                        }
                        // Every touch event, moves included, is pushed into videoSubject; the
                        // one-second debounce in subscribeClicks collapses a gesture's burst into
                        // a single click. Returning true consumes the touch.
                        requireView().findViewById<SplashVideoView>(R.id.video_view).setOnTouchListener { v, event ->
                            videoSubject?.onNext(currentSplash);
                            true
                        }
                        //showPlay
                        requireView().findViewById<SplashVideoView>(R.id.video_view).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                        // For video the countdown starts right away, while the image branches wait
                        // for Glide's onResourceReady.
                        startCountdown(currentSplash.playTime)
                    } else {
                        finishAd()
                    }
                } else {
                    finishAd()
                }
            } else {
                //playImage Gif
                val filterName =currentSplash.startupResource.toLowerCase()
                if (filterName.contains(".gif")) {
                    // Uses the application context, so the request is not tied to the fragment's
                    // lifecycle; the view == null check below covers a view destroyed before
                    // loading ends. The options match those AdJobService uses when preloading
                    // GIFs.
                    GlideArms.with(BaseApplication.getInstance())
                            .asGif()
                            .load(currentSplash.startupResource)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .listener(object : RequestListener<GifDrawable> {
                                override fun onResourceReady(
                                        resource: GifDrawable,
                                        model: Any,
                                        target: Target<GifDrawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    // The fragment's view is null once destroyed; returning false
                                    // lets Glide still deliver the drawable to the target.
                                    if (view == null) return false
                                    // The image and background appear only once loading succeeds,
                                    // so the countdown measures display time, not load time.
                                    requireView().findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                                    requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                                    startCountdown(currentSplash.playTime)
                                    return false
                                }

                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<GifDrawable>,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    // A failed load ends the ad instead of leaving a blank screen.
                                    finishAd()
                                    return false
                                }

                            })
                            .into(requireView().findViewById<ImageView>(R.id.image))
                } else {
                    // The same flow as the GIF branch for a static image, requested at high
                    // priority.
                    GlideArms.with(BaseApplication.getInstance())
                            .load(currentSplash.startupResource)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    if (view == null) return false
                                    requireView().findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                                    requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                                    startCountdown(currentSplash.playTime)
                                    return false
                                }

                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    finishAd()
                                    return false
                                }

                            })
                            .into(requireView().findViewById<ImageView>(R.id.image))
                }
                // The click handler is installed at once, even before the image has loaded.
                RxDataToolUtils.setOnViewClick(requireView().findViewById<ImageView>(R.id.image)) {
                    // Only when clickType differs from "00" is the countdown cancelled before
                    // handleClick runs; with "00" the timer keeps its subscription.
                    if (currentSplash.clickType != "00") {
                        disposable?.dispose()
                    }
                    // The first argument is fixed at "00" here and in subscribeClicks.
                    ActivityUtils.handleClick("00", currentSplash.clickType, currentSplash.clickTarget)
                    finishAd()
                }
            }
        } else {
            startCountdown(2)
        }
    }

    private fun startCountdown(splashTime: Int) {
        // A playTime of 0 falls back to 3 seconds. With playTime 5, interval emits five ticks,
        // countdown goes 4, 3, 2, 1, 0, and finishAd runs on the fifth tick, about five seconds
        // after subscribing.
        val splashTime = if (splashTime == 0) 3 else splashTime
        requireView().findViewById<TextView>(R.id.tv_count).setVisibility(View.VISIBLE)
        var countdown= splashTime
        // interval ticks on a background scheduler, so observeOn moves them to the main thread
        // where onNext touches views; binding to DESTROY_VIEW stops ticks once the view is gone.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(splashTime.toLong())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Stored so the image click handler and onDestroy can cancel this
                        // countdown.
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        countdown--
                        if (countdown==0) {
                            // On the last tick finishAd runs before the label is updated to zero.
                            finishAd()
                        }
                        // The label is first written one second after subscribing, so the full
                        // count itself is never shown.
                        requireView().findViewById<TextView>(R.id.tv_count).text="跳过${countdown}秒"
                        Logger.e("${countdown}","")
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    private fun setCurrentSplashFrom(splashList: List<SplashData>) {
        // pickSplash receives DaoUtil.getSplashIndex() + 1 as its index argument.
        currentSplash = pickSplash(DaoUtil.getSplashIndex() + 1, splashList)
        currentSplash?.let {
            if (it.loopPlay == "00") {

            }
        }
        // With no pick, the fragment is removed rather than shown empty.
        if (currentSplash != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "setCurrentSplash   " + JSON.toJSONString(currentSplash))
            showSplash(currentSplash)
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, " SplashData none  ")
            finishAd()
        }
    }

    /**
     * Picks the first entry in list order whose loopPlay is "01"; if none has it, picks uniformly
     * at random. For [A "00", B "01", C "01"] the result is B; an empty list yields null.
     */
    private fun pickSplash(
        splashIndex: Int,
        splashList: List<SplashData>
    ): SplashData? {
        //一个都没有，null
        if (splashList.size == 0) {
            return null
        } else {
            for (splash in splashList) {
                if (splash.loopPlay == "01") {
                    //定投
                    return splash
                }
            }
            //非定投
            return splashList.random()
        }
    }

    /**
     * Looks up one DownloadManager entry and returns [bytes downloaded, total bytes, status],
     * defaulting to -1, -1, 0. The listener gets an empty path when the service is unavailable,
     * the row's local URI when a row exists, and no call when the id matches no row.
     */
    private fun queryDownloadStatus(downloadId: Long, listener: OnGetVideoListener): IntArray {
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val mDownloadManager = (getActivity()?.getSystemService(Context.DOWNLOAD_SERVICE)) as? DownloadManager

        if (mDownloadManager == null) {
            listener.OnGetVideoListener(bytesAndStatus, "")
        } else {
            var cur: Cursor? = null
            try {
                cur = mDownloadManager.query(query)
                if (cur != null && cur.moveToFirst()) {
                    bytesAndStatus[0] = cur.getInt(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    bytesAndStatus[1] = cur.getInt(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    bytesAndStatus[2] = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val path: String = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    listener.OnGetVideoListener(bytesAndStatus, path)
                }
            } finally {
                // The cursor is closed on every path, including exceptions thrown while reading
                // columns.
                if (cur != null) {
                    cur.close()
                }
            }
        }
        return bytesAndStatus
    }


    /**
     * Receives the three-element array built by queryDownloadStatus and the download's local URI
     * string.
     */
    interface OnGetVideoListener {
        fun OnGetVideoListener(intArray: IntArray, path: String)

        fun onFail()
    }

    private fun subscribeClicks(videoSubject: PublishSubject<SplashData>?) {
        // debounce emits only after 1000 ms with no new touch event, so the click is handled one
        // second after the last event; ticks are moved back to the main thread before finishAd
        // touches the activity.
        videoSubject?.debounce(1000, TimeUnit.MILLISECONDS)
            ?.compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Consumer<SplashData> {
                override fun accept(t: SplashData) {
                    ActivityUtils.handleClick("00", t.clickType, t.clickTarget)
                    finishAd()
                }
            })
    }

    private fun finishAd() {
        // Only a MainActivity host can remove the fragment; when detached or hosted elsewhere,
        // finishAd does nothing.
        if (getActivity() != null&&getActivity() is MainActivity) {
            var mainActivity= getActivity() as MainActivity
            mainActivity.removeAdFragment()
        }
    }

}
