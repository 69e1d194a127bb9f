/*
 * Turns click descriptors from home modules, menus and push messages into navigation. A login
 * flag, a two-digit click type and a target string decide what is shown: an activity, an ARouter
 * route, a web view, an mPaaS H5 page, a WeChat mini program or a snackbar. handleFm1Click,
 * handleFm2Click and both handleMsgClick overloads adapt their inputs and pass them to
 * handleClick. handleClick pads the type and dispatches on it; for activity targets it splits the
 * target at '?' and either matches a known key or resolves a class through getClassByName. Many
 * branches first store the certification city through PreferenceUtils.saveCognizanceOfCity, which
 * onQualification later reads to colour its picker, and most intents are built against
 * currentContext.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.h5container.api.H5Bundle
import com.alipay.mobile.h5container.service.H5Service
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalralia.rc.app.modulesupport.mvp.model.proxy.HandlePolicyProxy
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AllApplyRecordActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhAllApplyRecordActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm2Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.JpushAction
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ShareWebItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.CheckTalentProxy
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.DragonPassProxy
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.FsIdentificationDocProxy
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.SDIdentificationProxy
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.TalentMallProxy
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ActivitySummaryActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.CarAuthenticationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ContainerActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FullScreenWebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ElectronicCouponActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CompanyChangeStatusActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHCompanyChangeStatusActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.level
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.levelQualification
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.MyQrHomeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.ReceiveQrHomeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.DefaultWelfareActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview.RedPacketActivity

import java.net.URLDecoder

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.Utils

/**
 * Holds no mutable state of its own; its methods read and write user, login and city data through
 * PreferenceUtils and start screens through UiUtils, ARouter and the mPaaS container.
 */
object ActivityUtils {

    /**
     * Public click-type codes equal to TYPE.TYPE_ACTIVITY and TYPE.TYPE_DEEP_WEB. handleMsgClick
     * passes them so push actions reach the activity and deep-web branches of handleClick.
     */
    val ACTIVITY = "01"
    val URL = "02"
    /**
     * 获取当前页面的Context，获取不到时使用Application
     */
    private val currentContext: Context
        get() {
            // Asks the app manager for the foreground activity. When none is tracked, the
            // application itself is used so Intent construction still has a context, and the !!
            // below relies on this fallback.
            var context: ContextWrapper? = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
            if (null == context) {
                context = BaseApplication.getInstance()
            }

            return context!!
        }

    /**
     * Used only by the deep-web branch of handleClick, for URLs containing talentIdentificationUI.
     * For FS or NA with the second-stage flag running, it records the city and opens the
     * certification progress route instead of a page. Otherwise, a user who already has a level
     * for that city gets the city's H5 base with the level appended: fsH5 "base" and fsTalentLevel
     * "B" give "base?level=B". Without a level, or for any other city, the given url opens
     * unchanged.
     */
    private fun jumpCognizance(url: String) {
        val intent = Intent()
        val isCity = PreferenceUtils.getCity() // 判断城市

        // The progress shortcut is checked before the level lookup, so a running second-stage
        // application wins even when a level is already stored.
        if(isCity == "FS" && PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.saveCognizanceOfCity("FS")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
            return
        } else if(isCity == "NA" && PreferenceUtils.isRunningTalentNh2()) {
            PreferenceUtils.saveCognizanceOfCity("NA")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
            return
        }

        // A null level and an empty level both count as not assessed and fall back to the url that
        // was passed in.
        if(isCity == "FS") {
            // 如果已经审核了
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null
                && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                intent.setClass(currentContext, WebViewActivity::class.java)
                val fsH5 = PreferenceUtils.getCurrentUser().fsH5
                intent.putExtra("url", "${fsH5}" + "?level=${PreferenceUtils.getCurrentUser().fsTalentLevel}")
            } else {
                intent.setClass(currentContext, WebViewActivity::class.java)
                intent.putExtra("url", url)
            }
        } else if(isCity == "NA") {
            // 如果已经审核了
            if (PreferenceUtils.getCurrentUser().nhTalentLevel != null
                && PreferenceUtils.getCurrentUser().nhTalentLevel != "") {
                intent.setClass(currentContext, WebViewActivity::class.java)
                val nhH5 = PreferenceUtils.getCurrentUser().nhH5
                intent.putExtra("url", "${nhH5}" + "?level=${PreferenceUtils.getCurrentUser().nhTalentLevel}")
            } else {
                intent.setClass(currentContext, WebViewActivity::class.java)
                intent.putExtra("url", url)
            }
        } else {
            intent.setClass(currentContext, WebViewActivity::class.java)
            intent.putExtra("url", url)
        }
        // Every path that reaches this point has set the WebViewActivity class and a url extra.
        UiUtils.startActivity(intent)
    }

    /**
     * Reads the cached Auth JSON for a city under the key auth_<city>_<userId>, so each user and
     * city pair has its own slot; for city "FS" and user id "7" the key is auth_FS_7. The raw
     * string is returned without parsing.
     */
    fun getAuth(city: String): String {
        val auth = PreferenceUtils.getString3("auth_${city}_${PreferenceUtils.getUserId()}")
        return auth
    }

    fun setAuth(auth: Auth, city: String) {
        // The passed Auth object is changed in place before it is serialized: version becomes "3"
        // and identificationCity becomes the city, and the caller's instance keeps these values
        // afterwards.
        auth.version = "3" // 加入版本号
        auth.identificationCity = city // 标示审核的城市
        // Written under the same auth_<city>_<userId> key pattern that getAuth reads.
        PreferenceUtils.putString2("auth_${city}_${PreferenceUtils.getUserId()}", FastJsonUtils.toJsonString(auth))
    }

    /**
     * Launches a WeChat mini program from the query map parsed in handleClick. A missing path or
     * miniAppId becomes an empty string, and a missing type becomes "0".
     */
    private fun jumpToMiniProgram(param: Map<String, String>) {
        val path = param["path"] ?: ""
        val miniAppId = param["miniAppId"] ?: ""
        val progType = param["type"] ?: "0" // 0-release 1-test 2-preview

        val api = WXAPIFactory.createWXAPI(currentContext, "YOUR_WECHAT_APP_ID")
        val launchMiniProgram = WXLaunchMiniProgram.Req()
        launchMiniProgram.userName = miniAppId // 原始ID
        // The path arrives URL-encoded inside the click target and is decoded as UTF-8 before use;
        // an empty path stays empty.
        launchMiniProgram.path = URLDecoder.decode(path, "utf-8") //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // toInt throws NumberFormatException for a non-numeric type. handleClick does not catch
        // it, while a call that starts from handleMsgClick ends in that method's catch.
        launchMiniProgram.miniprogramType = progType.toInt() // 正式版:0，测试版:1，体验版:2
        api.sendReq(launchMiniProgram)
    }

    /**
     * 根据类名获取类对象
     *
     * @param name 类名
     * @return 类对象
     */
    fun getClassByName(name: String?): Class<*>? {

        // TextUtils.isEmpty covers both null and "", so name!! in the fallback branch below cannot
        // throw.
        if (TextUtils.isEmpty(name)) {
            return null
        }
        try {
            // Short aliases are matched first. Any other string, for example "com.x.FooActivity",
            // is loaded reflectively and returned whatever class it names.
            when (name) {
                "defaultWelfare" -> return DefaultWelfareActivity::class.java
                "vehicleviolation" -> return HomeVehicleViolationActivity::class.java
                "apply_card" -> return WebViewActivity::class.java
                "carAuth" -> return CarAuthenticationActivity::class.java
                "welfare" -> return WelfareCenterActivity::class.java
                "phoneRecharge" -> return RechargeActivity::class.java
                else -> return Class.forName(name!!)
            }

        } catch (e: Exception) {
            // ClassNotFoundException and other lookup failures are printed and turned into null,
            // so an unknown key makes callers do nothing.
            e.printStackTrace()
            return null
        }
    }

    /**
     * Two-character click-type codes compared against the padded type in handleClick. 07 and 08
     * are declared out of numeric order, but every string is distinct.
     */
    private object TYPE {
        const val TYPE_ACTIVITY: String = "01"
        const val TYPE_DEEP_WEB: String = "02"
        const val TYPE_SHALLOW_WEB: String = "03"
        const val TYPE_SNACKBAR: String = "04"
        const val TYPE_TOAST: String = "05"
        const val TYPE_FULLSCREEN_WEB: String = "06"
        const val TYPE_H5_NEBULA: String = "08"
        const val TYPE_CACHE_WEB: String = "07"
        const val TYPE_MINIPROGRAM = "09"
    }

    /**
     * 按点击类型和目标统一处理跳转
     */
    @JvmOverloads
    fun handleClick(needLogin: String, clickType: String?, target: String?, isShareWeb: Boolean = false,
                    shareWebItem: ShareWebItem? = null, data: kotlin.Any? = null) {
        /**
         * 如果没有登录，则跳到登录页
         */
        if(DataHelper.isEqual(needLogin, "01") && !PreferenceUtils.isLoggedIn()) {
            // Only needLogin "01" with no logged-in user redirects to login; any other flag value
            // proceeds. Nothing here stores the original click to resume it after login.
            UiUtils.startActivity(LoginActivity::class.java)
            return
        }

        // 如果两位数不够，则自动补 0
        var clickTypeTmp = clickType
        // Single-digit types are padded, so "1" becomes "01" and matches TYPE_ACTIVITY. Null,
        // empty and longer strings are left alone; none of them matches a branch, so they end in
        // the fallback snackbar.
        if (null != clickTypeTmp && clickTypeTmp.length == 1) {
            clickTypeTmp = "0${clickTypeTmp}"
        }

        // "00" is an explicit no-op, as is TYPE_TOAST further down. Unknown types differ from both
        // because they show the under-development snackbar.
        when (clickTypeTmp) {
            "00" -> {
            }
            TYPE.TYPE_ACTIVITY -> {

                // A target is required here, and the !! throws on null. The split puts the key
                // before '?' in clickTargets[0] and what follows in clickTargets[1]:
                // "goodsId?id=5" gives [goodsId, id=5]. Trailing empty pieces are dropped, so an
                // empty target yields no pieces and returns just below.
                val clickTargets = target!!.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()

                if(clickTargets.isEmpty()) {
                    return
                }

                // Every named key returns from its own branch. A key matching none of them falls
                // through to the getClassByName lookup after this when. Branches that save a city
                // do so before navigating, and onQualification later reads that stored value.
                when(clickTargets[0]) {
                    // NH 复审
                    "talentRecalibrationNH" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        // Every recalibration entry in this when passes policyType 30020, and
                        // every annual-review entry passes 30010 to the same family of review
                        // screens.
                        ARouter.getInstance().build("/app/ReviewNHPersonIdentificationActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    // SD 复审
                    "talentRecalibrationSD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/ReviewSDPersonIdentificationActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    // SD 年审进度
                    "reviewProgressSD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        // reviewProgressSD, reviewProgressNH and reviewProgress open the same
                        // route with the same policyType; only the city saved just before differs.
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                    // NH 年审进度
                    "reviewProgressNH" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                    // FS 年审进度
                    "reviewProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                    // SD 人才评价进度
                    "evaluateProgressSD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/RcpdCognizanceProgressActivity").navigation()
                        return
                    }
                    // NH 人才评价
                    "talentEvaluation" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        ARouter.getInstance().build("/app/NHrcpdCheckInfoActivity").navigation()
                        return
                    }
                    // SD 人才评价申请
                    "evaluateApplySD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/SDRcpdPersonIdentificationActivity").navigation()
                        return
                    }
                    // CC 变更单位
                    "changeCompanyCC" -> {
                        // The CC, SD and FS company-change entries share
                        // CompanyChangeStatusActivity and differ only in the saved city, while NH
                        // uses its own activity. All four pass isCognizance=true, whereas
                        // companyObjection below opens the same class with isDisqualified instead.
                        val intent = Intent(currentContext, CompanyChangeStatusActivity::class.java)
                        intent.putExtra("isCognizance", true)
                        PreferenceUtils.saveCognizanceOfCity("CC")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // NH 变更单位
                    "changeCompanyNH" -> {
                        val intent = Intent(currentContext, NHCompanyChangeStatusActivity::class.java)
                        intent.putExtra("isCognizance", true)
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // SD 变更单位
                    "changeCompanySD" -> {
                        val intent = Intent(currentContext, CompanyChangeStatusActivity::class.java)
                        intent.putExtra("isCognizance", true)
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // FS 变更单位
                    "changeCompany" -> {
                        val intent = Intent(currentContext, CompanyChangeStatusActivity::class.java)
                        intent.putExtra("isCognizance", true)
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // NH 认定进度
                    "NHIdentificationProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                        return
                    }
                    // NH 人才认定
                    "NHIdentification" -> {
                        // Certification entries hand the city code to CheckTalentProxy, and what
                        // opens next is decided inside its execute call.
                        val proxy = CheckTalentProxy(currentContext, "NA")
                        proxy.execute()
                        return
                    }
                    // CC 认定进度
                    "CCIdentificationProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("CC")
                        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                        return
                    }
                    // CC 人才认定
                    "CCIdentification" -> {
                        PreferenceUtils.saveCognizanceOfCity("CC")
                        val proxy = CheckTalentProxy(currentContext, "CC")
                        proxy.execute()
                        return
                    }
                    // SD 认定进度
                    "SDIdentificationProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                        return
                    }
                    // SD 人才确认
                    "SDTalentConfirm" -> {
                        // SDTalentConfirm goes through SDIdentificationProxy rather than
                        // CheckTalentProxy, with the same context and city arguments.
                        val proxy = SDIdentificationProxy(currentContext, "SD")
                        proxy.execute()
                        return
                    }
                    // SD 人才认定
                    "SDIdentification" -> {
                        val proxy = CheckTalentProxy(currentContext, "SD")
                        proxy.execute()
                        return
                    }
                    // FS 复审进度
                    "recalibrationProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    // FS 复审
                    "talentRecalibration" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/ReviewPersonIdentificationActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    // FS 人才信息确认
                    "talentVerify" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/ConfirmIdentificationActivity").navigation()
                        return
                    }
                    // FS 年审
                    "annualReview" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/ReviewPersonIdentificationActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                    // 按当前城市进入人才认定
                    "talentAuth" -> {
                        // Makes the same progress and level decisions as jumpCognizance. For a
                        // user without a level, it builds the URL from the city's host and the
                        // stored isNeedApplyCard flag: fsHost "h" with flag true gives
                        // "h/h5/base/fs/talentIdentification?isNeedApplyCard=true".
                        val intent = Intent()
                        val isCity = PreferenceUtils.getCity() // 判断城市

                        if(isCity == "FS" && PreferenceUtils.isRunningTalentFs2()) {
                            PreferenceUtils.saveCognizanceOfCity("FS")
                            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                            return
                        } else if(isCity == "NA" && PreferenceUtils.isRunningTalentNh2()) {
                            PreferenceUtils.saveCognizanceOfCity("NA")
                            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                            return
                        }

                        if(isCity == "FS") {
                            // 如果已经审核了
                            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null
                                    && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                                intent.setClass(currentContext, WebViewActivity::class.java)
                                val fsH5 = PreferenceUtils.getCurrentUser().fsH5
                                intent.putExtra("url", "${fsH5}" + "?level=${PreferenceUtils.getCurrentUser().fsTalentLevel}")
                            } else {
                                intent.setClass(currentContext, WebViewActivity::class.java)
                                val fsHost = PreferenceUtils.getCurrentUser().fsHost
                                val isNeedApplyCard = PreferenceUtils.getBooleanValue("isNeedApplyCard")
                                intent.putExtra("url", "$fsHost/h5/base/fs/talentIdentification?isNeedApplyCard=$isNeedApplyCard")
                            }
                        } else if(isCity == "NA") {
                            // 如果已经审核了
                            if (PreferenceUtils.getCurrentUser().nhTalentLevel != null
                                    && PreferenceUtils.getCurrentUser().nhTalentLevel != "") {
                                intent.setClass(currentContext, WebViewActivity::class.java)
                                val nhH5 = PreferenceUtils.getCurrentUser().nhH5
                                intent.putExtra("url", "${nhH5}" + "?level=${PreferenceUtils.getCurrentUser().nhTalentLevel}")
                            } else {
                                intent.setClass(currentContext, WebViewActivity::class.java)
                                val nhHost = PreferenceUtils.getCurrentUser().nhHost
                                val isNeedApplyCard = PreferenceUtils.getBooleanValue("isNeedApplyCard")
                                intent.putExtra("url", "$nhHost/h5/base/nh/talentIdentification?isNeedApplyCard=$isNeedApplyCard")
                            }
                        } else {
                            // Unlike jumpCognizance, which can fall back to a passed url, this
                            // branch has no url for cities other than FS and NA and opens nothing.
                            return
                        }

                        UiUtils.startActivity(intent)
                        return
                    }
                    // FS 认定进度
                    "FSIdentificationProgress" -> {
                        PreferenceUtils.saveCognizanceOfCity("FS")
                        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                        return
                    }
                    // FS 人才认定
                    "FSIdentification" -> {
                        val proxy = CheckTalentProxy(currentContext, "FS")
                        proxy.execute()
                        return
                    }
                    // FS 认定资料
                    "FSIdentificationDoc" -> {
                        // FSIdentificationDoc needs the optional data argument from the caller;
                        // without it the click is ignored.
                        if(null == data) {
                            return
                        }
                        val proxy = FsIdentificationDocProxy(currentContext, data)
                        proxy.execute()
                        return
                    }
                    // 带标题打开主页
                    "jumpToInfo" -> {
                        // URLRequest is given the whole target, key included, and only named
                        // entries are read from the map it returns. A missing or empty title opens
                        // nothing.
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val title = param["title"]
                        if (!TextUtils.isEmpty(title)) {
                            val intent = Intent(currentContext, MainActivity::class.java)
                            intent.putExtra("title", title)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // 活动
                    "activity" -> {
                        // The id becomes the activityCode extra. The activity and receiveCoupon
                        // entries differ only in the screen opened, MyQrHomeActivity versus
                        // ReceiveQrHomeActivity, and both ignore an empty id.
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val id = param["id"]
                        if (!TextUtils.isEmpty(id)) {
                            val intent = Intent(currentContext, MyQrHomeActivity::class.java)
                            intent.putExtra("activityCode", id)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // 活动汇总
                    "activitySummary" -> {
                        // Started through ArmsUtils with no extras, unlike the neighbouring
                        // entries, which go through UiUtils.
                        ArmsUtils.startActivity(ActivitySummaryActivity::class.java)
                        return
                    }
                    // 领取
                    "receiveCoupon" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val id = param["id"]
                        if (!TextUtils.isEmpty(id)) {
                            val intent = Intent(currentContext, ReceiveQrHomeActivity::class.java)
                            intent.putExtra("activityCode", id)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // 机票
                    "airTicket" -> {
                        // Navigation goes by route path string, so no class from that module is
                        // referenced here.
                        Utils.navigate("/plane/HomeActivity")
                        return
                    }
                    // 商品列表
                    "goodsList" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val id = param["id"]
                        if (!TextUtils.isEmpty(id)) {
                            // ContainerActivity receives the goods-list id under the couponId key
                            // together with type 1; an empty id opens nothing.
                            val intent = Intent(currentContext, ContainerActivity::class.java)
                            intent.putExtra("couponId", id)
                            intent.putExtra("type", 1)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // 商品信息
                    "goodsId" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val id = param["id"]
                        if (!TextUtils.isEmpty(id)) {
                            // goodsId and couponId both send the id as the data extra, to
                            // GoodsInfoActivity and CouponInfoActivity respectively, and both skip
                            // an empty id.
                            val intent = Intent(currentContext, GoodsInfoActivity::class.java)
                            intent.putExtra("data", id)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // 优惠券信息
                    "couponId" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val id = param["id"]
                        if (!TextUtils.isEmpty(id)) {
                            val intent = Intent(currentContext, CouponInfoActivity::class.java)
                            intent.putExtra("data", id)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // DragonPass
                    "dragonPass" -> {
                        val proxy = DragonPassProxy(currentContext)
                        proxy.execute()
                        return
                    }
                    // 全部服务
                    "allService" -> {
                        ARouter.getInstance().build("/app/AllServiceActivity").navigation()
                        return
                    }
                    // 人才商城
                    "TalentMall" -> {
                        val proxy = TalentMallProxy(currentContext)
                        proxy.execute()
                        return
                    }
                    // 全部申请记录
                    "allRecord" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        // City "nh", matched exactly in lower case, selects the NH record list.
                        // Any other non-empty value, such as "fs", goes to the general list. Both
                        // screens receive the value as area.
                        val area = param["city"]
                        if (!TextUtils.isEmpty(area)) {
                            val intent: Intent
                            if (area == "nh") {
                                intent = Intent(currentContext, NhAllApplyRecordActivity::class.java)
                            } else {
                                intent = Intent(currentContext, AllApplyRecordActivity::class.java)
                            }
                            intent.putExtra("area", area)
                            UiUtils.startActivity(intent)
                        }
                        return
                    }
                    // NH 扶持政策
                    "supportPolicyNH" -> {
                        // With a query part, such as "supportPolicyNH?tab=2", the parsed map is
                        // sent to the support module as a JSON string extra named param. A bare
                        // key opens the module's home without arguments. The SD, GM and general
                        // policy entries below follow the same rule with their own routes.
                        if (clickTargets.size > 1) {
                            val param = UrlAnalyzeUtils.URLRequest(target)
                            ARouter.getInstance().build("/support/NhHomeActivity")
                                .withString("param", FastJsonUtils.toJsonString(param))
                                .navigation()
                        } else {
                            Utils.navigate("/support/NhHomeActivity")
                        }
                        return
                    }
                    // SD 扶持政策
                    "supportPolicySD" -> {
                        if (clickTargets.size > 1) {
                            val param = UrlAnalyzeUtils.URLRequest(target)
                            ARouter.getInstance().build("/support/SDSupportHomeActivity")
                                .withString("param", FastJsonUtils.toJsonString(param))
                                .navigation()
                        } else {
                            Utils.navigate("/support/SDSupportHomeActivity")
                        }
                        return
                    }
                    // GM 扶持政策
                    "supportPolicyGM" -> {
                        if (clickTargets.size > 1) {
                            val param = UrlAnalyzeUtils.URLRequest(target)
                            ARouter.getInstance().build("/support/GMSupportHomeActivity")
                                .withString("param", FastJsonUtils.toJsonString(param))
                                .navigation()
                        } else {
                            Utils.navigate("/support/GMSupportHomeActivity")
                        }
                        return
                    }
                    // 扶持政策
                    "supportPolicy" -> {
                        if (clickTargets.size > 1) {
                            val param = UrlAnalyzeUtils.URLRequest(target)
                            ARouter.getInstance().build("/support/HomeActivity")
                                .withString("param", FastJsonUtils.toJsonString(param))
                                .navigation()
                        } else {
                            Utils.navigate("/support/HomeActivity")
                        }
                        return
                    }
                    // 社区
                    "community" -> {
                        Utils.navigate("/community/CommunityHomeActivity")
                        return
                    }
                    // 电子券
                    "electronicCoupon" -> {
                        // Goes through UiUtils.startActivityNeedLogin whatever needLogin value was
                        // passed to handleClick; myCoupon below does the same.
                        UiUtils.startActivityNeedLogin(ElectronicCouponActivity::class.java)
                        return
                    }
                    // 我的券
                    "myCoupon" -> {
                        UiUtils.startActivityNeedLogin(MyCouponActivity::class.java)
                        return
                    }
                    // 用外部浏览器打开 url 参数
                    "jumpToOutsideWebView" -> {

                        // Everything after the literal prefix is kept as the URL, including any
                        // '?' of its own that the earlier split would have cut. For
                        // "jumpToOutsideWebView?url=a?b=1" the result is "a?b=1". The value is not
                        // URL-decoded before parsing.
                        val nUrl = target.replace("jumpToOutsideWebView?url=", "")

                        val intent = Intent()
                        // An implicit VIEW intent with no component lets the system choose an
                        // outside app to show the URI.
                        intent.action = "android.intent.action.VIEW"
                        val url = Uri.parse(nUrl)
                        intent.data = url
                        UiUtils.startActivity(intent)

                        return
                    }
                    // MusicRedPacket
                    "MusicRedPacket" -> {
                        val intent = Intent(currentContext, RedPacketActivity::class.java)
                        // Both red-packet entries open RedPacketActivity and differ only in the
                        // type extra: "01" here and "00" for RedPacket.
                        intent.putExtra("type", "01")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // 红包类型
                    "RedPacket" -> {
                        val intent = Intent(currentContext, RedPacketActivity::class.java)
                        intent.putExtra("type", "00")
                        UiUtils.startActivity(intent)
                        return
                    }
                    // 申请人才卡
                    "ApplyTalentCard" -> {
                        UiUtils.startActivity(Intent(currentContext, BankCardActivity::class.java))
                        return
                    }
                    // 申请卡
                    "apply_card" -> {
                        val intent = Intent(currentContext, WebViewActivity::class.java)
                        // Handled the same way as the apply_card case in handleClickWithTitle: a
                        // web view with the configured apply-card URL.
                        intent.putExtra("url", ApiConfiguration.Domain.APPLY_CARD_URL)
                        UiUtils.startActivity(intent)
                        return
                    }
                    // 未申请卡时进入认证页
                    "authentication" -> {
                        // The current user is required here, and !! throws when none is stored.
                        // Only a user whose isApplyCard is 0 is sent to AuthenticationActivity
                        // with type 2; any other value ignores the click.
                        val user = PreferenceUtils.getCurrentUser()!!

                        if (user.isApplyCard != 0) {
                            return
                        }
                        val intent = Intent(currentContext, AuthenticationActivity::class.java)
                        intent.putExtra("type", 2)
                        UiUtils.startActivity(intent)
                        return
                    }
                    // 全屏网页，需登录
                    "signUp" -> {
                        // Takes the foreground activity directly instead of currentContext, so the
                        // application fallback does not apply to this intent.
                        val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), FullScreenWebViewActivity::class.java)
                        intent.putExtra("url", ApiConfiguration.Domain.SIGN_UP_URL)
                        UiUtils.startActivityNeedLogin(intent)
                        return
                    }
                    "goodsInfo" -> {
                        // goodsInfo and orderDetail start their screens even when id is absent,
                        // passing param["id"] as it comes. goodsId, by contrast, checks for an
                        // empty id first.
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val intent = Intent(currentContext, GoodsInfoActivity::class.java)
                        intent.putExtra("data", param["id"])
                        UiUtils.startActivity(intent)
                        return
                    }
                    "orderDetail" -> {
                        val param = UrlAnalyzeUtils.URLRequest(target)
                        val intent = Intent(currentContext, OrderDetailActivity::class.java)
                        intent.putExtra("orderNo", param["id"])
                        UiUtils.startActivity(intent)
                        return
                    }
                    "jumpToMiniProgram" -> {
                        // Needs a query part. The parsed map, for example path, miniAppId and
                        // type, is written to LoggerFactory's trace logger as JSON before WeChat
                        // is launched.
                        if (clickTargets.size > 1) {
                            val param = UrlAnalyzeUtils.URLRequest(target)
                            LoggerFactory.getTraceLogger().debug("jumpToMiniProgram", FastJsonUtils.toJsonString(param))
                            jumpToMiniProgram(param)
                        }
                        return
                    }
                    "policyType" -> {
                        if (clickTargets.size > 1) {
                            // Only the second '?' piece is read, and it must hold at least two
                            // comma-separated values. "policyType?12,34" gives policy id 12 and
                            // person id 34; extra values are ignored, and a single value opens
                            // nothing.
                            val pamrm = clickTargets[1]
                            val policyType = pamrm.split(",")
                            if (policyType.size > 1) {
                                val policyId = policyType[0]
                                val persionId = policyType[1]
                                HandlePolicyProxy(currentContext, policyId, persionId).init()
                            }
                        }
                        return
                    }
                    "freeTelephone" -> {
                        // A local ShareWebItem with a fixed page and fixed share texts shadows the
                        // shareWebItem parameter, so any item the caller passed is not used for
                        // this key.
                        val shareWebItem = ShareWebItem().apply {
                            this.url = "https://h5.app.example/h5/view/buyMobile/buyMobilePageUI"
                            this.shareUrl = "https://h5.app.example/h5/view/buyMobile/buyMobilePageUI"
                            this.shareTitle = "打折算神马，手机白送才疯狂"
                            this.shareContent = "指尖一抖，0元手机轻松入手，谁才是你的心机之选？"
                            this.cover = "2131231592"
                        }
                        val intent = Intent(currentContext, WebViewActivity::class.java)
                        intent.putExtra("isShare", true)
                        intent.putExtra("data", shareWebItem)
                        UiUtils.startActivity(intent)
                        return
                    }
                    "annualReviewNH" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        ARouter.getInstance().build("/app/ReviewNHPersonIdentificationActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                    "companyObjection" -> {
                        // Stores no city, unlike the changeCompany entries, and passes
                        // isDisqualified instead of isCognizance.
                        val intent = Intent(currentContext, CompanyChangeStatusActivity::class.java)
                        intent.putExtra("isDisqualified", true)
                        UiUtils.startActivity(intent)
                        return
                    }
                    "recalibrationProgressNH" -> {
                        PreferenceUtils.saveCognizanceOfCity("NA")
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    "recalibrationProgressSD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/ReviewProgressActivity")
                            .withString("policyType", "30020")
                            .navigation()
                        return
                    }
                    "annualReviewSD" -> {
                        PreferenceUtils.saveCognizanceOfCity("SD")
                        ARouter.getInstance().build("/app/ReviewSDPersonIdentificationActivity")
                            .withString("policyType", "30010")
                            .navigation()
                        return
                    }
                }
                // Handles keys not listed above: the key before '?' is resolved as an alias or
                // class name. Query parameters are not forwarded to the started activity, and an
                // unresolved key does nothing.
                val targetActivity = getClassByName(clickTargets[0])
                if (null != targetActivity) {
                    UiUtils.startActivity(targetActivity)
                }
            }
            TYPE.TYPE_DEEP_WEB -> {
                // A null target ends the deep-web branch. The checks below run in order, and the
                // first match wins.
                if(null == target) {
                    return
                }

                // A path such as "/www/index.html" is opened as an mPaaS Nebula page through the
                // commonres H5NebulaHelper instead of WebViewActivity.
                if (!target.startsWith("http") && target.startsWith("/")) {
                    H5NebulaHelper.openPage(target)
                    return
                }

                // Built up front but used only by the share and plain-url paths; the mPaaS and
                // certification paths below start their own pages.
                val intent = Intent(currentContext, WebViewActivity::class.java)

                // Any URL containing from=mpaas is opened by the mPaaS H5 container with an empty
                // appId and the full URL. useSysWebView=yes in the URL is forwarded as a start
                // parameter.
                if (target.contains("from=mpaas")) {

                    val bundle = Bundle()
                    bundle.putString("appId", "")
                    bundle.putString("url", target)

                    if (target.contains("useSysWebView=yes")) {
                        bundle.putString("useSysWebView", "yes")
                    }

                    // 创建H5
                    val bundle1 = H5Bundle()
                    bundle1.setParams(bundle)

                    // 获取H5Service
                    val h5Service = LauncherApplicationAgent.getInstance()
                        .microApplicationContext.findServiceByInterface(H5Service::class.java.name) as H5Service?

                    // 调用H5Service打开页面
                    if(h5Service != null) {
                        // If no H5Service is registered, the click does nothing. Otherwise, the
                        // page starts on top of the running micro app.
                        h5Service.startPage(LauncherApplicationAgent.getInstance()
                            .microApplicationContext.findTopRunningApp(), bundle1)
                    }
                    return
                }

                // The share check comes before the talentIdentificationUI check, so a shared item
                // opens its ShareWebItem even for a certification URL. This intent carries data
                // and isShare but no url extra.
                if (isShareWeb) {
                    intent.putExtra("data", shareWebItem)
                    intent.putExtra("isShare", true)
                    UiUtils.startActivity(intent)
                    return
                }
                // URLs containing talentIdentificationUI are rerouted through jumpCognizance,
                // which may swap in the user's level page or the progress screen.
                if(target.contains("talentIdentificationUI")) {
                    jumpCognizance(target)
                    return
                }
                intent.putExtra("url", target)
                UiUtils.startActivity(intent)
            }
            TYPE.TYPE_SHALLOW_WEB -> {
                // As in the deep-web branch, a share item takes precedence. Otherwise, the target
                // is passed under the html key instead of url.
                if (isShareWeb) {
                    val intent = Intent(currentContext, WebViewActivity::class.java)
                    intent.putExtra("data", shareWebItem)
                    intent.putExtra("isShare", true)
                    UiUtils.startActivity(intent)
                    return
                }
                val intent = Intent(currentContext, WebViewActivity::class.java)
                intent.putExtra("html", target)
                UiUtils.startActivity(intent)
            }
            TYPE.TYPE_SNACKBAR -> {
                if (!TextUtils.isEmpty(target)) {
                    // The target doubles as the message. A null or empty target shows the fixed
                    // under-development text that unknown types also show.
                    UiUtils.snackbarText(target)
                } else {
                    UiUtils.snackbarText("该功能正在开发中，敬请期待")
                }
            }
            TYPE.TYPE_TOAST -> {
            }
            TYPE.TYPE_FULLSCREEN_WEB -> {
                // The target is passed without a null check, so a null target starts the
                // full-screen page with a null url extra.
                val fullScreenIntent = Intent(currentContext, FullScreenWebViewActivity::class.java)
                fullScreenIntent.putExtra("url", target)
                UiUtils.startActivity(fullScreenIntent)
            }
            TYPE.TYPE_CACHE_WEB -> {
                // A share item, when given, replaces the url extra, and isShare is set either way.
                val intent = Intent(currentContext, WebViewActivity::class.java)
                if (null != shareWebItem) {
                    intent.putExtra("data", shareWebItem)
                } else {
                    intent.putExtra("url", target)
                }
                intent.putExtra("isShare", true)
                UiUtils.startActivity(intent)
            }
            TYPE.TYPE_H5_NEBULA -> {
                // This type opens WebViewActivity with the supplied share item and does nothing
                // without one. handleFm1Click and handleFm2Click build that item whenever the type
                // is 08.
                if (null == shareWebItem) {
                    return
                }
                val intent = Intent(currentContext, WebViewActivity::class.java)
                intent.putExtra("data", shareWebItem)
                intent.putExtra("isShare", true)
                UiUtils.startActivity(intent)
            }
            TYPE.TYPE_MINIPROGRAM -> {
                // The target is split at its first comma into an app id and an optional page:
                // "A,p/x,y" gives "A" and "p/x,y". With no comma, the whole target is the app id
                // and the page is empty. A null target gives two empty strings, and nothing
                // starts.
                val arr = target?.substringBefore(",") ?: ""
                val params = target?.substringAfter(",", "") ?: ""

                if (!TextUtils.isEmpty(arr)) {
                    val bundle: Bundle = Bundle()

                    if (!TextUtils.isEmpty(params)) {
                        bundle.putString("page", params)
                    }

                    // Uses the h5-package H5NebulaHelper rather than the imported commonres one
                    // used for deep-web paths. The page goes into the bundle only when it is
                    // non-empty.
                    com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper.startApp(arr, "", bundle)
                }
            }
            else -> UiUtils.snackbarText("该功能正在开发中，敬请期待")
        }
    }

    /**
     * 万能的点击处理方案
     */
    fun handleClickWithTitle(needLogin: String, clickType: String, target: String, title: String) {
        /**
         * 如果没有登录，则跳到登录页
         */
        if(DataHelper.isEqual(needLogin, "01") && !PreferenceUtils.isLoggedIn()) {
            UiUtils.startActivity(LoginActivity::class.java)
            return
        }

        // Unlike handleClick, clickType is compared as given with no zero padding. Only types 01
        // to 04 are handled; anything else does nothing instead of showing a snackbar.
        when (clickType) {
            TYPE.TYPE_ACTIVITY -> {
                // apply_card is matched exactly before the class lookup. The whole target, not a
                // '?'-split key, goes to getClassByName, so targets with a query do not resolve.
                if (DataHelper.isEqual(target, "apply_card")) {
                    val intent = Intent(currentContext, WebViewActivity::class.java)
                    intent.putExtra("url", ApiConfiguration.Domain.APPLY_CARD_URL)
                    UiUtils.startActivity(intent)
                    return
                }
                val targetActivity = getClassByName(target)
                if (null != targetActivity) {
                    UiUtils.startActivity(targetActivity)
                }
            }

            // This deep-web path has none of handleClick's Nebula, mPaaS, share or certification
            // checks: the target always opens in WebViewActivity.
            TYPE.TYPE_DEEP_WEB -> {
                val intent = Intent(currentContext, WebViewActivity::class.java)
                intent.putExtra("url", target)
                UiUtils.startActivity(intent)
            }
            TYPE.TYPE_SHALLOW_WEB -> {
                val intent = Intent(currentContext, WebViewActivity::class.java)
                intent.putExtra("html", target)
                // The title travels with the html content as html_title, an extra that
                // handleClick's shallow branch never sets.
                intent.putExtra("html_title", title)
                UiUtils.startActivity(intent)
            }

            TYPE.TYPE_SNACKBAR -> {
                // The target is ignored and the fixed message is shown, whereas handleClick shows
                // the target text.
                UiUtils.snackbarText("该功能正在开发中，敬请期待")
            }
        }
    }

    /**
     * 广告点击事件统一处理
     *
     */
    fun handleFm1Click(item: Fm1Vo.MoudleListBean?) {
        // A null item is ignored. An item of type 08 gets a ShareWebItem assembled from its share
        // fields, with the click type as shareType and the click target as url, and is sent to
        // handleClick in share mode; the 08 branch opens a page only when such an item is given.
        if (null != item) {
            if(item.clickType == TYPE.TYPE_H5_NEBULA) {
                val shareWebItem = ShareWebItem()
                shareWebItem.cover = item.shareImageUrl
                shareWebItem.shareUrl = item.shareUrl
                shareWebItem.shareTitle = item.shareTitle
                shareWebItem.shareContent = item.shareContent
                shareWebItem.shareType = item.clickType
                shareWebItem.url = item.clickTarget
                handleClick(item.needLogin, item.clickType, item.clickTarget, true, shareWebItem)
            } else if(item.moduleName.equals("帮助与反馈")) {
                // The help-and-feedback module is recognised by its exact display name. It opens
                // WebViewActivity directly with type speechHelper, bypassing handleClick and its
                // login check.
                val intent = Intent(currentContext, WebViewActivity::class.java)
                intent.putExtra("url", item.clickTarget)
                intent.putExtra("type", "speechHelper")
                UiUtils.startActivity(intent)
            } else {
                // All other items pass their login flag, type and target to handleClick unchanged.
                handleClick(item.needLogin, item.clickType, item.clickTarget)
            }
        }
    }

    /**
     * Menu-entry counterpart of handleFm1Click that reads the menuClick fields and has no
     * help-and-feedback special case; a null menu entry is ignored.
     */
    fun handleFm2Click(appMenu: Fm2Vo.AppMenuVoListBean?) {
        if (null != appMenu) {
            if(appMenu.menuClickType == TYPE.TYPE_H5_NEBULA) {
                val shareWebItem = ShareWebItem()
                shareWebItem.cover = appMenu.shareImageUrl
                shareWebItem.shareUrl = appMenu.shareUrl
                shareWebItem.shareTitle = appMenu.shareTitle
                shareWebItem.shareContent = appMenu.shareContent
                shareWebItem.shareType = appMenu.menuClickType
                shareWebItem.url = appMenu.menuClickTarget
                handleClick(appMenu.needLogin, appMenu.menuClickType, appMenu.menuClickTarget, true, shareWebItem)
            } else {
                handleClick(appMenu.needLogin, appMenu.menuClickType, appMenu.menuClickTarget)
            }
        }
    }

    /**
     * 消息弹框点击事件统一处理
     */
    fun handleMsgClick(eventJson: String) {
        // Parses the pushed JSON into a JpushAction.DataBean and hands it to the other overload.
        // Malformed JSON is printed and swallowed, so the caller sees no exception.
        try {
            val item = FastJsonUtils.parseObject2(eventJson, JpushAction.DataBean::class.java)
            handleMsgClick(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows a two-column level picker from a flat TalentStandard list. Entries with a
     * blank parentId are levels, and the rest are qualifications under the level whose id they
     * name. isEightLevel chooses between levels whose remark is "8" and all other levels, and
     * onPickListener receives the choice.
     */
    fun onQualification(context: Activity, talentStandardList: List<TalentStandard>,
                        onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>,
                        isEightLevel: Boolean = false) {

        val linkagePicker = LinkagePicker(context, object : LinkagePicker.Provider<level, levelQualification, level> {
            // Two columns are requested, which is why linkageThirdData can return an empty list.
            override fun isOnlyTwo(): Boolean {
                return true
            }
            override fun initFirstData(): MutableList<level> {

                val firstList: MutableList<level> = ArrayList()

                // Top-level rows are those whose parentId is blank after trimming, ordered
                // numerically by id so "10" sorts after "9". A non-numeric id throws
                // NumberFormatException.
                val cList = talentStandardList
                    .filter { t -> TextUtils.isEmpty(t.parentId.trim()) }
                    .sortedBy { t -> t.id.toInt() }

                for (i in 0 until cList.size) {
                    val l = cList.get(i)
                    // Each level gets its 1-based position as a string; the third sorted row gets
                    // "3". Its children are fetched by the row's id, not by that position.
                    val ld = level((i + 1).toString(), l.content, linkageSecondData(l.id.toInt()))
                    firstList.add(ld)
                }

                // The remark filter runs after numbering, so the remaining levels keep their
                // original positions, with gaps where rows were filtered out.
                return if(isEightLevel) firstList.filter { t -> t.remark == "8" }.toMutableList() else firstList.filter { t -> t.remark != "8" }.toMutableList()
            }

            override fun linkageSecondData(firstIndex: Int): MutableList<levelQualification> {
                val secondList: MutableList<levelQualification> = ArrayList()

                // Children are matched by comparing parentId with the id as a string, so id 3
                // matches parentId "3" but not "03".
                val cList = talentStandardList.filter { t -> t.parentId == firstIndex.toString() }

                for (i in 0 until cList.size) {
                    val l = cList[i]
                    val ld = levelQualification(l.id.toInt(), l.content)
                    secondList.add(ld)
                }
                // A level with no children gets one entry with id 0, so the second column always
                // has at least one item.
                if(secondList.isEmpty()) {
                    secondList.add(levelQualification(0, ""))
                }
                return secondList
            }

            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<level> {
                return ArrayList() // 不需要
            }
        })

        linkagePicker.setCycleDisable(true)
        linkagePicker.setWeightEnable(true)
        // Selection starts at index 0 in both columns.
        linkagePicker.setSelectedIndex(0, 0)
        // Primary colour is the default for the top line and the buttons. The city block below
        // overrides the button colours and sets the title colour for FS and NA; other cities keep
        // the default buttons and the picker's own title colour.
        linkagePicker.setTopLineColor(ArmsUtils.getColor(context, R.color.colorPrimary))
        linkagePicker.setSubmitTextColor(ArmsUtils.getColor(context, R.color.colorPrimary))
        linkagePicker.setCancelTextColor(ArmsUtils.getColor(context, R.color.colorPrimary))
        // 监听结果

        linkagePicker.setOnPickListener(onPickListener)

        // 按认定城市设置主题色
        when(PreferenceUtils.getCognizanceOfCity()) {
            "FS" -> {
                linkagePicker.setTitleTextColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
                linkagePicker.setSubmitTextColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
                linkagePicker.setCancelTextColor(ArmsUtils.getColor(context, R.color.colorHomeTabRed))
            }
            "NA" -> {
                linkagePicker.setTitleTextColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
                linkagePicker.setSubmitTextColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
                linkagePicker.setCancelTextColor(ArmsUtils.getColor(context, R.color.colorHomeBlue))
            }
        }

        // Shown only after the listener and colours have been applied.
        linkagePicker.show()
    }

    /**
     * Opens the VlayoutActivity route, passing title and moduleName as string extras.
     */
    fun startFloorActivity(title: String, moduleName: String) {
        ARouter.getInstance().build("/app/VlayoutActivity")
            .withString("title", title)
            .withString("moduleName", moduleName)
            .navigation()
    }

    /**
     * 消息弹框点击事件统一处理
     */
    fun handleMsgClick(dataBean: JpushAction.DataBean) {
        try {
            // Maps the push action name onto handleClick. activity and webview targets open
            // without requiring login, while myCouponList and any unknown action require login. An
            // unknown name is itself used as the activity key, so it can match a handleClick key
            // or a class name.
            when(dataBean.targetAction.actionName) {
                "activity" -> {
                    handleClick("00", ACTIVITY, dataBean.targetAction.targetId)
                }
                "webview" -> {
                    // URL equals TYPE_DEEP_WEB, so targetId goes through the deep-web checks,
                    // including Nebula paths and from=mpaas.
                    handleClick("00", URL, dataBean.targetAction.targetId)
                }
                "myCouponList" -> {
                    handleClick("01", ACTIVITY, "myCoupon")
                }
                "orderDetail" -> {
                    // orderDetail is started directly, with targetId as orderNo, rather than
                    // through handleClick, whose orderDetail key reads id from a query part.
                    val intent = Intent(currentContext, OrderDetailActivity::class.java)
                    intent.putExtra("orderNo", dataBean.targetAction.targetId)
                    UiUtils.startActivity(intent)
                }
                else -> {
                    handleClick("01", ACTIVITY, dataBean.targetAction.actionName)
                }
            }
        } catch (e: Exception) {
            // Exceptions from dispatch are printed and swallowed, such as a null targetId hitting
            // the !! in handleClick's activity branch or a bad mini-program type.
            e.printStackTrace()
        }
    }

    fun clearJpush() {
    }
}
