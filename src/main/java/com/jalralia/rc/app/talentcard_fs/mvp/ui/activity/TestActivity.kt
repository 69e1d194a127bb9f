/*
 * Serves as a debug screen whose buttons take the text typed into its fields and use it to open
 * pages, start mPaaS H5 and mini apps, encrypt, scan a QR code, or switch the back-end host.
 * initData inflates the layout, restores the last entered url from the "rck-test" preferences and
 * any stored "debugUrl" into their fields, then binds each button to one private handler. Most url
 * handlers first commit the field text back to "rck-test", so it reappears on the next visit, then
 * branch on whether it starts with "http". The host handlers write or clear "debugUrl" through
 * DaoUtil and then call restartApp, which relaunches the launcher activity and ends the process.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.android.phone.scancode.export.ScanCallback
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.h5container.api.H5Bundle
import com.alipay.mobile.h5container.service.H5Service
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.signutils.RSATool
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.nebula.adapter.api.MPTinyHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.Utils
import java.util.concurrent.TimeUnit

/**
 * No presenter is created or injected here, so every action runs directly inside the click
 * handlers below.
 */
class TestActivity : StatusActivity<IPresenter>() {

    private fun onEncryptClick(view: View) {
        // Whatever is in the url field is treated as plain text, so the same field serves both as
        // the encryption input and as the page address.
        val plainText = findViewById<EditText>(R.id.et_url).text.toString()
        val pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB"
        // RSATool receives the embedded public key string as is; the ciphertext it returns
        // replaces the result text, and nothing is stored.
        val result = RSATool.encrypt(plainText, pubKey)
        findViewById<TextView>(R.id.tv_result).text = result
    }

    private fun onScanClick(view: View) {
        val scanRequest = ScanRequest()
        // Only QR codes are requested, so other barcode formats are not read by this scan.
        scanRequest.scanType = ScanRequest.ScanType.QRCODE
        MPScan.startMPaasScanActivity(this, scanRequest, object : ScanCallback {
            override fun onScanResult(executeSuccess: Boolean, scanResult: Intent?) {
                // A failed or cancelled scan leaves the url field unchanged.
                if (!executeSuccess) {
                    return
                }
                // The callback may arrive off the main thread, and views may only be touched on
                // the UI thread, so the field update is posted there.
                runOnUiThread {
                    // A missing result intent or a result without data is ignored; otherwise the
                    // scanned text becomes the url that every other button reads.
                    if (scanResult?.data != null) {
                        val url = scanResult.data.toString()
                        findViewById<EditText>(R.id.et_url).setText(url)
                    }
                }
            }
        })
    }

    private fun onTinyDebugClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        val vHost = "vhost.example"
        // The virtual host has to be set before launchIdeQRCode runs, because the launch uses the
        // helper's current settings.
        MPTinyHelper.getInstance().setTinyAppVHost(vHost)
        // The logged-in username is attached to the mPaaS logger so entries from this debug
        // session can be matched to the user.
        MPLogger.setUserId(PreferenceUtils.getUsername2())
        MPTinyHelper.getInstance().launchIdeQRCode(Uri.parse(url), Bundle())
    }

    private fun onActivityUtilClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        // An empty field does nothing: the url is neither saved nor handed to ActivityUtils.
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            // commit() writes synchronously, so the url is on disk before the handler goes on,
            // even if the next step leaves the app.
            edit.commit()
            ActivityUtils.handleClick("00", "01", url)
        }
    }

    private fun onRelaunchClick(view: View) {
        val url = findViewById<EditText>(R.id.et_host_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            // Only text that starts with "http" and ends with "/" is accepted; a host typed
            // without its trailing slash is ignored silently, with no message and no restart.
            if (url.startsWith("http") && url.endsWith("/")) {
                DaoUtil.set("debugUrl", url)
                restartApp()
            }
        }
    }

    private fun onResetClick(view: View) {
        // Removing the key, then restarting, starts the app again without the host override shown
        // in the host field.
        DaoUtil.clear("debugUrl")
        restartApp()
    }

    private fun onResetProdClick(view: View) {
        // Unlike onResetClick, this stores the back-end setting's host instead of clearing the key.
        val url = System.getProperty("talent.server", "http://127.0.0.1:18080/")
        findViewById<EditText>(R.id.et_host_url).setText(url)
        DaoUtil.set("debugUrl", url)

        // The restart is scheduled 1000 ms later on the main thread, so this click handler returns
        // and the updated host field can be drawn before the process ends.
        AndroidSchedulers.mainThread().createWorker()
            .schedule({
                restartApp()
            }, 1000, TimeUnit.MILLISECONDS)
    }

    private fun onCommonStatusClick(view: View) {
        // The asset is read through the mPaaS launcher's application context instead of this
        // activity.
        val applicationContext = LauncherApplicationAgent.getInstance().applicationContext
        val string = FileUtil.readAssetAsString("test.json", applicationContext)
        // The raw JSON text from test.json travels as the "data" string extra, with "fs" as its
        // origin; an empty or missing asset is not checked here.
        ARouter.getInstance().build("/support/CommonPolicyActivity")
            .withString("data", string)
            .withString("comeFrom", "fs")
            .navigation()
    }

    private fun onWxAuthClick(view: View) {
        // The API object is built for the given app id each time the button is pressed; nothing is
        // kept between clicks.
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        // The current username is appended to the page path as a query value, so the mini program
        // receives it on launch.
        req.path = "/pages/index/index?username="+PreferenceUtils.getUsername2()                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = 2// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    private fun onClearDataClick(view: View) {
        // On devices below KitKat clearAppData does nothing, so this button then only restarts the
        // app after the delay.
        clearAppData();
        AndroidSchedulers.mainThread().createWorker()
            .schedule({
                restartApp()
            }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Http urls open in the mPaaS H5 container with extra parameters; other text goes to
     * H5NebulaHelper.openUrl.
     */
    private fun onLoadClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()

            if (url.startsWith("http")) {
                //启动mpaas容器
                val bundle = Bundle()
                // An empty appId is passed, so the page is opened by its url rather than by an
                // installed offline app.
                bundle.putString("appId", "")
                bundle.putString("url", url)
                // The count field is forwarded unparsed, so empty or non-numeric text reaches the
                // page as the string typed.
                val policyApplyCount = findViewById<EditText>(R.id.et_count).text.toString()
                bundle.putString("policyApplyedCount", policyApplyCount)
                // A url containing the query text "useSysWebView=yes" also sets that flag in the
                // bundle, e.g. "…/index?useSysWebView=yes" adds useSysWebView="yes"; the url
                // itself is passed unchanged as well.
                if(url.contains("useSysWebView=yes")){
                    bundle.putString("useSysWebView", "yes")
                }
                val h5Bundle = H5Bundle()
                h5Bundle.setParams(bundle)
                // The H5 service is looked up by interface name; if it is not registered the cast
                // yields null and the click does nothing.
                val findServiceByInterface = LauncherApplicationAgent.getInstance().microApplicationContext.findServiceByInterface(H5Service::class.java.name) as H5Service?
                findServiceByInterface?.let {
                    // The page is started on top of whichever micro app is currently running.
                    it.startPage(LauncherApplicationAgent.getInstance().microApplicationContext.findTopRunningApp(), h5Bundle)
                }
            } else {
                H5NebulaHelper.openUrl(url)
            }
        }
    }

    private fun onLoadSysActivityClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()

            if (url.startsWith("http")) {
                // The fully qualified name selects the WebViewActivity from the commonres module,
                // not the one in this package.
                val intent = Intent(this, me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            } else {
                H5NebulaHelper.openUrl(url)
            }
        }
    }

    private fun onLoadActivityClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()

            if (url.startsWith("http")) {
                // With no import, WebViewActivity here resolves to the class in this activity's
                // own package, unlike the fully qualified one used by onLoadSysActivityClick.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            } else {
                H5NebulaHelper.openUrl(url)
            }
        }
    }


    private fun onLoadHtmlClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()

            // The typed url is only remembered; the page loaded comes from the fixed markup,
            // handed over in the "html" extra.
            val intent = Intent(this, WebViewActivity::class.java)
            // The markup's script submits its hidden form as soon as the page loads, so opening it
            // posts the form without any further tap.
            val html =
                "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/></head><body><form id = \"pay_form\" action=\"https://gateway.test.95516.com/gateway/api/frontTransReq.do\" method=\"post\"><input type=\"hidden\" name=\"bizType\" id=\"bizType\" value=\"000301\"/><input type=\"hidden\" name=\"txnSubType\" id=\"txnSubType\" value=\"00\"/><input type=\"hidden\" name=\"orderId\" id=\"orderId\" value=\"20201111142605\"/><input type=\"hidden\" name=\"backUrl\" id=\"backUrl\" value=\"http://203.0.113.20:8060/app/baseApi/unionPayBackRcvResponse\"/><input type=\"hidden\" name=\"signature\" id=\"signature\" value=\"Fxj4IaLKF5PCyoTtMlSdAB6GYRafDiwkjq5gExkyRZlOU0kVl4y1+GjvH5bUmjR/KS4Vg91dRVJlB5i3JyLh0z2yD5ukAFOwKYIYJfxRlDjEqm99/N5eWouyTax24xTT4BYCpwFNgvEpQYk4+p/3MlRZTLAks4yUy1EKTdvqlDSf8kWvJKfJAc8GnNe0eoYyVSjLHT3zaQlJI4rgjOaIx+Wyz9AmYShCdD1cU++xAcoP6TWV6BIthH1OL3vzhSOzsvBxcrdOaZHuQpt5DfEgsL4dDpBlQ2Lg46PIVVQ1jMjtyrw6dcwdfs3XoA3jGGiDpSFZGnJMNJeKnXqQqEff0Q==\"/><input type=\"hidden\" name=\"accNo\" id=\"accNo\" value=\"YOUR_ENCRYPTED_ACC_NO\"/><input type=\"hidden\" name=\"txnType\" id=\"txnType\" value=\"79\"/><input type=\"hidden\" name=\"channelType\" id=\"channelType\" value=\"07\"/><input type=\"hidden\" name=\"frontUrl\" id=\"frontUrl\" value=\"http://news.baidu.com/\"/><input type=\"hidden\" name=\"certId\" id=\"certId\" value=\"69629715588\"/><input type=\"hidden\" name=\"encoding\" id=\"encoding\" value=\"UTF-8\"/><input type=\"hidden\" name=\"version\" id=\"version\" value=\"5.1.0\"/><input type=\"hidden\" name=\"accessType\" id=\"accessType\" value=\"0\"/><input type=\"hidden\" name=\"encryptCertId\" id=\"encryptCertId\" value=\"275469867075\"/><input type=\"hidden\" name=\"txnTime\" id=\"txnTime\" value=\"20201111142605\"/><input type=\"hidden\" name=\"merId\" id=\"merId\" value=\"YOUR_MERCHANT_ID\"/><input type=\"hidden\" name=\"accType\" id=\"accType\" value=\"01\"/><input type=\"hidden\" name=\"payTimeout\" id=\"payTimeout\" value=\"20201111144105\"/><input type=\"hidden\" name=\"currencyCode\" id=\"currencyCode\" value=\"156\"/><input type=\"hidden\" name=\"signMethod\" id=\"signMethod\" value=\"01\"/><input type=\"hidden\" name=\"tradeType\" id=\"tradeType\" value=\"01\"/></form></body><script type=\"text/javascript\">document.all.pay_form.submit();</script></html>"
            intent.putExtra("html", html)
            startActivity(intent)
        }
    }

    private fun onOrderDetailClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()
            // The field text is sent unchanged as "orderNo", so here the url field holds an order
            // number rather than an address.
            ARouter.getInstance()
                .build("/app/NewOrderDetailActivity")
                .withString("orderNo", url)
                .navigation();
        }
    }

    private fun onStartActivityClick(view: View) {
        val url = findViewById<EditText>(R.id.et_url).text.toString()
        if (!TextUtils.isEmpty(url)) {
            val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("url", url)
            edit.commit()
            // Utils.navigate receives the raw field text, so its format must match whatever
            // Utils.navigate expects.
            Utils.navigate(url)
        }
    }

    private fun onStartMpaasClick(view: View) {
        val appId = findViewById<EditText>(R.id.et_appid).text.toString()
        val h5AppIndex = findViewById<EditText>(R.id.et_index_url).text.toString()
        // An app id is required; the index url may be empty and is passed through as is.
        if (!TextUtils.isEmpty(appId)) {
            H5NebulaHelper.startApp(appId, h5AppIndex)
        }
    }

    private fun onStartTinyClick(view: View) {
        val appId = findViewById<EditText>(R.id.et_appid).text.toString()
        val h5AppIndex = findViewById<EditText>(R.id.et_index_url).text.toString()
        if (!TextUtils.isEmpty(appId)) {
            val bundle = Bundle()
            // The index text travels in the bundle under "page" while the second argument stays
            // empty, the opposite of onStartMpaasClick.
            bundle.putString("page", h5AppIndex)
            H5NebulaHelper.startApp(appId, "", bundle)
        }
    }

    fun restartApp() {
        val intent: Intent? = BaseApplication.getInstance().getPackageManager()
            .getLaunchIntentForPackage(BaseApplication.getInstance().getPackageName())
        // Without a launch intent for the package, nothing is restarted and the process keeps
        // running.
        if (intent == null) {
            return
        }
        // makeRestartActivityTask builds an intent that clears the task and restarts it at the
        // launcher activity.
        val restartIntent: Intent? = Intent.makeRestartActivityTask(intent.component)
        BaseApplication.getInstance().startActivity(restartIntent)
        // Ending the process right after the start request means the relaunched activity comes up
        // in a new process, with nothing held in memory from this one.
        System.exit(0)
    }

    fun clearAppData() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // clearApplicationUserData exists only from KitKat on, so older devices skip the call
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.clearApplicationUserData() // 清除应用数据
        }
    }

    /**
     * Left empty because this screen needs no Dagger component.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_test)

        val sp = getSharedPreferences("rck-test", Context.MODE_PRIVATE)
        // An unset value falls back to an empty string, so the field simply starts blank.
        val url = sp.getString("url", "")
        findViewById<EditText>(R.id.et_url).setText(url)

        // The encrypt and scan buttons are bound through safe calls, so layouts without them still
        // work; every other button below must be present, or findViewById returns null and
        // setOnClickListener throws.
        findViewById<Button>(R.id.bt_encrypt)?.setOnClickListener {
            onEncryptClick(it)
        }

        findViewById<Button>(R.id.bt_scan)?.setOnClickListener {
            onScanClick(it)
        }

        findViewById<Button>(R.id.bt_load).setOnClickListener {
            onLoadClick(it)
        }

        findViewById<Button>(R.id.bt_load_sys_activity).setOnClickListener {
            onLoadSysActivityClick(it)
        }

        findViewById<Button>(R.id.bt_load_activity).setOnClickListener {
            onLoadActivityClick(it)
        }

        findViewById<Button>(R.id.bt_load_html).setOnClickListener {
            onLoadHtmlClick(it)
        }

        findViewById<Button>(R.id.bt_order_detail).setOnClickListener {
            onOrderDetailClick(it)
        }

        findViewById<Button>(R.id.bt_start_activity).setOnClickListener {
            onStartActivityClick(it)
        }

        findViewById<Button>(R.id.bt_start_mpaas).setOnClickListener {
            onStartMpaasClick(it)
        }

        findViewById<Button>(R.id.bt_start_tiny).setOnClickListener {
            onStartTinyClick(it)
        }

        findViewById<Button>(R.id.bt_start_tiny_tiaoshi).setOnClickListener {
            onTinyDebugClick(it)
        }

        findViewById<Button>(R.id.bt_activity_util).setOnClickListener {
            onActivityUtilClick(it)
        }

        // The stored host is shown only when it is non-empty; otherwise the field keeps its layout
        // default.
        val debugUrl = DaoUtil.get("debugUrl")
        if (!TextUtils.isEmpty(debugUrl)) {
            findViewById<EditText>(R.id.et_host_url).setText(debugUrl)
        }

        findViewById<Button>(R.id.btn_relaunch).setOnClickListener {
            onRelaunchClick(it)
        }

        findViewById<Button>(R.id.btn_reset).setOnClickListener {
            onResetClick(it)
        }

        findViewById<Button>(R.id.btn_reset_prod).setOnClickListener {
            onResetProdClick(it)
        }

        findViewById<Button>(R.id.bt_common_status).setOnClickListener {
            onCommonStatusClick(it)
        }

        findViewById<Button>(R.id.bt_wx_auth).setOnClickListener {
            onWxAuthClick(it)
        }

        findViewById<Button>(R.id.btn_clear_data).setOnClickListener {
            onClearDataClick(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the same layout that initData also sets with setContentView.
        return R.layout.activity_test
    }
}
