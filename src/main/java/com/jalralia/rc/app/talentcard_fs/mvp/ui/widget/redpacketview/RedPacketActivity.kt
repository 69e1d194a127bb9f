/*
 * Runs a red packet screen whose flow is driven by presenter callbacks. initData reads the "type"
 * extra and requests both the strategy/share info and the packet definition. The definition status
 * "01" starts a countdown, and when the countdown ends the definition is requested again. Status
 * "02" shows a dialog whose dismissal grabs the packet. Status "03", and any other status, shows a
 * dialog that resets to the tip layout. A successful grab switches to the rain layout and starts
 * the rain. Clicking a packet opens it using the stored redPacketNo, and the open response shows
 * the amount in a dialog whose dismissal finishes the activity. The fields type, redPacketNo and
 * mDisposable are shared across these callbacks.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.utils.RxLifecycleUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRedPacketComponent
import com.jalralia.rc.app.talentcard_fs.di.module.RedPacketModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedPacketStatusVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedStrategyOrShareVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RedPacketPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_red_packet.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class RedPacketActivity : StatusActivity<RedPacketPresenter>(), RedPacketContract.View {
    /**
     * Assigned in setupActivityComponent and used only as the context for the share result toasts.
     */
    private var mContext: Context? = null
    /**
     * Holds the countdown subscription from countTimer. onPause disposes it if it is still active.
     */
    private var mDisposable: Disposable? = null

    /**
     * Set either when the status "02" dialog is dismissed or when the share button is tapped with
     * type "01". If it is still null when a rain packet is clicked, the click only pauses the
     * rain.
     */
    private var redPacketNo: String? = null
    /**
     * "00" makes the share button share a web page, and "01" makes it grab a packet directly.
     * Other values make the button do nothing.
     */
    private var type: String = "00"

    /**
     * A zero second count returns before any timer starts, so loadRedPacketDefinition is never
     * reached from here.
     */
    private fun countTimer(second: Long, textView: TextView) {
        if (second == 0L) return
        // The countdown runs five seconds longer than the server's value. An activeTime of 10
        // counts from 15.
        val count = second + 5
        // interval emits 0, 1, 2 and so on, starting at once. take(count + 1) with count - it
        // yields count down to 0, for example 15 to 0. Only the final 0 calls
        // loadRedPacketDefinition.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1) //设置循环次数
            .map { count - it }
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                if (aLong!! > 0) {
                    //持续时间，单位是秒
                    val st = formatDuring(aLong * 1000)//计算倒计时时间
                    textView.text = st
                    LogUtils.e("czw", "countTimer-> $st")
                } else {
                    LogUtils.e("czw", "countTimer->onComplete")
                    // The new definition response may start another countdown or move on to the
                    // "02" or "03" dialog.
                    mPresenter?.loadRedPacketDefinition(type)
                }
            }
    }

    /**
     * Splits milliseconds into zero-padded parts separated by two spaces and colons. For example,
     * 3723000 gives days 0, hours 1, minutes 2 and seconds 3, so "00  01:02:03".
     */
    private fun formatDuring(mss: Long): String? {
        val days = mss / (1000 * 60 * 60 * 24)
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes =
            mss % (1000 * 60 * 60) / (1000 * 60)
        val seconds = mss % (1000 * 60) / 1000
        return ((if (days < 10) "0$days" else days.toString()) + "  "
                + (if (hours < 10) "0$hours" else hours.toString()) + ":"
                + (if (minutes < 10) "0$minutes" else minutes.toString())
                + ":" + (if (seconds < 10) "0$seconds" else seconds.toString()))
    }


    /*设置webView加载的内容*/
    private fun getHtmlData(bodyHTML: String?): String {
        // Wraps the fragment so that images and iframes fit the screen width, with white text and
        // no zoom.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} iframe{width: 100% !important; height:auto; }</style></head><body style='margin:0 auto; color:#fff'><div style='padding:0px'>" + bodyHTML + "</div></body></html>"
    }

    private fun initEvent(){
        redpacketview.setOnRedPacketClickListener(object:RedPacketView.OnRedPacketClickListener{
            override fun onRedPacketClickListener(redPacket: RedPacket) {
                // The rain is paused before the open request. onOpenRedPacketResponse pauses it
                // again while its dialog is showing.
                redpacketview.pauseRain()
                redPacketNo?.let { mPresenter?.openRedPacket(it) }
            }
        })
        iv_close.setOnClickListener{killMyself()}
    }

    private fun initView(){
        // The tip layout is shown first. The rain layout only appears after a successful grab.
        layout_redpacket_tip.visibility = View.VISIBLE
        layout_redpacket.visibility = View.GONE
        if (type == "01"){
            tv_bottom_bt_title.text = "我要疯抢红包雨"
        }
    }

    private fun setWebViewContent(html:String?){
        // This only ever makes the WebView visible. An empty value leaves its visibility
        // unchanged, but the wrapper page is still loaded.
        if (!TextUtils.isEmpty(html)){ webView.visibility = View.VISIBLE }
        webView.settings.defaultTextEncodingName = "utf-8"
        // A colour value of 0 is fully transparent, so the white text sits on the activity's own
        // background.
        webView.setBackgroundColor(0)
        webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null)
    }

    /**
     * 分享回调监听
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            hideLoading()
            UiUtils.makeText(mContext, "分享成功")
            LogUtils.e(TAG, "onResult $platform")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            hideLoading()
            UiUtils.makeText(mContext, "分享失败")
            LogUtils.e(TAG, "onError $platform")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            hideLoading()
            UiUtils.makeText(mContext, "分享取消")
            LogUtils.e(TAG, "onCancel $platform")
        }

        override fun onStart(platform: SHARE_MEDIA) {
            showLoading()
            LogUtils.e(TAG, "onStart $platform")
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_red_packet
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null", which matches neither "00" nor "01".
        type = intent.getStringExtra("type").toString()
        // Both requests are sent one after the other, and their results arrive separately through
        // onRedStrategyOrShareInfo and onRedPacketDefinitionResponse.
        mPresenter.loadRedStrategyOrShare()
        mPresenter.loadRedPacketDefinition(type)
        initView()
        initEvent()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        mContext = this
        DaggerRedPacketComponent
            .builder()
            .appComponent(appComponent)
            .redPacketModule(RedPacketModule(this))
            .build()
            .injectRedPacketActivity(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share library so that it can report the outcome to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onRedPacketDefinitionResponse(response: RedPacketStatusVo) {
        // Both layouts are hidden first, so only the chosen branch decides what becomes visible.
        layout_redpacket_tip.visibility = View.GONE
        layout_redpacket.visibility = View.GONE
        when(response.status){
            "01"->{
                layout_redpacket_tip.visibility = View.VISIBLE
                layout_redpacket.visibility = View.GONE
                // activeTime must be non-null because of the !! on the next line. The first timer
                // tick immediately replaces this raw number with the formatted time plus five
                // seconds. When activeTime is 0, no timer starts and "0" stays on screen.
                tv_countdown_number.text = response.activeTime.toString()
                countTimer(response.activeTime!!.toLong(),tv_countdown_number)
            }
            "02"->{
                // The dialog is not cancelable, so the flow continues only through its own dismiss
                // callback.
                val redPacketDialog = RedPacketDialog(this,0)
                redPacketDialog.setCancelable(false)
                redPacketDialog.show()
                redPacketDialog.addOnClickListener(object :RedPacketDialog.OnClickListener{
                    override fun onDismissClick(clickType: Int) {
                        // This stores the packet number for the click handler in initEvent before
                        // the grab request is sent.
                        redPacketNo = response.redPacketNo
                        mPresenter.grabRedPacket(redPacketNo!!)
                    }
                })
            }
            "03"->{
                val redPacketDialog = RedPacketDialog(this,1)
                redPacketDialog.setCancelable(false)
                redPacketDialog.show()
                redPacketDialog.addOnClickListener(object :RedPacketDialog.OnClickListener{
                    override fun onDismissClick(clickType: Int) {

                        // Stops the rain and returns to the tip layout, without making a new
                        // request.
                        redpacketview.stopRainNow()
                        layout_redpacket_tip.visibility = View.VISIBLE
                        layout_redpacket.visibility = View.GONE

                    }
                })
            }
            else->{
                // Any status other than "01", "02" or "03" takes the same path as a failed
                // definition request.
                onRedPacketDefinitionError()
            }
        }

    }

    override fun onRedStrategyOrShareInfo(response: RedStrategyOrShareVo?) {
        if(response != null){
            tv_title.text = response.redPacketSubTitle
            setWebViewContent(response.content)
            // The listener is attached only after the info arrives, so before that the share
            // button has no action from this code.
            btn_share.setOnClickListener {
                if (type == "00"){
                    ShareUtils.ShareWeb(this, response.shareUrl, response.shareTitle, response.shareContent, response.shareIcon, shareListener)
                }
                else if (type == "01"){
                    redPacketNo = response.redPacketNo
                    // With type "01", the packet number comes from the share info instead of the
                    // definition response.
                    mPresenter.grabRedPacket(redPacketNo!!)
                }
            }
        }

    }

    override fun onRedPacketDefinitionError() {
        layout_redpacket_tip.visibility = View.GONE
        layout_redpacket.visibility = View.GONE
        // Shows the non-cancelable dialog, whose dismissal resets the screen to the tip layout.
        val redPacketDialog = RedPacketDialog(this,2)
        redPacketDialog.setCancelable(false)
        redPacketDialog.show()
        redPacketDialog.addOnClickListener(object :RedPacketDialog.OnClickListener{
            override fun onDismissClick(clickType: Int) {
                redpacketview.stopRainNow()
                layout_redpacket_tip.visibility = View.VISIBLE
                layout_redpacket.visibility = View.GONE
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes the activity directly and returns true, so the superclass never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            killMyself()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onGrapRedPacketResponse(response: BaseJson<*>) {
        layout_redpacket_tip.visibility = View.GONE
        // A successful grab, from either the "02" dialog or the share button, switches to the rain
        // layout.
        layout_redpacket.visibility = View.VISIBLE
        redpacketview.startRain()
    }

    override fun onOpenRedPacketResponse(response: BaseJson<*>) {
        // data must parse as a float, and it is divided by 100 before rounding. For example, 1234
        // becomes 12.34.
        val money = MathUtils.getPointTwo(response.data.toString().toFloat()/100)
        val redPacketDialog = RedPacketDialog(this,3,money.toString())
        redPacketDialog.setCancelable(false)
        redPacketDialog.show()
        redPacketDialog.addOnClickListener(object :RedPacketDialog.OnClickListener{
            override fun onDismissClick(clickType: Int) {
                // Closing the amount dialog ends the whole screen.
                killMyself()
            }
        })
        if(redPacketDialog.isShowing){
            redpacketview.pauseRain()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen while the countdown subscription is still active disposes it and also
        // finishes the activity. A null or already disposed subscription does nothing.
        when(mDisposable){
            null->{}
            else->{
                if(!mDisposable!!.isDisposed){
                    mDisposable!!.dispose()
                    mDisposable = null
                    finish()
                }
            }
        }
    }
}
