/*
 * A FrameLayout that fetches the logged-in user's event ads, shows the banner ones in a ViewPager2
 * and hands message ads to a listener. Construction inflates the layout hidden and starts the
 * request. A non-empty response splits the entries by contentType, attaches the pager adapter and
 * reports completion through IAdTableListener. Callers then drive visibility with addFlag, and the
 * view only appears once the adapter is set and visibility is enabled. Closing from the icon or
 * from a page calls the listener's hide, while hides requested through addFlag stay silent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.EventAd
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ImageViewAdapter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class AdTableView : FrameLayout {
    private var viewPager: ViewPager2? = null

    private var icClose: ImageView? = null

    private var adData: List<EventAd>? = null

    /**
     * Set true once downloadImg attaches the adapter and never reset afterwards, so a later
     * response replaces the adapter without hiding the view.
     */
    private var downLoadSuccess = false

    private var iAdTableListener: IAdTableListener? = null

    /**
     * Becomes true when showAdTable actually makes the view visible, and is cleared on every
     * non-empty ad response so callers can tell whether the current ads have been shown.
     */
    var isAlreadyShow = false


    companion object{
        private val TAG = AdTableView::class.java.simpleName

        /**
         * Each flag is a distinct bit, so addFlag can take one visibility bit or'ed with one show
         * or hide bit; for example ENBLE_VISIBILITY_FLAG or SHOWADTABLE_FLAG gives 0x0A.
         */
        const val UNENBLE_VISIBILITY_FLAG = 0x01
        const val ENBLE_VISIBILITY_FLAG = 0x02
        const val HIDEADTABLE_FLAG = 0x04
        const val SHOWADTABLE_FLAG = 0x08



        /**
         * Only a BitmapDrawable yields a bitmap; any other drawable passes null on, which the
         * overload below ignores.
         */
        fun recyclerBitmap(imageView: ImageView?){
            if (imageView != null && imageView.drawable != null) {
                val drawable = imageView.drawable
                var bitmap: Bitmap? = null
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap
                }
                recyclerBitmap(bitmap)
            }
        }

         /**
          * After recycling, the bitmap can no longer be drawn, so the view that owns it must not
          * display it again; any exception is logged and swallowed.
          */
         fun recyclerBitmap(bitmap: Bitmap?) {
            try {
                if (bitmap != null && !bitmap.isRecycled) {
                    LoggerFactory.getTraceLogger().debug(TAG, "recycle $bitmap")
                    bitmap.recycle()
                }
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger().error(TAG, e)
            }
        }
    }
    /**
     * Wall-clock milliseconds of the last adapter setup, which downloadImg uses to drop repeated
     * setups.
     */
    private var lastDownloadTime : Long = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }



    /**
     * Sets up the pager with an ImageViewAdapter over adData, then marks success and notifies the
     * listener. Example: a second response that arrives 3000 ms after the previous setup has
     * already refilled adData, so 3000 < 5000 and the call returns early, keeping the old adapter.
     */
    private fun downloadImg() {
        // Skip when the last setup ran less than 5 seconds ago
        if(System.currentTimeMillis() - lastDownloadTime < 5000 && adData != null) return
        lastDownloadTime = System.currentTimeMillis()
        viewPager?.offscreenPageLimit = 3
        viewPager?.setPageTransformer(SliderTransformer(3))
        // A page's callback hides the table and, through hideAdTable(true), tells the listener to
        // move on.
        val adapter =
            ImageViewAdapter(adData!!.toMutableList())
            {
                hideAdTable(true)
            }
        viewPager?.adapter = adapter
        viewPager?.isNestedScrollingEnabled = false
        downLoadSuccess = true
        iAdTableListener?.adTableCompletion()
    }

    /**
     * isRecycler decides whether the listener's hide is called; addFlag passes false, so hides
     * requested in code do not trigger it.
     */
    private fun hideAdTable(isRecycler: Boolean) {
        visibility = View.GONE
        if (viewPager != null && isRecycler) {
            invokeNextView()
        }
    }

    private fun invokeNextView() {
        iAdTableListener?.hide()
    }

    private fun sendMessageDialog(messageAdList : List<EventAd>){
        iAdTableListener?.onGetMessageAd(messageAdList)
    }

    /**
     * Does nothing until the adapter exists and visibility is enabled, so a show request that
     * comes before the ad response is dropped rather than queued.
     */
    private fun showAdTable() {
        if (downLoadSuccess && enbleVisibility) {
            visibility = View.VISIBLE
            isAlreadyShow = true
        }
    }

    fun getiAdTableListener(): IAdTableListener? {
        return iAdTableListener
    }

    fun setiAdTableListener(iAdTableListener: IAdTableListener?) {
        this.iAdTableListener = iAdTableListener
    }

    /**
     * This is the gate that showAdTable checks, and only addFlag changes it.
     */
    private var enbleVisibility = true

    // A flag may combine a visibility setting with a show or hide action
    fun addFlag(flag: Int) {
        // Values that match no branch, such as 0x03, are ignored. With UNENBLE_VISIBILITY_FLAG or
        // SHOWADTABLE_FLAG (0x09), enbleVisibility becomes false first, so showAdTable leaves the
        // view hidden.
        when (flag) {
            UNENBLE_VISIBILITY_FLAG -> {
                enbleVisibility = false
            }
            ENBLE_VISIBILITY_FLAG -> {
                enbleVisibility = true
            }
            HIDEADTABLE_FLAG -> {
                hideAdTable(false)
            }
            UNENBLE_VISIBILITY_FLAG or HIDEADTABLE_FLAG -> {
                enbleVisibility = false
                hideAdTable(false)
            }
            ENBLE_VISIBILITY_FLAG or HIDEADTABLE_FLAG -> {
                enbleVisibility = true
                hideAdTable(false)
            }
            ENBLE_VISIBILITY_FLAG or SHOWADTABLE_FLAG -> {
                enbleVisibility = true
                showAdTable()
            }
            UNENBLE_VISIBILITY_FLAG or SHOWADTABLE_FLAG -> {
                enbleVisibility = false
                showAdTable()
            }
            SHOWADTABLE_FLAG -> {
                showAdTable()
            }
        }
    }

    fun  getADData (){
        // Cleared before the login check, so a logged-out user ends up with no ads and
        // isDownLoadSuccess has nothing to rebuild.
        adData = null
        if (!PreferenceUtils.isLoggedIn()) return

        val user = TreeMap<String, String>()

        val userId = PreferenceUtils.getUserId()
        user["userId"] = userId
        // The response is observed on the main thread because the handlers touch views; errors and
        // empty lists are ignored and leave adData null.
        NetUtils.getRequestForTListSpring(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.EVENT_AD_LIST, user, EventAd::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<List<EventAd>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(list: List<EventAd>){
                    if (list.isNotEmpty()) {
                        // A fresh list means these ads have not been shown yet.
                        isAlreadyShow = false
                        // contentType "0": ad banners, "1": message ads
                        adData = list.filter {
                            return@filter it.contentType == "0"
                        }.toMutableList()
                        val messageAdList = list.filter {
                            return@filter it.contentType == "1"
                        }


                        if(adData?.size ?:0 > 0){
                            downloadImg()
                        }

                        // Message ads are reported even when the response holds no banner ads.
                        if(messageAdList.isNotEmpty()){
                            sendMessageDialog(messageAdList)
                        }

                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun init(context: Context?) {

        visibility = View.GONE
        // Inflating with this as the root attaches the content directly to the FrameLayout.
        val cView: View = LayoutInflater.from(context).inflate(R.layout.include_ad_table_content_view_new, this)

        viewPager = cView.findViewById<View>(com.jalralia.rc.app.modulesupport.R.id.viewpager) as ViewPager2
        icClose = cView.findViewById<View>(R.id.ad_table_close) as ImageView
        icClose?.setOnClickListener { hideAdTable(true) }
        // The empty click listener keeps taps on the table from reaching the views behind it.
        cView.setOnClickListener { }
        getADData()
    }

    fun isDownLoadSuccess(): Boolean {
        // Lets a caller retry the adapter setup when ads exist but it has not run yet. Inside the
        // 5-second window downloadImg returns early, and this still returns false.
        if (adData?.size ?:0 > 0 && !downLoadSuccess) {
            downloadImg()
        }
        return downLoadSuccess
    }


    /**
     * The order of callbacks: adTableCompletion after the adapter is set up, hide after a user
     * close, and onGetMessageAd with the contentType "1" entries.
     */
    interface IAdTableListener {
        fun adTableCompletion()
        fun hide()
        fun onGetMessageAd(eventAds: List<EventAd>)
    }
}
