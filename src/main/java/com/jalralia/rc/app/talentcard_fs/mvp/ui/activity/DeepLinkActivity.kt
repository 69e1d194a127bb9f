/*
 * Routes an incoming deep link to a screen and then finishes. handleDeepLink reads needLogin,
 * clickType and clickTarget from the link's query. When type and target are both present it passes
 * them to ActivityUtils.handleClick. Otherwise it treats the text after the last "share/" as a
 * goods id, a coupon id, or a JSON advertisement, which dispatchClick turns into intents started
 * together with MainActivity first. When login is required and the user is not logged in,
 * LoginActivity starts with loginRequestCode, and onActivityResult replays the routing on
 * RESULT_OK.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.components.RxActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UrlAnalyzeUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * @description:深层链接跳转页面，负责处理所携带数据的深层次链接跳转
 */
class DeepLinkActivity : RxActivity() {
    /**
     * Set only when a share link parses as JSON. Every later read checks isInitialized first,
     * because a plain link leaves it unset.
     */
    lateinit var advertise: HotDetailsVo.AdvertisementsBean

    /**
     * Kept so that onActivityResult can read the same query parameters again after login.
     */
    var dataUri: Uri? = null
    val loginRequestCode: Int = 15
    /**
     * Collects the intents to start together. MainActivity is added first, so the target screen
     * opens on top of it.
     */
    var intentList: MutableList<Intent> = mutableListOf()

    /**
     * Starts the screen for an advertisement's click type and target, appending to intentList
     * before calling startActivities.
     */
    fun dispatchClick(needLogin: String, clickType: String, target: String, intentList: MutableList<Intent>) {
        // Returning here without finishing keeps this activity alive to receive the login result.
        if (DataHelper.isEqual(needLogin, "01")) {
            //说明广告需要登陆后才能触发
            if (!PreferenceUtils.isLoggedIn()) {
                var it = Intent(this, LoginActivity::class.java)
                startActivityForResult(it, loginRequestCode)
                return
            }
        }

        // With neither type nor target there is nothing to open, so MainActivity is shown instead.
        if (TextUtils.isEmpty(clickType) && TextUtils.isEmpty(target)) {
            UiUtils.startActivity(MainActivity::class.java)
            finish()
            return
        }
        // Type "00" and any unlisted type start nothing and reach the finish() at the end.
        when (clickType) {
            "00" -> {

            }
            "01" -> {
                //内部页面
                val target_index_html_suffix = target.substringBefore("?")
                // The part before "?" picks the branch. For example, "goodsInfo?id=ffff" gives
                // "goodsInfo", and its id parameter "ffff" becomes the "data" extra.
                if (DataHelper.isEqual(target_index_html_suffix, "apply_card")) {
                    //立即申请点击
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", ApiConfiguration.Domain.APPLY_CARD_URL)
                    intentList.add(intent)
                    startActivities(intentList.toTypedArray())
                    // This return and the one in the goodsInfo branch skip the finish() at the end
                    // of the method.
                    return
                } else if (DataHelper.isEqual(target_index_html_suffix, "goodsInfo")) {
                    //goodsInfo?id=ffff
                    val params = UrlAnalyzeUtils.URLRequest(target)
                    val intent = Intent(this, GoodsInfoActivity::class.java)
                    intent.putExtra("data", params["id"])
                    intentList.add(intent)
                    startActivities(intentList.toTypedArray())
                    return
                }
                else if (DataHelper.isEqual(target_index_html_suffix, "healthMeal")) {
                    //healthMeal 不做单独处理
                }
                // Any other page name, healthMeal included, is resolved as a class from the full
                // target. When no class is found, only the intents already queued are started.
                var clazz = ActivityUtils.getClassByName(target)
                clazz?.let {
                    intentList.add(Intent(this, clazz))
                }
                startActivities(intentList.toTypedArray())
            }
            "02" -> {
                val it = Intent(this, WebViewActivity::class.java)
                it.putExtra("url", target)
                // Only http or https targets get a web view; any other scheme starts just the
                // intents already queued.
                val scheme = Uri.parse(target).scheme?.toLowerCase()
                if (scheme == "http" || scheme == "https") intentList.add(it)
                startActivities(intentList.toTypedArray())
            }
            "03" -> {
                //web页面
                val it = Intent(this, WebViewActivity::class.java)
                it.putExtra("html", linkTarget(clickType, target))
                intentList.add(it)
                startActivities(intentList.toTypedArray())
            }
            "04" -> {
                //提示
                UiUtils.snackbarText("该功能正在开发中，敬请期待")
            }
        }
        // Every branch that does not return ends here.
        finish()
    }

    /** A link's page of click type 03 is markup its sender chose: the web view gets its words as text, so none of it runs there. */
    private fun linkTarget(clickType: String, target: String) =
        if (clickType.padStart(2, '0') == "03") TextUtils.htmlEncode(Html.fromHtml(target).toString()) else target

    /**
     * Chooses between direct query routing, login first, and share-link parsing.
     */
    fun handleDeepLink() {
        val dataString = getIntent().getDataString()
        dataUri = getIntent().getData()
        try {
            Logger.e(dataString.toString())
            Logger.e(dataUri?.getScheme() + "+++" + dataUri?.getHost() + "++++" + dataUri?.getQueryParameter("clickType") + "+++++" + dataUri?.getQueryParameter("clickTarget"))
            val needLogin = dataUri?.getQueryParameter("needLogin")
            val clickType = dataUri?.getQueryParameter("clickType")
            val clickTarget = dataUri?.getQueryParameter("clickTarget")


            // Routing waits for the login result, where onActivityResult reads dataUri again.
            if (needLogin == "01" && !PreferenceUtils.isLoggedIn()) {  //判断要触发的指令是否需要登陆，登陆之后重新触发
                startActivityForResult(Intent(this, LoginActivity::class.java), loginRequestCode)
            } else if (clickTarget != null && clickType != null) {
                // The target goes through linkTarget first, so markup of type 03 arrives encoded.
                ActivityUtils.handleClick(needLogin ?: "00", clickType, linkTarget(clickType, clickTarget))
                finish()
            } else {
                //处理分享链接
                var id = dataString?.substringAfterLast("share/") ?: ""
                // For example, ".../share/goodsId=12" gives id "goodsId=12", and "12" is passed as
                // the "data" extra.
                if (id.contains("goodsId=")) {
                    val intent = Intent(this, GoodsInfoActivity::class.java)
                    intent.putExtra("data", id.substringAfter("goodsId="))
                    startActivity(intent)
                    finish()
                } else if (id.contains("couponId=")) {
                    val intent = Intent(this, CouponInfoActivity::class.java)
                    intent.putExtra("data", id.substringAfter("couponId="))
                    startActivity(intent)
                    finish()
                } else {
                    // An empty id starts nothing, and this branch does not finish the activity.
                    if (!TextUtils.isEmpty(id)) {
                        try {
                            advertise = FastJsonUtils.parseObject2(id, HotDetailsVo.AdvertisementsBean::class.java)
                            val intent = Intent(this, MainActivity::class.java)
                            this@DeepLinkActivity.intentList.add(intent)
                            // Type "03" carries its page in targetHtml, while the other types use
                            // targetUrl.
                            val target = if (advertise.clickType == "03") advertise.targetHtml else advertise.targetUrl
                            dispatchClick(advertise.needLogin, advertise.clickType, target,
                                this@DeepLinkActivity.intentList)
                        } catch (e: Exception) {
                            // If the JSON does not parse, the user lands on MainActivity.
                            ArmsUtils.startActivity(MainActivity::class.java)
                        }
                        // The activity stays open only when dispatchClick is waiting for login;
                        // otherwise it is closed here.
                        if (!(this::advertise.isInitialized && DataHelper.isEqual(advertise.needLogin, "01") && !PreferenceUtils.isLoggedIn())) finish()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during routing is logged, and the user is sent to MainActivity.
            Logger.e(e, "")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * 隐藏当前Activity的导航栏
     *
     * @param activity 对应的activity
     * @param flag 为8时隐藏导航栏
     */
    fun applyUiVisibility(activity: Activity, flag: Int) {

        val decorView = activity.window.decorView
        // Any flag other than 8 leaves the decor view unchanged.
        when (flag) {
            8 -> {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled login, or a result for any other request code, goes to MainActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            if (dataUri != null) {
                val needLogin = dataUri?.getQueryParameter("needLogin")
                val clickType = dataUri?.getQueryParameter("clickType")
                val target = dataUri?.getQueryParameter("clickTarget")

                // Query parameters take priority over a parsed share advertisement, which is the
                // same order handleDeepLink uses.
                if (target != null && clickType != null)
                    ActivityUtils.handleClick(needLogin ?: "00", clickType, linkTarget(clickType, target))
                else if (this::advertise.isInitialized) {
                    val shareTarget = if (advertise.clickType == "03") advertise.targetHtml else advertise.targetUrl
                    dispatchClick(advertise.needLogin, advertise.clickType, shareTarget, intentList)
                }
                finish()
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags are set before setContentView, since a title feature cannot be
        // requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        applyUiVisibility(this, 8)
        setContentView(R.layout.activity_splash)
        // Routing runs on every creation, behind the splash layout set just above.
        handleDeepLink()
    }

}
